package com.dravadex.mamabang.net.bean;

/**
 * The result of a login: the session token and the user it belongs to.
 */
public class UserInfo {
    private String token;
    /**
     * The profile itself. Null when the answer lacks the user key.
     */
    private UserBean user;

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }
}
