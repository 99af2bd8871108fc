/* Stand-in for the second copy of the DanmukuLight dimension helper (package danmuku2): the same dp/sp to px. */
package com.anbetter.danmuku2.u3007Ooo.u3007o0u3007o0;

public class O8u3007oO8u300788_2 extends com.anbetter.danmuku.u3007Ooo.u3007o0u3007o0.O8u3007oO8u300788_2 {
}
