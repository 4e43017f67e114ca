package com.dravadex.mamabang.bean;

import java.util.List;

/**
 * Answer of the mall's category list.
 */
public class CatListInfo {
    /**
     * Null when the answer has no data key, so check it before getItems.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * May be null.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * One category: its numeric id and its display name.
         */
        public static class ItemsBean {
            /**
             * The key keeps its leading underscore, so the getter is get_id.
             */
            private int _id;
            private String name;

            public int get_id() {
                return _id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
