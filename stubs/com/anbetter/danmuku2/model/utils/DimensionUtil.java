/* Stand-in for the second copy of the DanmukuLight dimension helper (package danmuku2): the same dp/sp to px. */
package com.anbetter.danmuku2.model.utils;

public class DimensionUtil extends com.anbetter.danmuku.model.utils.DimensionUtil {
}
