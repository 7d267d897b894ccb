/*
 * Fills the screen with one of two GIF animations, chosen by `openEgg`. After 1300 ms it dismisses
 * itself and may open a follow-up popup. When `code` is 0, `openEgg` is true and the coupon list
 * is non-empty, it opens `SearchEggCouponPopupWindow` with those coupons. When `code` is 30039, it
 * opens `SearchEggOutPopupWindow`. Any other combination ends with no follow-up popup.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.ScreenUtils;
import com.zenrotor.mall.view.entity.MineCouponBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class SearchEggAnimPopupWindow extends CenterPopupView {
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.img_egg_anim)
    ImageView imgEggAnim;
    private boolean openEgg;

    //优惠券列表
    private List<MineCouponBean> mineCouponBeanList;

    /**
     * Only 0 and 30039 lead to a follow-up popup; any other value just ends the animation.
     */
    private int code;

    public SearchEggAnimPopupWindow(@NonNull Context context, boolean openEgg, List<MineCouponBean> mineCouponBeanList, int code) {
        super(context);
        this.openEgg = openEgg;
        this.mineCouponBeanList = mineCouponBeanList;
        this.code = code;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The cast requires the container's parent to be a `FrameLayout`; the container is then
        // stretched to the full screen size in pixels.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llContainer.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(getContext());
        layoutParams.height = ScreenUtils.getScreenHeight(getContext());
        llContainer.setLayoutParams(layoutParams);
        // Both Glide caches are bypassed, so each showing loads the GIF from the resource again.
        RequestOptions requestOptions = RequestOptions
                .skipMemoryCacheOf(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(getContext()).asGif().load(openEgg ? R.drawable.gif_search_egg : R.drawable.gif_serach_egg_coax).apply(requestOptions).into(imgEggAnim);
        // The no-argument `Handler` posts to the `Looper` of the thread that runs `initView`. The
        // 1300 ms delay is fixed and is not tied to the GIF's length.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
                // For example, code 0 with `openEgg` true and two coupons opens the coupon popup,
                // while code 0 with `openEgg` false opens nothing. This popup is dismissed before
                // the next one is shown.
                if (code == 0 && openEgg && mineCouponBeanList != null && mineCouponBeanList.size() > 0) {
                    // Each follow-up popup can be closed by touching outside it or pressing back.
                    new XPopup.Builder(getContext()).
                            dismissOnTouchOutside(true).
                            dismissOnBackPressed(true).
                            asCustom(new SearchEggCouponPopupWindow(getContext(), mineCouponBeanList)).show();
                } else if (code == 30039) {
                    new XPopup.Builder(getContext()).
                            dismissOnTouchOutside(true).
                            dismissOnBackPressed(true).
                            asCustom(new SearchEggOutPopupWindow(getContext())).show();
                }
            }
        }, 1300);
    }


    @Override
    public int getMinimumWidth() {
        // The minimum width, maximum width and minimum height all equal the screen size, so the
        // popup covers the whole screen.
        return ScreenUtils.getScreenWidth(getContext());
    }

    @Override
    protected int getMaxWidth() {
        return ScreenUtils.getScreenWidth(getContext());
    }

    @Override
    public int getMinimumHeight() {
        return ScreenUtils.getScreenHeight(getContext());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_search_egg_anim;
    }
}
