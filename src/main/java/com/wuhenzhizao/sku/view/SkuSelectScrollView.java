/*
 * Builds and drives a multi-row SKU chooser inside a scroll view with a height cap. setSkuList
 * must run first: it makes one row per attribute of the first SKU, collects each row's distinct
 * values in order of first appearance, creates the chips, sizes selected to the row count and
 * fills skuImages from the first row with pictures. Every selection change writes selected and
 * then calls refresh, which restyles all chips from stock and the current choices. onItemClick is
 * the only path that also notifies the OnSkuListener, and touches, setSelectSku and the posted
 * first-row choice all use it.
 */
package com.wuhenzhizao.sku.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.sku.bean.SkuItem;
import com.wuhenzhizao.sku.utils.ScreenUtils;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * SKU chooser: one titled row of SkuItemView chips per attribute, in the attribute order of the
 * first SKU. A chip is marked out of stock when no SKU with stock has its value together with the
 * values chosen in the other rows. Such chips stay selectable, so a sold-out SKU can still be
 * chosen for an arrival notice. Touching a chosen value deselects it. android:maxHeight is honoured.
 */
public class SkuSelectScrollView extends ScrollView {

    private final LinearLayout container;
    private final int maxHeight;
    private List<Sku> skuList = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private final List<List<SkuItemView>> rows = new ArrayList<>();
    /** Chosen value per row, null while the row is unselected. */
    private String[] selected = new String[0];
    /** The first row whose values carry pictures, -1 when none does. */
    private int imageRow = -1;
    private final List<SkuItem> skuImages = new ArrayList<>();
    private boolean showInStock;
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        // Read from android:maxHeight; it is 0 when the attribute is absent, which leaves
        // onMeasure uncapped.
        maxHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        int padding = ScreenUtils.dp2PxInt(context, 12);
        container.setPadding(padding, 0, padding, padding);
        // container is the scroll view's only child and holds every title and chip row.
        addView(container);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            // With maxHeight 400px: an unspecified parent gives AT_MOST 400, and a parent size of
            // 600 also gives AT_MOST 400. A parent size of 300 stays 300 but becomes AT_MOST, so
            // the view can be shorter than an exact parent size.
            int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? maxHeight : Math.min(maxHeight, MeasureSpec.getSize(heightMeasureSpec));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the rows and clears the selection. With showInStock, chips with stock also carry the
     * "有货" flag, and sold-out chips the "通知" flag.
     */
    public void setSkuList(List<Sku> skus, boolean showInStock) {
        // The list is kept by reference, not copied, so later changes by the caller show up in the
        // next refresh or click.
        skuList = skus == null ? new ArrayList<Sku>() : skus;
        this.showInStock = showInStock;
        container.removeAllViews();
        names.clear();
        rows.clear();
        skuImages.clear();
        imageRow = -1;
        // The row count comes from the first SKU alone; an empty list, or a first SKU with no
        // attributes, gives no rows and a selected array of length zero.
        int rowCount = skuList.isEmpty() || skuList.get(0).getAttr() == null ? 0 : skuList.get(0).getAttr().size();
        selected = new String[rowCount];
        for (int row = 0; row < rowCount; row++) {
            List<String> values = new ArrayList<>();
            for (Sku sku : skuList) {
                // A SKU shorter than this row is skipped and adds no value to it.
                SkuAttribute attr = attrAt(sku, row);
                if (attr == null) {
                    continue;
                }
                // Example: SKUs (red,S), (red,M), (blue,S) give row 0 [red, blue] and row 1 [S,
                // M]; blue's attribute gets skuImgPos 1.
                int pos = values.indexOf(attr.getValue());
                if (pos < 0) {
                    pos = values.size();
                    values.add(attr.getValue());
                }
                // Position of the value in its row, which for the picture row is its picture index.
                attr.setSkuImgPos(pos);
                if (attr.getSkuImages() != null && imageRow < 0) {
                    imageRow = row;
                }
            }
            // The title is the key of the first SKU's attribute in this row; keys in the other
            // SKUs are not checked.
            String key = skuList.get(0).getAttr().get(row).getKey();
            names.add(key == null ? "" : key);
            addRow(row, values);
        }
        if (imageRow >= 0) {
            // skuImages is filled from the chips in row order, so an index into it equals the chip
            // position pos. setSelectSku relies on this when it passes the result of indexOf
            // straight to onItemClick.
            for (SkuItemView item : rows.get(imageRow)) {
                skuImages.add(new SkuItem(item.getAttributeValue(), item.getSkuImg()));
            }
        }
        // Runs even when nothing is chosen, so every chip starts with its stock state.
        refresh();
    }

