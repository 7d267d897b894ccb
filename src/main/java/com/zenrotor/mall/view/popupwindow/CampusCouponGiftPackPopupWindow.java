/*
 * Centered gift-pack popup that runs in one of two modes, chosen by which constructor bean is
 * non-null. With a paid-gift bean, the coupons are fetched from the server by activity id. With a
 * flop result, the coupons are already held by the bean. Both initView and the claim handler
 * branch on the same test. On a non-empty coupon list, the popup dismisses itself and opens
 * CampusCouponPackListPopupWindow. The caller's listener fires when that list popup closes, not
 * when this one does.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.entity.MineCouponBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class CampusCouponGiftPackPopupWindow extends CenterPopupView {
    @BindView(R.id.img_campus_title)
    ImageView imgCampusTitle;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.img_get_campus_pack)
    ImageView imgCampusPack;
    @BindView(R.id.img_close)
    ImageView imgClose;
    /**
     * An optional listener that is checked for null before use and fired only from the list
     * popup's dismiss callback.
     */
    private OnGiftPackGetSuccessAndSuccess onGiftPackGetSuccessAndSuccess;

    private CreatPayGiftBean mCreatePayGiftBean;
    private HomeCouponBean.CouponFlopResultBean mCouponFlopResultBean;

    public CampusCouponGiftPackPopupWindow(Context context,CreatPayGiftBean data,HomeCouponBean.CouponFlopResultBean couponFlopResultBean,OnGiftPackGetSuccessAndSuccess onGiftPackGetSuccessAndSuccess) {
        super(context);
        this.mCreatePayGiftBean=data;
        this.mCouponFlopResultBean = couponFlopResultBean;
        this.onGiftPackGetSuccessAndSuccess = onGiftPackGetSuccessAndSuccess;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Exactly one bean must be non-null. If both or neither are set, no branch runs, and the
     * amount text and close icon stay as the layout defines them.
     */
    private void initView(){
        if (mCreatePayGiftBean!=null&&mCouponFlopResultBean==null){
            imgClose.setVisibility(View.VISIBLE);
            tvCouponAmount.setText(mCreatePayGiftBean.getMaxDiscountedPrice()+"元大礼包");
        }else if (mCreatePayGiftBean==null&&mCouponFlopResultBean!=null){
            // In flop mode the close icon is INVISIBLE rather than GONE, so it keeps its space but
            // the popup cannot be closed through it.
            imgClose.setVisibility(View.INVISIBLE);
            tvCouponAmount.setText(mCouponFlopResultBean.getMaxDiscountedPrice()+"元大礼包");
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_campus_coupon_big_pack;
    }

    @OnClick({R.id.img_get_campus_pack, R.id.img_close})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_close) {
            dismiss();
        } else if (id == R.id.img_get_campus_pack) {
           getBigPackList();
        }
    }

    /**
     * Branches on the same condition as initView. If both beans or neither bean is set, tapping
     * claim does nothing.
     */
    private void getBigPackList(){
        if (mCreatePayGiftBean!=null&&mCouponFlopResultBean==null){
            ModuleOrderApi.getBigPack(mCreatePayGiftBean.getActivityId(), new JsonCallback<BQJResponse<BigPackCouponList>>() {
                @Override
                public void onSuccess(Response<BQJResponse<BigPackCouponList>> response) {
                    // Success requires code 0 plus non-empty data and a non-empty coupon list.
                    // Otherwise the server message is shown as a toast and this popup stays open.
                    if (response.body().getCode() == 0 && !EmptyUtils.isEmpty(response.body().getData())&&!EmptyUtils.isEmpty(response.body().getData().getCouponList())) {
                        showCouponPackListDialog(response.body().getData().getCouponList());
                    }else {
                        ToastUtils.showShortToast(getContext(), response.body().getMessage());
                    }
                }
            });
        }else if (mCreatePayGiftBean==null&&mCouponFlopResultBean!=null){
            // An empty flop list does nothing: it shows no toast and does not dismiss the popup.
            if (!EmptyUtils.isEmpty(mCouponFlopResultBean.getCouponList())) {
                showCouponPackListDialog(mCouponFlopResultBean.getCouponList());
            }
        }
    }

    /**
     * Dismisses this popup first and then shows the list popup from the same context. The list
     * popup cannot be closed by touching outside it, and its dismissal triggers the caller's
     * listener.
     */
    private void showCouponPackListDialog(List<MineCouponBean> list) {
        dismiss();
        new XPopup.Builder(getContext()).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                if (onGiftPackGetSuccessAndSuccess != null) {
                    onGiftPackGetSuccessAndSuccess.onDismiss();
                }
            }
        })
                .dismissOnTouchOutside(false)
                .asCustom(new CampusCouponPackListPopupWindow(getContext(), list))
                .show();
    }

    /**
     * Callback the owner passes in to learn that the coupon list popup has closed.
     */
    public interface OnGiftPackGetSuccessAndSuccess {
        void onDismiss();
    }
}
