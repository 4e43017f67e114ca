/*
 * Holds a configuration response as a plain mutable object: an envelope with a message, a success
 * flag and a DataBean payload, whose ten fields each point to a small nested group of settings.
 * Nothing here fetches, parses or checks values; each getter returns the field as stored and each
 * setter overwrites it. Until a setter runs, object and String fields read null, booleans read
 * false and ints read 0. Callers must therefore handle a missing group or value before
 * dereferencing it.
 */
package com.dravadex.mamabang.bean;

import java.util.List;

public class AppConfigInfo {
    private String message;
    private DataBean data;
    /**
     * success defaults to false, so an instance whose setter never ran reads as a failed response;
     * message and data are not cleared or checked against this flag.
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

    /**
     * Each of the ten group references is independent and may be null on its own, so a caller
     * reading getHome().isEnable_topic_edit() must null-check getHome() first.
     */
    public static class DataBean {
        private ToolboxBean toolbox;
        private LollipopBean lollipop;
        private HybridBean hybrid;
        private HttpdnsBean httpdns;
        private BaichuanBean baichuan;
        private CardBean card;
        private TopicBean topic;
        private HomeBean home;
        private StatBean stat;
        private GuideBean guide;

        public TopicBean getTopic() {
            return topic;
        }

        public void setTopic(TopicBean topic) {
            this.topic = topic;
        }

        public HttpdnsBean getHttpdns() {
            return httpdns;
        }

        public void setHttpdns(HttpdnsBean httpdns) {
            this.httpdns = httpdns;
        }

        public BaichuanBean getBaichuan() {
            return baichuan;
        }

        public void setBaichuan(BaichuanBean baichuan) {
            this.baichuan = baichuan;
        }

        public StatBean getStat() {
            return stat;
        }

        public void setStat(StatBean stat) {
            this.stat = stat;
        }

        public HomeBean getHome() {
            return home;
        }

        public void setHome(HomeBean home) {
            this.home = home;
        }

        public ToolboxBean getToolbox() {
            return toolbox;
        }

        public void setToolbox(ToolboxBean toolbox) {
            this.toolbox = toolbox;
        }

        public HybridBean getHybrid() {
            return hybrid;
        }

        public void setHybrid(HybridBean hybrid) {
            this.hybrid = hybrid;
        }

        public LollipopBean getLollipop() {
            return lollipop;
        }

        public void setLollipop(LollipopBean lollipop) {
            this.lollipop = lollipop;
        }

        public CardBean getCard() {
            return card;
        }

        public void setCard(CardBean card) {
            this.card = card;
        }

        public GuideBean getGuide() {
            return guide;
        }

        public void setGuide(GuideBean guide) {
            this.guide = guide;
        }

        public static class LollipopBean {
            private String pic;
            /**
             * The snake_case field and accessor names are kept as they are; if the object is
             * filled by a mapper that binds by field name, renaming a field changes which key it
             * reads.
             */
            private String target_url;

            public String getTarget_url() {
                return target_url;
            }

            public void setTarget_url(String target_url) {
                this.target_url = target_url;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }

        public static class HybridBean {
            /**
             * Both URLs are held as raw strings with no syntax check, so an empty or malformed
             * value passes through unchanged.
             */
            private String config_url;
            private String router_url;

            public String getConfig_url() {
                return config_url;
            }

            public void setConfig_url(String config_url) {
                this.config_url = config_url;
            }

            public String getRouter_url() {
                return router_url;
            }

            public void setRouter_url(String router_url) {
                this.router_url = router_url;
            }
        }

        public static class ToolboxBean {
            private String widget_guide_url;

            public String getWidget_guide_url() {
                return widget_guide_url;
            }

            public void setWidget_guide_url(String widget_guide_url) {
                this.widget_guide_url = widget_guide_url;
            }
        }

        /**
         * enable and domain are set separately, so enable can be true while domain is null or
         * empty; getDomain returns the stored list itself, so changes a caller makes to it show up
         * in this object.
         */
        public static class HttpdnsBean {
            private boolean enable;
            private List<String> domain;

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public List<String> getDomain() {
                return domain;
            }

            public void setDomain(List<String> domain) {
                this.domain = domain;
            }
        }

        public static class BaichuanBean {
            /**
             * Kept as a bare int with no range check; with no value set it reads 0, which a caller
             * cannot tell apart from an explicit 0.
             */
            private int product_open_mode;

            public int getProduct_open_mode() {
                return product_open_mode;
            }

            public void setProduct_open_mode(int product_open_mode) {
                this.product_open_mode = product_open_mode;
            }
        }

        public static class CardBean {
            private String target_url;

            public String getTarget_url() {
                return target_url;
            }

            public void setTarget_url(String target_url) {
                this.target_url = target_url;
            }
        }

        public static class TopicBean {
            /**
             * A raw int mode with no named constants in this class; 0 is both the default and a
             * value that could be sent.
             */
            private int edit_mode;
            private String help_link;

            public int getEdit_mode() {
                return edit_mode;
            }

            public void setEdit_mode(int edit_mode) {
                this.edit_mode = edit_mode;
            }

            public String getHelp_link() {
                return help_link;
            }

            public void setHelp_link(String help_link) {
                this.help_link = help_link;
            }
        }

        public static class HomeBean {
            /**
             * Reads false until set, so a response without this setting behaves as if it were
             * turned off.
             */
            private boolean enable_topic_edit;

            public boolean isEnable_topic_edit() {
                return enable_topic_edit;
            }

            public void setEnable_topic_edit(boolean enable_topic_edit) {
                this.enable_topic_edit = enable_topic_edit;
            }
        }

        public static class StatBean {
            /**
             * Stored as given; an empty or null URL is not rejected here.
             */
            private String realtime_log_url;

            public String getRealtime_log_url() {
                return realtime_log_url;
            }

            public void setRealtime_log_url(String realtime_log_url) {
                this.realtime_log_url = realtime_log_url;
            }
        }

        public static class GuideBean {
            /**
             * Like the other flags, this reads false when never set.
             */
            private boolean author_login_after_guide;

            public boolean isAuthor_login_after_guide() {
                return author_login_after_guide;
            }

            public void setAuthor_login_after_guide(boolean author_login_after_guide) {
                this.author_login_after_guide = author_login_after_guide;
            }
        }
    }
}
