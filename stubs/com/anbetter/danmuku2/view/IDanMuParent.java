/* Stand-in for the second copy of the DanmukuLight danmaku parent interface (package danmuku2, IDanMuParent in the
   library), which danmuku2.DanMuView implements: release, clear, add. */
package com.anbetter.danmuku2.view;

public interface IDanMuParent {
    void release();

    void clear();

    void add(com.anbetter.danmuku2.model.DanMuModel model);

    /** The int is not used by the stand-in. */
    void add(com.anbetter.danmuku2.model.DanMuModel model, int hint);
}
