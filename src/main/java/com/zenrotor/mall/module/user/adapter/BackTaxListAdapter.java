package com.zenrotor.mall.module.user.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.user.entity.BackTaxBean;
import com.zenrotor.mall.utils.EmptyUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class BackTaxListAdapter extends BaseQuickAdapter<BackTaxBean,BaseViewHolder> {
    public BackTaxListAdapter() {
        super(R.layout.item_back_tax,new ArrayList<BackTaxBean>());
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BackTaxBean item) {
        // A tap on the copy button goes to the child-click listener set on this adapter.
        helper.addOnClickListener(R.id.tv_order_num_copy);
        TextView tvOrderNum = (TextView)helper. getView(R.id.tv_order_num);
        TextView tvComissionAmuout = (TextView)helper. getView(R.id.tv_comission_amuout);
        // Multiplying by -1.0 flips the sign and makes the value a double, so a total of -35 shows
        // as "35.0".
        tvComissionAmuout.setText("提成:"+(item.getTotalCommission()*-1.0));
        RecyclerView rcvGoodsLsit = (RecyclerView)helper. getView(R.id.rcv_goods_lsit);
        // Vertical scrolling is turned off so the nested list takes its full height and the outer
        // list does all the scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        tvOrderNum.setText("订单号:"+item.getOrderCode());
        rcvGoodsLsit.setLayoutManager(linearLayoutManager);
        // A new layout manager and adapter are created on every bind, so a recycled row never
        // shows the previous order's goods.
        BackTaxGoodsAdapter memberOrderListAdapter = new BackTaxGoodsAdapter();
        rcvGoodsLsit.setAdapter(memberOrderListAdapter);
        memberOrderListAdapter.setNewData(item.getRecoverGoodsList());

    }


    /**
     * Row adapter used only for the nested goods list inside each order row.
     */
    private class BackTaxGoodsAdapter extends BaseQuickAdapter<BackTaxBean.RecoverGoodsListBean, BaseViewHolder>{

        public BackTaxGoodsAdapter() {
            super(R.layout.item_back_tax_goods,new ArrayList<BackTaxBean.RecoverGoodsListBean>());
        }

        @Override
        protected void convert(BaseViewHolder helper,BackTaxBean.RecoverGoodsListBean item) {
            TextView tvGoodsName=helper.getView(R.id.tv_goods_name);
            TextView tvGoodsPrice=helper.getView(R.id.tv_goods_price);
            TextView tvGoodsSpecs=helper.getView(R.id.tv_goods_specs);
            YLCircleImageView imgGoodsPic=helper.getView(R.id.img_goods_pic);
            TextView tvAgentLevel=helper.getView(R.id.tv_agent_level);
            TextView tvCommissionGapAmount=helper.getView(R.id.tv_commission_gap_amount);


            tvGoodsName.setText(item.getGoodsName());
            tvGoodsPrice.setText("¥"+item.getMarketPrice());
            // A missing spec title becomes empty text, so an item with no spec and an amount of 2
            // shows " x2".
            tvGoodsSpecs.setText((EmptyUtils.isEmpty(item.getSpecTitle())?"":item.getSpecTitle())+ " x"+item.getAmount());


            // The same placeholder shape is shown while the image loads and when the load fails.
            RequestOptions requestOptions = RequestOptions.placeholderOf(R.drawable.shape_ic_place_holder)
                    .error(R.drawable.shape_ic_place_holder);
            Glide.with(mContext)
                    .load(item.getPic())
                    .apply(requestOptions)
                    .into(imgGoodsPic);


            // Levels 1 and 2 label the amount as a commission, while levels 3, 11, 12 and 13 label
            // it as a team allowance. Each branch also sets a level name, and levels 12 and 13
            // share one name. Any other level value sets neither text.
            if (item.getCommissionLevel()==1){
                tvAgentLevel.setText("直属");
                tvCommissionGapAmount.setText("提成："+item.getCommission()*-1.0+"元");
            }else if (item.getCommissionLevel()==2){
                tvAgentLevel.setText("培养金");
                tvCommissionGapAmount.setText("提成："+item.getCommission()*-1.0+"元");
            } else if (item.getCommissionLevel()==3){
                tvAgentLevel.setText("分属");
                tvCommissionGapAmount.setText("团队津贴："+item.getCommission()*-1.0+"元");
            }else if (item.getCommissionLevel()==11){
                tvAgentLevel.setText("区域经理");
                tvCommissionGapAmount.setText("团队津贴："+item.getCommission()*-1.0+"元");
            }else if (item.getCommissionLevel()==12||item.getCommissionLevel()==13){
                tvAgentLevel.setText("大区总监");
                tvCommissionGapAmount.setText("团队津贴："+item.getCommission()*-1.0+"元");
            }
        }
    }
}
