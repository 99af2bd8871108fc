package com.free.common.utils;

import com.taldera.earn.common.util.ScreenUtils;

/**
 * 屏幕尺寸与dp/px换算，沿用ScreenUtils的实现
 */
public class DensityUtils extends ScreenUtils {
}
