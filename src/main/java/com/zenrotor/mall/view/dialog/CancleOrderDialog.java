/*
 * A bottom popup with a radio list of reasons from dialog_cancle_order. Confirm reads the checked
 * button's label and passes it to the listener, while close only dismisses. The constructor sets
 * everything up but does not show the popup.
 */
package com.zenrotor.mall.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.ToastUtils;

/**
 * description：取消订单原因选择弹框（底部弹出），选定原因后点确定回调原因文字
 */
public class CancleOrderDialog extends PopupWindow {

    public interface OnCancleBtnClickListenner {
        void onCancle(String reason);
    }

    public CancleOrderDialog(final Context context, final OnCancleBtnClickListenner listenner) {
        // Inflated with no parent, so the root's layout params are not applied; the popup's width
        // and height are set below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancle_order, null);
        final RadioGroup rgReason = view.findViewById(R.id.rg_cancle_reason);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup's own background; together with the outside-touchable and focusable settings,
        // it lets a tap outside or the back key close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.PopupwindowStyle);

        view.findViewById(R.id.tv_cancle_order_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_cancle_order_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId returns -1 when nothing is checked, and a lookup of -1
                // gives null, which the next check catches.
                RadioButton checked = rgReason.findViewById(rgReason.getCheckedRadioButtonId());
                if (checked == null) {
                    // With no reason chosen, the popup stays open.
                    ToastUtils.showShortToast(context, "请选择取消订单的原因");
                    return;
                }
                dismiss();
                // The listener receives the visible label text, not an id.
                listenner.onCancle(checked.getText().toString());
            }
        });
    }
}
