/*
 * Launch screen that gates entry on a stored first-start flag. On the first run it shows a
 * non-cancelable privacy dialog whose text has two tappable ranges that open WebActivity pages.
 * Accepting stores the flag as false and goes to the main screen; declining just closes. On later
 * runs it waits one second, then startMain restores the saved sid cookie into MyApplication and
 * opens MainActivity. The back key is swallowed throughout, so on first run the dialog buttons are
 * the only way forward.
 */
package com.dravadex.mamabang.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dravadex.mamabang.MyApplication;
import com.dravadex.mamabang.R;
import com.dravadex.mamabang.data.CacheToDisk;
import com.dravadex.mamabang.utils.SystemUtil;

public class IndexActivity extends BaseActivity {
    private static final int REQUEST_CODE = 1;
    private static final String[] PERMISSIONS = {//所需的全部权限
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.SEND_SMS,
            Manifest.permission.READ_SMS
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    protected void init() {
        SystemUtil.setFullScreen(this);

        isFirstStart();
    }

    private void startMain() {
        String sid = CacheToDisk.getSid();
        // The cookie global is written only when a sid is stored; an empty or missing sid leaves
        // whatever value it already held.
        if (!TextUtils.isEmpty(sid))
            MyApplication.sid_Cookie = "sid=" + sid;
        startActivityForClass(MainActivity.class);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void isFirstStart() {
        //程序第一次启动 弹出用户隐私说明护着声明对话框
        final SharedPreferences first_start = getSharedPreferences("NB_FIRST_START", MODE_PRIVATE);
        // A missing key defaults to true, so a fresh install counts as a first start.
        boolean isFirstStart = first_start.getBoolean("FIRST_START", true);
        if (isFirstStart) {
            final AlertDialog.Builder dialogShow = new AlertDialog.Builder(IndexActivity.this);
            final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_show, null);
            dialogShow.setView(dialogView);
            // Not cancelable: tapping outside or pressing back cannot dismiss it, which leaves
            // only the two buttons.
            dialogShow.setCancelable(false);
            dialogShow.create();
            final AlertDialog dialog = dialogShow.show();
            // 去掉对话框默认的白色背景
            dialog.getWindow().getDecorView()
                    .setBackground(null);
            TextView butOk = dialogView.findViewById(R.id.but_ok);
            TextView butReturn = dialogView.findViewById(R.id.but_return);
            TextView dialogText = dialogView.findViewById(R.id.text);
            butOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // apply writes to disk asynchronously, but the in-memory preferences change at
                    // once, so later reads in this process see false.
                    first_start.edit().putBoolean("FIRST_START", false).apply();
                    dialog.dismiss();
                    startMain();
                    finish();
                }
            });
            butReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Declining leaves the flag true, so the dialog appears again on the next
                    // launch.
                    finish();
                }
            });

            SpannableString spannableTwo = new SpannableString("欢迎您使用MaMa帮APP，根据《个人信息安全规范》的要求，尊重并保护用户个人隐私安全，请您在使用前仔细阅读下方的《用户协议》和《隐私政策》条款，点击“已阅读并同意”，即表示您已经清楚以上所列事项，已详细阅读有关协议条款并同意使用本产品");
            // The offsets are character indexes into the message, start inclusive and end
            // exclusive, so 57 to 63 covers six characters.
            spannableTwo.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(IndexActivity.this, WebActivity.class);
                    intent.putExtra("url", "http://docs.example/agreement/");
                    startActivity(intent);
                }
            }, 57, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second range, 64 to 70, is EXCLUSIVE_INCLUSIVE: text inserted right at its end
            // would join the link. With a fixed string this matters only if the text is edited.
            spannableTwo.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(IndexActivity.this, WebActivity.class);
                    intent.putExtra("url", "http://docs.example/privacy");
                    startActivity(intent);
                }
            }, 64, 70, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            dialogText.setText(spannableTwo);
            dialogText.setClickable(true);
            // LinkMovementMethod is what routes taps on the TextView to the spans; without it the
            // ranges do nothing when tapped.
            dialogText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // On this path the flag is already false; it is written again anyway.
            first_start.edit().putBoolean("FIRST_START", false).apply();
            // The Handler posts to the main thread, and the one-second delay keeps the splash
            // visible before moving on.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startMain();
                    finish();
                }
            }, 1000);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so it cannot close the splash or get around the first-run dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
