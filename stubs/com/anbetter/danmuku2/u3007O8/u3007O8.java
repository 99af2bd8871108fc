/* Stand-in for the second copy of the DanmukuLight danmaku tap callback (package danmuku2). */
package com.anbetter.danmuku2.u3007O8;

public interface u3007O8 {
    void O8〇oO8〇88(com.anbetter.danmuku2.u3007Ooo.O8u3007oO8u300788_2 model);
}
