/*
 * A TextView whose paint both fills and strokes each glyph, thickening the text slightly without a
 * bold typeface.
 */
package com.zenrotor.mall.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 中等粗细的文字：在常规字重上描一圈细边，介于常规与粗体之间
 */
public class MediumTextView extends AppCompatTextView {

    public MediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 0.8 is in pixels and not scaled by density, so the added weight looks lighter on denser
        // screens.
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        getPaint().setStrokeWidth(0.8f);
    }
}
