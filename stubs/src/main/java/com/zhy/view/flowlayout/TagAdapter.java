// Stand-in for hongyang's TagAdapter: the tags' data and views, and the positions selected before
// the adapter is set.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> datas;
    final List<Integer> preSelected = new ArrayList<>();

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Used only at the next setAdapter; the library's also refreshes the shown layout.
     */
    public void setSelectedList(int... poses) {
        preSelected.clear();
        for (int pos : poses) preSelected.add(pos);
    }

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }
}