    /**
     * Shows the values of sku as chosen, without telling the listener.
     */
    public void setSelectedSku(Sku sku) {
        // A null sku, or one that lacks a row, leaves that row unselected; attributes beyond the
        // row count are ignored.
        for (int row = 0; row < selected.length; row++) {
            SkuAttribute attr = attrAt(sku, row);
            selected[row] = attr == null ? null : attr.getValue();
        }
        refresh();
    }

    /**
     * Chooses the value of item in the picture row as a touch would, unless it is chosen already.
     */
    public void setSelectSku(SkuItem item) {
        int pos = skuImages.indexOf(item);
        // indexOf matches only an item taken from getSkuImage() itself, and -1 does nothing. A
        // value that is already chosen is left alone, because a touch would deselect it.
        if (pos >= 0 && !TextUtils.equals(selected[imageRow], item.getSkuValue())) {
            onItemClick(imageRow, pos);
        }
    }

    /**
     * Once the caller's setup has run (posted, so its listener hears it), chooses the first value
     * with stock in the first row, or the first value when the whole row is sold out.
     */
    public void setFiristSkuSelectedWithPostedOut() {
        post(new Runnable() {
            @Override
            public void run() {
                // The posted run happens after the current UI message, so a listener set right
                // after this call still hears the choice. It does nothing when there are no rows,
                // the first row is empty or the first row already has a value.
                if (rows.isEmpty() || rows.get(0).isEmpty() || selected[0] != null) {
                    return;
                }
                int pos = 0;
                // Example: with row 0 chips [A sold out, B, C], B at pos 1 is chosen; when all are
                // sold out, pos stays 0.
                for (int i = 0; i < rows.get(0).size(); i++) {
                    if (!rows.get(0).get(i).isStockOut()) {
                        pos = i;
                        break;
                    }
                }
                onItemClick(0, pos);
            }
        });
    }

    /**
     * Name of the first attribute without a chosen value, "" when all have one.
     */
    public String getFirstUnelectedAttributeName() {
        int row = firstUnselectedRow();
        return row < 0 ? "" : names.get(row);
    }

    /**
     * Name of the attribute whose values carry pictures, null when none does.
     */
    public String getSkuImageWithAttributeName() {
        return imageRow < 0 ? null : names.get(imageRow);
    }

