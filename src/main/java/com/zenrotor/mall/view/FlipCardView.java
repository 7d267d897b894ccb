/*
 * Builds a two-sided coupon card inside a FrameLayout and flips it with two XML animators. Setting
 * the detail bean builds the front. A valid bean gets an inflated face showing the amount, the
 * spending condition and the start and end times. An invalid bean gets one of three images picked
 * at random. A back image is then added over the front. The back gets the out-animator and the
 * front the in-animator, and startFlip runs both at once, so the bean must be set before flipping.
 */
package com.zenrotor.mall.view;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.HomeCouponBean;

public class FlipCardView extends FrameLayout {

    @BindView(R.id.img_card_two_front)
    ImageView imgCardTwoFront;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_coupon_use_area)
    TextView tvCouponUseArea;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;

    private Context context;
    private HomeCouponBean.CouponFlopResultBean.ReceiveDetailBean receiveDetailBean;

    /**
     * Both sets are created together in setAnimators and stay null until a non-null bean is set,
     * which startFlip checks.
     */
    private AnimatorSet mRightOutSetOne;
    private AnimatorSet mLeftInSetOne;


    /**
     * Holds the front for a valid bean; flipCardFrontValid holds the image front used for an
     * invalid bean.
     */
    private View flipCardFront;
    private ImageView flipCardBack;
    private ImageView flipCardFrontValid;

    private int[] flipCardInvalidResource =
            {R.drawable.ic_flip_card_invalid_one,
                    R.drawable.ic_flip_card_invalid_two,
                    R.drawable.ic_flip_card_invalid_three};

    public HomeCouponBean.CouponFlopResultBean.ReceiveDetailBean getReceiveDetailBean() {
        return receiveDetailBean;
    }

    /**
     * Stores the bean and builds the card faces from it at once, so the view shows nothing until
     * this is called.
     */
    public void setReceiveDetailBean(HomeCouponBean.CouponFlopResultBean.ReceiveDetailBean receiveDetailBean) {
        this.receiveDetailBean = receiveDetailBean;
        initData();
    }

    /**
     * The constructors only keep the context, which initData later uses for inflating and creating
     * views.
     */
    public FlipCardView(Context context) {
        super(context);
        this.context = context;
    }

    public FlipCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FlipCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    private void initData() {
        if (receiveDetailBean != null) {
            if (receiveDetailBean.isValid()) {
                //前面 （可用）
                flipCardFront = LayoutInflater.from(context).inflate(R.layout.view_flip_card_front, null);
                // Binding must follow the inflate and come before the setText calls below, which
                // need the bound TextViews.
                ButterKnife.bind(this, flipCardFront);
                //金额
                tvCouponAmount.setText(String.valueOf(receiveDetailBean.getDiscountedPrice()));
                //使用范围
                if (receiveDetailBean.getSinglePrice().intValue() == 0) {
                    tvCouponUseArea.setText("满0元可用");
                } else {
                    // For example, a single price of 100 and a discounted price of 10 give the
                    // text 满100减10.
                    tvCouponUseArea.setText("满" + receiveDetailBean.getSinglePrice() + "减" + receiveDetailBean.getDiscountedPrice());
                }
                //开始时间
                tvStartTime.setText("开始" + receiveDetailBean.getStartTime());
                //结束时间
                tvEndTime.setText("结束" + receiveDetailBean.getEffectiveTime());
                addView(flipCardFront);
            } else {
                //前面 （无效）
                flipCardFrontValid = new ImageView(context);
                flipCardFrontValid.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // Math.random is in [0, 1), so the product is below 3 and the cast yields 0, 1 or
                // 2; a draw of 0.7 gives 2.1 and picks index 2.
                flipCardFrontValid.setImageResource(flipCardInvalidResource[(int) (Math.random() * flipCardInvalidResource.length)]);
                addView(flipCardFrontValid);
            }
        }
        //背面
        flipCardBack = new ImageView(context);
        flipCardBack.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        flipCardBack.setImageResource(R.drawable.bg_card_back);
        // Added last, the back is drawn over the front in the FrameLayout until the animators flip
        // them.
        addView(flipCardBack);

        // A null bean has no front, so no animators or camera distance are set for it.
        if (receiveDetailBean != null) {
            // The same condition picks the front that the branch above created, so the animators
            // target the view actually added.
            setAnimators(flipCardBack, receiveDetailBean.isValid() ? flipCardFront : flipCardFrontValid);
            setCameraDistance(flipCardBack, receiveDetailBean.isValid() ? flipCardFront : flipCardFrontValid);
        }
    }


    private void setCameraDistance(ImageView flipCardBack, View flipCardFront) {
        int distance = 16000;
        // The distance scales with screen density, so a density of 2.0 gives 32000 for both faces
        // and the rotation looks the same across screens.
        float scale = getResources().getDisplayMetrics().density * distance;
        flipCardFront.setCameraDistance(scale);
        flipCardBack.setCameraDistance(scale);
    }

    private void setAnimators(ImageView flipCardBack, View flipCardFront) {
        // New sets are loaded on each call and attached to this card's views.
        mRightOutSetOne = (AnimatorSet) AnimatorInflater.loadAnimator(getContext().getApplicationContext(), R.animator.anim_out);
        mLeftInSetOne = (AnimatorSet) AnimatorInflater.loadAnimator(getContext().getApplicationContext(), R.animator.anim_in);

        mRightOutSetOne.setTarget(flipCardBack);
        mLeftInSetOne.setTarget(flipCardFront);
    }

    /**
     * Flips only after setReceiveDetailBean has created the animators; a null bean has none.
     */
    public void startFlip() {
        if (mRightOutSetOne == null) {
            return;
        }
        mRightOutSetOne.start();
        mLeftInSetOne.start();
    }


}
