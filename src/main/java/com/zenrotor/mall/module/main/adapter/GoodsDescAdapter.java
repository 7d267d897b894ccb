/*
 * Binds goods description blocks of three kinds, text, single photo and video cover, each with its
 * own layout registered in the constructor. convert switches on the holder's view type and hands
 * off to one setter per kind. Text is rendered from HTML and copied to the clipboard on a long
 * press. Photos and video covers load through LoadLargeImageUtils into subsampling image views,
 * and the matching download icon is made visible from the load's onComplete callback. Taps on the
 * images and download icons reach the host through the item child click listener.
 */
package com.zenrotor.mall.module.main.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.subscalimage.SubsamplingScaleImageView;
import com.zenrotor.mall.utils.LoadLargeImageUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class GoodsDescAdapter extends BaseMultiItemQuickAdapter<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean, BaseViewHolder> {

    public GoodsDescAdapter() {
        super(new ArrayList<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean>());
        // The item's own type picks among these three layouts, so only these three type constants
        // have a layout here.
        addItemType(GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean.SINGLE_TEXT, R.layout.item_desc_single_text);
        addItemType(GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean.SINGLE_PHOTO, R.layout.item_desc_single_photo);
        addItemType(GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean.SINGLE_VIDEO, R.layout.item_desc_single_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean item) {
        // Holders are kept out of recycling, so an image load that finishes late can only change
        // the download icon of the row it was started for.
        helper.setIsRecyclable(false);
        // A view type outside the three cases matches nothing and leaves the row unbound.
        switch (helper.getItemViewType()) {
            case GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean.SINGLE_TEXT:
                setSingleTextViewData(helper, item);
                break;
            case GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean.SINGLE_VIDEO:
                setSingleVideoViewData(helper, item);
                break;
            case GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean.SINGLE_PHOTO:
                setSinglePhotoViewData(helper, item);
                break;
        }
    }

    /**
     * 设置文字展示逻辑
     *
     * @param helper
     * @param item
     */
    private void setSingleTextViewData(BaseViewHolder helper, GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean item) {

        TextView tvDescTitle = helper.getView(R.id.tv_desc_title);
        // The copy below reads the view's rendered text, so the clipboard gets plain text without
        // the HTML markup.
        tvDescTitle.setText(Html.fromHtml(item.getDesc()));
        tvDescTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("label", tvDescTitle.getText().toString());
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtils.showShortToast(mContext, "宝贝描述已复制");
                // Returning true consumes the long press, so no plain click fires after it.
                return true;
            }
        });

    }

    /**
     * 设置视频展示逻辑
     *
     * @param helper
     * @param item
     */
    private void setSingleVideoViewData(BaseViewHolder helper, GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean item) {
        // Both the download icon and the cover report taps to the host, which tells them apart by
        // view id.
        helper.addOnClickListener(R.id.img_video_download);
        helper.addOnClickListener(R.id.img_video_face_img);
        SubsamplingScaleImageView imgVideoFaceImg = helper.getView(R.id.img_video_face_img);
        ImageView imgVideoDownload = helper.getView(R.id.img_video_download);
        LoadLargeImageUtils.loadLargeImage(mContext, item.getImgUrl(), imgVideoFaceImg, new LoadLargeImageUtils.OnLoadListenner() {
            @Override
            public void onComplete() {
                // The download icon becomes visible only once the cover reports it has loaded, and
                // nothing here hides it again.
                imgVideoDownload.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 设置单图展示
     *
     * @param helper
     * @param item
     */
    private void setSinglePhotoViewData(BaseViewHolder helper, GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean item) {
        // As with the video row, taps on the photo and on its download icon both go to the host's
        // child click listener.
        helper.addOnClickListener(R.id.img_single_photo);
        helper.addOnClickListener(R.id.img_img_download);
        SubsamplingScaleImageView imgSinglePhoto = helper.getView(R.id.img_single_photo);
        ImageView imgImgDownload = helper.getView(R.id.img_img_download);
        LoadLargeImageUtils.loadLargeImage(mContext, item.getImgUrl(), imgSinglePhoto, new LoadLargeImageUtils.OnLoadListenner() {
            @Override
            public void onComplete() {
                // The download icon is shown only after the photo load completes.
                imgImgDownload.setVisibility(View.VISIBLE);
            }
        });
    }

}
