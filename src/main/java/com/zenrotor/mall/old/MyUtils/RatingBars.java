/*
 * Read-only five-star bar in the platform's small style. The step of 0.1 lets it show fractional
 * ratings such as 3.7, and setStar only forwards to setRating.
 */
package com.zenrotor.mall.old.MyUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Description: 只读的五星评分条（小星星），setStar 显示分数，可显示半颗以下的部分星
 */
public class RatingBars extends RatingBar {

    public RatingBars(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setStepSize(0.1f);
        setIsIndicator(true);
    }

    public void setStar(float star) {
        setRating(star);
    }
}
