/* Stand-in for the second copy of the DanmukuLight danmaku tap callback (package danmuku2). */
package com.anbetter.danmuku2.view;

public interface OnDanMuTouchCallBackListener {
    void callBack(com.anbetter.danmuku2.model.DanMuModel model);
}
