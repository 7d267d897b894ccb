/*
 * Binds coupon records into cards, turning each bean's amounts, goods range, status and validity
 * period into text and visibility on one recycled row layout. Amounts pass through a one-decimal
 * DecimalFormat, and the range tag picks between the layout's own text and a category label built
 * from the coupon's cate type. The "use at once" button is registered as a child click target on
 * every bind, so the hosting screen's item child click listener receives its taps with the row
 * position.
 */
package com.zenrotor.mall.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.emun.CouponStatusEnum;
import com.zenrotor.mall.utils.ShapeUtils;
import com.zenrotor.mall.view.entity.MineCouponBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CouponPackListAdapter extends BaseQuickAdapter<MineCouponBean, BaseViewHolder> {

    public CouponPackListAdapter() {
        super(R.layout.item_coupon_pack_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCouponBean bean) {
        // Registered on every bind because recycled holders may be rebound to any row; the click
        // reaches the adapter's child click listener, not this class.
        helper.addOnClickListener(R.id.tv_use_at_onece);
        LinearLayout llItemContainer = helper.getView(R.id.ll_item_container);
        TextView tvCouponAmount = helper.getView(R.id.tv_coupon_amount);
        TextView tvFullAmountUsed = helper.getView(R.id.tv_full_amount_used);
        TextView tvIsAllGoodsUse = helper.getView(R.id.tv_is_all_goods_use);
        TextView tvCouponName = helper.getView(R.id.tv_coupon_name);
        TextView tvCouponRemark = helper.getView(R.id.tv_coupon_remark);
        TextView tvCouponStartTime = helper.getView(R.id.tv_coupon_start_time);
        TextView tvCouponEndTime = helper.getView(R.id.tv_coupon_end_time);
        TextView tvUseAtOnce = helper.getView(R.id.tv_use_at_onece);
        helper.getView(R.id.view_dash_line);
        ShapeUtils.shapeSolidFe6875(tvUseAtOnce);
        ShapeUtils.shapeSolidWhiteRadiu4(llItemContainer);

        tvCouponName.setText(bean.getCouponName());
        // The pattern drops a trailing zero and keeps at most one decimal, so 20.0 shows as "20"
        // and 9.5 as "9.5".
        DecimalFormat decimalFormat = new DecimalFormat("###.#");
        tvCouponAmount.setText(decimalFormat.format(bean.getDiscountedPrice()));
        tvFullAmountUsed.setText(String.format("满%s元可用", decimalFormat.format(bean.getSinglePrice())));
        // Only "designated" and "cate_designated" show the range tag; the first restores the
        // layout's text, kept on the view at its first bind, and the second sets a category label.
        if (tvIsAllGoodsUse.getTag(R.id.tv_is_all_goods_use) == null) {
            tvIsAllGoodsUse.setTag(R.id.tv_is_all_goods_use, tvIsAllGoodsUse.getText());
        }
        if ("designated".equals(bean.getGoodsRange())) {
            tvIsAllGoodsUse.setVisibility(View.VISIBLE);
            tvIsAllGoodsUse.setText((CharSequence) tvIsAllGoodsUse.getTag(R.id.tv_is_all_goods_use));
            ShapeUtils.shapeStokeFe6875Radiu10(tvIsAllGoodsUse);
        } else if ("cate_designated".equals(bean.getGoodsRange())) {
            tvIsAllGoodsUse.setVisibility(View.VISIBLE);
            tvIsAllGoodsUse.setText(getUseRangeStrByType(bean.getCateType()));
            ShapeUtils.shapeStokeFe6875Radiu10(tvIsAllGoodsUse);
        } else {
            tvIsAllGoodsUse.setVisibility(View.GONE);
        }

        // The button appears only for an unused coupon whose use time is above zero; every other
        // case hides it with GONE, so it takes no space in the card.
        if (CouponStatusEnum.UNUSED.getStatus().equals(bean.getCouponStatus()) && bean.getUseTime() > 0) {
            tvUseAtOnce.setVisibility(View.VISIBLE);
        } else {
            tvUseAtOnce.setVisibility(View.GONE);
        }

        tvCouponRemark.setText(bean.getUseRemark());
        tvCouponStartTime.setText("开始:" + bean.getStartTime());
        tvCouponEndTime.setText("结束:" + bean.getEndTime());
    }


    /**
     * Maps cate types 1 to 4 onto fixed category labels; any other value returns an empty string,
     * which still leaves the tag visible but blank for a "cate_designated" coupon.
     */
    private String getUseRangeStrByType(int type){
        switch (type){
            case 1:
                return "服装类可用";
            case 2:
                return "化妆品类可用";
            case 3:
                return "日用类可用";
            case 4:
                return "配饰类可用";
            default:
                return "";
        }
    }
}
