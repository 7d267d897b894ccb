/*
 * Centered popup that shows a live-room cover image. When its jump button is tapped, it launches a
 * WeChat mini program at a live-player path built from the room id, then closes. The constructor
 * only stores the image URL and room id. onCreate binds the views, gives the button a gradient
 * background and loads the image with Glide. The click handler later reads the stored room id.
 */
package com.zenrotor.mall.view.popupwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.bumptech.glide.Glide;
import com.luliang.shapeutils.DevShapeUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

@SuppressLint("ViewConstructor")
public class AppletLivePopupWindow extends CenterPopupView {
    String liveFaceImgUrl;
    String mRoomId;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_applet_live)
    YLCircleImageView imgAppletLive;
    @BindView(R.id.tv_jump_live)
    TextView tvJumpLive;

    /**
     * The views are null until ButterKnife.bind runs, so the styling and image loading must come
     * after it.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The button's gradient and its 18-unit corner radius are applied in code onto the jump
        // button.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .gradientLinear(new int[]{R.color.colorffa0a1, R.color.coloreb6f82})
                .radius(18)
                .into(tvJumpLive);
        Glide.with(getContext()).load(liveFaceImgUrl).into(imgAppletLive);
    }

    public AppletLivePopupWindow(Context context,String imgUrl,String roomId) {
        super(context);
        this.liveFaceImgUrl = imgUrl;
        this.mRoomId = roomId;
    }

    /**
     * Creates and registers a WeChat API handle on every call, then sends a launch request for the
     * given page path.
     */
    private void jumpToMiniProgram(String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";          // 小程序原始ID
        req.path = path;                          //拉起小程序页面的可带参路径
        req.miniprogramType = 0;// 正式版
        api.sendReq(req);
    }

    @OnClick({R.id.img_close, R.id.tv_jump_live})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_close) {
            dismiss();
        } else if (id==R.id.tv_jump_live){
            // The stored room id is appended as the room_id query value, and the popup is
            // dismissed right after the request is sent, whatever WeChat does next.
            jumpToMiniProgram("plugin-private://wx2b03c6e691cd7370/pages/live-player-plugin?room_id="+mRoomId);
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_applet_live;
    }
}
