/*
 * Bottom popup that lists super-group options and returns the one the user picks. initView loads
 * the list into the inner SuperGroupAdapter, whose checkIndex marks the selected row and starts at
 * 0. Tapping a row moves checkIndex and redraws the list. The next-step button takes the item at
 * checkIndex, passes it to ChooseGroupListenner.chooseGroup and dismisses. The close icon
 * dismisses without a callback.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.utils.ShapeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * 功能描述：超级拼团弹窗
 */
public class SuperGroupPopupWindow extends BottomPopupView {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rcv_group)
    RecyclerView rcvGroup;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    /**
     * The next-step button needs at least one item here, since it reads index 0 when no row has
     * been tapped.
     */
    private List<GoodsDetailsBean.SuperTeamInfoBean> superTeamInfoBeanList;

    private SuperGroupAdapter superGroupAdapter;
    private ChooseGroupListenner mChooseGroupListenner;

    public SuperGroupPopupWindow(Context context, List<GoodsDetailsBean.SuperTeamInfoBean> teamInfoBeans,
            ChooseGroupListenner chooseGroupListenner) {
        super(context);
        superTeamInfoBeanList = teamInfoBeans;
        mChooseGroupListenner = chooseGroupListenner;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_super_group;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvGroup.setLayoutManager(layoutManager);
        superGroupAdapter = new SuperGroupAdapter();
        rcvGroup.setAdapter(superGroupAdapter);
        superGroupAdapter.setNewData(superTeamInfoBeanList);
        superGroupAdapter.notifyDataSetChanged();
        superGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row is redrawn, not just the tapped one, so that the previously checked
                // row loses its highlight.
                superGroupAdapter.setCheckIndex(position);
                superGroupAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.img_close, R.id.btn_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.btn_next_step:
                // The adapter's checkIndex is a row position and is used directly as an index into
                // the list given to the constructor.
                GoodsDetailsBean.SuperTeamInfoBean item = superTeamInfoBeanList.get(superGroupAdapter.getCheckIndex());
                mChooseGroupListenner.chooseGroup(item);
                dismiss();
                break;
            default:
                break;
        }
    }

    class SuperGroupAdapter extends BaseQuickAdapter<GoodsDetailsBean.SuperTeamInfoBean, BaseViewHolder> {
        /**
         * Position of the selected row; 0 means the first row is shown as checked before any tap.
         */
        private int checkIndex = 0;

        public SuperGroupAdapter() {
            super(R.layout.item_super_group);
        }

        public void setCheckIndex(int checkIndex) {
            this.checkIndex = checkIndex;
        }

        public int getCheckIndex() {
            return checkIndex;
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsDetailsBean.SuperTeamInfoBean item) {
            RelativeLayout rlContainer = helper.getView(R.id.rl_container);
            TextView tvCountAndDiscountPrice = helper.getView(R.id.tv_count_and_discount_price);
            ImageView imgItemCheck = helper.getView(R.id.img_item_check);
            // For an item with count 3, the first line reads 3姐妹 and the second line gives the
            // discount formatted by DoubleArith.DF.
            tvCountAndDiscountPrice.setText(item.getCount() + "姐妹\n此商品立减" + DoubleArith.DF(item.getAmount()) + "元");
            // Both branches set the icon, the text colour and the border, so a recycled row never
            // keeps another row's checked look.
            if (helper.getLayoutPosition() == checkIndex) {
                imgItemCheck.setImageResource(R.mipmap.ic_address_checked);
                tvCountAndDiscountPrice.setTextColor(mContext.getResources().getColor(R.color.coloreb6f82));
                ShapeUtils.shapeFilletStroke(rlContainer, 4F, R.color.colorfff8f8f8, 1, R.color.coloreb6f82);
            } else {
                imgItemCheck.setImageResource(R.mipmap.ic_address_unchcked);
                tvCountAndDiscountPrice.setTextColor(mContext.getResources().getColor(R.color.color333333));
                ShapeUtils.shapeFilletStroke(rlContainer, 4F, R.color.white, 1, R.color.color333333);
            }
        }
    }
    /**
     * 回调接口
     */
    public interface ChooseGroupListenner {
        void chooseGroup(GoodsDetailsBean.SuperTeamInfoBean item);
    }
}
