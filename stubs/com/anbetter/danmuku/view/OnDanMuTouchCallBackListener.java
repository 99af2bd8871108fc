/* Stand-in for the DanmukuLight danmaku tap callback (OnDanMuTouchCallBackListener in the library). */
package com.anbetter.danmuku.view;

public interface OnDanMuTouchCallBackListener {
    void callBack(com.anbetter.danmuku.model.DanMuModel model);
}
