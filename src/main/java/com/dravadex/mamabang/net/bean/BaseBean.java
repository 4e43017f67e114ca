package com.dravadex.mamabang.net.bean;

/**
 * Plain answer of the account and profile calls: code 200 with success true when the server did
 * what was asked, otherwise a message to show.
 */
public class BaseBean {
    /**
     * Primitive, so an answer without this key reads 0, never 200.
     */
    private int code;
    /**
     * The screens shown here test only this flag, never code.
     */
    private boolean success;
    private String message;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
