/*
 * Shows the user's own page: a profile header that switches between a login prompt and the user's
 * details, plus rows that open other screens. Each time the fragment resumes, it checks the login
 * state. When the user is logged in, it shows the info block and requests the user record for the
 * cached uid, then caches the result and fills in avatar, stage, address and name. Clicks on the
 * bound rows all go through onViewClicked, which picks a screen by view id; for the avatar and the
 * stage label it checks the login state again.
 */
package com.dravadex.mamabang.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravadex.mamabang.MyApplication;
import com.dravadex.mamabang.R;
import com.dravadex.mamabang.data.CacheToDisk;
import com.dravadex.mamabang.net.NetManager;
import com.dravadex.mamabang.net.bean.DoUserInfo;
import com.dravadex.mamabang.net.bean.UserBean;
import com.dravadex.mamabang.ui.activity.LoginActivity;
import com.dravadex.mamabang.ui.activity.SelectActivity;
import com.dravadex.mamabang.ui.activity.SettingActivity;
import com.dravadex.mamabang.ui.activity.UserInfoActivity;
import com.dravadex.mamabang.ui.activity.WebActivity;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.bgForUserLinear)
    LinearLayout bgForUserLinear;
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.vipTv)
    ImageView vipTv;
    @BindView(R.id.loginSettingLinear)
    LinearLayout loginSettingLinear;
    @BindView(R.id.attentionNumTv)
    TextView attentionNumTv;
    @BindView(R.id.attentionLinear)
    LinearLayout attentionLinear;
    @BindView(R.id.fansNumTv)
    TextView fansNumTv;
    @BindView(R.id.fansLinear)
    LinearLayout fansLinear;
    @BindView(R.id.topicNumTv)
    TextView topicNumTv;
    @BindView(R.id.topicLinear)
    LinearLayout topicLinear;
    @BindView(R.id.collectionNumTv)
    TextView collectionNumTv;
    @BindView(R.id.collectionLinear)
    LinearLayout collectionLinear;
    /**
     * UserInfoLinear and UserNoLoginLinear are shown one at a time by doLoginSetting, depending on
     * the login state.
     */
    @BindView(R.id.UserInfoLinear)
    LinearLayout UserInfoLinear;
    @BindView(R.id.UserNoLoginLinear)
    LinearLayout UserNoLoginLinear;
    @BindView(R.id.userSatseTv)
    TextView userSatseTv;
    @BindView(R.id.myDraftRL)
    RelativeLayout myDraftRL;
    @BindView(R.id.myQuestionRL)
    RelativeLayout myQuestionRL;
    @BindView(R.id.mallOrdersRL)
    RelativeLayout mallOrdersRL;
    @BindView(R.id.myTrialRL)
    RelativeLayout myTrialRL;
    @BindView(R.id.settingRL)
    RelativeLayout settingRL;
    @BindView(R.id.set_game_url)
    RelativeLayout set_game_url;
    @BindView(R.id.set_url)
    RelativeLayout set_url;
    @BindView(R.id.editIv)
    ImageView editIv;
    @BindView(R.id.userAddressTv)
    TextView userAddressTv;
    @BindView(R.id.loginTv)
    TextView loginTv;
    @BindView(R.id.regTv)
    TextView regTv;


    @Override
    public void initView(View view) {
        super.initView(view);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume rather than once, so coming back from the login or
        // settings screen redraws the header for the current state.
        boolean isLogin = MyApplication.isLogin(getActivity());
        doLoginSetting(isLogin);
    }

    //根据是否登录去做动作
    private void doLoginSetting(boolean isLogin) {
        // Both branches hide editIv, vipTv and loginSettingLinear; they differ only in which of
        // the two user blocks is visible and whether the user record is fetched.
        if (isLogin) {
            editIv.setVisibility(View.GONE);
            vipTv.setVisibility(View.GONE);
            UserNoLoginLinear.setVisibility(View.GONE);
            loginSettingLinear.setVisibility(View.GONE);
            UserInfoLinear.setVisibility(View.VISIBLE);
            //如果要去请求网络(传参数,uid)
            doGetUserInfo();
        } else {
            editIv.setVisibility(View.GONE);
            vipTv.setVisibility(View.GONE);
            UserNoLoginLinear.setVisibility(View.VISIBLE);
            loginSettingLinear.setVisibility(View.GONE);
            UserInfoLinear.setVisibility(View.GONE);
        }
    }

    //获取个人信息
    private void doGetUserInfo() {
        // The cached uid must be a decimal integer string; Integer.parseInt throws
        // NumberFormatException otherwise, including for null, and the request is never sent.
        int uid = Integer.parseInt(CacheToDisk.getUid());
        Log.e("Mine", "uid=" + uid);
        NetManager.doUser(uid).enqueue(new Callback<DoUserInfo>() {
            @Override
            public void onResponse(Call<DoUserInfo> call, Response<DoUserInfo> response) {
                DoUserInfo userInfoBean = response.body();
                // Both the success flag and code 200 are needed; any other response changes
                // neither the cache nor the views.
                if (userInfoBean != null && userInfoBean.isSuccess()) {
                    if (userInfoBean.getCode() == 200) {
                        UserBean userBean = userInfoBean.getResult();
                        // The cache is written before the activity check, so a response that
                        // arrives after the fragment has left still stores the user record and its
                        // id.
                        CacheToDisk.setUid(userBean.getId() + "" );
                        CacheToDisk.setUserInfo(MyApplication.application,userBean);
                        // The views are gone when the fragment has left its activity.
                        if (getActivity() == null) {
                            return;
                        }
                        Glide.with(getActivity()).load(userBean.getHeadImg()).into(circleImageView);
                        // Stage codes map to labels: "1" to 备孕, "2" to 怀孕, "3" to 育儿; an empty
                        // value or any other code shows the prompt 设置状态.
                        if (!TextUtils.isEmpty(userBean.getStatus())) {
                            if ("1".equals(userBean.getStatus())) {
                                userSatseTv.setText("备孕");
                            } else if ("2".equals(userBean.getStatus())) {
                                userSatseTv.setText("怀孕");
                            } else if ("3".equals(userBean.getStatus())) {
                                userSatseTv.setText("育儿");
                            } else {
                                userSatseTv.setText("设置状态");
                            }
                        }else{
                            userSatseTv.setText("设置状态");
                        }
                        // An empty address falls back to a fixed place name, so the field is never
                        // left blank.
                        userAddressTv.setText(TextUtils.isEmpty(userBean.getAddress()) ? "浙江 杭州" : userBean.getAddress());
                        userNameTv.setText(!TextUtils.isEmpty(userBean.getName()) ? userBean.getName() : "浙江 杭州");
                    }
                }
            }

            @Override
            public void onFailure(Call<DoUserInfo> call, Throwable t) {
                // A failed request only logs; the header keeps whatever it showed before.
                Log.e("Mine", "onFailure=" + call.toString());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * One handler serves all eleven ids listed; ButterKnife attaches it to those views when the
     * fragment's views are bound.
     */
    @OnClick({R.id.UserNoLoginLinear, R.id.settingRL, R.id.myDraftRL, R.id.myQuestionRL,
            R.id.mallOrdersRL, R.id.myTrialRL, R.id.editIv, R.id.circleImageView,
            R.id.userSatseTv, R.id.set_url, R.id.set_game_url})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.UserNoLoginLinear:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.settingRL:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.editIv:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            // The avatar opens the profile screen for a logged-in user and the login screen
            // otherwise.
            case R.id.circleImageView:
                if (MyApplication.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.set_url:
                // The web page address is passed to WebActivity under the "url" key.
                Intent intent = new Intent(getContext(), WebActivity.class);
                String activity_url = "http://nav.mall.example/";
                intent.putExtra("url", activity_url);
                startActivity(intent);
                break;
            case R.id.set_game_url:
                Intent intent1 = new Intent(getContext(), WebActivity.class);
                String mact_url = "http://game.mall.example/";
                intent1.putExtra("url", mact_url);
                startActivity(intent1);
                break;
            case R.id.userSatseTv:
                // The stage label opens the stage picker only for a logged-in user; otherwise the
                // click is ignored.
                if (MyApplication.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), SelectActivity.class));
                } else {
                    return;
                }

                break;
        }
    }


}
