package com.dravadex.mamabang.bean;

import java.util.List;

/**
 * Answer of a category's product list.
 */
public class ProductListInfo {
    /**
     * Null when the answer has no data key. Check it before getItems.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * May be null too, so callers check both levels before iterating.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * One product card. All four values are strings as the server sends them.
         */
        public static class ItemsBean {
            private String title;
            /**
             * The URL of the product's picture.
             */
            private String pic;
            /**
             * The price as shown, e.g. "39.90".
             */
            private String price;
            /**
             * The app URL that a tap on the product routes.
             */
            private String target_url;

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public String getPrice() {
                return price;
            }

            public String getTarget_url() {
                return target_url;
            }
        }
    }
}
