/* Stand-in for hongyang's TagFlowLayout, a small working replacement: a FlowLayout that shows one view per adapter
   item and reports taps on them to the OnTagClickListener. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private OnTagClickListener listener;

    public TagFlowLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.count(); i++) {
            View v = adapter.getView(this, i, adapter.item(i));
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            final int position = i;
            v.setOnClickListener(x -> { if (listener != null) listener.onTagClick(x, position, this); });
            addView(v);
        }
    }

    public void setOnTagClickListener(OnTagClickListener l) { listener = l; }
}
