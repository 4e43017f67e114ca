/*
 * Holds a success flag and a message, read through getters after parsing.
 */
package com.dravadex.mamabang.bean;

/**
 * Answer of reset_password.
 */
public class ResetPwdInfo {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
