package com.dravadex.mamabang.net.bean;

import java.util.List;

/**
 * Answer of topics: one page of the published topics, newest first.
 */
public class ToppicListBean {
    /**
     * Primitive, so an answer without this key reads 0.
     */
    private int code;
    /**
     * Null when the answer has no result key. Check it before getList.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Empty, not null, past the last page.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One topic.
         */
        public static class ListBean {
            private int id;
            /**
             * The author's user id, the same value FaBuActivity sends as userId when publishing.
             */
            private int userId;
            /**
             * The author's name.
             */
            private String name;
            private String title;
            /**
             * The body as HTML.
             */
            private String content;
            /**
             * The URL of the topic's first picture; null when it has none.
             */
            private String img;
            /**
             * When it was published, yyyy-MM-dd HH:mm.
             */
            private String addTime;

            public int getId() {
                return id;
            }

            public int getUserId() {
                return userId;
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

            public String getImg() {
                return img;
            }

            /**
             * Kept as text. Parse it with the pattern yyyy-MM-dd HH:mm if a Date is needed.
             */
            public String getAddTime() {
                return addTime;
            }
        }
    }
}
