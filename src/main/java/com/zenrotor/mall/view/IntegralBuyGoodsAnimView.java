/*
 * Runs a reading-reward widget. On the countdown path, a timed progress ring and a widening pill
 * showing a money value play first. When the countdown ends, a one-shot gold-coin GIF, a popping
 * "+rewards" label and a total that counts up follow. Otherwise the total is counted up at once.
 * setData stores the inputs, stops any running countdown, re-inflates the layout in place of the
 * old children and chooses the path in initData. The listener gets the seconds left on each tick
 * and onFinished when the countdown ends. timer is the one piece of state shared with cancelTimer.
 */
package com.zenrotor.mall.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.zenrotor.mall.R;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class IntegralBuyGoodsAnimView extends RelativeLayout {
    /**
     * These fields point into the layout inflated by initView and are replaced on each setData
     * call.
     */
    CircleBarView progressView;

    ImageView imgGifGoldTurn;
    ImageView imgCenter;

    TextView tvGetIntegral;

    LinearLayout llFlexibleContainer,llFlexible;

    TextView tvMoney;
    NumberScrollTextView tvTotalPoints;
    LinearLayout llNumText;

    /**
     * Holds the running countdown, or null when none is active.
     */
    CountDownTimer timer;

    private Context mContext;
    /**
     * rewards is added to totalPoints for the final count; second is the countdown length in
     * seconds.
     */
    private int second,rewards,totalPoints;
    private int pointsUnit;
    private boolean completeFlag;
    private CallbackListenner callbackListenner;

    public IntegralBuyGoodsAnimView(Context context) {
        super(context);
        mContext = context;
    }

    public IntegralBuyGoodsAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * The old timer is cancelled before the views are replaced, so its ticks cannot reach the new
     * views. initView must run before initData because initData uses the views it looks up.
     */
    public void setData(int second, int rewards, int totalPoints, int pointsUnit,boolean completeFlag, CallbackListenner callbackListenner) {
        this.second = second;
        this.rewards = rewards;
        this.totalPoints = totalPoints;
        this.pointsUnit = pointsUnit;
        this.completeFlag = completeFlag;
        this.callbackListenner = callbackListenner;
        cancelTimer();
        initView();
        initData();
    }

    private void initView() {
        // The layout is inflated with no parent, so its root's layout parameters are not applied;
        // addView below attaches it with defaults.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_integral_buy_goods_anim, null);
        progressView = view.findViewById(R.id.progressBar);
        imgCenter = view.findViewById(R.id.img_center);
        imgGifGoldTurn = view.findViewById(R.id.img_gif_gold_turn);
        tvGetIntegral = view.findViewById(R.id.tv_get_integral);
        llNumText = view.findViewById(R.id.ll_number_text);
        llFlexibleContainer = view.findViewById(R.id.ll_flexible_container);
        llFlexible = view.findViewById(R.id.ll_flexible);
        tvMoney = view.findViewById(R.id.tv_money);
        tvTotalPoints = view.findViewById(R.id.tv_total_points);

        // Removing earlier children keeps only one inflated layout when setData is called
        // repeatedly.
        if (getChildCount() > 0) {
            removeAllViews();
        }

        addView(view);
        ShapeUtils.shapeFillet(llFlexible,30F,R.color.colorblack40);
    }

    private void gifPlay() {
        // Loading is skipped once the host Activity is destroyed; the cast requires this view's
        // context to be an Activity.
        if (!((Activity) getContext()).isDestroyed()) {
            if (mContext != null) {
                Glide.with(this)
                        .asGif()
                        .load(R.mipmap.gif_gold_turn)
                        .into(new SimpleTarget<GifDrawable>() {
                            @Override
                            public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                                imgGifGoldTurn.setVisibility(View.VISIBLE);
                                imgGifGoldTurn.setImageDrawable(resource);
                                // With a single loop the GIF ends after one pass, which fires
                                // onAnimationEnd and starts the reward sequence.
                                resource.setLoopCount(1);

                                resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                    @Override
                                    public void onAnimationStart(Drawable drawable) {
                                        super.onAnimationStart(drawable);
                                    }

                                    @Override
                                    public void onAnimationEnd(Drawable drawable) {
                                        super.onAnimationEnd(drawable);
                                        imgGifGoldTurn.setVisibility(View.GONE);
                                        // For example, rewards of 20 show "+20" as it scales and
                                        // fades in over 1000 ms.
                                        tvGetIntegral.setText("+" + rewards);
                                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(tvGetIntegral, "scaleX",
                                                new float[] { 0F, 1F });
                                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(tvGetIntegral, "scaleY",
                                                new float[]{ 0F, 1F });
                                        ObjectAnimator alpha = ObjectAnimator.ofFloat(tvGetIntegral, "alpha",
                                                new float[] { 0F, 1F });

                                        AnimatorSet set = new AnimatorSet();
                                        set.playTogether(scaleX, scaleY,alpha);
                                        set.setDuration(1000);
                                        set.setInterpolator(new AccelerateDecelerateInterpolator());
                                        set.start();

                                        // The 1200 ms delay leaves 200 ms after the 1000 ms
                                        // pop-in. AnimatorSet.reverse exists only from API 26, so
                                        // the alpha is also forced to 0 to hide the label on older
                                        // systems.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (Build.VERSION.SDK_INT >= 26) {
                                                    set.setDuration(100);
                                                    set.reverse();
                                                }
                                                tvGetIntegral.setAlpha(0F);
                                                llNumText.setVisibility(VISIBLE);
                                                // Counts from 0 to totalPoints plus rewards, so 500
                                                // points and 20 rewards end at 520 after 1000 ms.
                                                tvTotalPoints.setFromAndEndNumber(0, totalPoints + rewards);
                                                tvTotalPoints.setDuration(1000);
                                                tvTotalPoints.start();
                                            }
                                        }, 1200);
                                    }
                                });
                                resource.start();
                            }

                        });

            }
        }
    }

    private void initData() {
        // The countdown runs only when it is not complete and the seconds are positive; zero,
        // negative or complete input goes straight to the final total.
        if (!completeFlag && second > 0) {
            setWidthAnimation(llFlexible,54, 144);
            imgCenter.setImageResource(R.mipmap.ic_read_integral_progress_wealth);

            //价值
            tvMoney.setText(String.valueOf(DoubleArith.round((double) totalPoints / pointsUnit, 1)));
            llFlexibleContainer.setVisibility(View.VISIBLE);

            ObjectAnimator scaleX = ObjectAnimator.ofFloat(llFlexibleContainer, "scaleX",
                    new float[] { 0F, 1F });
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(llFlexibleContainer, "scaleY",
                    new float[]{ 0F, 1F });
            ObjectAnimator alpha = ObjectAnimator.ofFloat(llFlexibleContainer, "alpha",
                    new float[] { 0F, 1F });

            AnimatorSet set = new AnimatorSet();
            set.playTogether(scaleX, scaleY,alpha);
            set.setDuration(500);
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            set.start();

            // The ring is driven to 100 over the same milliseconds as the timer, so 15 seconds
            // fill it over 15000 ms.
            progressView.setProgressNum(100F, second * 1000);

            timer = new CountDownTimer(second * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // The integer division truncates, so 14995 ms remaining reports 14.
                    callbackListenner.onTick((int)(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    progressView.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= 26) {
                        // Reversing is limited to API 26 and above; the container is hidden right
                        // after either way.
                        set.reverse();
                    }
                    llFlexibleContainer.setVisibility(View.INVISIBLE);

                    imgCenter.setImageResource(R.mipmap.ic_read_integral_progress_circle);

                    gifPlay();
                    // The pill shrinks back from 144 to 54 dp over 1000 ms, and the delayed hide
                    // below waits the same 1000 ms.
                    setWidthAnimation(llFlexible,144,54);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llFlexible.setVisibility(View.GONE);
                        }
                    }, 1000);
                    // onFinished fires right away, before the GIF and the count-up have played.
                    callbackListenner.onFinished();
                    // Clearing the field makes a later cancelTimer do nothing.
                    timer.cancel();
                    timer = null;
                }
            }.start();
        } else {
            llFlexible.setVisibility(View.GONE);
            imgCenter.setImageResource(R.mipmap.ic_read_integral_progress_circle);
            llNumText.setVisibility(VISIBLE);
            tvTotalPoints.setFromAndEndNumber(0, totalPoints + rewards);
            tvTotalPoints.setDuration(1000);
            tvTotalPoints.start();
        }
    }

    private void setWidthAnimation(View view,int currentWidth, int newWidth) {
        // Both widths are in dp and converted to pixels; each frame writes the layout width and
        // requests layout, so the view must already have layout parameters.
        ValueAnimator animator =  ValueAnimator.ofInt(DisplayUtils.dip2px(mContext, currentWidth), DisplayUtils.dip2px(mContext, newWidth))
                .setDuration(1000);
        animator.addUpdateListener(animation -> {
            Integer value = (Integer) animation.getAnimatedValue();
            view.getLayoutParams().width = value;
            view.requestLayout();
        });

        AnimatorSet set1 = new AnimatorSet();

        set1.play(animator);
        set1.setInterpolator(new BounceInterpolator());
        set1.start();

    }

    /**
     * Stops and clears the countdown; calls after the first, or with no timer, do nothing.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Neither method is called on the path that skips the countdown; onTick receives whole seconds
     * remaining.
     */
    public interface CallbackListenner {
        void onTick(int second);

        void onFinished();
    }

}
