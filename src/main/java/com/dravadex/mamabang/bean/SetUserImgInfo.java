/*
 * Holds the reply to an avatar change: a success flag, a message and an AvatarBean with the new
 * image entries. It only stores values, so fields stay null or false until their setters run.
 * Unlike RegisterInfo, it does not implement Serializable and cannot go through Java serialization
 * as it is.
 */
package com.dravadex.mamabang.bean;

/**
 *  Description:设置头像成功后返回的头像信息实体类
 */

public class SetUserImgInfo {

    private String message;
    private AvatarBean avatar;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AvatarBean getAvatar() {
        return avatar;
    }

    public void setAvatar(AvatarBean avatar) {
        this.avatar = avatar;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class AvatarBean {

        private String w48;
        private String w160;
        private String w64;
        /**
         * _id is the only int in this AvatarBean and has no counterpart in
         * RegisterInfo.DataBean.AvatarBean; its accessors get_id and set_id keep the leading
         * underscore.
         */
        private int _id;
        private String w100;
        private String w24;
        private String w32;

        public String getW48() {
            return w48;
        }

        public void setW48(String w48) {
            this.w48 = w48;
        }

        public String getW160() {
            return w160;
        }

        public void setW160(String w160) {
            this.w160 = w160;
        }

        public String getW64() {
            return w64;
        }

        public void setW64(String w64) {
            this.w64 = w64;
        }

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public String getW100() {
            return w100;
        }

        public void setW100(String w100) {
            this.w100 = w100;
        }

        public String getW24() {
            return w24;
        }

        public void setW24(String w24) {
            this.w24 = w24;
        }

        public String getW32() {
            return w32;
        }

        public void setW32(String w32) {
            this.w32 = w32;
        }
    }
}
