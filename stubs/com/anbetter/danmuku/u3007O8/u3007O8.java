/* Stand-in for the DanmukuLight danmaku tap callback (obfuscated name as the callers use it). */
package com.anbetter.danmuku.u3007O8;

public interface u3007O8 {
    void O8〇oO8〇88(com.anbetter.danmuku.u3007Ooo.O8u3007oO8u300788_2 model);
}
