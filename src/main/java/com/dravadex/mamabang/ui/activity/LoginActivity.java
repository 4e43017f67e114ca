/*
 * Phone-and-password login. onViewClicked opens a progress dialog and calls pwdLogin. pwdLogin
 * checks in order that the phone is non-empty, the phone format is valid, the password is
 * non-empty and the agreement checkbox is ticked, and on the first failure it shows a toast and
 * dismisses the dialog. Input that passes is sent with the password hashed by Utils.md5. A
 * code-200 success with a token stores the user's id and UserBean through CacheToDisk and closes
 * the screen. Other links open the agreement and privacy pages in WebActivity or move to
 * RegisterActivity.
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
import android.widget.TextView;

import com.dravadex.mamabang.MyApplication;
import com.dravadex.mamabang.R;
import com.dravadex.mamabang.data.CacheToDisk;
import com.dravadex.mamabang.net.NetManager;
import com.dravadex.mamabang.net.bean.LoginResultBean;
import com.dravadex.mamabang.net.bean.UserBean;
import com.dravadex.mamabang.net.bean.UserInfo;
import com.dravadex.mamabang.utils.MyCountDownTimer;
import com.dravadex.mamabang.utils.SystemUtil;
import com.dravadex.mamabang.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    ImageView backImg;
    EditText loginPhoneEt;
    EditText pwdEt;
    TextView loginTvBtn;
    TextView toRegBtn;
    CheckBox checkbox;
    private MyCountDownTimer myCountDownTimer;

    private String loginPhone;
    private String loginPwd;
    private ProgressDialog dialog;
    boolean isChecked;
    private String intentType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.loginTvBtn:
                // The dialog is shown before any check, so pwdLogin is responsible for dismissing
                // it on every path.
                dialog = ProgressDialog.show(this,null,"请稍候");
                pwdLogin();
                break;
            case R.id.regTiaoKuanTv:
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                intent.putExtra("url","http://docs.example/agreement");
                startActivity(intent);
                break;
            case R.id.regTiaoKuanTv1:
                Intent intent1 = new Intent(LoginActivity.this, WebActivity.class);
                intent1.putExtra("url","http://docs.example/privacy");
                startActivity(intent1);
                break;
            case R.id.to_register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
        }
    }

    private void pwdLogin() {
        isChecked = checkbox.isChecked();
        loginPhone = loginPhoneEt.getText().toString().trim();
        loginPwd = pwdEt.getText().toString().trim();
        if (TextUtils.isEmpty(loginPhone)) {
            showToast("请输入手机号码");
            dialog.dismiss();
            return;
        }
        // The format check runs before the password check, so a malformed number is reported even
        // when the password is also empty.
        if (SystemUtil.isPhoneNumber(loginPhone)) {
            loginPhone = loginPhoneEt.getText().toString().trim();
            if (TextUtils.isEmpty(loginPwd)) {
                showToast("密码不能为空");
                dialog.dismiss();
                return;
            }
            // The checkbox is read at click time; if it is unticked, no request is sent.
            if (!isChecked) {
                showToast("请先阅读隐私政策");
                dialog.dismiss();
            }  else {
                // The password goes out as Utils.md5 of the trimmed text, not as typed; the phone
                // is sent as entered.
                NetManager.loginPwd(loginPhone, Utils.md5(loginPwd)).enqueue(new Callback<LoginResultBean>() {
                    @Override
                    public void onResponse(Call<LoginResultBean> call, Response<LoginResultBean> response) {
                        // Dismissed before the body checks, so a null body or any code still
                        // clears the dialog.
                        dialog.dismiss();
                        LoginResultBean loginResult = response.body();
                        // The body is null on HTTP errors.
                        if (loginResult == null) {
                            return;
                        }
                        // Both the numeric code and the success flag must agree; if either one
                        // fails, the server message is shown instead.
                        if (loginResult.getCode() == 200&&loginResult.isSuccess()) {
                            showToast("登录成功");
                            UserInfo userInfo = loginResult.getResult();
                            // With no result or an empty token, the success toast has already
                            // shown but nothing is stored and the screen stays open.
                            if (userInfo == null||TextUtils.isEmpty(loginResult.getResult().getToken())) {

                            } else {
                                UserBean bean = loginResult.getResult().getUser();
                                // The uid is stored as a string by concatenation, and the whole
                                // bean goes to disk with the application context.
                                CacheToDisk.setUid("" + bean.getId());
                                CacheToDisk.setUserInfo(MyApplication.application,bean);
                                finish();
                            }
                        } else {
                            showToast(loginResult.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResultBean> call, Throwable t) {
                        dialog.dismiss();
                        // A failed request only dismisses the dialog and logs the call; no toast
                        // is shown.
                        Log.e("TTTTT", "onFailure"+call.toString());
                    }
                });
            }
        } else {
            showToast("手机格式不正确");
            dialog.dismiss();
        }
    }
}
