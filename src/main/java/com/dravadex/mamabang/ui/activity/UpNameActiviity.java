/*
 * Nickname edit screen. Tapping save opens a blocking progress dialog, reads the trimmed text, and
 * sends it with the cached uid through NetManager.updateUserInfo; back just finishes. The dialog
 * field is shared between the click and the code that later dismisses it.
 */
package com.dravadex.mamabang.ui.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravadex.mamabang.R;
import com.dravadex.mamabang.data.CacheToDisk;
import com.dravadex.mamabang.net.NetManager;
import com.dravadex.mamabang.net.bean.BaseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpNameActiviity extends BaseActivity {
    ImageView backImg;
    EditText upPwdEt;
    TextView doSaveTv;
    private String userName;
    /**
     * Set on each save click. Every exit from doSaveNet dismisses it: the empty-input return and
     * both callbacks.
     */
    private ProgressDialog dialog;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.doSaveTv:
                dialog = ProgressDialog.show(UpNameActiviity.this, null, "请稍候");
                dialog.setCancelable(false);
                dialog.show();
                doSaveNet();
                break;
        }
    }

    /**
     * Trimmed input that is empty, for example "   ", stops before any request and dismisses the
     * dialog opened by the click.
     */
    private void doSaveNet() {
        userName = upPwdEt.getText().toString().trim();

        if (TextUtils.isEmpty(userName)) {
            showToast("请输入昵称");
            dialog.dismiss();
            return;
        }

        userName = upPwdEt.getText().toString().trim();

        // The cached uid must parse as an int or parseInt throws. The other two profile arguments
        // are sent as empty strings.
        NetManager.updateUserInfo(Integer.parseInt(CacheToDisk.getUid()), "", "", userName)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        dialog.dismiss();
                        // A null body closes the dialog and shows no toast.
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().isSuccess()) {
                            showToast("修改成功");
                            // On success the save button is disabled and the activity finishes. A
                            // non-empty server message is still shown as a toast afterwards.
                            doSaveTv.setEnabled(false);
                            finish();
                        }
                        if (!TextUtils.isEmpty(response.body().getMessage()))
                            showToast(response.body().getMessage());
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        dialog.dismiss();
                        showToast("修改失败");
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upname;
    }

    @Override
    protected void init() {

    }
}
