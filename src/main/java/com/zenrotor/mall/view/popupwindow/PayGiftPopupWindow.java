/*
 * Centered popup that shows a red-packet count and lets the user share a gift by its id. Both
 * values come from the constructor and are read only after binding in onCreate. The close view
 * dismisses the popup, while the share view passes giftId to ShareUtils and leaves the popup open.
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
import com.zenrotor.mall.utils.ShareUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class PayGiftPopupWindow extends CenterPopupView {
    @BindView(R.id.img_pay_gift_bg)
    ImageView imgPayGiftBg;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_share_weixin)
    ImageView imgShareWeixin;
    @BindView(R.id.tv_red_package_count)
    TextView tvRedPackageCount;

    private String redPackageCount ;
    private String giftId ;

    public PayGiftPopupWindow(Context context, String giftId, String packageCount) {
        super(context);
        this.giftId =  giftId ;
        this.redPackageCount = packageCount ;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this) ;
        // The count string is shown followed by "人红包"; a null count would appear as the text
        // "null".
        tvRedPackageCount.setText(redPackageCount+"人红包");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pay_gift;
    }

    @OnClick({R.id.img_close, R.id.img_share_weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break ;
            case R.id.img_share_weixin:
                // The popup stays open after sharing; only the close view dismisses it.
                ShareUtils.sharePayGift(getContext(),giftId);
                break ;
        }
    }
}
