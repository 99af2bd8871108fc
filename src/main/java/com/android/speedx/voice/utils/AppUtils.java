/*
 * Static helpers that split a string around the last occurrence of a decoded separator, read one
 * string entry from this app's manifest meta-data, and check whether the configured channel is in
 * a fixed channel list. The methods are independent and share no state.
 */
package com.android.speedx.voice.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.android.speedx.voice.StringFogHelper;
import com.free.common.init.AppInitializer;

import java.util.Arrays;

/**
 * App相关Utils
 */
public class AppUtils {

    /**
     * @param text 传进来的字符串
     * @return 最后一个分隔符之前的部分
     */
    public static String substringBeforeLast(String text) {
        // If the separator is absent, lastIndexOf gives -1 and substring(0, -1) throws
        // StringIndexOutOfBoundsException, so text must contain it.
        return text.substring(0, text.lastIndexOf(StringFogHelper.decode("")));
    }

    /**
     * @param text 传进来的字符串
     * @return 最后一个分隔符之后的部分
     */
    public static String substringAfterLast(String text) {
        // The +1 skips one character past the match; with no match, -1 + 1 = 0 and the whole text
        // comes back.
        return text.substring(text.lastIndexOf(StringFogHelper.decode("")) + 1);
    }


    /**
     * 获取清单文件中的meta-data内容
     */
    public static String getMetaDataString(Context context) {
        try {
            // GET_META_DATA is needed for metaData to be filled in; a missing key makes getString
            // return null.
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData
                    .getString(StringFogHelper.decode(""));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package gives an empty string, not null.
            return "";
        }
    }

    /**
     * 判断当前渠道是否在白名单中
     */
    public static boolean isInWhiteList() {
        // Exact equals match against the channel from the shared app config.
        return Arrays.asList(Constants.WhiteList.CHANNELS).contains(AppInitializer.getInstance().getConfig().getChannel());
    }
}
