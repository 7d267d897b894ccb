/*
 * Connects RefundActivity to its layout. Each @BindView field is assigned its view by id, and the
 * three @OnClick views get listeners that call target.onClick. The listener-bearing views are also
 * kept here so unbind can detach them. unbind clears the activity's view fields and these
 * listeners, and a second unbind throws.
 */
package com.zenrotor.mall.module.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class RefundActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    private RefundActivity target;

    /**
     * The three views that carry listeners are held separately, so unbind can remove their
     * listeners after the activity's fields are cleared.
     */
    private View llRefundOrChangeReasonView;
    private View tvRefundCancelView;
    private View tvRefundSubmitView;

    /**
     * The window's decor view is used as the search root, so the activity's content view must
     * already be set when this runs.
     */
    public RefundActivity_ViewBinding(RefundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RefundActivity_ViewBinding(final RefundActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type. The quoted description names the field in that error.
        target.rcvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rcv_order_goods, "field 'rcvOrderGoods'", RecyclerView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_refund_count, "field 'tvRefundCount'", TextView.class);
        target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
        target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
        // The reason row, cancel and submit all call the same onClick, which switches on the view
        // id.
        View view = Utils.findRequiredView(source, R.id.ll_refund_or_change_reason, "field 'llRefundOrChangeReason' and method 'onClick'");
        target.llRefundOrChangeReason = Utils.castView(view, R.id.ll_refund_or_change_reason, "field 'llRefundOrChangeReason'", LinearLayout.class);
        llRefundOrChangeReasonView = view;
        // A DebouncingOnClickListener drops rapid repeated clicks. This keeps a double tap on
        // submit from sending two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etReturnDesc = Utils.findRequiredViewAsType(source, R.id.et_return_desc, "field 'etReturnDesc'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_refund_cancel, "field 'tvRefundCancel' and method 'onClick'");
        target.tvRefundCancel = Utils.castView(view, R.id.tv_refund_cancel, "field 'tvRefundCancel'", TextView.class);
        tvRefundCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund_submit, "field 'tvRefundSubmit' and method 'onClick'");
        target.tvRefundSubmit = Utils.castView(view, R.id.tv_refund_submit, "field 'tvRefundSubmit'", TextView.class);
        tvRefundSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rcvAddPicture = Utils.findRequiredViewAsType(source, R.id.rcv_add_picture, "field 'rcvAddPicture'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RefundActivity target = this.target;
        // A second call fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvOrderGoods = null;
        target.tvOrderNum = null;
        target.tvTotalMoney = null;
        target.tvRefundCount = null;
        target.tvRefundAmount = null;
        target.tvRefundReason = null;
        target.llRefundOrChangeReason = null;
        target.etReturnDesc = null;
        target.tvRefundCancel = null;
        target.tvRefundSubmit = null;
        target.rcvAddPicture = null;

        // Removing the listeners drops their references to the activity before the saved views are
        // released.
        llRefundOrChangeReasonView.setOnClickListener(null);
        llRefundOrChangeReasonView = null;
        tvRefundCancelView.setOnClickListener(null);
        tvRefundCancelView = null;
        tvRefundSubmitView.setOnClickListener(null);
        tvRefundSubmitView = null;
    }
}
