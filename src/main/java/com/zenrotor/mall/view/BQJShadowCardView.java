/*
 * Draws a white rounded card with a soft drop shadow behind its children. Fixed pixel insets serve
 * both as padding, so children sit inside the card, and as the card's margins, which leaves room
 * for the shadow. dispatchDraw paints the card first, then lets RelativeLayout draw the children
 * on top. Software layering is set because setShadowLayer on shapes is only drawn with hardware
 * acceleration from API 28.
 */
package com.zenrotor.mall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BQJShadowCardView extends RelativeLayout {

    private static final int DEFAULT_VALUE_SHADOW_COLOR = Color.parseColor("#80f1f1f1");

    private int shadowRound;
    private int shadowColor = DEFAULT_VALUE_SHADOW_COLOR;
    private int shadowTopHeight;
    private int shadowRightHeight;
    private int shadowLeftHeight;
    private int shadowBottomHeight;

    private int shadowOffsetX;
    private int shadowOffsetY;
    private int shadowRadius;


    public BQJShadowCardView(Context context) {
        this(context, null);
    }

    public BQJShadowCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BQJShadowCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);

    }

    private void initView(Context context, AttributeSet attrs) {
        // These values are raw pixels, not dp. Each side height has to match the padding set
        // below.
        this.shadowRound = 26;
        this.shadowColor = DEFAULT_VALUE_SHADOW_COLOR;
        this.shadowTopHeight = 10;
        this.shadowRightHeight = 5;
        this.shadowLeftHeight = 5;
        this.shadowBottomHeight = 20;

        this.shadowOffsetX = 0;
        this.shadowOffsetY = 8;
        this.shadowRadius = 11;

        // The padding (left 5, top 10, right 5, bottom 20) equals the side heights, so children
        // stay inside the drawn card. The larger bottom leaves room for the shadow, which is
        // shifted down by shadowOffsetY.
        this.setPadding(5, 10, 5, 20);
        this.setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public static int dp2px(Context context, float dpVal) {
        // Rounds to the nearest pixel. For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * A ViewGroup without a background skips onDraw, but dispatchDraw always runs, so the card is
     * painted here.
     */
    protected void dispatchDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        float rectLeft = shadowLeftHeight;
        float rectTop = shadowTopHeight;
        // For a 300x200 view the card spans (5,10) to (295,180), with the shadow blurred by 11px
        // and shifted 8px down.
        float rectRight = this.getWidth() - shadowRightHeight;
        float rectBottom = this.getHeight() - shadowBottomHeight;
        paint.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor);
        RectF rectF = new RectF(rectLeft, rectTop, rectRight, rectBottom);
        canvas.drawRoundRect(rectF, shadowRound, shadowRound, paint);
        canvas.save();

        super.dispatchDraw(canvas);
    }
}
