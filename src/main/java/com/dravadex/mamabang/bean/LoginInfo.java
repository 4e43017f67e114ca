/*
 * Models a login response: an envelope with message, success, sid and skey, wrapping a DataBean
 * that carries the signed-in user's profile, counters, location, avatar links, babies and lists of
 * chapters with sections. Every type is a plain mutable holder whose accessors read and write
 * fields directly, with no parsing, validation or derived values, so dates, levels and ids stay as
 * the strings or ints they were given. Nested objects and lists start as null and primitives at 0
 * or false, so each level needs a null check before use. Only DataBean is declared Serializable;
 * the outer class is not.
 */
package com.dravadex.mamabang.bean;

import java.io.Serializable;
import java.util.List;

public class LoginInfo {
    private DataBean data;
    private String message;
    /**
     * sid is a long while skey is an int; both are stored and returned unchanged, both read 0
     * until set, and no check ties either of them to success.
     */
    private long sid;
    private int skey;
    private boolean success;

    public int getSkey() {
        return skey;
    }

    public void setSkey(int skey) {
        this.skey = skey;
    }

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

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    /**
     * Implements Serializable without declaring a serialVersionUID, so the runtime computes one
     * from the class shape; adding, removing or renaming a field changes that value and stops data
     * written before the change from being read back.
     */
    public static class DataBean implements Serializable {
        /**
         * An int with no constants defined here; 0 is the default, so an unset value and a sent 0
         * look the same.
         */
        private int login_error;
        /**
         * Dates such as this and last_period_day are kept as raw strings; no format is parsed or
         * checked here, so callers must parse them and handle null or malformed text.
         */
        private String child_birthday;
        private boolean is_talent;
        /**
         * Counters such as gold, topics, fans, posts and flowers are plain ints; nothing stops a
         * negative value, and a count above Integer.MAX_VALUE cannot be held.
         */
        private int gold;
        private int topics;
        private int period;
        /**
         * role and manager are raw ints with no named constants in this class; their meaning comes
         * only from the numbers compared against them.
         */
        private int manager;
        private boolean empty_password;
        private String greetings;
        private String device_tag;
        /**
         * badges holds a BadgesBean, which has no fields, while badgets is a separate int; no code
         * here links the two.
         */
        private BadgesBean badges;
        private int user_name_modify_times;
        /**
         * user_id also appears inside IndexParamsBean; nothing in this class keeps the two in
         * step, so they may differ.
         */
        private int user_id;
        private String profile_background;
        private String platform;
        private int fans;
        private int score;
        private int role;
        private String user_name;
        /**
         * score, score_total and next_level_need_scores are independent ints, and no method
         * derives one from another; for example, a score of 120 and a score_total of 100 would be
         * stored without complaint.
         */
        private int score_total;
        private int buildings;
        private String next_level_title;
        private String last_period_day;
        /**
         * Reads false until set; there is no way here to tell an absent value from a sent false.
         */
        private boolean bans;
        private IndexParamsBean index_params;
        private HuajiaoBean huajiao;
        private int next_level_need_scores;
        private int visit_times;
        private int favs;
        private int flowers;
        private CityInfoBean city_info;
        private int pregnant_week;
        /**
         * Stored as given, with no format check or masking.
         */
        private String mobile;
        private int badgets;
        private int posts;
        private RemindMeAutoBean remind_me_auto;
        /**
         * user_level is text, not a number, so it cannot be compared by size with exp or score
         * without parsing.
         */
        private String user_level;
        private AvatarBean avatar;
        private int exp;
        private int following;
        /**
         * current_baby_id is a String while user_id is an int, so it must be compared as text, not
         * as a number.
         */
        private String current_baby_id;
        /**
         * Declared as List<?>, so through this type callers can read elements only as Object and
         * can add nothing but null; any element use needs a cast.
         */
        private List<?> sns_info;
        /**
         * babies and yuer are stored and returned by reference, not copied, so changes made
         * through getBabies or getYuer alter this object; either may be null or empty.
         */
        private List<BabiesBean> babies;
        private List<YuerBean> yuer;

        public int getLogin_error() {
            return login_error;
        }

        public void setLogin_error(int login_error) {
            this.login_error = login_error;
        }

        public String getChild_birthday() {
            return child_birthday;
        }

        public void setChild_birthday(String child_birthday) {
            this.child_birthday = child_birthday;
        }

        public boolean isIs_talent() {
            return is_talent;
        }

