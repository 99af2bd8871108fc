/* Stand-in for the second copy of the DanmukuLight danmaku view (package danmuku2): the danmuku view, taking
   danmuku2 models. */
package com.anbetter.danmuku2;

import android.content.Context;
import android.util.AttributeSet;

import com.anbetter.danmuku2.u3007Ooo.O8u3007oO8u300788_2;

public class DanMuView extends com.anbetter.danmuku.DanMuView implements com.anbetter.danmuku2.view.IDanMuParent {
    public DanMuView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public void add(O8u3007oO8u300788_2 model) { super.add(model); }

    @Override
    public void add(O8u3007oO8u300788_2 model, int hint) { super.add(model, hint); }
}
