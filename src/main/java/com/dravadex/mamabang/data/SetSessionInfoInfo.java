/*
 * Carries only a success flag, which reads false when the key is absent.
 */
package com.dravadex.mamabang.data;

/**
 * Answer of set_session_info.
 */
public class SetSessionInfoInfo {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
