/* Stand-in for the second copy of the DanmukuLight danmaku parent interface (package danmuku2, obfuscated names as
   the callers use them), which danmuku2.DanMuView implements: 〇Ooo releases, 〇O clears, O8〇oO8〇88 adds. */
package com.anbetter.danmuku2.u3007O8;

public interface O8u3007oO8u300788_2 {
    void 〇Ooo();

    void 〇O();

    void O8〇oO8〇88(com.anbetter.danmuku2.u3007Ooo.O8u3007oO8u300788_2 model);

    /** The int is not used by the stand-in. */
    void O8〇oO8〇88(com.anbetter.danmuku2.u3007Ooo.O8u3007oO8u300788_2 model, int hint);
}
