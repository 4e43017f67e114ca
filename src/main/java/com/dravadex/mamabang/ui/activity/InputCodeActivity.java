/*
 * Second registration step: the user types the code shown in an image before the account is
 * created. init takes a RegisterInfo from the intent, decodes its image string into picImg and
 * keeps its id. Confirming shows a progress dialog and verifies the typed code against that id.
 * Only on success does it call register with the phone and code from the intent plus the id and
 * typed code. A successful registration stores sid, skey and uid in the MyApplication cookies and
 * on disk, then opens UpPwdActivity with type "1".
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
import com.dravadex.mamabang.bean.RegisterInfo;
import com.dravadex.mamabang.bean.VerifyImgCodeInfo;
import com.dravadex.mamabang.data.CacheToDisk;
import com.dravadex.mamabang.net.NetManager;
import com.dravadex.mamabang.utils.SystemUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputCodeActivity extends BaseActivity {

    ImageView backImg;
    TextView topTitle;
    ImageView picImg;
    EditText upPwdEt;
    TextView queDingTvBtn;
    private String regPhone;
    private String regCode;
    private String id;
    private RegisterInfo registerInfo;
    private ProgressDialog dialog;
    private String vCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inputcode;
    }

    @Override
    protected void init() {
        if (getIntent()!=null){
            // The "input" extra must hold a RegisterInfo with data, because the lines after the
            // block read its image and id with no null check.
            registerInfo = (RegisterInfo) getIntent().getSerializableExtra("input");
            regPhone = getIntent().getStringExtra("phone");
            regCode = getIntent().getStringExtra("vcode");
        }
        picImg.setImageBitmap(SystemUtil.string2Bitmap(registerInfo.getData().getImg()));
        // id names the current image challenge; it is replaced whenever the server sends a new
        // image.
        id = registerInfo.getData().getId();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.queDingTvBtn:
                // The dialog goes up before validation, so every branch in the two network calls
                // has to dismiss it, including the empty-input return.
                dialog = ProgressDialog.show(this, null, "请稍候");
                dialog.setCancelable(false);
                dialog.show();
                doCheckCodeNet();
                break;
            default:
                break;
        }
    }

    private void doCheckCodeNet() {
        vCode = upPwdEt.getText().toString().trim();
        if (TextUtils.isEmpty(vCode)) {
            showToast("请输入验证码");
            dialog.dismiss();
            return;
        }
        vCode = upPwdEt.getText().toString().trim();
        NetManager.verifyImgCode(id,"register",vCode).enqueue(new Callback<VerifyImgCodeInfo>() {
            @Override
            public void onResponse(Call<VerifyImgCodeInfo> call, Response<VerifyImgCodeInfo> response) {
                // response.body() is null on HTTP errors.
                if (response.body() == null) {
                    dialog.dismiss();
                    return;
                }
                if (response.body().isSuccess()){
                    doRegisterNet();
                }else if (response.body().getCode() == 502){
                    picImg.setImageBitmap(SystemUtil.string2Bitmap(response.body().getData().getImg()));
                    id = response.body().getData().getId();
                    upPwdEt.setText("");
                }
                // The server message is shown whatever the outcome, after any registration request
                // has already been sent.
                if (!TextUtils.isEmpty(response.body().getMessage())) {
                    showToast(response.body().getMessage());
                }
                // A passed captcha leaves the dialog to the registration that it started.
                if (!response.body().isSuccess()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<VerifyImgCodeInfo> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    private void doRegisterNet() {
        // id and vCode are the values that just passed verification, so registration refers to
        // that same challenge.
        NetManager.register(regPhone,regCode,id,vCode).enqueue(new Callback<RegisterInfo>() {
            @Override
            public void onResponse(Call<RegisterInfo> call, Response<RegisterInfo> response) {
                // Dismissed first, so every outcome below, a null body included, clears the
                // dialog.
                dialog.dismiss();
                if (response.body() == null) {
                    showToast("注册失败");
                    return;
                }
                if (response.body().isSuccess()){

                    // The cookies are set in memory before the disk cache is written, so requests
                    // from the next screen carry them at once.
                    MyApplication.sid_Cookie = "sid="+response.body().getSid();
                    MyApplication.uid_Cookie = "uid="+response.body().getData().getUser_id();

                    CacheToDisk.setSid("" + response.body().getSid());
                    CacheToDisk.setSKey("" + response.body().getSkey());
                    CacheToDisk.setUid("" + response.body().getData().getUser_id());

                    startActivity(new Intent(InputCodeActivity.this, UpPwdActivity.class).putExtra("type", "1"));
                }else {
                    // On failure this fixed toast is followed by the server's own message if there
                    // is one, so two toasts can appear.
                    showToast("注册失败");
                }
                if (!TextUtils.isEmpty(response.body().getMessage())) {
                    showToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<RegisterInfo> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }
}
