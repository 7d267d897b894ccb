/*
 * Shows a bottom sheet with a title above a vertical list of refund or return reasons. Tapping a
 * reason marks only that entry as checked, passes its reason text to the callback, and dismisses
 * the sheet. The dismiss button closes the sheet without calling the callback. The caller's reason
 * list is handed to the adapter and changed in place, and the sheet is a fixed 400 dp high at full
 * width.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.view.adapter.RefundOrReturnAdapter;
import com.zenrotor.mall.view.entity.RefundOrReturnReasonBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class RefundOrReturnDialog extends BottomPopupView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcv_reason)
    RecyclerView rcvReason;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;
    private Context context;

    private String title;

    /**
     * The list is kept by reference and shared with the adapter, so checked flags set here also
     * change the caller's bean objects.
     */
    private List<RefundOrReturnReasonBean> refundOrReturnReasonBeanList;

    private RefundOrReturnAdapter refundOrReturnAdapter;

    public interface OnReasonChecked {
        void onReasonChecked(String reason);
    }

    private OnReasonChecked onReasonChecked;

    public RefundOrReturnDialog(@NonNull Context context, String title, List<RefundOrReturnReasonBean> refundOrReturnReasonBeanList, OnReasonChecked onReasonChecked) {
        super(context);
        this.context = context;
        this.title = title;
        this.refundOrReturnReasonBeanList = refundOrReturnReasonBeanList;
        this.onReasonChecked = onReasonChecked;
    }

    /**
     * Gives single selection: the entry at `position` is set to true and every other entry to
     * false. With three items and position 1, the flags become false, true, false. A null or empty
     * list leaves everything unchanged. The method uses `refundOrReturnAdapter`, so it works only
     * after `onCreate` has created the adapter.
     */
    private void setCheckedItem(int position) {
        if (refundOrReturnReasonBeanList != null) {
            if (refundOrReturnReasonBeanList.size() > 0) {
                for (int i = 0; i < refundOrReturnReasonBeanList.size(); i++) {
                    if (position == i) {
                        refundOrReturnReasonBeanList.get(i).setChecked(true);
                    } else {
                        refundOrReturnReasonBeanList.get(i).setChecked(false);
                    }
                }
                refundOrReturnAdapter.setNewData(refundOrReturnReasonBeanList);
                refundOrReturnAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        tvTitle.setText(title);
        rcvReason.setLayoutManager(linearLayoutManager);
        refundOrReturnAdapter = new RefundOrReturnAdapter();
        // Gives the adapter the same list instance, which lets `setCheckedItem` change the beans
        // that the adapter displays.
        refundOrReturnAdapter.setNewData(refundOrReturnReasonBeanList);
        refundOrReturnAdapter.notifyDataSetChanged();
        refundOrReturnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCheckedItem(position);
                refundOrReturnReasonBeanList.get(position).setChecked(true);
                // The adapter holds the same list, so this is the bean that was just marked
                // checked.
                RefundOrReturnReasonBean refundOrReturnReasonBean = (RefundOrReturnReasonBean) adapter.getItem(position);
                // The callback must be non-null; it receives the reason before the sheet is
                // dismissed.
                onReasonChecked.onReasonChecked(refundOrReturnReasonBean.getReason());
                dismiss();
            }
        });
        rcvReason.setAdapter(refundOrReturnAdapter);
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        return DisplayUtils.dip2px(context, 400);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // Keeps the popup library's default animator.
        return super.getPopupAnimator();
    }

    @Override
    protected int getPopupHeight() {
        // The height and the maximum height are both 400 dp, so the sheet keeps that height
        // whatever the number of reasons.
        return DisplayUtils.dip2px(context, 400);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_refund_or_return;
    }

    @Override
    protected int getMaxWidth() {
        // The maximum width and the popup width are both `MATCH_PARENT`, so the sheet spans the
        // full width.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getPopupWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
