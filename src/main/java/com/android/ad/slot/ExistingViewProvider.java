/*
 * Supplies an already-built view as the ad view and ignores the container and config it is given.
 */
package com.android.ad.slot;

import android.view.View;
import android.view.ViewGroup;

public class ExistingViewProvider extends AdProvider {

    public View view;

    public ExistingViewProvider(View view) {
        this.view = view;
    }

    @Override
    public View createView(ViewGroup container, AdConfig adConfig) {
        // A view that has a parent cannot be added to another ViewGroup, so all children of the
        // old parent are removed, not just this view; the cast assumes that parent is a ViewGroup.
        if (view.getParent() != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent.getChildCount() > 0) {
                parent.removeAllViews();
            }
        }
        return view;
    }
}
