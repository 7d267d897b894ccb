package com.zenrotor.mall.module.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.emun.CouponStatusEnum;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.view.entity.MineCouponBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MineCouponAdapter extends BaseQuickAdapter<MineCouponBean, BaseViewHolder> {

    /**
     * True puts the rows in selection mode, and it also hides the designated-goods label.
     */
    private boolean isShowRadio;

    public MineCouponAdapter( boolean isShowRadio) {
        super(R.layout.item_mine_coupon, new ArrayList<MineCouponBean>());
        this.isShowRadio = isShowRadio;
    }

    /**
     * Matches by reference, not by equality, so the argument must be the same instance that the
     * list holds. A match is removed, reinserted at index 0 and flagged as chosen, while the other
     * beans keep their flags. The rows are redrawn whenever the list is non-empty, even if nothing
     * matched.
     */
    public void setChoosedCoupon(MineCouponBean coupon) {
        if (!EmptyUtils.isEmpty(getData())) {
            for (int i = 0; i < getData().size(); i++) {
                if (coupon == getData().get(i)) {
                    getData().remove(i);
                    getData().add(0, coupon);
                    getData().get(0).setChoose(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Scans from the top and returns the first flagged bean, which is index 0 after
     * setChoosedCoupon. Returns null when the list is empty or no bean is flagged.
     */
    public MineCouponBean getChoosedCoupon() {
        if (!EmptyUtils.isEmpty(getData())) {
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).isChoose()) {
                    return getData().get(i);
                }
            }
        }
        return null;
    }


    @Override
    protected void convert(final BaseViewHolder helper,  final MineCouponBean item) {

        helper.addOnClickListener(R.id.tv_use_at_onece);
        helper.addOnClickListener(R.id.img_check);

        TextView tvUseAtOnce = helper.getView(R.id.tv_use_at_onece);
        ImageView imgCouponStatus = helper.getView(R.id.img_coupon_status);
        LinearLayout llCouponStatus = helper.getView(R.id.ll_coupon_status);
        TextView tvCouponSize = helper.getView(R.id.tv_coupon_size);
        TextView tvFullAmountUsed = helper.getView(R.id.tv_full_amount_used);
        TextView tvIsAllGoodsUse = helper.getView(R.id.tv_is_all_goods_use);
        TextView tvCouponName = helper.getView(R.id.tv_coupon_name);
        TextView tvCouponRemark = helper.getView(R.id.tv_coupon_remark);
        TextView tvCouponExpiredDate = helper.getView(R.id.tv_coupon_expried_date);
        ImageView imgCheck = helper.getView(R.id.img_check);

        if (isShowRadio) {
            tvUseAtOnce.setVisibility(View.GONE);
            imgCheck.setVisibility(View.VISIBLE);
            imgCheck.setImageResource(item.isChoose() ? R.mipmap.ic_address_checked : R.mipmap.ic_address_unchcked);
        } else {
            imgCheck.setVisibility(View.GONE);
            // In browsing mode the use-now button appears only for an unused coupon whose use time
            // is greater than 0.
            if (CouponStatusEnum.UNUSED.getStatus().equals(item.getCouponStatus()) && item.getUseTime() > 0) {
                tvUseAtOnce.setVisibility(View.VISIBLE);
            } else {
                tvUseAtOnce.setVisibility(View.GONE);
            }
        }

        // A 0 from the lookup means the status has no badge image, so the badge is hidden.
        if (CouponStatusEnum.getStatusImg(item.getCouponStatus()) != 0) {
            imgCouponStatus.setVisibility(View.VISIBLE);
            imgCouponStatus.setImageResource(CouponStatusEnum.getStatusImg(item.getCouponStatus()));
        } else {
            imgCouponStatus.setVisibility(View.GONE);
        }

        // A 0 from the lookup leaves the row's current background unchanged.
        if (
           CouponStatusEnum.getllBg(item.getCouponStatus()) != 0) {
            llCouponStatus.setBackgroundResource(CouponStatusEnum.getllBg(item.getCouponStatus()));
        }

        tvCouponName.setText(item.getCouponName());
        // The pattern drops trailing zeros and keeps at most two decimals: 10.0 shows as "10", 9.5
        // as "9.5" and 3.456 as "3.46".
        DecimalFormat decimalFormat=new DecimalFormat("###.##");
        tvCouponSize.setText(decimalFormat.format(item.getDiscountedPrice()));
        // The minimum-spend line ("usable from N yuan") uses the same number formatting.
        tvFullAmountUsed.setText(String.format("满%s元可用", decimalFormat.format(item.getSinglePrice())));

        // Only coupons with a designated goods range get the label, and only in browsing mode. The
        // label is grey when the coupon has expired and uses the other colour otherwise.
        if ("designated".equals(item.getGoodsRange()) && !isShowRadio) {
            tvIsAllGoodsUse.setTextColor(mContext.getResources().getColor(CouponStatusEnum.EXPIRED.getStatus().equals(item.getCouponStatus()) ?
                    R.color.colorc4c4c4 : R.color.colorfe6875));
            tvIsAllGoodsUse.setVisibility(View.VISIBLE);
        } else {
            tvIsAllGoodsUse.setVisibility(View.GONE);
        }

        tvCouponRemark.setText(item.getUseRemark());
        // The validity period shows the start and end values joined by "至" ("to").
        tvCouponExpiredDate.setText(item.getStartTime() + "至" + item.getEndTime());

    }
}
