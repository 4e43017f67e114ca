/*
 * Collects a baby's birth date and saves it to the server. The birth-date row opens a date picker
 * that fills year, month and day and shows them as text. The confirm button rejects a missing or
 * future date and sends the date with the cached user id. On success it marks the session as set
 * and opens MainActivity with a refresh flag.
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

public class SelectActivityBaoMa extends BaseActivity {
    FrameLayout flSelectBaomaBabyBirth;
    FrameLayout flSelectBaomaBabySex;

    /**
     * Captured once when the activity is created; the picker always opens on that day.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * year starts at -1 to mark that no date has been picked; the confirm check tests for it.
     */
    int year = -1;
    int month;
    int day;

    Button btnSelectBaomaOk;
    ImageView ivSelectTopClose;
    TextView tvSelectBaomaBabyBirthText;
    TextView tvSelectBaomaBabySexText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_baoma;
    }

    @Override
    protected void init() {
        SystemUtil.setFullScreen(this);
    }

    public void onIvSelectTopCloseClicked() {
        onBackPressed();

    }

    public void onFlSelectBaomaBabySexClicked() {
    }


    public void onFlSelectBaomaBabyBirthClicked() {

        DatePickerDialog datePickerDialog = new DatePickerDialog(SelectActivityBaoMa.this, new DatePickerDialog.OnDateSetListener() {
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
        // DatePicker months count from 0, hence the +1: in year y, picking m = 0 and d = 3 shows
        // y.1.3.
        tvSelectBaomaBabyBirthText.setText(year + "." + (month + 1) + "." + day);
    }

    public void onBtnSelectBaomaOkClicked() {
            if(year<0||month<0||day<0){
                showToast("请选择日期");
                return;
            }
            Calendar calendarS = Calendar.getInstance();
            // Only the date fields change and the time of day stays at the current moment, so
            // picking today does not count as later than now.
            calendarS.set(year,month,day);
            if (calendarS.getTime().getTime()>Calendar.getInstance().getTime().getTime()) {
                showToast("宝宝生日不能晚于今天");
                return;
            }
            //提交信息，更新session
            String birth = new SimpleDateFormat("yyyy-MM-dd").format(calendarS.getTime());
            // The uid cached on disk must be a decimal integer, or parseInt throws
            // NumberFormatException.
            TbUser tbUser = new TbUser(Integer.parseInt(CacheToDisk.getUid()),"",birth,"","3");
            Call<BaseBean> call = NetManager.setUserInfo(tbUser);
            call.enqueue(new Callback<BaseBean>() {
                @Override
                public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                    // isSuccessful is checked first, so the body is only read on a 2xx reply.
                    if (response.isSuccessful() && response.body().isSuccess()) {
                        // The session flag is set only after the server accepts the update.
                        CacheToDisk.setSession(true);
                        Intent intent = new Intent(SelectActivityBaoMa.this, MainActivity.class);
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
