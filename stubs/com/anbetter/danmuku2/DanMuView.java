/* Stand-in for the second copy of the DanmukuLight danmaku view (package danmuku2): the danmuku view, taking
   danmuku2 models. */
package com.anbetter.danmuku2;

import android.content.Context;
import android.util.AttributeSet;

import com.anbetter.danmuku2.model.DanMuModel;

public class DanMuView extends com.anbetter.danmuku.DanMuView implements com.anbetter.danmuku2.view.IDanMuParent {
    public DanMuView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public void add(DanMuModel model) { super.add(model); }

    @Override
    public void add(DanMuModel model, int hint) { super.add(model, hint); }
}
