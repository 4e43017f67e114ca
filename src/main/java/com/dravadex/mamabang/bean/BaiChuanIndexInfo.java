/*
 * Holds the mall index answer as nested read-only beans: a success flag, then data with a banner
 * list, a toolbox of named items and a titled section. The fields have getters but no setters or
 * constructors, so they are filled reflectively when the answer is parsed. The field names,
 * underscores included, must match the JSON keys.
 */
package com.dravadex.mamabang.bean;

import java.util.List;

/**
 * Answer of the mall's index: the banners, the toolbox and a section of items.
 */
public class BaiChuanIndexInfo {
    /**
     * Primitive, so an answer without this key reads false.
     */
    private boolean success;
    /**
     * Null when the answer carries no data; each part inside may be null on its own.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Holds DataBean.BannerBean entries, not SectionBean.BannerBean, which shares the simple
         * name but has a different shape; null when the key is absent.
         */
        private List<BannerBean> banner;
        private ToolboxBean toolbox;
        private SectionBean section;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public ToolboxBean getToolbox() {
            return toolbox;
        }

        public SectionBean getSection() {
            return section;
        }

        /**
         * One banner page: a picture and the app URL it leads to.
         */
        public static class BannerBean {
            private String pic;
            /**
             * The key keeps its underscore, so the getter is getTarget_url.
             */
            private String target_url;

            public String getPic() {
                return pic;
            }

            public String getTarget_url() {
                return target_url;
            }
        }

        public static class ToolboxBean {
            /**
             * Null when the toolbox has no items key; callers must check before iterating.
             */
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            public static class ItemsBean {
                private String name;
                private String pic;
                private String target_url;

                public String getName() {
                    return name;
                }

                public String getPic() {
                    return pic;
                }

                public String getTarget_url() {
                    return target_url;
                }
            }
        }

        public static class SectionBean {
            private String title;
            /**
             * Inside SectionBean this type name resolves to the nested SectionBean.BannerBean,
             * which shadows DataBean.BannerBean.
             */
            private BannerBean banner;

            public String getTitle() {
                return title;
            }

            public BannerBean getBanner() {
                return banner;
            }

            /**
             * Unlike DataBean's banner list, the section's banner is one object holding its items.
             */
            public static class BannerBean {
                private List<ItemsBean> items;

                public List<ItemsBean> getItems() {
                    return items;
                }

                /**
                 * Differs from ToolboxBean.ItemsBean: it carries a title where that class carries
                 * a name.
                 */
                public static class ItemsBean {
                    private String title;
                    private String pic;
                    private String target_url;

                    public String getTitle() {
                        return title;
                    }

                    public String getPic() {
                        return pic;
                    }

                    public String getTarget_url() {
                        return target_url;
                    }
                }
            }
        }
    }
}
