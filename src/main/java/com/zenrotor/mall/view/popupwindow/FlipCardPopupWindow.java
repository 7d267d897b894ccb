/*
 * Shows a full-screen popup with three flip cards for the coupon flop result passed in at
 * construction. initView fills the cards from the first three receive-detail entries, hides the
 * result texts, and starts looping pulse animations on the cards and the flip button. A tap on the
 * flip button flips all three cards if the user is logged in; otherwise it opens the login page
 * and closes the popup. After a flip, the button's pulse stops one second later and the result
 * texts appear after two seconds. Attach and detach restart and cancel the pulses.
 */
package com.zenrotor.mall.view.popupwindow;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.HomeCouponBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.LoginManager;
import com.zenrotor.mall.utils.ScreenUtils;
import com.zenrotor.mall.view.FlipCardView;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * description：翻卡弹框
 */
public class FlipCardPopupWindow extends CenterPopupView {
    private Context mContext;
    /**
     * Pulse animators: initView creates and starts them, and onAttachedToWindow and
     * onDetachedFromWindow reuse them.
     */
    private ObjectAnimator objectAnimatorCardOne;
    private ObjectAnimator objectAnimatorCardTwo;
    private ObjectAnimator objectAnimatorCardThree;
    private ObjectAnimator objectAnimatorFlipCardBtn;

