/*
 * Animates the shown number from a start value to an end value over a set time, driven through the
 * IRiseNumber calls. The setters only store the range, the int or float mode and the duration.
 * start() then builds a ValueAnimator from those fields and passes every frame to showNumber,
 * which formats the value by mode. The range must be set before start(), because start() reads the
 * fields at that moment. The end listener runs after the final value is shown.
 */
package com.zenrotor.mall.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * 数字滚动：在设定时长内从起始数字滚到末尾数字，int显示整数，float保留两位小数
 */
public class NumberScrollTextView extends TextView implements IRiseNumber {

    /**
     * Both bounds are stored as float, even from the int overload, so one float animator serves
     * both modes.
     */
    private float fromNumber;
    private float endNumber;
    /**
     * Picks the text format in showNumber; whichever setFromAndEndNumber overload ran last decides
     * it, and it defaults to whole numbers.
     */
    private boolean isInt = true;
    /**
     * In milliseconds; the default is one second.
     */
    private long duration = 1000;
    private EndListener endListener;

    public interface EndListener {
        void onEndFinish();
    }

    public NumberScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setFromAndEndNumber(int from, int end) {
        fromNumber = from;
        endNumber = end;
        isInt = true;
    }

    @Override
    public void setFromAndEndNumber(float from, float end) {
        fromNumber = from;
        endNumber = end;
        isInt = false;
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void withNumber(float number) {
        setFromAndEndNumber(0f, number);
    }

    @Override
    public void withNumber(int number) {
        setFromAndEndNumber(0, number);
    }

    @Override
    public void setOnEndListener(EndListener listener) {
        endListener = listener;
    }

    @Override
    public void start() {
        // Bounds and duration are read here, so setter calls made after start() do not affect a
        // running animation.
        ValueAnimator animator = ValueAnimator.ofFloat(fromNumber, endNumber);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                showNumber((float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Writes endNumber once more so the final text always equals the target, and only
                // then notifies the listener.
                showNumber(endNumber);
                if (endListener != null) {
                    endListener.onEndFinish();
                }
            }
        });
        animator.start();
    }

    private void showNumber(float number) {
        if (isInt) {
            // The cast truncates toward zero, so 99.7 shows as "99".
            setText(String.valueOf((int) number));
        } else {
            // Float.toString gives the short decimal form first, so 2.675f becomes "2.675" and
            // rounds half-up to "2.68"; a value of 1.5 shows as "1.50".
            setText(new BigDecimal(Float.toString(number)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        }
    }
}
