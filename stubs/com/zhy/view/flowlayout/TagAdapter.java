/* Stand-in for hongyang's FlowLayout tag adapter: the data and the view each tag gets. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data;

    public TagAdapter(List<T> data) { this.data = data; }

    public abstract View getView(FlowLayout parent, int position, T t);

    int count() { return data == null ? 0 : data.size(); }

    T item(int position) { return data.get(position); }
}
