/*
 * Keeps the session identifiers and a session flag in one private SharedPreferences file, reached
 * through the application instance, and hands user-profile storage to SpUtil. Each setter writes
 * with apply(), so later reads in this process see the value at once while the disk write finishes
 * in the background. A getter returns "" or false when its key was never written.
 */
package com.dravadex.mamabang.data;

import android.content.Context;

import com.dravadex.mamabang.MyApplication;
import com.dravadex.mamabang.net.bean.UserBean;
import com.dravadex.mamabang.utils.SpUtil;

/**
 * SP 存取更便捷的一个工具类
 * 里面是所有需要保存到SP的key，增加key可在此类里面增加
 *
 */
public class CacheToDisk {
    /**
     * Name of the preferences file shared by every key below except the user-info one; changing it
     * leaves earlier saved values unreadable.
     */
    private static final String SAVE_KEY = "MamaBang.Client";
    private static final String SAVE_KEY_SID="Sid";
    private static final String SAVE_KEY_SKEY="SKey";
    private static final String SAVE_KEY_UID="Uid";
    /**
     * Used only through SpUtil, so which file holds it depends on that utility and not on
     * SAVE_KEY.
     */
    private static final String SAVE_KEY_USER_INFO="userInfo";
    private static final String SAVE_KEY_ISSETSESSION = "isSetSession";


    public static void setSid(String sid){
        MyApplication.application.getSharedPreferences(SAVE_KEY,Context.MODE_PRIVATE).edit().putString(SAVE_KEY_SID, sid).apply();
    }

    public static  String getSid(){
        // Gives "" rather than null when no sid was saved, so callers should test for emptiness.
        return MyApplication.application.getSharedPreferences(SAVE_KEY,Context.MODE_PRIVATE).getString(SAVE_KEY_SID, "");
    }


    public static void setSKey(String sKey){
        MyApplication.application.getSharedPreferences(SAVE_KEY,Context.MODE_PRIVATE).edit().putString(SAVE_KEY_SKEY, sKey).apply();
    }
    public static  String getSKey(){
        return MyApplication.application.getSharedPreferences(SAVE_KEY,Context.MODE_PRIVATE).getString(SAVE_KEY_SKEY, "");
    }

    public static void setUid(String uid){
        MyApplication.application.getSharedPreferences(SAVE_KEY,Context.MODE_PRIVATE).edit().putString(SAVE_KEY_UID, uid).apply();
    }
    public static  String getUid (){
        return MyApplication.application.getSharedPreferences(SAVE_KEY,Context.MODE_PRIVATE).getString(SAVE_KEY_UID, "");
    }

    /**
     * Stays false until setSession(true) has been stored.
     */
    public static boolean isSetSession() {
        return MyApplication.application.getSharedPreferences(SAVE_KEY, Context.MODE_PRIVATE)
                .getBoolean(SAVE_KEY_ISSETSESSION, false);
    }

    public static void setSession(boolean isSet) {
        MyApplication.application.getSharedPreferences(SAVE_KEY, Context.MODE_PRIVATE)
                .edit().putBoolean(SAVE_KEY_ISSETSESSION, isSet).apply();
    }

    /**
     * Uses the caller's Context, not the application one used by the other methods.
     */
    public static void setUserInfo(Context c,UserBean u){
        SpUtil.putObject(c,SAVE_KEY_USER_INFO,u);
    }


    public static UserBean getUserInfo(Context c){
        // The cast assumes the stored object is a UserBean, which setUserInfo guarantees; a null
        // result passes the cast unchanged.
        return (UserBean) SpUtil.getObject(c,SAVE_KEY_USER_INFO);
    }

}
