/*
 * Holds a response that lists items, each with an id, a title, join and post flags, a type string,
 * ban notice text, an appeal link and a set of icon links. The envelope and nested types only
 * store and return fields, with no checks. data, the items list and each item's icons read null
 * until set, and the list is handed back by reference, so caller changes show up here.
 */
package com.dravadex.mamabang.bean;

import java.util.List;

public class MyBangsInfo {
    private String message;
    private DataBean data;
    /**
     * success reads false until set; a caller should check it, and check that getData() is
     * non-null, before reading items.
     */
    private boolean success;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {
            private String ban_tips;
            /**
             * _id is an int whose accessors are get_id and set_id, with the underscore kept; it
             * reads 0 until set.
             */
            private int _id;
            /**
             * is_join and can_post are independent flags; both read false until set, and nothing
             * here ties can_post to is_join or to ban_tips being present.
             */
            private boolean is_join;
            private String title;
            private IconsBean icons;
            /**
             * Stored as given, with no URL check; it may be null.
             */
            private String appeal_url;
            private boolean can_post;
            /**
             * type is free text, not an enum, so callers compare strings and must handle null.
             */
            private String type;

            public String getBan_tips() {
                return ban_tips;
            }

            public void setBan_tips(String ban_tips) {
                this.ban_tips = ban_tips;
            }

            public int get_id() {
                return _id;
            }

            public void set_id(int _id) {
                this._id = _id;
            }

            public boolean isIs_join() {
                return is_join;
            }

            public void setIs_join(boolean is_join) {
                this.is_join = is_join;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public IconsBean getIcons() {
                return icons;
            }

            public void setIcons(IconsBean icons) {
                this.icons = icons;
            }

            public String getAppeal_url() {
                return appeal_url;
            }

            public void setAppeal_url(String appeal_url) {
                this.appeal_url = appeal_url;
            }

            public boolean isCan_post() {
                return can_post;
            }

            public void setCan_post(boolean can_post) {
                this.can_post = can_post;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Six separate icon strings with no fallback between them; when one is null, the
             * caller must choose another field itself.
             */
            public static class IconsBean {
                private String w64;
                private String w24;
                private String w32;
                private String w80;
                private String w48;
                private String w120;

                public String getW80() {
                    return w80;
                }

                public void setW80(String w80) {
                    this.w80 = w80;
                }

                public String getW48() {
                    return w48;
                }

                public void setW48(String w48) {
                    this.w48 = w48;
                }

                public String getW64() {
                    return w64;
                }

                public void setW64(String w64) {
                    this.w64 = w64;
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

                public String getW120() {
                    return w120;
                }

                public void setW120(String w120) {
                    this.w120 = w120;
                }
            }
        }
    }
}
