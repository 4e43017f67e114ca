package com.dravadex.mamabang.net.bean;

/**
 * The status part of a user, sent whole as JSON by NetManager.setUserInfo. Gson leaves null
 * fields out, and the server ignores empty ones, so only the date that the status needs is set.
 */
public class TbUser {
    /**
     * Boxed, so a null id is left out of the JSON rather than sent as 0.
     */
    private Integer id;
    /**
     * Status "1": the first day of the last period, yyyy-MM-dd.
     */
    private String beginTime;
    /**
     * Status "3": the baby's birthday, yyyy-MM-dd.
     */
    private String birthday;
    /**
     * Status "2": the due date, yyyy-MM-dd.
     */
    private String dueDate;
    private String status;

    /**
     * Pass empty strings for the dates the status does not use, e.g. status "1" with only
     * beginTime filled.
     */
    public TbUser(Integer id, String beginTime, String birthday, String dueDate, String status) {
        this.id = id;
        this.beginTime = beginTime;
        this.birthday = birthday;
        this.dueDate = dueDate;
        this.status = status;
    }
}
