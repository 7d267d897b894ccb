/*
 * Shows the picked media as a grid of square tiles, where an item of type 0 is the add tile rather
 * than a picked file. setNewData adjusts the incoming list around that add tile, hands it to the
 * base adapter, then recounts images, videos and audio from the stored data. The three count
 * getters and the three list methods read that stored data. convert sizes each cell to a quarter
 * of the usable screen width and shows either the add icon or a thumbnail with a delete button.
 */
package com.zenrotor.mall.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.ChoosePhotoBean;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChoosPhotoAdapter extends BaseQuickAdapter<ChoosePhotoBean, BaseViewHolder> {

    /**
     * These counters are changed only by setNewData, which recomputes them from scratch, so they
     * read zero until it first runs.
     */
    private int pictureCount = 0;
    private int videoCount = 0;
    private int audioCount = 0;

    public ChoosPhotoAdapter() {
        super(R.layout.item_photo_show);
    }

    public int getPictureCount() {
        return pictureCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public int getAudioCount() {
        return audioCount;
    }

    /**
     * Returns null, not an empty list, when the adapter holds no items; otherwise the list holds a
     * file per item whose resource type passes the image check and may be empty.
     */
    public List<File> getPictureList(){
        List<File>list = null;
        if (mData != null && mData.size() > 0){
            list = new ArrayList<>();
            for (ChoosePhotoBean itemBean: mData) {
                if (PictureMimeType.isHasImage(itemBean.getResourceType())){
                    list.add(new File(itemBean.getRealPath()));
                }
            }
        }
        return list;
    }

    /**
     * Same shape as getPictureList, filtered with the video check instead.
     */
    public List<File> getVideoList(){
        List<File>list = null;
        if (mData != null && mData.size() > 0){
            list = new ArrayList<>();
            for (ChoosePhotoBean itemBean: mData) {
                if (PictureMimeType.isHasVideo(itemBean.getResourceType())){
                    list.add(new File(itemBean.getRealPath()));
                }
            }
        }
        return list;
    }

    /**
     * Same shape as getPictureList, filtered with the audio check instead.
     */
    public List<File> getAudioList(){
        List<File>list = null;
        if (mData != null && mData.size() > 0){
            list = new ArrayList<>();
            for (ChoosePhotoBean itemBean: mData) {
                if (PictureMimeType.isHasAudio(itemBean.getResourceType())){
                    list.add(new File(itemBean.getRealPath()));
                }
            }
        }
        return list;
    }

    @Override
    public void setNewData(List<ChoosePhotoBean> data) {
        // The placeholder is appended to the incoming list, so the caller's list is modified. The
        // branches test the incoming data before it is swapped in.
        if (data == null || data.size() == 0) {
            data.add(new ChoosePhotoBean(0, "", "", ""));
        } else if (data.size() < 10 && data.get(data.size() - 1).getType() != 0) {
            data.add(new ChoosePhotoBean(0, "", "", ""));
        } else if (data.size() == 10) {
            data.remove(data.size() - 1);
        }

        super.setNewData(data);
        // Resetting before the loop keeps repeated calls from piling counts onto the previous
        // totals.
        pictureCount = 0;
        videoCount = 0;
        audioCount = 0;
        // The loop runs over the stored data, so it also visits the add tile.
        for (ChoosePhotoBean itemBean: mData) {
            // The three checks are separate ifs rather than else-ifs, so an item whose type passes
            // more than one check is counted under each.
            if (PictureMimeType.isHasImage(itemBean.getResourceType())){
                pictureCount ++;
            }
            if (PictureMimeType.isHasVideo(itemBean.getResourceType())){
                videoCount ++;
            }
            if (PictureMimeType.isHasAudio(itemBean.getResourceType())){
                audioCount ++;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoosePhotoBean item) {
        RelativeLayout rlContainer = helper.getView(R.id.rl_container);
        // Example: a 1080 px wide screen at density 3 loses 60 px for the 20 dp, and 1020 / 4
        // gives square cells of 255 px.
        int screeWight = ScreenUtils.getScreenWidth(mContext) - DisplayUtils.dip2px(mContext,20);
        int width = screeWight/4;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rlContainer.getLayoutParams();
        params.width = width;
        params.height = width;
        rlContainer.setLayoutParams(params);
        ImageView imgPicture = helper.getView(R.id.img_picture);
        ImageView imgDelete = helper.getView(R.id.img_delete);
        // A type 0 item is the add tile: its delete icon is hidden and no delete click is
        // registered for it.
        if (item.getType() == 0){
            imgDelete.setVisibility(View.GONE);
            imgPicture.setImageResource(R.mipmap.ic_imgpicker_show_add);
        }else {
            imgDelete.setVisibility(View.VISIBLE);
            // The delete tap goes to the adapter's item child click listener, where the host
            // chooses which entry to remove.
            helper.addOnClickListener(R.id.img_delete);
            Glide.with(mContext).load(item.getShowPath()).into(imgPicture);
        }
    }
}
