/*
 * RecyclerView item decoration that applies fixed pixel offsets from a map to every item. The map
 * is looked up with the four KEY_ constants, and a side with no entry keeps whatever value outRect
 * already has.
 */
package com.android.speedx.voice.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.speedx.voice.StringFogHelper;

import java.util.HashMap;

public class OffsetDecoration extends RecyclerView.ItemDecoration {

    public static final String KEY_TOP = StringFogHelper.encode("");
    public static final String KEY_BOTTOM = StringFogHelper.encode("");
    public static final String KEY_LEFT = StringFogHelper.encode("");
    public static final String KEY_RIGHT = StringFogHelper.encode("");

    /**
     * Held by reference, so changes the caller makes to the map show up on the next layout pass.
     */
    private HashMap<String, Integer> offsets;

    /**
     * 构造
     */
    public OffsetDecoration(HashMap<String, Integer> offsets) {
        this.offsets = offsets;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A null or empty map leaves every item without added offsets.
        if (null == offsets || offsets.size() <= 0) {
            return;
        }

        // Each side is applied to every item regardless of position; for example top 8 and bottom
        // 8 put 16 px between neighbours and 8 px at the list's ends.
        if (offsets.get(KEY_TOP) != null) {
            outRect.top = offsets.get(KEY_TOP);
        }
        if (offsets.get(KEY_LEFT) != null) {
            outRect.left = offsets.get(KEY_LEFT);
        }

        if (offsets.get(KEY_RIGHT) != null) {
            outRect.right = offsets.get(KEY_RIGHT);
        }
        if (offsets.get(KEY_BOTTOM) != null) {
            outRect.bottom = offsets.get(KEY_BOTTOM);
        }

    }
}
