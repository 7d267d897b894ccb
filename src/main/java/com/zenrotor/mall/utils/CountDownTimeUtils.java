/*
 * The CountDownTimer base calls onTick every countDownInterval ms and onFinish once at the end.
 * Both only update the TextView, so starting and cancelling the timer is up to the caller.
 */
package com.zenrotor.mall.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮倒计时：倒计时期间按钮不可点，显示剩余秒数，结束后恢复可点。
 */
public class CountDownTimeUtils extends CountDownTimer {

    private final TextView mTextView;

    public CountDownTimeUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Rounds instead of truncating because millisUntilFinished usually sits a little below a
        // whole second. With 59,980 ms left it shows 60s, not 59s.
        mTextView.setText(Math.round(millisUntilFinished / 1000.0) + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setEnabled(true);
    }
}
