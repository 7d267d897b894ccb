/*
 * Tappable five-star picker that snaps to whole stars because its step size is 1; the chosen value
 * is read with getRating.
 */
package com.zenrotor.mall.old.MyUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Description: 可点选的五星评分（整颗星），选中的分数用 getRating() 读取
 */
public class StarRatingView extends RatingBar {

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
        setStepSize(1);
        setIsIndicator(false);
    }
}
