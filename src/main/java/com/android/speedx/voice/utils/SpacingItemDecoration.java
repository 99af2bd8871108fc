/*
 * Gives every RecyclerView item the same fixed offsets, taken from a map keyed by four public key
 * constants for top, bottom, left and right. Each side is set only when its key has a value, so a
 * missing key leaves that side as RecyclerView passed it in.
 */
package com.android.speedx.voice.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.speedx.voice.StringFogHelper;

import java.util.HashMap;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public static final String topKey = StringFogHelper.encode("");
    public static final String bottomKey = StringFogHelper.encode("");
    public static final String leftKey = StringFogHelper.encode("");
    public static final String rightKey = StringFogHelper.encode("");

    /**
     * Held by reference, not copied, so later changes to the caller's map show up in later layout
     * passes; a null map fails at the first lookup.
     */
    private HashMap<String, Integer> spacings;

    public SpacingItemDecoration(HashMap<String, Integer> spacings) {
        this.spacings = spacings;
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView
                                       parent,
                               RecyclerView.State
                                       state) {
        // For example, a map holding only top mapped to 8 gives each item 8 pixels above it and
        // leaves the other three sides untouched.
        if (null != spacings.get(topKey)) {
            outRect.top = spacings.get(topKey);
        }
        if (null != spacings.get(leftKey)) {
            outRect.left = spacings.get(leftKey);
        }
        if (null != spacings.get(rightKey)) {
            outRect.right = spacings.get(rightKey);
        }
        if (null != spacings.get(bottomKey)) {
            outRect.bottom = spacings.get(bottomKey);
        }
    }
}
