package com.dravadex.mamabang.net.bean;

/**
 * Answer of getUserInfo: the user's profile in result.
 */
public class DoUserInfo {
    /**
     * Primitive, so a missing key reads 0. Check result for null before use.
     */
    private int code;
    private boolean success;
    /**
     * Null when the server found no such user.
     */
    private UserBean result;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public UserBean getResult() {
        return result;
    }
}
