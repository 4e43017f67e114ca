package com.dravadex.mamabang.net.bean;

/**
 * Answer of putImg: result is the URL of the stored image.
 */
public class UpLoadImgBean {
    /**
     * Check code before using result as a URL. Result may be null on failure.
     */
    private int code;
    private String result;

    public int getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }
}
