/* Stand-in for the second copy of the DanmukuLight danmaku model (package danmuku2): the same fields as the danmuku
   model, with its own tap callback type. */
package com.anbetter.danmuku2.u3007Ooo;

import com.anbetter.danmuku2.view.OnDanMuTouchCallBackListener;

public class O8u3007oO8u300788_2 extends com.anbetter.danmuku.u3007Ooo.O8u3007oO8u300788_2 {
    private OnDanMuTouchCallBackListener listener;

    public void O8〇oO8〇88(OnDanMuTouchCallBackListener l) { listener = l; }

    @Override
    public boolean dispatchClick() {
        if (!touchable || listener == null) return false;
        listener.callBack(this);
        return true;
    }
}
