package com.dravadex.mamabang.bean;

/**
 * Answer of mobile_is_regist: whether the phone already has an account.
 */
public class MobileIsRegisterInfo {
    /**
     * The getter is isIs_register, after the field name. true: registered; false: not yet.
     */
    private boolean is_register;
    private String message;

    /**
     * Also reads false when the key is missing, the same as not registered.
     */
    public boolean isIs_register() {
        return is_register;
    }

    public String getMessage() {
        return message;
    }
}
