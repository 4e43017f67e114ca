package com.dravadex.mamabang.net.bean;

/**
 * Answer of loginTel and loginPwd.
 */
public class LoginResultBean {
    /**
     * Primitive, so an answer without code reads 0, and success likewise reads false.
     */
    private int code;
    private boolean success;
    private String message;
    /**
     * Null when the login was refused.
     */
    private UserInfo result;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public UserInfo getResult() {
        return result;
    }
}
