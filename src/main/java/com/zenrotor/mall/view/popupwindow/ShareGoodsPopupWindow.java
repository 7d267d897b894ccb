/*
 * A bottom sheet for sharing one product. On creation it fills a product card from ShareGoodsBean,
 * loads the product picture into two image views, and requests QR-code image bytes, showing the
 * save-QR button once they arrive. Each action works from the same bean. Saving copies the
 * goods-info layout's drawing cache to the album. Sharing to WeChat requires login and fetches
 * share info first. It then renders cslShareCache to a bitmap and builds a mini-program link with
 * query parameters. Copying puts the share URL on the clipboard.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.ShareInfoBean;
import com.zenrotor.mall.net.ByteCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.LoginManager;
import com.zenrotor.mall.utils.SaveUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.zenrotor.mall.utils.ShareUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.entity.ShareGoodsBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.model.Response;

public class ShareGoodsPopupWindow extends BottomPopupView {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_save_screen_shot)
    LinearLayout llSaveScreenShot;
    @BindView(R.id.ll_share_wx)
    LinearLayout llShareWx;
    @BindView(R.id.ll_copy_link)
    LinearLayout llCopyLink;
    @BindView(R.id.img_layout)
    ConstraintLayout imgLayout;
    @BindView(R.id.img_goods_pic)
    YLCircleImageView imgGoodsPic;
    @BindView(R.id.img_cache_goods_pic)
    YLCircleImageView imgCacheGoodsPic;
    @BindView(R.id.img_video_flag)
    ImageView imgVideoFlag;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R.id.img_goods_qr_code)
    ImageView imgGoodsQrCode;
    @BindView(R.id.tv_suprise_price_title)
    TextView tvSuperisePriceTitle;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_suprise_price)
    TextView tvSuperisePrice;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_sales_count)
    TextView tvSalesCount;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_save_qr_code)
    TextView tvSaveQRCode;
    @BindView(R.id.tv_insuranceFreight)
    TextView tvInsuranceFreight;
    @BindView(R.id.tv_run_on)
    TextView tvRunOn;
    @BindView(R.id.csl_share_cache)
    ConstraintLayout cslShareCache;
    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;

    /**
     * Source of every displayed value, id and share parameter; it is read without null checks, so
     * it must be non-null and complete.
     */
    private ShareGoodsBean shareGoodsBean;


    public ShareGoodsPopupWindow(Context context, ShareGoodsBean shareGoodsBean) {
        super(context);
        this.shareGoodsBean = shareGoodsBean;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share_goods;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initView, which writes to the bound fields.
        ButterKnife.bind(this);
        initView();

        // The QR image is requested with the stored member id plus the bean's goods id, goods type
        // and source type; the response body arrives as raw bytes that Glide decodes.
        ModuleMainApiManager.getWxApplet(getContext(), BQJSPUtils.getMemberId(getContext()), shareGoodsBean.getGoodsId(), shareGoodsBean.getGoodsType(), shareGoodsBean.getSourceType(), new ByteCallback(getContext(), false) {
            @Override
            public void onSuccess(Response<byte[]> response) {
                // Once the popup has no context, the callback leaves the views untouched.
                if (ShareGoodsPopupWindow.this.getContext() == null)
                    return;
                Glide.with(ShareGoodsPopupWindow.this.getContext()).load(response.body()).into(imgGoodsQrCode);
                // The save-QR button is made visible only here, after the QR bytes have loaded.
                tvSaveQRCode.setVisibility(View.VISIBLE);
            }
        });
    }


    private void initView() {
        tvGoodsName.setText(shareGoodsBean.getGoodsName());
        // The text goes through Html.fromHtml so the suffix renders in a small font; it is added
        // only when isPriceRange is true. For example, price "99" with a range becomes "99"
        // followed by the small suffix, and without a range it is just "99".
        tvGoodsPrice.setText(Html.fromHtml(shareGoodsBean.getGoodsPrice() + (!shareGoodsBean.isPriceRange() ? "" : "<small>起</small>")));
        tvSalesCount.setText("销量:" + shareGoodsBean.getSalesCount());
        // The market price line is shown only for a non-empty value and is drawn struck through.
        // Example: "120" displays as the original-price label followed by "¥120".
        if (!TextUtils.isEmpty(shareGoodsBean.getMarketPrice())) {
            tvMarketPrice.setVisibility(View.VISIBLE);
            tvMarketPrice.setText("原价:¥" + shareGoodsBean.getMarketPrice());
            tvMarketPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        ShapeUtils.shapeFilletStroke(tvSaveQRCode, 11, R.color.white, 1, R.color.colore26b70);
        ShapeUtils.shapeFilletStroke(tvSuperisePriceTitle, 5, R.color.white, 1, R.color.coloreb6f82);
        ShapeUtils.shapeFilletStroke(tvInsuranceFreight, 10, R.color.white, 1, R.color.color119911);
        ShapeUtils.shapeFillet(tvRunOn, 18, R.color.coloreb6f82);

        // One image load feeds both image views, so they show the same picture without a second
        // download.
        Glide.with(getContext()).load(shareGoodsBean.getGoodsImgPic()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                imgGoodsPic.setImageDrawable(resource);
                imgCacheGoodsPic.setImageDrawable(resource);
            }
        });

        imgVideoFlag.setVisibility(shareGoodsBean.isVideoFlag() ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the label's space in the layout when the flag is off.
        tvInsuranceFreight.setVisibility(!shareGoodsBean.isInsuranceFreightFlag() ? View.INVISIBLE : View.VISIBLE);
        // Same formatting as the price above, with a leading "¥".
        tvSuperisePrice.setText(Html.fromHtml("¥" + shareGoodsBean.getGoodsPrice() + (!shareGoodsBean.isPriceRange() ? "" : "<small>起</small>")));

        // saveScreenShot turns the cache on again itself, because it switches it off after each
        // copy.
        llGoodsInfo.setDrawingCacheEnabled(true);
        llGoodsInfo.buildDrawingCache();
    }

    /**
     * Uses the view's current laid-out size; a view not yet measured has zero width or height, and
     * Bitmap.createBitmap rejects that. RGB_565 has no alpha channel, so transparent areas come
     * out black.
     */
    private Bitmap viewToBitmap(View view){
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @OnClick({R.id.tv_cancel, R.id.ll_save_screen_shot, R.id.tv_save_qr_code, R.id.ll_share_wx, R.id.ll_copy_link})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.ll_save_screen_shot:
            // The screenshot row and the save-QR button both save the same goods-info image.
            case R.id.tv_save_qr_code:
                //保存截图
                saveScreenShot();
                break;
            case R.id.ll_share_wx:
                //分享微信
                if (BQJSPUtils.isLogin(getContext())){
                    ModuleMainApiManager.getShareInfo("goodsDetail", new JsonCallback<BQJResponse<ShareInfoBean>>() {
                        @Override
                        public void onSuccess(Response<BQJResponse<ShareInfoBean>> response) {
                            // Sharing happens only for code 0 with non-empty data; any other
                            // response is silently ignored.
                            if (response.body().getCode() == 0 && !EmptyUtils.isEmpty(response.body().getData())) {
                                shareIntoToWechat(response.body().getData());
                            }
                        }
                    });
                    dismiss();
                }else {
                    LoginManager.jumpLoginPage(getContext());
                }
                dismiss();
                break;
            case R.id.ll_copy_link:
                //复制链接
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The share URL is copied as plain text under the label "Label".
                ClipData mClipData = ClipData.newPlainText("Label", shareGoodsBean.getShareUrl());
                cm.setPrimaryClip(mClipData);
                ToastUtils.showShortToast(getContext(), "复制成功");
                break;
        }

    }

    private void shareIntoToWechat(ShareInfoBean data) {
        // Renders cslShareCache at the moment of sharing, so it needs to have been laid out by
        // then.
        Bitmap bitmap = viewToBitmap(cslShareCache);
        // The default nickname is used only for the untitled message; the title template below
        // uses the bean's own nickname.
        String nickName = "你的好友";
        if (!TextUtils.isEmpty(shareGoodsBean.getNickName())) {
            nickName = shareGoodsBean.getNickName();
        }
        String content = "";
        // With no share title, the message is the nickname, a fixed phrase and the goods name.
        // Otherwise the title's nickname placeholder becomes nikeNameIphertextShare of the bean's
        // nickname, and its invite-code placeholder becomes the user's invite code.
        if (EmptyUtils.isEmpty(shareGoodsBean.getShareTitle())){
            content = nickName + "向你分享了一个热卖好物" + shareGoodsBean.getGoodsName();
        }else {
            content = shareGoodsBean.getShareTitle().replace("{昵称}", CommonUtils.nikeNameIphertextShare(shareGoodsBean.getNickName())).replace("{邀请码}", data.getUserInviteCode());
        }
        // Example: applet path "p/g", goods id 12, invite code "AB" and member id 7 give
        // "p/g?goodsId=12&cd=AB&inviter=7&cn=share", before any goodBuyTemp parameters are added.
        StringBuilder linkUrl =new StringBuilder(data.getAppletPath());
        linkUrl.append("?goodsId=");
        linkUrl.append(shareGoodsBean.getGoodsId());
        linkUrl.append("&cd="+data.getUserInviteCode());
        linkUrl.append("&inviter="+BQJSPUtils.getMemberId(getContext()));
        linkUrl.append("&cn=share");
        // Source types 8 and 9 add the points marker and 10 adds the blind-box marker; the
        // goods-type check below is separate, so an "exchange" product also gets its own
        // goodBuyTemp parameter.
        if (shareGoodsBean.getSourceType() == 8 || shareGoodsBean.getSourceType() == 9){
            linkUrl.append("&goodBuyTemp=BQJ_points");
        }
        if (shareGoodsBean.getSourceType() == 10){
            linkUrl.append("&goodBuyTemp=BQJ_blindBox");
        }
        if (!TextUtils.isEmpty(shareGoodsBean.getGoodsType()) && "exchange".equals(shareGoodsBean.getGoodsType())) {
            linkUrl.append("&goodBuyTemp=" + shareGoodsBean.getGoodsType());
        }
        // Both the mini-program link and the plain share URL are passed, with the goods id,
        // message text and card bitmap.
        ShareUtils.shareGoodsForMini(getContext(), shareGoodsBean.getGoodsId(), content, bitmap, linkUrl.toString(), shareGoodsBean.getShareUrl());
    }

    private void saveScreenShot() {
        llGoodsInfo.setDrawingCacheEnabled(true);
        // The cache is copied before it is disabled, because disabling destroys the cached bitmap.
        Bitmap cacheBitmap = Bitmap.createBitmap(llGoodsInfo.getDrawingCache());
        llGoodsInfo.setDrawingCacheEnabled(false);
        SaveUtils.saveBitmapToAlbum(getContext(), cacheBitmap);
        // This success toast appears after every save call, since the code never checks
        // saveBitmapToAlbum's outcome.
        ToastUtils.showShortToast(getContext(), "图片保存成功，请前往相册查看");
    }
}
