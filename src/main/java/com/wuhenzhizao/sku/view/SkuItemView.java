/*
 * Builds a FrameLayout in code with three children: a centered single-line value label, a small
 * flag label at the right, and a badge at the right made of a star icon followed by text. Callers
 * style it through setStockout, setInStock and setSelected. Each of these recolors the value label
 * and shows or hides the flag or the badge. The stockOut and stockIn flags are remembered, so
 * setSelected can repaint from them later. Stock state should therefore be set before selection is
 * toggled. setInStock, in turn, reads the current selection.
 */
package com.wuhenzhizao.sku.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wuhenzhizao.sku.R;
import com.wuhenzhizao.sku.bean.SkuImage;
import com.wuhenzhizao.sku.utils.ScreenUtils;

public class SkuItemView extends FrameLayout {

    TextView tvValue;
    TextView tvFlag;
    TextView tvMainPush;
    LinearLayout llMainPush;
    private String attributeValue;
    /**
     * stockOut and stockIn are set independently. setSelected tests stockOut first, so stockOut
     * wins when both are true.
     */
    private boolean stockOut;
    private boolean stockIn;

    /**
     * The stock-out branch shows the flag without changing its text, so it keeps whatever text it
     * last had, which is the notify label when it has never been changed. It also leaves the
     * badge's visibility as it was. Neither branch looks at isSelected, so calling this on a
     * selected item replaces the selected styling until setSelected runs again.
     */
    public void setStockout(boolean stockOut, String hotStr) {
        this.stockOut = stockOut;
        if (stockOut) { // 缺货
            tvValue.setBackgroundResource(R.drawable.shape_stockout);
            tvValue.setTextColor(Color.parseColor("#ababab"));
            tvFlag.setVisibility(VISIBLE);
        } else {  // 有货
            tvValue.setBackgroundResource(R.drawable.shape_normal);
            tvValue.setTextColor(Color.parseColor("#333333"));
            tvFlag.setVisibility(GONE);

            // Both null and an empty string hide the badge. Any other text replaces the badge's
            // default text.
            if(hotStr != null && hotStr.length()>0){
                llMainPush.setVisibility(VISIBLE);
                tvMainPush.setText(hotStr);
            }else{
                llMainPush.setVisibility(GONE);
            }
        }
    }

    /**
     * Always shows the flag. After that, the value label's look depends only on selection: an
     * unselected item gets the stock-out grey even when stockIn is true.
     */
    public void setInStock(boolean stockIn){
        this.stockIn = stockIn;
        tvFlag.setVisibility(VISIBLE);
        if (stockIn) { // 有货
            tvFlag.setText("有货");
            tvFlag.setTextColor(Color.parseColor("#d42129"));
            tvFlag.setBackgroundResource(R.drawable.shape_stockin_flag);
        }else{
            tvFlag.setText("通知");
            tvFlag.setTextColor(Color.parseColor("#fca05c"));
            tvFlag.setBackgroundResource(R.drawable.shape_stockout_flag);
        }

        if(isSelected()){
            tvValue.setBackgroundResource(R.drawable.shape_selected);
            tvValue.setTextColor(Color.parseColor("#d42129"));

        }else {
            tvValue.setBackgroundResource(R.drawable.shape_stockout);
            tvValue.setTextColor(Color.parseColor("#ababab"));
        }
    }

    /**
     * Reports only the flag set by setStockout, not stockIn.
     */
    public boolean isStockOut() {
        return stockOut;
    }

    /**
     * Example: stockOut=false, stockIn=true, selected=false shows the flag with the in-stock text
     * in red and gives the value label the normal background with dark text. Only the stock-out
     * cases hide the badge.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        if (selected) { //选中状态
            if (stockOut) { // 缺货
                tvFlag.setVisibility(VISIBLE);
                llMainPush.setVisibility(GONE);
            } else if(stockIn){ //有货
                tvFlag.setVisibility(VISIBLE);
                tvFlag.setText("有货");
                tvFlag.setTextColor(Color.parseColor("#d42129"));
                tvFlag.setBackgroundResource(R.drawable.shape_stockin_flag);
            }else{
                tvFlag.setVisibility(GONE);
            }
            tvValue.setBackgroundResource(R.drawable.shape_selected);
            tvValue.setTextColor(Color.parseColor("#d42129"));
        } else { // 未选中状态
            if (stockOut) {  // 缺货
                tvFlag.setVisibility(VISIBLE);
                tvValue.setBackgroundResource(R.drawable.shape_stockout);
                tvValue.setTextColor(Color.parseColor("#ababab"));
                llMainPush.setVisibility(GONE);
            } else { //有货
                if(stockIn){
                    tvFlag.setVisibility(VISIBLE);
                    tvFlag.setText("有货");
                    tvFlag.setTextColor(Color.parseColor("#d42129"));
                    tvFlag.setBackgroundResource(R.drawable.shape_stockin_flag);
                }else{
                    tvFlag.setVisibility(GONE);
                }
                tvValue.setBackgroundResource(R.drawable.shape_normal);
                tvValue.setTextColor(Color.parseColor("#333333"));
            }

        }
    }

    /**
     * All three constructors go through init. The attrs and defStyleAttr values are only passed to
     * the superclass.
     */
    public SkuItemView(Context context) {
        super(context);
        init(context);
    }

