/*
 * Shows a bottom popup at 85% of the screen height with the goods picture and starting price. When
 * there is more than one goods entry, it also shows a SKU selector, and choosing a full SKU
 * replaces the price shown. ButterKnife binds the view fields in onCreate, and the close icon
 * dismisses the popup through the bound click method.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.core.BottomPopupView;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.sku.view.OnSkuListener;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;

import java.util.List;

/**
 * 功能描述：选择规格 <br/>
 */
public class ShowSkuChooseDialog extends BottomPopupView {

    private Context context;
    /**
     * Supplies the picture, starting price and SKU list that onCreate reads.
     */
    private ChooseSpeceBean chooseSpeceBean;

    @BindView(R.id.img_goods_pic)
    YLCircleImageView imgGoodsPic;
    @BindView(R.id.img_layout)
    ConstraintLayout imgLayout;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.scroll_sku_list)
    SkuSelectScrollView scrollSkuList;

    public ShowSkuChooseDialog(@NonNull Context context, ChooseSpeceBean chooseSpeceBean) {
        super(context);
        this.context = context;
        this.chooseSpeceBean = chooseSpeceBean;
    }

    /**
     * Binding must run first so the annotated fields exist before the price and picture are filled
     * in.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tvPrice.setText(chooseSpeceBean.getGoodsSkuBean().getMinPriceStr());
        // The same placeholder drawable is shown while loading and when the picture fails to load.
        RequestOptions mOption = RequestOptions.placeholderOf(R.drawable.shape_ic_place_holder)
                .error(R.drawable.shape_ic_place_holder);
        Glide.with(getContext())
                .load(chooseSpeceBean.getGoodsSkuBean().getPic())
                .apply(mOption)
                .into(imgGoodsPic);
        // The selector appears only for more than one goods entry; with zero or one it is hidden
        // and the starting price stays.
        if (chooseSpeceBean.getGoodsSkuBean() != null
                && chooseSpeceBean.getGoodsSkuBean().getGoodsList() != null
                && chooseSpeceBean.getGoodsSkuBean().getGoodsList().size() > 1) {
            scrollSkuList.setVisibility(View.VISIBLE);
            scrollSkuList.setSkuList(chooseSpeceBean.getGoodsSkuBean().getGoodsList(), true);
            scrollSkuList.setListener(new OnSkuListener() {
                @Override
                public void onSelect(SkuAttribute newAttr, int depth) {

                }

                @Override
                public void onUnselected(SkuAttribute attribute, int unselectedDepth) {

                }

                // With a non-null SKU, the price text changes to String.valueOf of that SKU's
                // price.
                @Override
                public void onSkuSelected(Sku sku, SkuAttribute childAttr, int depth) {
                    if (sku != null) {
                        List<SkuAttribute> selectedAttrs = sku.getAttr();
                        StringBuilder attrBuilder = new StringBuilder();
                        for (int i = 0; i < selectedAttrs.size(); i++) {
                            SkuAttribute attr = selectedAttrs.get(i);
                            if (i != 0) {
                                attrBuilder.append("　");//输入全角空格
                            }
                            attrBuilder.append("\"" + attr.getValue() + "\"");
                        }
                        tvPrice.setText(String.valueOf(sku.getPrice()));
                    }
                }
            });
        }else {
            scrollSkuList.setVisibility(View.GONE);
        }
    }

    /**
     * The popup base class inflates this layout as the sheet content.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_show_sku;
    }

    @Override
    protected int getMaxWidth() {//返回Popup的最大宽度
        return -1;
    }

    @Override
    protected int getPopupWidth() {//返回Popup的宽度
        return -1;
    }

    @Override
    protected int getMaxHeight() {//返回Popup的最大高度
        // Max height and height use the same value, 85% of the screen height truncated to an int;
        // for example, 2000 px gives 1700.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.85);
    }

    @Override
    protected int getPopupHeight() {//返回Popup的高度
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.85);
    }

    /**
     * Bound by ButterKnife to clicks on the close icon.
     */
    @OnClick(R.id.img_close)
    public void onClick() {
        dismiss();
    }
}
