/*
 * Screen where the user sets a password and, if that succeeds, records a session before moving on
 * to the main screen. A tap on the confirm button shows a blocking progress dialog and calls
 * doSetPwdNet, which checks the input and sends it. A successful reply chains into doBeiYunNet,
 * which posts today's date; if the server accepts it, the session flag is stored in CacheToDisk
 * and MainActivity opens. The skip button opens MainActivity with selectTab 3 and leaves this
 * screen in place. The dialog field is shared by the click handler and both network callbacks.
 */
package com.dravadex.mamabang.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.mamabang.R;
import com.dravadex.mamabang.bean.ResetPwdInfo;
import com.dravadex.mamabang.data.CacheToDisk;
import com.dravadex.mamabang.data.SetSessionInfoInfo;
import com.dravadex.mamabang.net.NetManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpPwdActivity extends BaseActivity {

    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.upPwdEt)
    EditText upPwdEt;
    @BindView(R.id.queDingTvBtn)
    TextView queDingTvBtn;
    @BindView(R.id.tiaoguoTb)
    TextView tiaoguoTb;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_uppwd;
    }

    @Override
    protected void init() {
        topTitle.setText("设置密码");

    }

    /**
     * Trimmed text of upPwdEt, read again on each send.
     */
    private String upPwd;

    /**
     * Created in onViewClicked before doSetPwdNet runs, and dismissed on every exit of doSetPwdNet
     * or its callbacks, so it must not be null when that method is called.
     */
    private ProgressDialog dialog;

    /**
     * 设置密码网络请求
     */
    private void doSetPwdNet() {
        upPwd = upPwdEt.getText().toString().trim();
        // Only passwords longer than six characters after trimming are sent, so "123456" (length
        // 6) is rejected and "1234567" passes. The dialog is closed here because no callback will
        // run to close it.
        if (upPwd.length() <= 6) {
            showToast("密码长度不符合");
            dialog.dismiss();

            return;
        }
        upPwd = upPwdEt.getText().toString().trim();
        NetManager.resetPwd(upPwd).enqueue(new Callback<ResetPwdInfo>() {
            @Override
            public void onResponse(Call<ResetPwdInfo> call, Response<ResetPwdInfo> response) {
                if (response.body() == null) {
                    dialog.dismiss();
                    showToast("设置信息失败，稍后重试");
                    return;
                }
                // Only the body's success flag moves on to the session request. The dialog is
                // dismissed and the server message shown either way, so a rejected password leaves
                // the user on this screen.
                if (response.body().isSuccess()) {
                    doBeiYunNet();
                }
                dialog.dismiss();
                if (!TextUtils.isEmpty(response.body().getMessage())) {
                    showToast(response.body().getMessage().trim());
                }
            }

            @Override
            public void onFailure(Call<ResetPwdInfo> call, Throwable t) {
                dialog.dismiss();
                showToast("设置信息失败，稍后重试");
            }
        });
    }


    /**
     * 设置完密码后提交孕期信息
     */
    private void doBeiYunNet() {
        // Today's date, formatted as yyyy-MM-dd, is the one value sent; the other five arguments
        // of setSessionInfo are null.
        Date d = new Date(System.currentTimeMillis());
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        NetManager.setSessionInfo(sdf.format(d), null, null, null, null, null)
                .enqueue(new Callback<SetSessionInfoInfo>() {
                    @Override
                    public void onResponse(Call<SetSessionInfoInfo> call, Response<SetSessionInfoInfo> response) {
                        // Both HTTP success and the body's own success flag are needed before the
                        // session flag is stored and this screen finishes in favour of
                        // MainActivity with RefreshIndex set.
                        if (response.isSuccessful() && response.body().isSuccess()) {
                            CacheToDisk.setSession(true);
                            Intent intent = new Intent(UpPwdActivity.this, MainActivity.class);
                            intent.putExtra("RefreshIndex", true);
                            startActivity(intent);
                            finish();
                        } else {
                            showToast("设置信息失败，稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(Call<SetSessionInfoInfo> call, Throwable t) {
                        showToast("设置信息失败，稍后重试");
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back branch does nothing; super.onKeyDown is never called, and returning false
        // reports every key as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            //这里重写返回键

        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks up the views in this window's decor view and attaches the confirm and skip
        // clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.queDingTvBtn, R.id.tiaoguoTb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.queDingTvBtn:
                // ProgressDialog.show already displays the dialog; setCancelable(false) keeps the
                // user from closing it until doSetPwdNet or its callbacks dismiss it.
                dialog = ProgressDialog.show(this, null, "请稍候");
                dialog.setCancelable(false);
                dialog.show();
                doSetPwdNet();
                break;
            case R.id.tiaoguoTb:
                // MainActivity gets selectTab 3 and this activity is not finished, so pressing
                // back returns here.
                Intent intent = new Intent(UpPwdActivity.this, MainActivity.class);
                intent.putExtra("selectTab", 3);
                startActivity(intent);
                break;
        }
    }
}
