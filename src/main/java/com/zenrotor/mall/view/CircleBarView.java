/*
 * Draws a faint full circle as the track and a rounded-cap arc on top whose sweep follows
 * progress. setProgressNum runs an animator that stores each frame's value in progress and
 * invalidates, so onDraw repaints with the new sweep.
 */
package com.zenrotor.mall.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 圆环进度条：从12点钟方向顺时针画，进度0~100
 */
public class CircleBarView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Starts at 0, so a ring that has never been animated shows only the track.
     */
    private float progress;
    private ValueAnimator animator;

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 3dp stroke converted to pixels, for example 9px at density 3. Both paints share this
        // width.
        float strokeWidth = 3 * getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#EB6F82"));
    }

    /**
     * 从0开始，在time毫秒内匀速走到progressNum
     */
    public void setProgressNum(float progressNum, int time) {
        // Cancelling the previous animator stops it from overwriting progress while the new one
        // runs. Every call restarts from 0, not from the current value.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0, progressNum);
        animator.setDuration(time);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat always supplies a Float, so the cast holds.
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running animation once the view leaves the window, so it no longer invalidates a
        // detached view.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes are centred on the path, so the oval is inset by half the stroke width. Without
        // it, the outer half of the ring would be clipped at the view edges.
        float half = bgPaint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(rect, 0, 360, false, bgPaint);
        // 0 degrees is 3 o'clock and angles grow clockwise, so -90 starts at 12 o'clock. Progress
        // 25 sweeps 90 degrees, ending at 3 o'clock.
        canvas.drawArc(rect, -90, 360 * progress / 100, false, progressPaint);
    }
}
