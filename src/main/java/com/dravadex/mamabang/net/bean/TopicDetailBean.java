package com.dravadex.mamabang.net.bean;

/**
 * Answer of articleDetail (and topicDetail): one article with its HTML body.
 */
public class TopicDetailBean {
    /**
     * Public: the detail screen reads it directly. 200 when result is filled.
     */
    public int code;
    /**
     * Read it only when code is 200. Otherwise it may be null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Kept as the server's text and not parsed to a date here.
         */
        private String addTime;
        /**
         * The author's name.
         */
        private String name;
        private String title;
        /**
         * The body as HTML, with img tags.
         */
        private String content;

        public String getAddTime() {
            return addTime;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
