/*
 * Shows a bottom-sheet style popup with two share buttons and a cancel button for one diary entry,
 * using the id, title, text and image passed at construction. For either share button, a tap first
 * asks the server for the diary's share URL with the stored member id. Only a reply with status
 * 200 and code 0 leads on to ShareUtils. showAtLocation dims the host activity's window to half
 * alpha and dismiss sets it back to full. The Activity is shared by inflation, the request
 * callbacks and the window changes.
 */
package com.zenrotor.mall.view.popupwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.DiaryShareUrlBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ShareUtils;
import com.lzy.okgo.model.Response;

public class SharePopupWindow extends PopupWindow {
    /**
     * An Activity rather than a plain Context is needed, because backgroundAlpha changes its
     * Window.
     */
    private Activity mContext;
    private LinearLayout llShareWeixin, llShareWeixinCircle;
    private TextView btnCancel;

    private String diaryId;
    private String title;
    private String content;
    private String shareImage;

    public SharePopupWindow(Activity context, String diaryId, String title, String content, String shareImage) {
        this.mContext = context;
        this.diaryId = diaryId;
        this.title = title;
        this.content = content;
        this.shareImage = shareImage;
        init();
    }

    /**
     * Runs from the constructor, so content, size and listeners are all in place before any show
     * call.
     */
    private void init() {
        // Inflating with a null parent drops the root's layout params, which is why width and
        // height are set by hand below.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.view_popupwinodow_share, null);
        llShareWeixin = (LinearLayout) mView.findViewById(R.id.ll_share_weixin);
        llShareWeixinCircle = (LinearLayout) mView.findViewById(R.id.ll_share_weixin_circle);
        btnCancel = (TextView) mView.findViewById(R.id.btn_cancel);
        // 设置弹出窗体的View
        this.setContentView(mView);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.LikeCommentStyle);
        this.setTouchable(true);
        // Focusable together with outside-touchable lets the popup take key focus and lets taps
        // outside it close the popup.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        llShareWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a new request, with no guard against overlapping ones.
                ModuleMainApiManager.getIPDiaryShareUrl(diaryId, BQJSPUtils.getMemberId(mContext), new JsonCallback<BQJResponse<DiaryShareUrlBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BQJResponse<DiaryShareUrlBean>> response) {
                        // Both checks must pass; otherwise the reply is ignored and nothing is
                        // shown here.
                        if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                            // This path passes the diary id and does not use the URL returned in
                            // the reply.
                            ShareUtils.shareDiaryWechat(mContext, diaryId, title, shareImage);
                        }
                    }
                });

            }
        });
        llShareWeixinCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleMainApiManager.getIPDiaryShareUrl(diaryId, BQJSPUtils.getMemberId(mContext), new JsonCallback<BQJResponse<DiaryShareUrlBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BQJResponse<DiaryShareUrlBean>> response) {
                        if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                            // Unlike the other button, this one passes true and the diaryShareUrl
                            // from the reply's data.
                            ShareUtils.shareIpDiaryForWechat(true, mContext, title, content, response.body().getData().getDiaryShareUrl(), shareImage);
                        }
                    }
                });
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the overridden dismiss, so the host window's alpha is restored as well.
                dismiss();
            }
        });

    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dimming happens only through this entry point; other show methods leave the window
        // unchanged.
        backgroundAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        backgroundAlpha(1f);
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Reads the window's current attributes, changes only alpha, and writes them back; the
        // window takes the change only on setAttributes.
        WindowManager.LayoutParams mLayoutParams = mContext.getWindow().getAttributes();
        mLayoutParams.alpha = bgAlpha;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(mLayoutParams);
    }
}
