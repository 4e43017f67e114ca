package com.dravadex.mamabang.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a "get code" view: while it runs the view shows the seconds left and is disabled;
 * at the end it shows its first text again and is enabled.
 */
public class MyCountDownTimer extends CountDownTimer {
    private final TextView textView;
    private final CharSequence firstText;

    public MyCountDownTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        // The text is taken at construction so onFinish can put it back, for example 获取验证码.
        this.firstText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Rounds up, so 299,001 ms shows 300秒.
        textView.setText((millisUntilFinished + 999) / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        textView.setText(firstText);
        textView.setEnabled(true);
    }
}