    @BindView(R.id.tv_red_package_location)
    TextView tvRedPackageLocation;
    @BindView(R.id.fc_card_one)
    FlipCardView fcCardOne;
    @BindView(R.id.fc_card_two)
    FlipCardView fcCardTwo;
    @BindView(R.id.fc_card_three)
    FlipCardView fcCardThree;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_welfare_type)
    ImageView imgWelfareType;
    @BindView(R.id.img_btn_flip_card)
    ImageView imgBtnFlipCard;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;


    private HomeCouponBean.CouponFlopResultBean couponFlopResultBean;

    public FlipCardPopupWindow(Context context, HomeCouponBean.CouponFlopResultBean couponFlopResultBean) {
        super(context);
        this.mContext = context;
        this.couponFlopResultBean = couponFlopResultBean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        imgBtnFlipCard.setVisibility(View.VISIBLE);
        // A logged-in user gets no close button until the cards are flipped, because startFlip
        // makes it visible; a logged-out user can close the popup at once.
        imgClose.setVisibility(BQJSPUtils.isLogin(getContext()) ? View.INVISIBLE : View.VISIBLE);

        // Types other than register_gift and login_gift leave the image as the layout defines it.
        if ("register_gift".equals(couponFlopResultBean.getType())) {
            imgWelfareType.setImageResource(R.mipmap.ic_new_user_gift);
        } else if ("login_gift".equals(couponFlopResultBean.getType())) {
            imgWelfareType.setImageResource(R.mipmap.ic_marco_welfare);
        }
        // The count text is set now but stays hidden until after a flip.
        tvCouponCount.setText("恭喜你获得" + couponFlopResultBean.getTotal() + "个红包");
        tvCouponCount.setVisibility(View.INVISIBLE);
        tvRedPackageLocation.setVisibility(View.INVISIBLE);

        // receiveDetail must hold at least three entries, or get throws IndexOutOfBoundsException.
        fcCardOne.setReceiveDetailBean(couponFlopResultBean.getReceiveDetail().get(0));
        fcCardTwo.setReceiveDetailBean(couponFlopResultBean.getReceiveDetail().get(1));
        fcCardThree.setReceiveDetailBean(couponFlopResultBean.getReceiveDetail().get(2));

        // Shared by all four animators: each run scales from 1 to 0.9 and back to 1 over 2000ms,
        // and INFINITE repeats with REVERSE mode keep it pulsing.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.9f, 1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.9f, 1f);
        objectAnimatorCardOne = ObjectAnimator.ofPropertyValuesHolder(fcCardOne, pvhX, pvhY);
        objectAnimatorCardOne.setDuration(2000);
        objectAnimatorCardOne.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimatorCardOne.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimatorCardOne.start();

        objectAnimatorCardTwo = ObjectAnimator.ofPropertyValuesHolder(fcCardTwo, pvhX, pvhY);
        objectAnimatorCardTwo.setDuration(2000);
        objectAnimatorCardTwo.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimatorCardTwo.setRepeatMode(ValueAnimator.REVERSE);

        // Starting one second late puts card two half of a 2000ms run behind cards one and three,
        // so it pulses out of step with them.
        objectAnimatorCardTwo.setStartDelay(1000);
        objectAnimatorCardTwo.start();

        objectAnimatorCardThree = ObjectAnimator.ofPropertyValuesHolder(fcCardThree, pvhX, pvhY);
        objectAnimatorCardThree.setDuration(2000);
        objectAnimatorCardThree.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimatorCardThree.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimatorCardThree.start();

        objectAnimatorFlipCardBtn = ObjectAnimator.ofPropertyValuesHolder(imgBtnFlipCard, pvhX, pvhY);
        objectAnimatorFlipCardBtn.setDuration(2000);
        objectAnimatorFlipCardBtn.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimatorFlipCardBtn.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimatorFlipCardBtn.start();
    }

    private void startFlip() {
        imgBtnFlipCard.setVisibility(View.INVISIBLE);
        imgClose.setVisibility(View.VISIBLE);

        // Each FlipCardView runs its own flip; the card pulse animators keep running.
        fcCardOne.startFlip();
        fcCardTwo.startFlip();
        fcCardThree.startFlip();

        // Only the button's pulse is stopped, since the button is now hidden.
        cancelObjectAnimator(objectAnimatorFlipCardBtn);

        // The coupon count and location texts appear 2000ms after the flip starts.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                tvCouponCount.setVisibility(View.VISIBLE);
                tvRedPackageLocation.setVisibility(View.VISIBLE);
            }
        }, 2000);
    }

    /**
     * Cancels one second later rather than at once; an animator that is null or not started is
     * left alone.
     */
    private void cancelObjectAnimator(ObjectAnimator objectAnimator) {
        if (objectAnimator != null && objectAnimator.isStarted()) {
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    objectAnimator.cancel();
                }
            }, 1000);
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Card one's animator stands for all three cards: if it is already started, nothing
        // restarts. The button pulse restarts only while the button is visible, that is, before a
        // flip.
        if (objectAnimatorCardOne != null && !objectAnimatorCardOne.isStarted()) {
            objectAnimatorCardOne.start();
            objectAnimatorCardTwo.start();
            objectAnimatorCardThree.start();
            if (imgBtnFlipCard.getVisibility() == View.VISIBLE) {
                objectAnimatorFlipCardBtn.start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Null only if initView never ran, in which case none of the four animators exists;
        // otherwise all four are cancelled so no pulse runs while the popup is detached.
        if (objectAnimatorCardOne != null) {
            objectAnimatorCardOne.cancel();
            objectAnimatorCardTwo.cancel();
            objectAnimatorCardThree.cancel();
            objectAnimatorFlipCardBtn.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public int getMaxWidth() {
        // The maximum width and height are the full screen size.
        return ScreenUtils.getScreenWidth(mContext);
    }

    @Override
    protected int getPopupHeight() {
        // The popup height is whatever ScreenUtils.getStatusHeight returns for this context.
        return ScreenUtils.getStatusHeight(mContext);
    }

    @Override
    protected int getMaxHeight() {
        return ScreenUtils.getScreenHeight(mContext);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_flip_card;
    }

    @OnClick({R.id.img_close, R.id.img_btn_flip_card})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.img_btn_flip_card:
                // Flipping requires a login. A logged-out tap opens the login page and dismisses
                // the popup, so the cards are never flipped in this instance.
                if (BQJSPUtils.isLogin(mContext)) {
                    //已登录
                    startFlip();
                } else {
                    LoginManager.jumpLoginPage(mContext);
                    dismiss();
                }
                break;
        }
    }
}
