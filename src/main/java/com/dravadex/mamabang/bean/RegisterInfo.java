/*
 * Holds the data returned by registration as plain mutable objects: a status part (code, message,
 * success, sid, skey) and a DataBean with the new user's profile. Every class here only stores and
 * returns values, with no checks, so fields left unset keep Java defaults of 0, false or null.
 * DataBean nests further holder types for location, avatar, reminders, babies and yuer chapters,
 * and they are reached only through its getters. Each nested class implements Serializable, so one
 * RegisterInfo and everything under it can go through Java serialization as a single object graph.
 */
package com.dravadex.mamabang.bean;

import java.io.Serializable;
import java.util.List;

/**
 *  Description: 注册成功后生成的个人信息
 */

public class RegisterInfo implements Serializable {

    /**
     * Each status field is stored exactly as set and none is checked against another, so success
     * being true says nothing about the value of code or message.
     */
    private int code;
    /**
     * data stays null until setData is called, so code reading profile values through getData()
     * needs a null check whenever an instance may have been built without it.
     */
    private DataBean data;
    private String message;
    private boolean success;
    /**
     * sid is a long and skey an int; no serialVersionUID is declared, so changing a field's type,
     * or adding or removing a field, changes the computed default, and instances serialized before
     * the change no longer deserialize.
     */
    private long sid;
    private int skey;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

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

    /**
     * Returns the stored DataBean itself rather than a copy, so calling setters on the result
     * changes this RegisterInfo's data directly.
     */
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
     * Dates such as child_birthday and last_period_day are kept as unparsed Strings, so any format
     * or range check belongs to the caller. No class in this file overrides toString, equals or
     * hashCode, so logging an instance prints only its class and identity hash, and two beans with
     * equal fields still compare unequal.
     */
    public static class DataBean implements Serializable{
        /**
         * id is a String while user_id is an int; they are separate fields and nothing here keeps
         * them consistent with each other.
         */
        private String id;
        private String img;


        private String child_birthday;
        private int period_time;
        private int gold;
        private int nobaby_flag;
        private int topics;
        private int period;
        private int manager;
        /**
         * Boolean fields get is-prefixed readers (isEmpty_password, isBans) rather than
         * get-prefixed ones, following the JavaBeans naming rule for boolean properties.
         */
        private boolean empty_password;
        private String greetings;
        private String device_tag;
        /**
         * BadgesBean declares no fields, so badges holds at most an empty object; badgets further
         * down is a separate int with no link to it.
         */
        private BadgesBean badges;
        /**
         * SetUserNameInfo has a field with the same name, but the two are separate objects, and
         * this value changes only when setUser_name_modify_times is called here.
         */
        private int user_name_modify_times;
        private int user_id;
        private String profile_background;
        private int fans;
        private int score;
        private int role;
        private String user_name;
        private int score_total;
        private int buildings;
        private String next_level_title;
        private String last_period_day;
        private boolean bans;
        /**
         * index_params repeats user_id, current_baby_id, province and city, which also appear
         * directly in DataBean or in city_info; each copy is independent, so updating one leaves
         * the others unchanged.
         */
        private IndexParamsBean index_params;
        /**
         * HuajiaoBean's uid is its own int and is not tied to user_id in any way by this code.
         */
        private HuajiaoBean huajiao;
        private int next_level_need_scores;
        private int visit_times;
        private int favs;
        private int flowers;
        private CityInfoBean city_info;
        private int pregnant_week;
        private String mobile;
        private int badgets;
        private int posts;
        private RemindMeAutoBean remind_me_auto;
        private String user_level;
        /**
         * This AvatarBean is a different type from SetUserImgInfo.AvatarBean, which also has _id
         * and is not Serializable, so an avatar from that reply cannot be assigned here and has to
         * be copied field by field.
         */
        private AvatarBean avatar;
        private int exp;
        private int following;
        /**
         * current_baby_id is a plain String, and nothing checks that it matches any entry in
         * babies or the copy inside index_params.
         */
        private String current_baby_id;
        private int preference;
        /**
         * The element type is left open as List<?>, so elements can only be read as Object and
         * must be cast; for Java serialization to succeed, the list implementation and every
         * element in it must be serializable.
         */
        private List<?> sns_info;
        /**
         * babies and yuer may be null or empty; each getter returns the stored list itself, so
         * adding to or removing from it changes this DataBean.
         */
        private List<BabiesBean> babies;
        private List<YuerBean> yuer;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }


        public String getChild_birthday() {
            return child_birthday;
        }

        public void setChild_birthday(String child_birthday) {
            this.child_birthday = child_birthday;
        }

        public int getPeriod_time() {
            return period_time;
        }

        public void setPeriod_time(int period_time) {
            this.period_time = period_time;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public int getNobaby_flag() {
            return nobaby_flag;
        }

        public void setNobaby_flag(int nobaby_flag) {
            this.nobaby_flag = nobaby_flag;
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

        public int getPreference() {
            return preference;
        }

        public void setPreference(int preference) {
            this.preference = preference;
        }

        /**
         * With List<?>, nothing can be added to the returned list without an unchecked cast;
         * replacing the whole list through setSns_info is the only typed way to change it.
         */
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
         * babys_info and current_baby_birthday are plain Strings; any structure inside babys_info
         * is not parsed by this class.
         */
        public static class IndexParamsBean implements Serializable {

            private String province;
            private String city;
            private int user_id;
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
         * A token String paired with an int uid; both are stored and returned exactly as given.
         */
        public static class HuajiaoBean implements Serializable {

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
         * province and city share names with fields in IndexParamsBean but live in a separate
         * object, and area exists only here.
         */
        public static class CityInfoBean implements Serializable {

            private String province;
            private String city;
            private String area;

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
         * Holds five int settings; any int is accepted and each defaults to 0 when never set.
         */
        public static class RemindMeAutoBean implements Serializable {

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

            /**
             * This getMessage returns an int, unlike RegisterInfo.getMessage, which returns a
             * String, so the two are not interchangeable.
             */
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
         * Six String entries, each of which may be null independently of the others, since each
         * has its own setter and no default is filled in.
         */
        public static class AvatarBean implements Serializable {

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
         * Declares no fields or methods, so an instance carries no data beyond its identity; it
         * gives DataBean.badges a Serializable type with no content.
         */
        public static class BadgesBean implements Serializable {
        }

        /**
         * type is an int and baby_info a String; tips is a list of Strings that stays null until
         * setTips is called.
         */
        public static class BabiesBean implements Serializable {
            private BlessBean bless;
            private int type;
            private String baby_info;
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
             * The field name is_show already begins with is, so the JavaBeans boolean prefix
             * yields the doubled accessor names isIs_show and setIs_show.
             */
            public static class BlessBean implements Serializable {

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
         * A titled chapter with a list of SectionsBean; sections keep whatever order the list had
         * when it was set.
         */
        public static class YuerBean implements Serializable {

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
             * A title and content pair, both Strings, stored as given with no trimming or length
             * check.
             */
            public static class SectionsBean implements Serializable {

                private String section_content;
                private String section_title;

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
