/*
 * Holds the reply to a user name change: a success flag, a message, the new name and
 * user_name_modify_times, all stored as set without checks. Nothing links it to
 * RegisterInfo.DataBean, which keeps its own user_name and user_name_modify_times.
 */
package com.dravadex.mamabang.bean;

public class SetUserNameInfo {

    private String message;
    private int user_name_modify_times;
    private boolean success;
    private String new_user_name;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getUser_name_modify_times() {
        return user_name_modify_times;
    }

    public void setUser_name_modify_times(int user_name_modify_times) {
        this.user_name_modify_times = user_name_modify_times;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getNew_user_name() {
        return new_user_name;
    }

    public void setNew_user_name(String new_user_name) {
        this.new_user_name = new_user_name;
    }
}
