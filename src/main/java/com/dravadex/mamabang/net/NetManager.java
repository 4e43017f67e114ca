/*
 * Builds the request parameters for each backend endpoint and returns an unexecuted Retrofit Call
 * from the API object given by MyApplication.getNetApi(), so nothing is sent until the caller runs
 * execute or enqueue. Most methods fill a MapParam with the session pair read from CacheToDisk at
 * build time, then call sign() after the last put and pass its result to the API. A second group
 * sends a plain HashMap with no session values and no sign() step. setUserInfo sends a JSON body
 * instead, and setUserImg sends a multipart file part. The class keeps no state apart from its
 * string constants, so the methods can be called in any order.
 */
package com.dravadex.mamabang.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dravadex.mamabang.MyApplication;
import com.dravadex.mamabang.bean.AppConfigInfo;
import com.dravadex.mamabang.bean.ArticleDetailInfo;
import com.dravadex.mamabang.bean.BaiChuanIndexInfo;
import com.dravadex.mamabang.bean.CatListInfo;
import com.dravadex.mamabang.bean.CheckUpdateInfo;
import com.dravadex.mamabang.bean.ContentListInfo;
import com.dravadex.mamabang.bean.FetchAdInfo;
import com.dravadex.mamabang.bean.FetchRedPointInfo;
import com.dravadex.mamabang.bean.GodeggShowInfo;
import com.dravadex.mamabang.bean.GuestLoginInfo;
import com.dravadex.mamabang.bean.IndexInfo;
import com.dravadex.mamabang.bean.LogoutInfo;
import com.dravadex.mamabang.bean.MobileIsRegisterInfo;
import com.dravadex.mamabang.bean.MyBangsInfo;
import com.dravadex.mamabang.bean.ProductListInfo;
import com.dravadex.mamabang.bean.RegisterInfo;
import com.dravadex.mamabang.bean.ResetPwdInfo;
import com.dravadex.mamabang.bean.SetDeviceInfo;
import com.dravadex.mamabang.bean.SetUserImgInfo;
import com.dravadex.mamabang.bean.SetUserNameInfo;
import com.dravadex.mamabang.bean.UpdateLocationInfo;
import com.dravadex.mamabang.bean.UserFollowingInfo;
import com.dravadex.mamabang.bean.VerifyImgCodeInfo;
import com.dravadex.mamabang.bean.VerifySMSInfo;
import com.dravadex.mamabang.bean.newsFeedInfo;
import com.dravadex.mamabang.data.CacheToDisk;
import com.dravadex.mamabang.data.SetSessionInfoInfo;
import com.dravadex.mamabang.net.bean.BaseBean;
import com.dravadex.mamabang.net.bean.DoUserInfo;
import com.dravadex.mamabang.net.bean.LoginResultBean;
import com.dravadex.mamabang.net.bean.TbUser;
import com.dravadex.mamabang.utils.SystemUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class NetManager {
    /**
     * Public action strings. Nothing in this class uses them directly; getContentList forwards
     * whatever action string its caller passes.
     */
    public static final String ACTION_FLUSH = "flush";
    public static final String ACTION_PAGEDOWN = "pagedown";
    public static final String ACTION_PAGEDOWN_NATURAL = "pagedown_natural";

    /**
     * The only MapParam request here that carries no sid or skey: the signed map holds just the do
     * entry.
     */
    public static Call<GuestLoginInfo> guestLogin() {
        MapParam mapParam = new MapParam();
        mapParam.put("do", "guest_login");
        return MyApplication.getNetApi().guestLogin(mapParam.sign());
    }

    /**
     * The role is chosen by the first non-empty input. A non-empty last_period_day gives role 1,
     * otherwise a non-empty child_birthday gives role 2, and otherwise role 3 is used with the
     * four baby fields. For example, an empty last_period_day with a non-empty child_birthday
     * sends child_birthday and role 2, and the baby arguments are ignored.
     */
    public static Call<SetSessionInfoInfo> setSessionInfo(String last_period_day, String child_birthday, String baby_birth_year, String baby_birth_month, String baby_birth_day, String baby_gender) {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());

        if (!TextUtils.isEmpty(last_period_day)) {
            // These fixed values go out as-is with role 1. The caller cannot set them.
            mapParam.put("period_time", "6");
            mapParam.put("preference", "2");
            mapParam.put("last_period_day", last_period_day);
            mapParam.put("period", "28");
            mapParam.put("role", "1");
        } else if (!TextUtils.isEmpty(child_birthday)) {
            mapParam.put("child_birthday", child_birthday);
            mapParam.put("role", "2");
        } else {
            // This branch does not check the baby fields, so empty or null values are put into the
            // map unchanged.
            mapParam.put("baby_gender", baby_gender);
            mapParam.put("baby_birth_day", baby_birth_day);
            mapParam.put("baby_birth_month", baby_birth_month);
            mapParam.put("baby_birth_year", baby_birth_year);
            mapParam.put("role", "3");
        }
        return MyApplication.getNetApi().setSessionInfo(mapParam.sign());
    }


    /**
     * Only action and last_time come from the caller. Location, baby and user fields are fixed
     * literals, and the same literals appear in getIndexInfo.
     */
    public static Call<ContentListInfo> getContentList(String action, String last_time) {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("action", action);
        mapParam.put("skey", CacheToDisk.getSKey());
        mapParam.put("last_time", last_time);
        mapParam.put("province", "上海");
        mapParam.put("city", "浦东");
        mapParam.put("current_baby_birthday", "");
        mapParam.put("current_baby_id", "");
        mapParam.put("user_id", "0");
        return MyApplication.getNetApi().getContentList(mapParam.sign());
    }

    /**
     * The push channel here is a fixed literal, and it differs from the one logout sends.
     */
    public static Call<SetDeviceInfo> setDevice() {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());
        mapParam.put("push_channel", "xiaomi");
        return MyApplication.getNetApi().setDevice(mapParam.sign());
    }

    /**
     * The version is the installed app's version name, read through SystemUtil each time this is
     * called.
     */
    public static Call<CheckUpdateInfo> checkUpdate() {
        MapParam mapParam = new MapParam();
        mapParam.put("do", "check_update");
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());
        mapParam.put("app", "mmb-mobile-app-201301a");
        mapParam.put("os", "android");
        mapParam.put("version", SystemUtil.getVersionName(MyApplication.application));
        return MyApplication.getNetApi().checkUpdate(mapParam.sign());
    }

    public static Call<IndexInfo> getIndexInfo() {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());
        // term carries the device brand reported by SystemUtil.
        mapParam.put("term", SystemUtil.getDeviceBrand());
        mapParam.put("screen_size", "m");
        mapParam.put("old_channels", "channel");
        mapParam.put("new_channels", "channel");
        mapParam.put("app_os", "android");
        mapParam.put("province", "上海");
        mapParam.put("city", "浦东");
        mapParam.put("current_baby_birthday", "");
        mapParam.put("current_baby_id", "");
        mapParam.put("user_id", "0");
        return MyApplication.getNetApi().getIndexInfo(mapParam.sign());
    }

    /**
     * Sends the session pair plus a fixed hybrid_ver value.
     */
    public static Call<AppConfigInfo> appConfig() {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());
        mapParam.put("hybrid_ver", "1.0");
        return MyApplication.getNetApi().appConfig(mapParam.sign());
    }

    public static Call<FetchRedPointInfo> fetchRedPoint() {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());
        return MyApplication.getNetApi().fetchRedPoint(mapParam.sign());
    }

    /**
     * Window width and height are read through SystemUtil twice each. The same pair is sent both
     * as width/height and as ad_width/ad_height, turned into strings by concatenating with "".
     */
    public static Call<FetchAdInfo> fetchAd() {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());
        mapParam.put("width", "" + SystemUtil.getWindowWidth(MyApplication.application));
        mapParam.put("height", "" + SystemUtil.getWindowHeight(MyApplication.application));
        mapParam.put("type", "launch");
        mapParam.put("silent", "1");
        mapParam.put("platform", "mmbang");
        mapParam.put("ad_width", "" + SystemUtil.getWindowWidth(MyApplication.application));
        mapParam.put("ad_height", "" + SystemUtil.getWindowHeight(MyApplication.application));
        mapParam.put("ad_type", "4");
        // A fixed ad identifier sent unchanged.
        mapParam.put("ad_id", "597194e5210bb963a150e4ac");
        return MyApplication.getNetApi().fetchAd(mapParam.sign());
    }

    /**
     * place is fixed, so callers cannot pick another value.
     */
    public static Call<GodeggShowInfo> goldEggShow() {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());
        mapParam.put("place", "1");
        return MyApplication.getNetApi().goldEggShow(mapParam.sign());
    }

    public static Call<MobileIsRegisterInfo> mobileIsRegister(String mobile) {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());
        mapParam.put("mobile", mobile);
        return MyApplication.getNetApi().mobileIsRegister(mapParam.sign());
    }

    /**
     * All three caller values are put without empty checks.
     */
    public static Call<VerifyImgCodeInfo> verifyImgCode(String v_code_id, String actions, String v_code) {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());
        mapParam.put("v_code_id", v_code_id);
        mapParam.put("actions", actions);
        mapParam.put("v_code", v_code);
        return MyApplication.getNetApi().verifyImgCode(mapParam.sign());
    }

    /**
     * Plain map with only tel. There are no session values, and sign() is not applied.
     */
    public static Call<BaseBean> sendVerifySMS(String mobile) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("tel", mobile);
        return MyApplication.getNetApi().sendVerifySMS(map);
    }

    public static Call<VerifySMSInfo> verifySMS(String mobile, String verify_code) {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());
        mapParam.put("mobile", mobile);
        mapParam.put("verify_code", verify_code);
        return MyApplication.getNetApi().verifySMS(mapParam.sign());
    }

    /**
     * v_code_id and v_code are optional and are left out of the map when null or empty. For
     * example, ("m", "c", "", null) signs only the session pair, mobile and verify_code.
     */
    public static Call<RegisterInfo> register(String mobile, String verify_code, String v_code_id, String v_code) {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());
        mapParam.put("mobile", mobile);
        mapParam.put("verify_code", verify_code);
        if (!TextUtils.isEmpty(v_code_id)) {
            mapParam.put("v_code_id", v_code_id);
        }
        if (!TextUtils.isEmpty(v_code)) {
            mapParam.put("v_code", v_code);
        }
        return MyApplication.getNetApi().register(mapParam.sign());
    }

    /**
     * This push channel literal differs from the one setDevice sends.
     */
    public static Call<LogoutInfo> logout() {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());
        mapParam.put("push_channel", "getui");
        return MyApplication.getNetApi().logout(mapParam.sign());
    }

    /**
     * Plain unsigned map. HashMap keeps no order, so the order of the puts does not matter.
     */
    public static Call<LoginResultBean> login(String tel, String code) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("code", code);
        map.put("tel", tel);
        return MyApplication.getNetApi().login(map);
    }

    /**
     * The password is put as given. It is not checked or transformed here.
     */
    public static Call<ResetPwdInfo> resetPwd(String password) {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());
        mapParam.put("password", password);
        return MyApplication.getNetApi().resetPwd(mapParam.sign());
    }

    /**
     * Plain unsigned map holding tel and pwd.
     */
    public static Call<BaseBean> registerNew(String tel, String pwd) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("pwd", pwd);
        map.put("tel", tel);
        return MyApplication.getNetApi().registerNew(map);
    }

    /**
     * Sends only the given id in an unsigned map.
     */
    public static Call<BaseBean> logoutPwd(String id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        return MyApplication.getNetApi().logoutPwd(map);
    }

    /**
     * Same map shape as registerNew, but sent to the loginPwd endpoint.
     */
    public static Call<LoginResultBean> loginPwd(String tel, String pwd) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("pwd", pwd);
        map.put("tel", tel);
        return MyApplication.getNetApi().loginPwd(map);
    }

    /**
     * The map is typed Object, so the id keeps its Integer type. A null id is stored as a null
     * value, since HashMap allows that.
     */
    public static Call<DoUserInfo> doUser(Integer id) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        return MyApplication.getNetApi().doUser(map);
    }

    /**
     * id is always put. The other three fields are added only when non-empty, so an empty string
     * leaves that key out and cannot be used to blank a field through this method.
     */
    public static Call<BaseBean> updateUserInfo(Integer id, String address, String head, String name) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        if (!TextUtils.isEmpty(address)) {
            map.put("address", address);
        }
        if (!TextUtils.isEmpty(head)) {
            map.put("head", head);
        }
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }

        return MyApplication.getNetApi().updateUserInfo(map);
    }

    /**
     * Gson serializes the whole TbUser into a UTF-8 JSON body. By Gson's default, null fields are
     * left out of the JSON.
     */
    public static Call<BaseBean> setUserInfo(TbUser user) {
        String json = new Gson().toJson(user);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        return MyApplication.getNetApi().setUserInfo(body);

    }

    /**
     * Only the session pair is sent.
     */
    public static Call<newsFeedInfo> newsFeed() {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());
        return MyApplication.getNetApi().newsFeed(mapParam.sign());
    }

    /**
     * Session pair plus a fixed do value.
     */
    public static Call<MyBangsInfo> myBangs() {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());
        mapParam.put("do", "my_bangs");
        return MyApplication.getNetApi().myBangs(mapParam.sign());
    }

    /**
     * who is forwarded unchanged, with no empty check.
     */
    public static Call<UserFollowingInfo> userFollowing(String who) {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());
        mapParam.put("who", who);
        return MyApplication.getNetApi().userFollowing(mapParam.sign());
    }

    /**
     * Only the session pair is sent.
     */
    public static Call<BaiChuanIndexInfo> baiChuanIndex() {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());
        return MyApplication.getNetApi().baiChuanIndex(mapParam.sign());
    }

    /**
     * Only the session pair is sent.
     */
    public static Call<CatListInfo> catList() {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());
        return MyApplication.getNetApi().catList(mapParam.sign());
    }

    /**
     * page is added only when it is above 1, so page 1, 0 or a negative number sends no page
     * entry. For example, page=3 sends "3", while page=1 omits the key.
     */
    public static Call<ProductListInfo> productList(String cat_id, int page) {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());
        if (page > 1) {
            mapParam.put("page", "" + page);
        }
        // cat_id is put without an empty check.
        mapParam.put("cat_id", cat_id);
        return MyApplication.getNetApi().productList(mapParam.sign());
    }


    /**
     * The response is typed String, so the body comes back raw rather than as a bean. Apart from
     * bang_id and topic_id, every value is a fixed literal, including page 1 and time sorting.
     */
    public static Call<String> getWZ(String bang_id, String topic_id) {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());
        mapParam.put("_from_", "home");
        mapParam.put("all", "1");
        mapParam.put("bang_id", bang_id);
        mapParam.put("do", "topic");
        mapParam.put("is_wonderful", "0");
        mapParam.put("order", "1");
        mapParam.put("page", "1");
        mapParam.put("topic_id", topic_id);
        mapParam.put("sort", "time");
        return MyApplication.getNetApi().getWZ(mapParam.sign());
    }

    /**
     * Session pair plus the article id.
     */
    public static Call<ArticleDetailInfo> articleDetail(String article_id) {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());
        mapParam.put("article_id", article_id);
        return MyApplication.getNetApi().articleDetail(mapParam.sign());
    }

    /**
     * Besides the new name, user_id is read from CacheToDisk when the Call is built, so it
     * reflects the cached user at that moment.
     */
    public static Call<SetUserNameInfo> setUserName(String name) {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());
        mapParam.put("user_name", name);
        mapParam.put("user_id", CacheToDisk.getUid());
        return MyApplication.getNetApi().setUserName(mapParam.sign());
    }

    /**
     * The parameter order is city then province. Both are put unchecked.
     */
    public static Call<UpdateLocationInfo> updateLocation(String city,String province) {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());
        mapParam.put("city",city);
        mapParam.put("province",province);
        return MyApplication.getNetApi().updateLocation(mapParam.sign());
    }

    /**
     * The signed session map and the file part go to the API as separate arguments. The part uses
     * form field "file" with the file's own name and a multipart/form-data type. Building the File
     * object does not open it, so a bad path is not detected here.
     */
    public static Call<SetUserImgInfo> setUserImg(String filePath) {
        MapParam mapParam = new MapParam();
        mapParam.put("sid", CacheToDisk.getSid());
        mapParam.put("skey", CacheToDisk.getSKey());
        File file = new File(filePath);
        // OkHttp reads a File-backed body when the request is written, not when this line runs.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return MyApplication.getNetApi().setUserImg(mapParam.sign(),part);
    }


}
