/*
 * Lets the user pick a due date in a date dialog and shows it as text. On confirm it checks that
 * the date lies between today and 280 days ahead, then sends it with the cached uid and status "2"
 * to the server. The picked year, month and day are shared fields: the dialog sets them and
 * confirm reads them. On a successful reply the session is marked and MainActivity is opened.
 */
package com.dravadex.mamabang.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravadex.mamabang.R;
import com.dravadex.mamabang.data.CacheToDisk;
import com.dravadex.mamabang.net.NetManager;
import com.dravadex.mamabang.net.bean.BaseBean;
import com.dravadex.mamabang.net.bean.TbUser;
import com.dravadex.mamabang.utils.SystemUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Status "2", 怀孕: the user chooses the due date, from today to 280 days (a whole pregnancy) on.
 */
public class SelectActivityHuaiYun extends BaseActivity {
    FrameLayout flSelectHuaiyunDueDate;

    /**
     * Captured at creation, time of day included; it seeds the dialog and serves as the lower
     * bound for today.
     */
    Calendar calendar = Calendar.getInstance();
    // -1 until a date is chosen.
    int year = -1;
    int month = -1;
    int day = -1;

    Button btnSelectHuaiyunOk;
    ImageView ivSelectTopClose;
    TextView tvSelectHuaiyunDueDateText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_huaiyun;
    }

    @Override
    protected void init() {
        SystemUtil.setFullScreen(this);
    }

    public void onIvSelectTopCloseClicked() {
        onBackPressed();
    }

    public void onFlSelectHuaiyunDueDateClicked() {
        // The dialog opens on the creation date and reports a 0-based month.
        DatePickerDialog datePickerDialog = new DatePickerDialog(SelectActivityHuaiYun.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                year = y;
                month = m;
                day = d;
                resetText();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    private void resetText() {
        // Adds 1 to the 0-based month, without padding: month 0, day 5 shows as year.1.5.
        tvSelectHuaiyunDueDateText.setText(year + "." + (month + 1) + "." + day);
    }

    public void onBtnSelectHuaiyunOkClicked() {
        if (year < 0 || month < 0 || day < 0) {
            showToast("请选择日期");
            return;
        }
        Calendar calendarS = Calendar.getInstance();
        // set keeps the current time of day, which is no earlier than the time in calendar, so a
        // date of today passes the next check.
        calendarS.set(year, month, day);
        if (calendarS.getTime().getTime() < calendar.getTime().getTime()) {
            showToast("预产期不能早于今天");
            return;
        }
        Calendar latest = Calendar.getInstance();
        // Now plus 280 days; calendarS was built a moment earlier, so a date exactly 280 days
        // ahead passes and one 281 days ahead fails.
        latest.add(Calendar.DAY_OF_MONTH, 280);
        if (calendarS.getTime().getTime() > latest.getTime().getTime()) {
            showToast("预产期不能晚于280天后");
            return;
        }
        //提交信息，更新session
        String dueDate = new SimpleDateFormat("yyyy-MM-dd").format(calendarS.getTime());
        // parseInt throws if the cached uid is not a number.
        TbUser tbUser = new TbUser(Integer.parseInt(CacheToDisk.getUid()), "", "", dueDate, "2");
        Call<BaseBean> call = NetManager.setUserInfo(tbUser);
        // Retrofit delivers these callbacks on the Android main thread, so they may show toasts
        // and start activities.
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    // The session is set only when both the HTTP call and the body report success.
                    CacheToDisk.setSession(true);
                    Intent intent = new Intent(SelectActivityHuaiYun.this, MainActivity.class);
                    intent.putExtra("RefreshIndex", true);
                    startActivity(intent);
                } else {
                    showToast("设置信息失败，稍后重试");
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                showToast("设置信息失败，稍后重试");
            }
        });
    }
}
