package com.dravadex.mamabang.net.bean;

import java.io.Serializable;

/**
 * A user's profile as the server keeps it. Serializable, since SpUtil stores it whole.
 */
public class UserBean implements Serializable {
    /**
     * Primitive here, while TbUser boxes the id for its JSON.
     */
    private int id;
    private String name;
    private String address;
    private String headImg;
    /**
     * "1" trying to conceive, "2" pregnant, "3" a baby; empty while none is chosen.
     */
    private String status;
    /**
     * A date as yyyy-MM-dd: the first day of the last period for status "1".
     */
    private String beginTime;
    /**
     * The cycle's length in days.
     */
    private int allDays;
    /**
     * The period's length in days.
     */
    private int days;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getHeadImg() {
        return headImg;
    }

    /**
     * Compare as a string, e.g. "2".equals(status). It is not a number.
     */
    public String getStatus() {
        return status;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public int getAllDays() {
        return allDays;
    }

    public int getDays() {
        return days;
    }
}
