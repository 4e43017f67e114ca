/*
 * Registers a new account from a phone number and password. onViewClicked dispatches the bound
 * views by id: back closes the screen, and the two terms views open WebActivity with a fixed page.
 * The register button captures the checkbox state, shows a progress dialog and calls registerNet.
 * registerNet checks the input locally, then sends the phone and the hashed password. The dialog
 * is dismissed on every exit path, and the screen closes only on a confirmed success.
 */
package com.dravadex.mamabang.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravadex.mamabang.R;
import com.dravadex.mamabang.net.NetManager;
import com.dravadex.mamabang.net.bean.BaseBean;
import com.dravadex.mamabang.utils.SystemUtil;
import com.dravadex.mamabang.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {


    ImageView backImg;
    EditText regPhoneEt;
    EditText pwdEt;
    TextView regTvBtn;  //注册
    CheckBox checkbox;
    private String regPhone;
    private String regPwd;
    boolean isChecked;
    private ProgressDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init() {

    }



    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:  //返回
                finish();
                break;

            case R.id.regTvBtn:  //注册
                // The checkbox is read here and the dialog is shown before validation, so each
                // early return in registerNet must dismiss it.
                isChecked = checkbox.isChecked();
                dialog = ProgressDialog.show(this, null, "请稍候");
                registerNet();
                break;
            case R.id.regTiaoKuanTv:  //条款
                Intent intent = new Intent(this, WebActivity.class);
                // WebActivity receives the page to show under the extra key url.
                intent.putExtra("url", "http://app.example/xy");
                startActivity(intent);
                break;
            case R.id.regTiaoKuanTv1:  //条款1
                Intent intent1 = new Intent(this, WebActivity.class);
                intent1.putExtra("url", "http://app.example/mmbht");
                startActivity(intent1);
                break;
        }
    }

    private void registerNet() {
        regPhone = regPhoneEt.getText().toString().trim();
        regPwd = pwdEt.getText().toString().trim();
        if (TextUtils.isEmpty(regPhone)) {
            showToast("请输入手机号码");
            dialog.dismiss();
            return;
        }
        // A number that passes the format check is read again from the field, which gives the same
        // trimmed value.
        if (SystemUtil.isPhoneNumber(regPhone)) { //判断手机号格式是否正确
            regPhone = regPhoneEt.getText().toString().trim();
        } else {
            showToast("手机格式不正确");
            dialog.dismiss();
            return;
        }
        if (TextUtils.isEmpty(regPwd)) {
            showToast("密码不能为空");
            dialog.dismiss();
            return;
        }
        //是否勾选
        if (!isChecked) {
            showToast("请先阅读隐私政策");
            dialog.dismiss();
            return;
        }

        // The password is sent only as the MD5 digest from Utils.md5; the phone number is sent as
        // typed.
        Call<BaseBean> call = NetManager.registerNew(regPhone, Utils.md5(regPwd));
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dialog.dismiss();
                BaseBean baseBean = response.body();
                // Retrofit gives a null body for non-2xx responses, so server errors end up here
                // too.
                if (baseBean == null) {
                    showToast("注册失败");
                    return;
                }
                // Success needs both code 200 and the success flag; anything else shows the
                // server's message and keeps the screen open.
                if (baseBean.getCode() == 200 && baseBean.isSuccess()) {
                    showToast("注册成功");
                    finish();
                } else {
                    showToast(baseBean.getMessage());
                }

            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dialog.dismiss();
                showToast("注册失败");
            }
        });

    }


}
