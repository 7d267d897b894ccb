package com.wuhenzhizao.sku.view;

import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

/**
 * Selection events of SkuSelectScrollView. pos is the position of the touched value in its row.
 */
public interface OnSkuListener {

    /**
     * A value was deselected, so no complete SKU is chosen any more.
     */
    void onUnselected(SkuAttribute unselectedAttribute, int pos);

    /**
     * A value was selected while another attribute is still unselected.
     */
    void onSelect(SkuAttribute selectAttribute, int pos);

    /**
     * Every attribute has a value; sku is the SKU with exactly those values, or null when none has.
     */
    void onSkuSelected(Sku sku, SkuAttribute attribute, int pos);
}
