/*
 * Shows a centered dialog offering a coupon gift pack from one of two sources. One is a
 * CreatPayGiftBean, whose coupons are fetched by activity id. The other is a CouponFlopResultBean,
 * which already carries its coupons. initView and getBigPackList both branch on which source is
 * set; when both or neither are set, no amount is shown and tapping the pack shows nothing. A
 * logged-out tap on the pack opens the login page and closes the dialog. A logged-in tap swaps
 * this dialog for a coupon list, and the caller's onDismiss runs when that list closes.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.entity.HomeCouponBean;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.entity.CreatPayGiftBean;
import com.zenrotor.mall.module.user.entity.BigPackCouponList;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.LoginManager;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.entity.MineCouponBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class CouponGiftPackPopupWindow extends CenterPopupView {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_coupon_pack)
    ImageView imgCouponPack;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.img_get_big_pack)
    ImageView imgGetBigPack;
    private CreatPayGiftBean creatPayGiftBean;
    private HomeCouponBean.CouponFlopResultBean mCouponFlopResultBean;

    /**
     * Exactly one of data and couponFlopResultBean is expected to be non-null; the callback may be
     * null.
     */
    public CouponGiftPackPopupWindow(@NonNull Context context, CreatPayGiftBean data, HomeCouponBean.CouponFlopResultBean couponFlopResultBean, OnGiftPackGetSuccessAndSuccess callback) {
        super(context);
        mContext = context;
        creatPayGiftBean = data;
        mCouponFlopResultBean = couponFlopResultBean;
        onGiftPackGetSuccessAndSuccess = callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private Context mContext;
    private OnGiftPackGetSuccessAndSuccess onGiftPackGetSuccessAndSuccess;

    private void initView() {
        // For example, with a gift bean and no flop bean, the amount shown is the gift bean's
        // maximum discounted price.
        if (creatPayGiftBean != null && mCouponFlopResultBean == null) {
            tvCouponAmount.setText(creatPayGiftBean.getMaxDiscountedPrice());
        } else if (creatPayGiftBean == null && mCouponFlopResultBean != null) {
            // For the flop source, the close button is hidden while logged in and shown while
            // logged out. INVISIBLE keeps its space in the layout.
            imgClose.setVisibility(BQJSPUtils.isLogin(getContext()) ? View.INVISIBLE : View.VISIBLE);
            tvCouponAmount.setText(mCouponFlopResultBean.getMaxDiscountedPrice());
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_coupon_big_pack;
    }

    @OnClick({R.id.img_get_big_pack, R.id.img_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_get_big_pack:
                // The login check is made at tap time, not when the dialog is built.
                if (BQJSPUtils.isLogin(getContext())) {
                    getBigPackList();
                } else {
                    LoginManager.jumpLoginPage(getContext());
                    dismiss();
                }
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    private void getBigPackList() {
        if (creatPayGiftBean != null && mCouponFlopResultBean == null) {
            ModuleOrderApi.getBigPack(creatPayGiftBean.getActivityId(), new JsonCallback<BQJResponse<BigPackCouponList>>() {
                @Override
                public void onSuccess(Response<BQJResponse<BigPackCouponList>> response) {
                    // A non-zero code, no data, or an empty coupon list shows the server's message
                    // and keeps the dialog open.
                    if (response.body().getCode() != 0 || EmptyUtils.isEmpty(response.body().getData()) || EmptyUtils.isEmpty(response.body().getData().getCouponList())) {
                        ToastUtils.showShortToast(getContext(), response.body().getMessage());
                        return;
                    }
                    showCouponPackListDialog(response.body().getData().getCouponList());
                }
            });
        } else if(creatPayGiftBean==null) {
            if(mCouponFlopResultBean==null){
                return;
            }
            if(!EmptyUtils.isEmpty(mCouponFlopResultBean.getCouponList())){
                showCouponPackListDialog(mCouponFlopResultBean.getCouponList());
            }
        }
    }

    private void showCouponPackListDialog(List<MineCouponBean> couponList) {
        // This dialog closes before the list opens, so only the list is on screen.
        dismiss();
        // The caller's onDismiss is tied to the list popup closing, not to this dialog. The list
        // also cannot be closed by touching outside it.
        new XPopup.Builder(getContext())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        if (onGiftPackGetSuccessAndSuccess != null) {
                            onGiftPackGetSuccessAndSuccess.onDismiss();
                        }
                    }
                })
                .dismissOnTouchOutside(false)
                .asCustom(new CouponPackListPopupWindow(getContext(), couponList))
                .show();
    }

    /**
     * Called once the coupon list opened from this dialog has been dismissed.
     */
    public interface OnGiftPackGetSuccessAndSuccess {
        void onDismiss();
    }
}
