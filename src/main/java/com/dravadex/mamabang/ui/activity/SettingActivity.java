/*
 * Settings screen that shows or hides the two account actions by login state, routes every bound
 * click through onViewClicked, and signs out either locally or through a network call. init hides
 * both actions, and onResume applies MyApplication.isLogin each time the screen comes back to the
 * front. Both sign-out paths open a non-cancellable ProgressDialog kept in the shared dialog
 * field. They then clear the cached uid and refresh visibility, and the network path also finishes
 * the activity on success.
 */
package com.dravadex.mamabang.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravadex.mamabang.MyApplication;
import com.dravadex.mamabang.R;
import com.dravadex.mamabang.data.CacheToDisk;
import com.dravadex.mamabang.net.NetManager;
import com.dravadex.mamabang.net.bean.BaseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingActivity extends BaseActivity {

    /**
     * These view fields are filled by SettingActivity_ViewBinding.
     */
    ImageView backImg;
    LinearLayout pushLinear;
    TextView cacheTv;
    LinearLayout clearCacheLinear;
    LinearLayout netWorkLinear;
    TextView aboutTv;
    LinearLayout aboutLinear;
    TextView logoutTv;
    TextView exitLoginTv;
    /**
     * Shared by both sign-out paths. Each click replaces it, and the code that runs afterwards
     * dismisses whichever instance is current.
     */
    private ProgressDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {
        // Starts hidden; onResume then applies the real login state.
        doLoginShow(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        doLoginShow(MyApplication.isLogin(this));
    }

    /**
     * Both account views always share one visibility. GONE rather than INVISIBLE also removes
     * their layout space when logged out.
     */
    private void doLoginShow(boolean isLogin) {
        if (isLogin) {
            logoutTv.setVisibility(View.VISIBLE);
            exitLoginTv.setVisibility(View.VISIBLE);
        } else {
            logoutTv.setVisibility(View.GONE);
            exitLoginTv.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on the clicked view's id. Ids not listed here do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.pushLinear:
                startActivity(new Intent(SettingActivity.this, PushActivity.class));
                break;
            case R.id.clearCacheLinear:
                break;
            case R.id.netWorkLinear:
                showToast("网络状态良好");
                break;
            case R.id.aboutLinear:
                showToast("无需更新版本");
                break;
            case R.id.yhxyLinear:
                // WebActivity receives the page address in the "url" extra.
                Intent intent2 = new Intent(SettingActivity.this, WebActivity.class);
                intent2.putExtra("url", "http://app.example/xy");
                startActivity(intent2);
                break;
            case R.id.yszcLinear:
                Intent intent3 = new Intent(SettingActivity.this, WebActivity.class);
                intent3.putExtra("url", "http://app.example/mmbht");
                startActivity(intent3);
                break;
            case R.id.logoutTv:
                // Non-cancellable, so the user cannot dismiss it while the request is pending. The
                // response callbacks dismiss it.
                dialog = ProgressDialog.show(SettingActivity.this, null, "请稍候");
                dialog.setCancelable(false);
                dialog.show();
                doLogoutNet();
                break;
            case R.id.exitLoginTv:
                dialog = ProgressDialog.show(SettingActivity.this, null, "请稍候");
                dialog.setCancelable(false);
                dialog.show();
                exit();
                break;
        }
    }

    /**
     * Local sign-out with no network call. It blanks the uid in CacheToDisk, refreshes visibility
     * through isLogin, and leaves the screen open.
     */
    private void exit() {
        CacheToDisk.setUid("");
        doLoginShow(MyApplication.isLogin(this));
        dialog.dismiss();
    }

    /**
     * Sends the cached uid to NetManager.logoutPwd asynchronously. Both callbacks dismiss the
     * dialog first.
     */
    private void doLogoutNet() {
        Log.e("dedede", "开始了");
        NetManager.logoutPwd(CacheToDisk.getUid())
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        dialog.dismiss();
                        BaseBean baseBean = response.body();
                        // All three checks must hold. For example, an error response with no
                        // parsed body gives null, shows the failure toast and keeps the uid.
                        if (baseBean != null && baseBean.getCode() == 200 && baseBean.isSuccess()) {
                            showToast("注销成功");
                            CacheToDisk.setUid("");
                            doLoginShow(MyApplication.isLogin(SettingActivity.this));
                            finish();
                        } else {
                            showToast("注销失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        // A network failure closes the dialog and keeps the stored uid.
                        dialog.dismiss();
                        showToast("注销失败");
                        Log.e("dedede", "开始了" + t.getMessage());
                    }
                });
    }
}
