/* Stand-in for the DanmukuLight dimension helper (obfuscated names as the callers use them). */
package com.anbetter.danmuku.u3007Ooo.u3007o0u3007o0;

import android.content.Context;
import android.util.TypedValue;

public class O8u3007oO8u300788_2 {
    /** dp to px. */
    public static int O8〇oO8〇88(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** sp to px. */
    public static int 〇Ooo(Context context, int sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }
}
