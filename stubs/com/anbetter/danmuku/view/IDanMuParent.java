/* Stand-in for the DanmukuLight danmaku parent interface (IDanMuParent in the library), which DanMuView implements:
   release, clear, add a danmaku. */
package com.anbetter.danmuku.view;

public interface IDanMuParent {
    void release();

    void clear();

    void add(com.anbetter.danmuku.model.DanMuModel model);

    /** The int is not used by the stand-in. */
    void add(com.anbetter.danmuku.model.DanMuModel model, int hint);
}
