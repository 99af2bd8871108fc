/* Stand-in for the second copy of the DanmukuLight danmaku model (package danmuku2): the same fields as the danmuku
   model, with its own tap callback type. */
package com.anbetter.danmuku2.model;

import com.anbetter.danmuku2.view.OnDanMuTouchCallBackListener;

public class DanMuModel extends com.anbetter.danmuku.model.DanMuModel {
    private OnDanMuTouchCallBackListener listener;

    public void setOnTouchCallBackListener(OnDanMuTouchCallBackListener l) { listener = l; }

    @Override
    public boolean dispatchClick() {
        if (!touchable || listener == null) return false;
        listener.callBack(this);
        return true;
    }
}