        public void setIs_talent(boolean is_talent) {
            this.is_talent = is_talent;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public int getTopics() {
            return topics;
        }

        public void setTopics(int topics) {
            this.topics = topics;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public int getManager() {
            return manager;
        }

        public void setManager(int manager) {
            this.manager = manager;
        }

        public boolean isEmpty_password() {
            return empty_password;
        }

        public void setEmpty_password(boolean empty_password) {
            this.empty_password = empty_password;
        }

        public String getGreetings() {
            return greetings;
        }

        public void setGreetings(String greetings) {
            this.greetings = greetings;
        }

        public String getDevice_tag() {
            return device_tag;
        }

        public void setDevice_tag(String device_tag) {
            this.device_tag = device_tag;
        }

        public BadgesBean getBadges() {
            return badges;
        }

        public void setBadges(BadgesBean badges) {
            this.badges = badges;
        }

        public int getUser_name_modify_times() {
            return user_name_modify_times;
        }

        public void setUser_name_modify_times(int user_name_modify_times) {
            this.user_name_modify_times = user_name_modify_times;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getProfile_background() {
            return profile_background;
        }

        public void setProfile_background(String profile_background) {
            this.profile_background = profile_background;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public int getScore_total() {
            return score_total;
        }

        public void setScore_total(int score_total) {
            this.score_total = score_total;
        }

        public int getBuildings() {
            return buildings;
        }

        public void setBuildings(int buildings) {
            this.buildings = buildings;
        }

        public String getNext_level_title() {
            return next_level_title;
        }

        public void setNext_level_title(String next_level_title) {
            this.next_level_title = next_level_title;
        }

        public String getLast_period_day() {
            return last_period_day;
        }

        public void setLast_period_day(String last_period_day) {
            this.last_period_day = last_period_day;
        }

        public boolean isBans() {
            return bans;
        }

        public void setBans(boolean bans) {
            this.bans = bans;
        }

        public IndexParamsBean getIndex_params() {
            return index_params;
        }

        public void setIndex_params(IndexParamsBean index_params) {
            this.index_params = index_params;
        }

        public HuajiaoBean getHuajiao() {
            return huajiao;
        }

        public void setHuajiao(HuajiaoBean huajiao) {
            this.huajiao = huajiao;
        }

        public int getNext_level_need_scores() {
            return next_level_need_scores;
        }

        public void setNext_level_need_scores(int next_level_need_scores) {
            this.next_level_need_scores = next_level_need_scores;
        }

        public int getVisit_times() {
            return visit_times;
        }

        public void setVisit_times(int visit_times) {
            this.visit_times = visit_times;
        }

        public int getFavs() {
            return favs;
        }

        public void setFavs(int favs) {
            this.favs = favs;
        }

        public int getFlowers() {
            return flowers;
        }

        public void setFlowers(int flowers) {
            this.flowers = flowers;
        }

        public CityInfoBean getCity_info() {
            return city_info;
        }

        public void setCity_info(CityInfoBean city_info) {
            this.city_info = city_info;
        }

        public int getPregnant_week() {
            return pregnant_week;
        }

        public void setPregnant_week(int pregnant_week) {
            this.pregnant_week = pregnant_week;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getBadgets() {
            return badgets;
        }

        public void setBadgets(int badgets) {
            this.badgets = badgets;
        }

        public int getPosts() {
            return posts;
        }

        public void setPosts(int posts) {
            this.posts = posts;
        }

        public RemindMeAutoBean getRemind_me_auto() {
            return remind_me_auto;
        }

        public void setRemind_me_auto(RemindMeAutoBean remind_me_auto) {
            this.remind_me_auto = remind_me_auto;
        }

        public String getUser_level() {
            return user_level;
        }

        public void setUser_level(String user_level) {
            this.user_level = user_level;
        }

        public AvatarBean getAvatar() {
            return avatar;
        }

        public void setAvatar(AvatarBean avatar) {
            this.avatar = avatar;
        }

        public int getExp() {
            return exp;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public int getFollowing() {
            return following;
        }

        public void setFollowing(int following) {
            this.following = following;
        }

        public String getCurrent_baby_id() {
            return current_baby_id;
        }

        public void setCurrent_baby_id(String current_baby_id) {
            this.current_baby_id = current_baby_id;
        }

        public List<?> getSns_info() {
            return sns_info;
        }

        public void setSns_info(List<?> sns_info) {
            this.sns_info = sns_info;
        }

        public List<BabiesBean> getBabies() {
            return babies;
        }

        public void setBabies(List<BabiesBean> babies) {
            this.babies = babies;
        }

        public List<YuerBean> getYuer() {
            return yuer;
        }

        public void setYuer(List<YuerBean> yuer) {
            this.yuer = yuer;
        }

        /**
         * Declares no fields or methods, so an instance carries no data; its only use here is as
         * the type of badges.
         */
        public static class BadgesBean {
        }

        /**
         * Repeats user_id and current_baby_id from the enclosing DataBean, plus city and province
         * as in CityInfoBean; no code here copies or checks them against those fields, so they can
         * disagree.
         */
        public static class IndexParamsBean {
            private String city;
            private String province;
            private int user_id;
            /**
             * A single string, not a list; any structure inside it must be parsed by the caller.
             */
            private String babys_info;
            private String current_baby_id;
            private String current_baby_birthday;

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getBabys_info() {
                return babys_info;
            }

            public void setBabys_info(String babys_info) {
                this.babys_info = babys_info;
            }

            public String getCurrent_baby_id() {
                return current_baby_id;
            }

            public void setCurrent_baby_id(String current_baby_id) {
                this.current_baby_id = current_baby_id;
            }

            public String getCurrent_baby_birthday() {
                return current_baby_birthday;
            }

            public void setCurrent_baby_birthday(String current_baby_birthday) {
                this.current_baby_birthday = current_baby_birthday;
            }
        }

        /**
         * token and uid are stored unchanged; token reads null and uid reads 0 until set.
         */
        public static class HuajiaoBean {
            private String token;
            private int uid;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }

        /**
         * Three free-text strings with no hierarchy check, so a city need not belong to the
         * province stored beside it.
         */
        public static class CityInfoBean {
            private String area;
            private String city;
            private String province;

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }
        }

        /**
         * Five int settings with no constants or range checks; each reads 0 until set, so callers
         * see an unset field and a sent 0 as the same.
         */
        public static class RemindMeAutoBean {
            private int news;
            private int message;
            private int flower;
            private int yuer;
            private int rmht;

            public int getNews() {
                return news;
            }

            public void setNews(int news) {
                this.news = news;
            }

            public int getMessage() {
                return message;
            }

            public void setMessage(int message) {
                this.message = message;
            }

            public int getFlower() {
                return flower;
            }

            public void setFlower(int flower) {
                this.flower = flower;
            }

            public int getYuer() {
                return yuer;
            }

            public void setYuer(int yuer) {
                this.yuer = yuer;
            }

            public int getRmht() {
                return rmht;
            }

            public void setRmht(int rmht) {
                this.rmht = rmht;
            }
        }

        /**
         * Six separate strings named w24 through w160; none falls back to another, so a caller
         * that finds the one it wants null must pick a different field itself.
         */
        public static class AvatarBean {
            private String w48;
            private String w160;
            private String w64;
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

        /**
         * type is a raw int and baby_info a raw string; no code here connects either to the
         * enclosing current_baby_id, and tips is returned by reference.
         */
        public static class BabiesBean {
            private BlessBean bless;
            private String baby_info;
            private int type;
            private List<String> tips;

            public BlessBean getBless() {
                return bless;
            }

            public void setBless(BlessBean bless) {
                this.bless = bless;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getBaby_info() {
                return baby_info;
            }

            public void setBaby_info(String baby_info) {
                this.baby_info = baby_info;
            }

            public List<String> getTips() {
                return tips;
            }

            public void setTips(List<String> tips) {
                this.tips = tips;
            }

            /**
             * A single flag that reads false until set.
             */
            public static class BlessBean {
                private boolean is_show;

                public boolean isIs_show() {
                    return is_show;
                }

                public void setIs_show(boolean is_show) {
                    this.is_show = is_show;
                }
            }
        }

        /**
         * Each chapter has a title and a list of sections, kept in whatever order the list holds
         * because nothing here sorts it; sections may be null.
         */
        public static class YuerBean {
            private String chapter_title;
            private List<SectionsBean> sections;

            public String getChapter_title() {
                return chapter_title;
            }

            public void setChapter_title(String chapter_title) {
                this.chapter_title = chapter_title;
            }

            public List<SectionsBean> getSections() {
                return sections;
            }

            public void setSections(List<SectionsBean> sections) {
                this.sections = sections;
            }

            /**
             * Title and content are independent strings; either may be null or empty.
             */
            public static class SectionsBean {
                private String section_title;
                private String section_content;

                public String getSection_content() {
                    return section_content;
                }

                public void setSection_content(String section_content) {
                    this.section_content = section_content;
                }

                public String getSection_title() {
                    return section_title;
                }

                public void setSection_title(String section_title) {
                    this.section_title = section_title;
                }
            }
        }
    }
}
