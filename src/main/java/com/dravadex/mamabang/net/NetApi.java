/*
 * Declares the HTTP endpoints as a Retrofit service interface; Retrofit generates the
 * implementation and each method returns a Call that the caller executes or enqueues. Two path
 * families appear. "/api/" endpoints pick the operation through a do query parameter or through
 * parameter contents, and "/jeecg-boot/app/..." endpoints pick it through their path. Most methods
 * take a string map, sent as the query string for GET or as form fields for FormUrlEncoded POST.
 * Paths starting with "/" resolve against the host root.
 */
package com.dravadex.mamabang.net;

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
import com.dravadex.mamabang.data.SetSessionInfoInfo;
import com.dravadex.mamabang.net.bean.BaseBean;
import com.dravadex.mamabang.net.bean.DoUserInfo;
import com.dravadex.mamabang.net.bean.IndexArticleBean;
import com.dravadex.mamabang.net.bean.LabelBean;
import com.dravadex.mamabang.net.bean.LoginResultBean;
import com.dravadex.mamabang.net.bean.TopicDetailBean;
import com.dravadex.mamabang.net.bean.ToppicListBean;
import com.dravadex.mamabang.net.bean.UpLoadImgBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface NetApi {
    /**
     * Host constant; absolute paths below resolve to its root.
     */
    public static final String baseUrl = "http://api.example";

    /**
     * guestLogin, checkUpdate, myBangs and getWZ share this path and method, so the server can
     * tell them apart only by the query map's contents.
     */
    @GET("/api/")
    Call<GuestLoginInfo> guestLogin(@QueryMap Map<String, String> params);

    /**
     * The tips argument goes out as "type", e.g. getIndexArticle(10, "hot") sends
     * ?num=10&type=hot.
     */
    @GET("/jeecg-boot/app/base/indexArticle")
    Call<IndexArticleBean> getIndexArticle(@Query("num") int num, @Query("type") String tips);

    /**
     * Shares TopicDetailBean with getArticleDetail, so both responses are parsed with the same
     * shape.
     */
    @GET("/jeecg-boot/app/base/topicDetail")
    Call<TopicDetailBean> getTopicDetail (@Query("id") int id);

    @GET("/jeecg-boot/app/base/articleDetail")
    Call<TopicDetailBean> getArticleDetail (@Query("id") int id);

    /**
     * Paging is passed straight through; any base (0 or 1) is whatever the caller sends.
     */
    @GET("/jeecg-boot/app/base/topics")
    Call<ToppicListBean> getTopics (@Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * Retrofit rejects a null key or value in a QueryMap or FieldMap at call time.
     */
    @GET("/api/")
    Call<CheckUpdateInfo> checkUpdate(@QueryMap Map<String, String> params);

    /**
     * The do value is fixed in the URL query, and the map travels in the form-encoded body.
     */
    @FormUrlEncoded
    @POST("/api/?do=set_session_info")
    Call<SetSessionInfoInfo> setSessionInfo(@FieldMap Map<String, String> params);

    /**
     * Same pattern: do in the URL, the map in the body.
     */
    @FormUrlEncoded
    @POST("/api/?do=mobile_is_regist")
    Call<MobileIsRegisterInfo> mobileIsRegister(@FieldMap Map<String, String> params);

    /**
     * Uses a versioned path, so the map holds only the operation's own parameters.
     */
    @GET("/api/outside/mobile/v1/article/detail")
    Call<ArticleDetailInfo> articleDetail(@QueryMap Map<String, String> params);

    @GET("/api/")
    Call<MyBangsInfo> myBangs(@QueryMap Map<String, String> params);

    /**
     * POST with the location fields sent form-encoded.
     */
    @FormUrlEncoded
    @POST("/api/users/mobile/v1/location/update")
    Call<UpdateLocationInfo> updateLocation(@FieldMap Map<String, String> params);

    /**
     * GET; every map entry becomes a query parameter.
     */
    @GET("/api/users/mobile/newsfeed")
    Call<newsFeedInfo> newsFeed(@QueryMap Map<String, String> params);

    /**
     * GET; every map entry becomes a query parameter.
     */
    @GET("/api/users/mobile/following")
    Call<UserFollowingInfo> userFollowing(@QueryMap Map<String, String> params);

    /**
     * Index of the baichuan family, which continues with catList and productList.
     */
    @GET("/api/baichuan/mobile/v1/index")
    Call<BaiChuanIndexInfo> baiChuanIndex(@QueryMap Map<String, String> params);




    /**
     * Category list; entries go out as query parameters.
     */
    @GET("/api/baichuan/mobile/v1/cat/list")
    Call<CatListInfo> catList(@QueryMap Map<String, String> params);

    /**
     * Products of a category, chosen by the query map.
     */
    @GET("/api/baichuan/mobile/v1/cat/product/list")
    Call<ProductListInfo> productList(@QueryMap Map<String, String> params);

    /**
     * GET; the result parses into GodeggShowInfo.
     */
    @GET("/api/lollipop/mobile/v1/goldegg/show")
    Call<GodeggShowInfo> goldEggShow(@QueryMap Map<String, String> params);

    /**
     * GET; every map entry becomes a query parameter.
     */
    @GET("/api/ad/mobile/fetch")
    Call<FetchAdInfo> fetchAd(@QueryMap Map<String, String> params);

    /**
     * GET; every map entry becomes a query parameter.
     */
    @GET("/api/redpoint/mobile/fetch")
    Call<FetchRedPointInfo> fetchRedPoint(@QueryMap Map<String, String> params);

    /**
     * GET; the result parses into AppConfigInfo.
     */
    @GET("/api/bases/app-config")
    Call<AppConfigInfo> appConfig(@QueryMap Map<String, String> params);

    /**
     * Routed by do=register on "/api/"; registerNew targets the jeecg-boot path instead.
     */
    @FormUrlEncoded
    @POST("/api/?do=register")
    Call<RegisterInfo> register(@FieldMap Map<String, String> params);

    //loginCode
    @FormUrlEncoded
    @POST("/jeecg-boot/app/base/loginTel")
    Call<LoginResultBean> login(@FieldMap Map<String, String> params);

    //sendCode
    @GET("/jeecg-boot/app/base/sendCode")
    Call<GuestLoginInfo> getCode(@QueryMap Map<String, String> params);

    //logout
    @FormUrlEncoded
    @POST("/api/?do=logout")
    Call<LogoutInfo> logout(@FieldMap Map<String, String> params);

    //loginPwd
    @FormUrlEncoded
    @POST("/jeecg-boot/app/base/loginPwd")
    Call<LoginResultBean> loginPwd(@FieldMap Map<String, String> params);

    //zhux
    @FormUrlEncoded
    @POST("/jeecg-boot/app/base/zhux")
    Call<BaseBean> logoutPwd(@FieldMap Map<String, String> params);

    //register
    @FormUrlEncoded
    @POST("/jeecg-boot/app/base/register")
    Call<BaseBean> registerNew(@FieldMap Map<String, String> params);

    //uploadImg
    @Multipart
    @POST("/jeecg-boot/app/base/putImg")
    Call<UpLoadImgBean> uploadImg(@Part MultipartBody.Part img);

    //signs
    @GET("/jeecg-boot/app/base/signs")
    Call<LabelBean> getLabel();

    //publishTopic
    @POST("/jeecg-boot/app/user/publishTopic")
    Call<BaseBean> uploadTopic(@Body RequestBody body);

    //getContentList
    @GET("/api/home/mobile/v2/tab/content/list/")
    Call<ContentListInfo> getContentList(@QueryMap Map<String, String> params);


    //sendCode
    @FormUrlEncoded
    @POST("/jeecg-boot/app/base/sendCode")
    Call<BaseBean> sendVerifySMS(@FieldMap Map<String, String> params);

    /**
     * do=verify_img_code in the URL, fields in the body.
     */
    @FormUrlEncoded
    @POST("/api/?do=verify_img_code")
    Call<VerifyImgCodeInfo> verifyImgCode(@FieldMap Map<String, String> params);

    /**
     * do=verify_sms in the URL, fields in the body.
     */
    @FormUrlEncoded
    @POST("/api/?do=verify_sms")
    Call<VerifySMSInfo> verifySMS(@FieldMap Map<String, String> params);

    /**
     * Returns a raw String, so the Retrofit instance needs a converter that can produce String
     * bodies.
     */
    @GET("/api/")
    Call<String> getWZ(@QueryMap Map<String, String> params);

    /**
     * No leading slash, so this path resolves relative to the base URL's path; with this base it
     * becomes /guestLogin/?do=set_device.
     */
    @FormUrlEncoded
    @POST("guestLogin/?do=set_device")
    Call<SetDeviceInfo> setDevice(@FieldMap Map<String, String> params);

    /**
     * do=reset_password in the URL, fields in the body.
     */
    @FormUrlEncoded
    @POST("/api/?do=reset_password")
    Call<ResetPwdInfo> resetPwd(@FieldMap Map<String, String> params);

    /**
     * GET; entries go out as query parameters.
     */
    @GET("/api/home/mobile/v2/index/")
    Call<IndexInfo> getIndexInfo(@QueryMap Map<String, String> params);

    /**
     * Each PartMap entry becomes its own multipart part, converted by the configured converter,
     * and the image is sent as one more part.
     */
    @Multipart
    @POST("/api/?do=edit_avatar")
    Call<SetUserImgInfo> setUserImg(@PartMap Map<String, String> params,
                                    @Part MultipartBody.Part img);

    /**
     * Object values are turned into form fields by Retrofit's string conversion, which defaults to
     * toString().
     */
    @FormUrlEncoded
    @POST("/jeecg-boot/app/user/setUserHead")
    Call<BaseBean> updateUserInfo(@FieldMap Map<String, Object> params);

    /**
     * do=set_username in the URL, the new name in the body.
     */
    @FormUrlEncoded
    @POST("/api/?do=set_username")
    Call<SetUserNameInfo> setUserName(@FieldMap Map<String, String> params);

    //getUserInfo
    @FormUrlEncoded
    @POST("/jeecg-boot/app/user/getUserInfo")
    Call<DoUserInfo> doUser(@FieldMap Map<String, Object> params);

    //setUserInfo
    @POST("/jeecg-boot/app/user/setUserInfo")
    Call<BaseBean> setUserInfo(@Body RequestBody body);

}
