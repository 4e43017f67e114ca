/*
 * Drives a phone-plus-SMS-code screen that serves two flows, chosen by the "type" intent extra:
 * "1" for password recovery and "2" for code-based login. The user first taps the get-code view,
 * which checks the phone number, starts a 60-second countdown on that view and asks the server to
 * send an SMS. Tapping the login or next view then checks the phone and code and asks the server
 * to verify them. One progress dialog field is shown before each request and dismissed on every
 * way out, including input-check failures. A successful verification stores the session values in
 * memory and on disk, then opens the main screen.
 */
package com.dravadex.mamabang.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravadex.mamabang.MyApplication;
import com.dravadex.mamabang.R;
import com.dravadex.mamabang.bean.MobileIsRegisterInfo;
import com.dravadex.mamabang.bean.VerifySMSInfo;
import com.dravadex.mamabang.data.CacheToDisk;
import com.dravadex.mamabang.net.NetManager;
import com.dravadex.mamabang.net.bean.BaseBean;
import com.dravadex.mamabang.utils.MyCountDownTimer;
import com.dravadex.mamabang.utils.SystemUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginAndUpPwdActivity extends BaseActivity {

    ImageView backImg;
    TextView topTitle;
    EditText phoneEt;
    EditText codeEt;
    TextView getCodeTv;
    TextView doLoginTv;
    TextView doNextTv;
    private String phone;//手机
    private String code;//验证码
    /**
     * Created on the first code request and reused after that: 60000 ms in total, ticking every
     * 1000 ms, bound to getCodeTv.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Replaced on every click. It is not cancelable, so each request path must dismiss it itself.
     */
    private ProgressDialog dialog;
    /**
     * If type is neither "1" nor "2", no branch in init sets this, so it stays null and both
     * action views keep their layout visibility.
     */
    private String title;
    /**
     * Read from the intent in init, overwritten by each submit click, and read by the verify
     * callback to decide whether to open the password screen.
     */
    private String type;
    private String netType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_uppwd;
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
        }
        if ("1".equals(type)) {
            doLoginTv.setVisibility(View.GONE);
            doNextTv.setVisibility(View.VISIBLE);
            netType = "resetpwd";
            title = "手机找回密码";
        } else if ("2".equals(type)) {
            doLoginTv.setVisibility(View.VISIBLE);
            doNextTv.setVisibility(View.GONE);
            netType = "login";
            title = "手机动态密码登录";
        }
        topTitle.setText(title);
    }


    /**
     * The binding class routes clicks on all four bound views here. Every action except back shows
     * the dialog first and leaves dismissing it to the method it calls.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.doLoginTv:
                dialog = ProgressDialog.show(this, null, "请稍候");
                dialog.setCancelable(false);
                dialog.show();
                // With "2", the verify callback opens the password screen only when the server
                // reports an empty password.
                type = "2";
                checkCodeNet();
                break;
            case R.id.doNextTv:
                dialog = ProgressDialog.show(this, null, "请稍候");
                dialog.setCancelable(false);
                dialog.show();
                // With "1", a successful verification always opens the password screen after the
                // main screen.
                type = "1";
                checkCodeNet();
                break;
            case R.id.getCodeTv:
                dialog = ProgressDialog.show(this, null, "请稍候");
                dialog.setCancelable(false);
                dialog.show();
                sendCodeNet();
                break;
        }
    }


    /**
     * Uses the phone field as it stands, so phone must already be set. A registered number stops
     * here with the dialog dismissed; an unregistered one goes on to send a code. Any server
     * message is shown in both cases.
     */
    private void checkPhoneRegNet() {

        NetManager.mobileIsRegister(phone).enqueue(new Callback<MobileIsRegisterInfo>() {
            @Override
            public void onResponse(Call<MobileIsRegisterInfo> call, Response<MobileIsRegisterInfo> response) {
                // response.body() is null on a non-2xx reply.
                if (response.body() == null) {
                    dialog.dismiss();
                    return;
                }
                if (response.body().isIs_register()) {
                    dialog.dismiss();
                } else if (!response.body().isIs_register()) {
                    sendCodeNet();
                }
                if (!TextUtils.isEmpty(response.body().getMessage())) {
                    showToast(response.body().getMessage().trim());
                }
            }

            @Override
            public void onFailure(Call<MobileIsRegisterInfo> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Each failed input check shows a toast and dismisses the dialog before returning, so no
     * request is made.
     */
    private void sendCodeNet() {
        phone = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            dialog.dismiss();
            return;
        }
        if (!SystemUtil.isPhoneNumber(phone)) {
            showToast("手机格式不正确");
            dialog.dismiss();
            return;
        }

        phone = phoneEt.getText().toString().trim();


        // Only the first send creates the timer. Later sends restart the same one on getCodeTv.
        if (myCountDownTimer == null) {
            myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000, getCodeTv);
        }
        // Started before the request is queued, so the countdown runs whether or not the send
        // succeeds.
        myCountDownTimer.start();
        NetManager.sendVerifySMS(phone).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // An error status brings no body.
                if (response.body() == null) {
                    dialog.dismiss();
                    return;
                }
                if (!response.body().isSuccess()) {
                    showToast(response.body().getMessage().trim());
                }
                // Dismissed after the success check, on every path that has a body.
                dialog.dismiss();
                if (!TextUtils.isEmpty(response.body().getMessage())) {
                    showToast(response.body().getMessage().trim());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Checks run in this order: phone empty, phone format, code empty. The first failure shows its
     * toast, dismisses the dialog and returns.
     */
    private void checkCodeNet() {
        phone = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            dialog.dismiss();
            return;
        }
        if (!SystemUtil.isPhoneNumber(phone)) {
            showToast("手机格式不正确");
            dialog.dismiss();
            return;
        }

        phone = phoneEt.getText().toString().trim();
        code = codeEt.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            dialog.dismiss();
            return;
        }

        code = codeEt.getText().toString().trim();

        NetManager.verifySMS(phone, code).enqueue(new Callback<VerifySMSInfo>() {
            @Override
            public void onResponse(Call<VerifySMSInfo> call, Response<VerifySMSInfo> response) {
                // Dismissed before anything else, so every branch below leaves the dialog closed.
                dialog.dismiss();
                // An error status brings no body.
                if (response.body() == null) {
                    return;
                }
                // Both flags must be true. A registered number with a failed verification falls
                // through and shows only the server message.
                if (response.body().isIs_register() && response.body().isSuccess()) {
                    // Builds cookie strings of the form name=value; for example, sid "abc" gives
                    // "sid=abc".
                    MyApplication.sid_Cookie = ("sid" + "=" + response.body().getSid());
                    MyApplication.uid_Cookie = ("uid" + "=" + response.body().getData().getUser_id());
                    // Concatenating with "" turns the value into a String, so a null sid is stored
                    // as "null".
                    CacheToDisk.setSid("" + response.body().getSid());
                    CacheToDisk.setSKey("" + response.body().getSkey());
                    CacheToDisk.setUid("" + response.body().getData().getUser_id());

                    Intent intent = new Intent(LoginAndUpPwdActivity.this, MainActivity.class);
                    // MainActivity reads this in doIntent; 3 selects the mine tab.
                    intent.putExtra("selectTab", 3);
                    startActivity(intent);
                    // Started after MainActivity, so the password screen opens on top of it.
                    if (response.body().getData().isEmpty_password() || "1".equals(type)) {
                        startActivity(new Intent(LoginAndUpPwdActivity.this, UpPwdActivity.class).putExtra("type", "2"));
                    }
                } else if (!response.body().isIs_register()) {
                    showToast("请先注册");
                }
                // Runs for every reply that has a body, so this toast can follow the "请先注册" toast.
                if (!TextUtils.isEmpty(response.body().getMessage())) {
                    showToast(response.body().getMessage().trim());
                }


            }

            @Override
            public void onFailure(Call<VerifySMSInfo> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }
}
