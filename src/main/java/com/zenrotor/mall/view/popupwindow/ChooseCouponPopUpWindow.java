/*
 * Shows a bottom sheet that lists the user's coupons and lets them pick one, or tick a checkbox
 * that clears every coupon choice. When tv_ok is tapped, it reports whatever the adapter holds as
 * the chosen coupon. onCreate binds the views, then builds the list from the constructor's data
 * and preselects a previously chosen coupon if one was given. Choice state is the choose flag on
 * each MineCouponBean. It is kept exclusive with the checkbox: tapping a coupon's check icon
 * unticks the box, and ticking the box clears every coupon's flag.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.user.adapter.MineCouponAdapter;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.view.entity.MineCouponBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luliang.shapeutils.DevShapeUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class ChooseCouponPopUpWindow extends BottomPopupView {

    @BindView(R.id.ll_choose_coupon)
    LinearLayout llChooseCoupon;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.rcv_coupon_list)
    RecyclerView rcvCouponList;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private List<MineCouponBean> couponBeans;
    private onCouponChoose couponChoose;
    private MineCouponBean mineCouponBean;

    /**
     * The list and the earlier choice are only stored here; they are used once onCreate builds the
     * view. choosedCouponBean may be null.
     */
    public ChooseCouponPopUpWindow(@NonNull Context context, List<MineCouponBean> mineCouponBeans, MineCouponBean choosedCouponBean, onCouponChoose onCouponChoose) {
        super(context);
        couponBeans = mineCouponBeans;
        couponChoose = onCouponChoose;
        mineCouponBean = choosedCouponBean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are null until bound, so binding must come before initView.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // Gives the container a filled background with rounded top corners only.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE).solid(R.color.colorbc).tlRadius(10.0F).trRadius(10.0F).into(llChooseCoupon);

        // The RecyclerView itself never scrolls vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcvCouponList.setLayoutManager(linearLayoutManager);
        mineCouponAdapter=new MineCouponAdapter(true);
        mineCouponAdapter.setNewData(couponBeans);
        mineCouponAdapter.notifyDataSetChanged();
        rcvCouponList.setAdapter(mineCouponAdapter);

        // The earlier choice is only handed to the adapter when one was passed.
        if(mineCouponBean!=null)
            mineCouponAdapter.setChoosedCoupon(mineCouponBean);

        mineCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MineCouponBean mineCouponBean = (MineCouponBean) adapter.getItem(position);
                if (mineCouponBean == null)
                    return;
                // Only a tap on the item's check icon changes the selection; other child views are
                // ignored.
                if (view.getId() == R.id.img_check) {
                    setChecked(position);
                }
            }
        });

        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only ticking is handled; the box is unticked by setChecked when a coupon is
                // picked.
                if (isChecked) {
                    // Once ticked, the box cannot be clicked again, so the user cannot untick it
                    // directly; it becomes clickable again only when a coupon is chosen.
                    cbCheck.setClickable(false);
                    if(mineCouponAdapter!=null&&!EmptyUtils.isEmpty(mineCouponAdapter.getData())){
                        for (int i = 0; i < mineCouponAdapter.getData().size(); i++) {
                            mineCouponAdapter.getData().get(i).setChoose(false);
                            mineCouponAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    MineCouponAdapter mineCouponAdapter;

    /**
     * Makes the choice single-select. For example, with four coupons and position 2, item 2 gets
     * choose true and items 0, 1 and 3 get false. The box is also unticked, and that fires its
     * listener with false, which does nothing.
     */
    public void setChecked(int position) {
        List<MineCouponBean> couponList = mineCouponAdapter.getData();
        if (!EmptyUtils.isEmpty(couponList)) {
            for (int i = 0; i < couponList.size(); i++) {
                if (position == i) {
                    cbCheck.setChecked(false);
                    cbCheck.setClickable(true);
                    couponList.get(i).setChoose(true);
                } else {
                    couponList.get(i).setChoose(false);
                }
            }
            mineCouponAdapter.setNewData(couponList);
            mineCouponAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.img_close, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_ok:
                // Reports the adapter's current choice, which setChecked and the checkbox listener
                // keep in step with the flags.
                couponChoose.onChoose(mineCouponAdapter.getChoosedCoupon());
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_choose_coupon;
    }

    public interface onCouponChoose {
        void onChoose(MineCouponBean mineCouponBean);
    }
}
