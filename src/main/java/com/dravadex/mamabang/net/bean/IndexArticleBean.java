package com.dravadex.mamabang.net.bean;

import java.util.List;

/**
 * Answer of indexArticle: a list of articles of one category.
 */
public class IndexArticleBean {
    /**
     * Primitive like success, so a missing key reads 0, and false for success.
     */
    private int code;
    private boolean success;
    /**
     * May be null; each entry's content may be null as well.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One article card: id, picture, title, tag and a plain-text summary.
     */
    public static class ResultBean {
        private int id;
        /**
         * The URL of the article's picture.
         */
        private String img;
        /**
         * Plain text, unlike the HTML of TopicDetailBean's content.
         */
        private String title;
        /**
         * A short tag shown beside the title.
         */
        private String sign;
        /**
         * A plain-text summary of the article.
         */
        private String content;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getSign() {
            return sign;
        }

        public String getContent() {
            return content;
        }
    }
}