    public SkuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SkuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Children are added as value, flag, badge, and a FrameLayout draws later children on top, so
     * the badge is drawn over the flag.
     */
    private void init(Context context) {
        tvValue = new TextView(getContext());
        tvValue.setTextColor(Color.parseColor("#333333"));
        // This overload takes scaled pixels.
        tvValue.setTextSize(10);
        tvValue.setSingleLine();
        tvValue.setGravity(Gravity.CENTER);
        tvValue.setMinWidth(ScreenUtils.dp2PxInt(getContext(), 44));
        addView(tvValue);

        tvValue.setPadding(ScreenUtils.dp2PxInt(context, 6),
                0,
                ScreenUtils.dp2PxInt(context, 6),
                ScreenUtils.dp2PxInt(context, 2));
        // The cast only works because addView has already given the label FrameLayout params.
        // Moving this line above addView would make getLayoutParams return null.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) tvValue.getLayoutParams();
        // The top and right margins keep the value label out of the corner where the flag and the
        // badge are drawn.
        layoutParams.setMargins(0,
                ScreenUtils.dp2PxInt(context, 6),
                ScreenUtils.dp2PxInt(context, 6),
                ScreenUtils.dp2PxInt(context, 2));
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        tvValue.setLayoutParams(layoutParams);

        // The flag starts with the same notify text and orange style that setInStock(false)
        // applies.
        tvFlag = new TextView(getContext());
        tvFlag.setTextSize(7);
        tvFlag.setText("通知");
        tvFlag.setTextColor(Color.parseColor("#fca05c"));
        tvFlag.setBackgroundResource(R.drawable.shape_stockout_flag);
        tvFlag.setPadding(ScreenUtils.dp2PxInt(context, 2), ScreenUtils.dp2PxInt(context, 1), ScreenUtils.dp2PxInt(context, 2), ScreenUtils.dp2PxInt(context, 1));
        addView(tvFlag);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT;
        tvFlag.setGravity(Gravity.RIGHT);
        tvFlag.setLayoutParams(params);



        llMainPush = new LinearLayout(getContext());
        llMainPush.setOrientation(LinearLayout.HORIZONTAL);
        llMainPush.setBackgroundResource(R.drawable.shape_main_push);
        llMainPush.setPadding(ScreenUtils.dp2PxInt(context, 1), 1, ScreenUtils.dp2PxInt(context, 1), 1);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.RIGHT;
        llMainPush.setLayoutParams(params);

        tvMainPush = new TextView(getContext());
        tvMainPush.setTextSize(7);
        tvMainPush.setText("小白主推");
        tvMainPush.setTextColor(Color.parseColor("#ffffff"));
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.ic_hot_star);
        // The star icon has a fixed size of 5 by 6 dp, converted to pixels.
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ScreenUtils.dp2PxInt(context, 5), ScreenUtils.dp2PxInt(context, 6));
        params3.gravity = Gravity.CENTER_VERTICAL;
        imageView.setLayoutParams(params3);
        llMainPush.addView(imageView);
        llMainPush.addView(tvMainPush);
        addView(llMainPush);

    }

    public String getAttributeValue() {
        return attributeValue;
    }

    /**
     * requestLayout is needed because new text can change the label's measured width. invalidate
     * then redraws the view.
     */
    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
        tvValue.setText(attributeValue);
        requestLayout();
        invalidate();
    }

    /**
     * Only stored and returned here. It plays no part in how the view draws.
     */
    private SkuImage skuImg;

    public SkuImage getSkuImg() {
        return skuImg;
    }

    public void setSkuImg(SkuImage skuImg) {
        this.skuImg = skuImg;
    }


}