    /**
     * Index of the value of attr among getSkuImage(), 0 when it is not there.
     */
    public int getSelectSkuImagesPos(SkuAttribute attr) {
        // Compares values, not instances; the fallback 0 cannot be told apart from a match on the
        // first picture.
        for (int i = 0; i < skuImages.size(); i++) {
            if (TextUtils.equals(skuImages.get(i).getSkuValue(), attr.getValue())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The values of the picture row with their pictures, in row order; empty when no row has any.
     */
    public List<SkuItem> getSkuImage() {
        // Returns the internal list itself, which each setSkuList clears and refills.
        return skuImages;
    }

    /**
     * Must be called in row order, with names already holding this row: the title reads
     * names.get(row), and rows.add appends.
     */
    private void addRow(final int row, List<String> values) {
        TextView title = new TextView(getContext());
        title.setText(names.get(row));
        title.setTextSize(13);
        title.setTextColor(Color.parseColor("#333333"));
        title.setPadding(0, ScreenUtils.dp2PxInt(getContext(), 12), 0, ScreenUtils.dp2PxInt(getContext(), 4));
        container.addView(title);
        FlowLayout flow = new FlowLayout(getContext(), null);
        List<SkuItemView> items = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            SkuItemView item = new SkuItemView(getContext());
            item.setAttributeValue(values.get(i));
            // attributeOf is never null here, because every value came from an attribute in this
            // row; the chip shows that value's picture when any SKU carries one.
            item.setSkuImg(attributeOf(row, values.get(i)).getSkuImages());
            // row and pos are captured per chip, so a click always reports the chip's fixed
            // position in its row.
            final int pos = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(row, pos);
                }
            });
            flow.addView(item);
            items.add(item);
        }
        container.addView(flow);
        rows.add(items);
    }

    private void onItemClick(int row, int pos) {
        String value = rows.get(row).get(pos).getAttributeValue();
        SkuAttribute attr = attributeOf(row, value);
        // Touching the chosen value clears the row and reports onUnselected, with no search for a
        // SKU.
        if (TextUtils.equals(value, selected[row])) {
            selected[row] = null;
            refresh();
            if (listener != null) {
                listener.onUnselected(attr, pos);
            }
            return;
        }
        selected[row] = value;
        // refresh runs before the listener is called, so callbacks already see the updated chips.
        refresh();
        if (listener == null) {
            return;
        }
        // If any row is still open, the result is onSelect; only a complete choice searches for a
        // SKU.
        if (firstUnselectedRow() >= 0) {
            listener.onSelect(attr, pos);
            return;
        }
        Sku match = null;
        // The first SKU in list order that has every chosen value wins. With none, onSkuSelected
        // gets null; for example, red+M when only (red,S) and (blue,M) exist.
        for (Sku sku : skuList) {
            if (matches(sku, -1)) {
                match = sku;
                break;
            }
        }
        listener.onSkuSelected(match, attr, pos);
    }

    /**
     * Restyles every chip from its stock, given the other rows' choices, and the selection.
     */
    private void refresh() {
        for (int row = 0; row < rows.size(); row++) {
            for (SkuItemView item : rows.get(row)) {
                boolean inStock = false;
                // A chip counts as in stock when some SKU with inventory above 0 has its value in
                // this row and matches the other rows' choices. Example: with blue chosen in row
                // 0, chip M is sold out if blue+M has inventory 0, even when red+M has stock.
                for (Sku sku : skuList) {
                    SkuAttribute attr = attrAt(sku, row);
                    // matches skips this row, so the row's own choice does not mark its sibling
                    // values as sold out.
                    if (sku.getInventory() > 0 && attr != null
                            && TextUtils.equals(attr.getValue(), item.getAttributeValue()) && matches(sku, row)) {
                        inStock = true;
                        break;
                    }
                }
                item.setStockout(!inStock, null);
                if (showInStock) {
                    item.setInStock(inStock);
                }
                // The selected state follows selected[row] alone; stock has no effect on it.
                item.setSelected(TextUtils.equals(item.getAttributeValue(), selected[row]));
            }
        }
    }

    /**
     * True when sku has the chosen value of every selected row other than skipRow.
     */
    private boolean matches(Sku sku, int skipRow) {
        for (int row = 0; row < selected.length; row++) {
            // Unselected rows add no constraint, so with nothing chosen every SKU matches; skipRow
            // -1 checks every row.
            if (row == skipRow || selected[row] == null) {
                continue;
            }
            SkuAttribute attr = attrAt(sku, row);
            if (attr == null || !TextUtils.equals(attr.getValue(), selected[row])) {
                return false;
            }
        }
        return true;
    }

    private int firstUnselectedRow() {
        // Also returns -1 when there are no rows at all.
        for (int row = 0; row < selected.length; row++) {
            if (selected[row] == null) {
                return row;
            }
        }
        return -1;
    }

    /**
     * The attribute with this value in the row, preferring one that carries a picture.
     */
    private SkuAttribute attributeOf(int row, String value) {
        // When no match carries a picture, the attribute from the earliest SKU in list order is
        // returned; the result is null when no SKU has the value.
        SkuAttribute found = null;
        for (Sku sku : skuList) {
            SkuAttribute attr = attrAt(sku, row);
            if (attr != null && TextUtils.equals(attr.getValue(), value)) {
                if (attr.getSkuImages() != null) {
                    return attr;
                }
                if (found == null) {
                    found = attr;
                }
            }
        }
        return found;
    }

    private static SkuAttribute attrAt(Sku sku, int row) {
        // A null SKU, a null attribute list or a list shorter than row all count as the SKU
        // lacking that row.
        return sku != null && sku.getAttr() != null && row < sku.getAttr().size() ? sku.getAttr().get(row) : null;
    }
}
