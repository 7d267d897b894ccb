// Stand-in for hongyang's TagFlowLayout: a FlowLayout of the adapter's tag views in which a click
// selects or unselects a tag, up to the max select count (-1: no limit; with 1 a click moves the
// selection). Preselected positions are selected when the adapter is set.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new TreeSet<>();

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int count) {
        // Selections above the new count are kept, while TagFlowLayout clears the selection when
        // it exceeds the new count.
        maxSelectCount = count;
    }

    public Set<Integer> getSelectedList() {
        return new TreeSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
            addView(tag);
        }
        for (Object pos : adapter.preSelected) {
            int p = (Integer) pos;
            if (p >= 0 && p < getChildCount()) select(p);
        }
    }

    private void onTagClick(int position) {
        if (selected.contains(position)) {
            unselect(position);
        } else if (maxSelectCount == 1 && !selected.isEmpty()) {
            unselect(selected.iterator().next());
            select(position);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            select(position);
        }
    }

    private void select(int position) {
        selected.add(position);
        getChildAt(position).setSelected(true);
        adapter.onSelected(position, getChildAt(position));
    }

    private void unselect(int position) {
        selected.remove(position);
        getChildAt(position).setSelected(false);
        adapter.unSelected(position, getChildAt(position));
    }
}
