/*
 * Feeds a banner with one page per goods group, each page showing the group's first picture above
 * a vertical list of its goods. Binding a page builds a fresh layout manager and
 * MatchSuitGoodsAdapter for the nested RecyclerView and hands it the group's goods list. The
 * context passed at construction is used for both image loading and the nested layout manager.
 */
package com.zenrotor.mall.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.entity.DiscountsAndActivityBean;
import com.zenrotor.mall.utils.ShapeUtils;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MatchSuitAdapter extends BannerAdapter<DiscountsAndActivityBean.GoodsGroupOptBean, MatchSuitAdapter.TopLineHolder> {
    private Context mContext;

    public MatchSuitAdapter(List<DiscountsAndActivityBean.GoodsGroupOptBean> mDatas, Context context) {
        super(mDatas);
        this.mContext = context;
    }

    @Override
    public TopLineHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TopLineHolder(BannerUtils.getView(parent, R.layout.item_match_suit));
    }

    @Override
    public void onBindView(TopLineHolder holder, DiscountsAndActivityBean.GoodsGroupOptBean data, int position, int size) {
        // Only the first entry of the picture list is loaded, so every group must carry at least
        // one picture.
        Glide.with(mContext).load(data.getPicList().get(0)).into(holder.imgGoodsPic);
        ShapeUtils.shapeFillet(holder.llItemContainer, 10f, R.color.white);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        holder.rcvGoods.setLayoutManager(linearLayoutManager);
        // A new child adapter is made on every bind, so a reused page never shows the goods of the
        // group it held before.
        MatchSuitGoodsAdapter adapter = new MatchSuitGoodsAdapter();
        holder.rcvGoods.setAdapter(adapter);
        adapter.setNewData(data.getGroupGoodsList());
    }

    /**
     * Caches the three views of a page at creation so onBindView avoids repeated lookups.
     */
    class TopLineHolder extends RecyclerView.ViewHolder {
        public YLCircleImageView imgGoodsPic;
        public RecyclerView rcvGoods;
        public LinearLayout llItemContainer;

        public TopLineHolder(View view) {
            super(view);
            imgGoodsPic = (YLCircleImageView) view.findViewById(R.id.img_goods_pic);
            rcvGoods = (RecyclerView) view.findViewById(R.id.rcv_goods);
            llItemContainer = (LinearLayout) view.findViewById(R.id.ll_item_container);
        }
    }
}
