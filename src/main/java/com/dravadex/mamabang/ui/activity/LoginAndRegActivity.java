/*
 * Runs a phone-number sign-in screen. init always shows the login form. The code button asks the
 * server to text a verification code and starts a countdown on that button, and the login button
 * checks phone, consent checkbox and code before calling the login endpoint. Both buttons show the
 * shared ProgressDialog in onViewClicked and rely on sendCodeNet or doLoginNet to dismiss it on
 * every exit path, including the network callbacks. A successful login stores the user id and user
 * record through CacheToDisk and closes the activity. LoginAndRegActivity_ViewBinding fills the
 * view fields, so they are null before it runs and after it is unbound.
 */
package com.dravadex.mamabang.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravadex.mamabang.MyApplication;
import com.dravadex.mamabang.R;
import com.dravadex.mamabang.bean.MobileIsRegisterInfo;
import com.dravadex.mamabang.data.CacheToDisk;
import com.dravadex.mamabang.net.NetManager;
import com.dravadex.mamabang.net.bean.BaseBean;
import com.dravadex.mamabang.net.bean.LoginResultBean;
import com.dravadex.mamabang.net.bean.UserBean;
import com.dravadex.mamabang.net.bean.UserInfo;
import com.dravadex.mamabang.utils.MyCountDownTimer;
import com.dravadex.mamabang.utils.SystemUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginAndRegActivity extends BaseActivity {

    ImageView backImg;

    TextView textView4;
    TextView textView3;

    EditText regPhoneEt;
    EditText regCodeEt;

    TextView regTvBtn;
    TextView regTiaoKuanTv;

    LinearLayout regLinear;

    EditText loginPhoneEt;
    EditText codeEt;
    TextView getCodeTv;
    TextView loginTvBtn;
    TextView loginForPhoneTv;
    LinearLayout loginLinear;
    CheckBox checkbox;
    private String intentType;
    private String regPhone;
    private String regCode;
    private String loginPhone;
    private String loginPwd;
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_reg;
    }

    @Override
    protected void init() {
        if (getIntent() != null)
            intentType = getIntent().getStringExtra("type");
        showRegOrLogin(intentType);
    }

    // Always shows the login form, whatever type is passed
    private void showRegOrLogin(String type) {
        regLinear.setVisibility(View.GONE);
        loginLinear.setVisibility(View.VISIBLE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.loginTvBtn:
                // The dialog cannot be cancelled, so the screen stays blocked until doLoginNet
                // dismisses it, which each failed check and both callbacks do.
                dialog = ProgressDialog.show(this, null, "请稍候");
                dialog.setCancelable(false);
                dialog.show();
                doLoginNet();
                break;
            case R.id.getCodeTv:
                dialog = ProgressDialog.show(this, null, "请稍候");
                dialog.setCancelable(false);
                dialog.show();
                sendCodeNet();
                break;
            // These ids have no listener in LoginAndRegActivity_ViewBinding, so these cases are
            // not reached through it.
            case R.id.regTv:
                showRegOrLogin("1");
                break;
            case R.id.loginTv:
                showRegOrLogin("2");
                break;
            // Both terms entries open WebActivity with a url extra, and only the address differs
            // between the two cases.
            case R.id.regTiaoKuanTv:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "http://app.example/ht");
                startActivity(intent);
                break;
            case R.id.regTiaoKuanTv1:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "http://app.example/xy");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by both network flows and by checkPhoneRegNet, which expects its caller to have shown
     * it already. Callbacks read this field when they run, not when they were enqueued.
     */
    private ProgressDialog dialog;
    boolean isChecked;

    private void sendCodeNet() {
        // The number comes from loginPhoneEt, the field that showRegOrLogin leaves visible, even
        // though it is stored in regPhone.
        regPhone = loginPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(regPhone)) {
            showToast("请输入手机号码");
            dialog.dismiss();
            return;
        }
        if (SystemUtil.isPhoneNumber(regPhone)) {
            regPhone = loginPhoneEt.getText().toString().trim();

            if (myCountDownTimer == null) {
                // 5 * 60 * 1000 = 300000 ms in 1000 ms steps, so about 300 ticks on getCodeTv. The
                // timer is created on the first press and reused on later ones.
                myCountDownTimer = new MyCountDownTimer(5 * 60 * 1000, 1000, getCodeTv);
            }
            // The countdown starts before the request is sent, so it keeps running even if
            // onFailure fires.
            myCountDownTimer.start();

            NetManager.sendVerifySMS(regPhone).enqueue(new Callback<BaseBean>() {
                @Override
                public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                    dialog.dismiss();
                    // An error response has no body.
                    if (response.body() == null) {
                        return;
                    }
                    if (response.body().isSuccess()) {

                    }
                    // The server message is shown whether or not isSuccess is true.
                    if (!TextUtils.isEmpty(response.body().getMessage())) {
                        showToast(response.body().getMessage().trim());
                    }
                }

                @Override
                public void onFailure(Call<BaseBean> call, Throwable e) {
                    // A failure only closes the dialog; no toast is shown and the countdown goes
                    // on.
                    dialog.dismiss();
                }
            });

        } else {
            showToast("手机格式不正确");
            dialog.dismiss();
        }
    }

    private void doLoginNet() {
        // Checks run in this order: empty phone, phone format, consent checkbox, empty code. Each
        // failure shows a toast and dismisses the dialog before returning, and the request is sent
        // only when all of them pass.
        isChecked = checkbox.isChecked();
        regPhone = loginPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(regPhone)) {
            showToast("请输入手机号码");
            dialog.dismiss();
            return;
        }
        if (SystemUtil.isPhoneNumber(regPhone)) {
            regPhone = loginPhoneEt.getText().toString().trim();

            if (!isChecked) {
                showToast("请先阅读隐私政策");
                dialog.dismiss();
                return;
            }
            regCode = codeEt.getText().toString().trim();
            if (TextUtils.isEmpty(regCode)) {
                showToast("请输入验证码");
                dialog.dismiss();
                return;
            }
            regCode = codeEt.getText().toString().trim();
            NetManager.login(regPhone, regCode).enqueue(new Callback<LoginResultBean>() {
                @Override
                public void onResponse(Call<LoginResultBean> call, Response<LoginResultBean> response) {
                    dialog.dismiss();
                    LoginResultBean bean = response.body();
                    if (bean == null) {
                        return;
                    }
                    // The body's code must equal 200 and its success flag must be set; in every
                    // other case the server message is shown.
                    if (bean.getCode() == 200 && bean.isSuccess()) {
                        showToast("登录成功");
                        UserInfo userInfo = bean.getResult();
                        // With no result or an empty token, the success toast still appears but
                        // nothing is saved and the screen stays open.
                        if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
                            UserBean userBean = bean.getResult().getUser();
                            // The id is turned into a string by concatenation, so an id of 42 is
                            // stored as "42". The uid is written before the full user record.
                            CacheToDisk.setUid(userBean.getId() + "");
                            CacheToDisk.setUserInfo(MyApplication.application, userBean);
                            finish();
                        }
                    } else {
                        showToast(bean.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<LoginResultBean> call, Throwable throwable) {
                    dialog.dismiss();
                    // A transport failure gets no toast, only this log entry.
                    Log.e("TTTTT", "onFailure" + call.toString());
                }
            });

        } else {
            showToast("手机格式不正确");
            dialog.dismiss();
        }
    }

    /**
     * Unlike the network methods, these check helpers neither touch the dialog nor return a
     * result. They only fill a field and may show a toast.
     */
    private void checkRegPhone() {
        regPhone = regPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(regPhone)) {
            showToast("请输入手机号码");
            return;
        }
        if (SystemUtil.isPhoneNumber(regPhone)) {
            regPhone = regPhoneEt.getText().toString().trim();
        } else {
            showToast("手机格式不正确");
        }
    }

    private void checkRegCode() {
        regCode = regCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(regCode)) {
            showToast("请输入验证码");
            return;
        }
        regCode = regCodeEt.getText().toString().trim();
    }

    private void checkLoginPhone() {
        loginPhone = loginPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(loginPhone)) {
            showToast("请输入手机号码");
            return;
        }
        if (SystemUtil.isPhoneNumber(loginPhone)) {
            loginPhone = loginPhoneEt.getText().toString().trim();
        } else {
            showToast("手机格式不正确");
        }
    }

    /**
     * Expects the dialog to be showing already. It is dismissed here on the early exits and when
     * the number is registered. For an unregistered number, sendCodeNet takes over and dismisses
     * it on each of its own paths.
     */
    private void checkPhoneRegNet() {

        regPhone = regPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(regPhone)) {
            showToast("请输入手机号码");
            dialog.dismiss();
            return;
        }
        if (SystemUtil.isPhoneNumber(regPhone)) {
            regPhone = regPhoneEt.getText().toString().trim();
            NetManager.mobileIsRegister(regPhone).enqueue(new Callback<MobileIsRegisterInfo>() {
                @Override
                public void onResponse(Call<MobileIsRegisterInfo> call, Response<MobileIsRegisterInfo> response) {
                    if (response.body() == null) {
                        dialog.dismiss();
                        return;
                    }
                    if (response.body().isIs_register() == true) {
                        dialog.dismiss();
                    } else if (response.body().isIs_register() == false) {//是否注册：true-已注册；false-未注册
                        // sendCodeNet reads the number again from loginPhoneEt, not the regPhoneEt
                        // value checked above.
                        sendCodeNet();
                    }
                    // The message is shown for either result, after sendCodeNet has been started.
                    if (!TextUtils.isEmpty(response.body().getMessage())) {
                        showToast(response.body().getMessage().trim());
                    }
                }

                @Override
                public void onFailure(Call<MobileIsRegisterInfo> call, Throwable e) {
                    dialog.dismiss();
                }
            });


        } else {
            showToast("手机格式不正确");
            dialog.dismiss();
        }

    }
}
