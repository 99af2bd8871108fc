/*
 * Measures and clears the app's cache directories: the internal cache dir always, plus the
 * external one when Environment reports the expected storage state. getTotalCacheSize sums file
 * lengths recursively through getFileSize and renders the total with formatSize, while
 * clearAllCache removes both trees through deleteDir.
 */
package com.android.speedx.voice.utils;

import android.content.Context;
import android.os.Environment;

import com.android.speedx.voice.StringFogHelper;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

    /**
     * 获取应用总的缓存大小
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFileSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(StringFogHelper.encode(""))) {
            cacheSize += getFileSize(context.getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }

    /**
     * 清除所有缓存数据
     */
    public static void clearAllCache(Context context) {
        // 清除私有目录缓存
        deleteDir(context.getCacheDir());
        // 清除外部缓存
        if (Environment.getExternalStorageState().equals(StringFogHelper.encode(""))) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    // 递归删除目录
    private static boolean deleteDir(File dir) {
        // Children are deleted depth first because File.delete removes a directory only when it is
        // empty. The first failure stops the walk and returns false, leaving the rest in place.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    // 计算文件大小
    public static long getFileSize(File f) {
        long size = 0;
        try {
            // listFiles returns null for a plain file or a missing dir, and the resulting
            // exception is caught, so such input adds 0 to the size.
            File[] flist = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size += getFileSize(flist[i]);
                } else {
                    size += flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    // 格式化大小
    private static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return StringFogHelper.encode("");
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString gives BigDecimal the shortest decimal form of the double, so
            // rounding works on the printed digits rather than the exact binary value.
            BigDecimal result = new BigDecimal(Double.toString(kiloByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringFogHelper.encode("");
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringFogHelper.encode("");
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringFogHelper.encode("");
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringFogHelper.encode("");
    }
}
