/* Stand-in for the DanmukuLight danmaku tap callback (OnDanMuTouchCallBackListener in the library). */
package com.anbetter.danmuku.view;

public interface OnDanMuTouchCallBackListener {
    void callBack(com.anbetter.danmuku.u3007Ooo.O8u3007oO8u300788_2 model);
}
