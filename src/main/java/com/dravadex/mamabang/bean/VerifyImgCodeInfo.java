package com.dravadex.mamabang.bean;

/**
 * Answer of verify_img_code. A wrong code answers code 502 with a new captcha in data.
 */
public class VerifyImgCodeInfo {
    private boolean success;
    /**
     * Compare with 502 to tell a wrong code from other failures. A missing key reads 0.
     */
    private int code;
    private String message;
    /**
     * Null unless a new captcha came with the answer.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The replacement captcha. Show it in place of the old one and send its id back.
     */
    public static class DataBean {
        /**
         * The captcha's id, sent back with the typed text.
         */
        private String id;
        /**
         * The captcha picture, a PNG in base64.
         */
        private String img;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }
    }
}
