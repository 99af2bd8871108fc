/*
 * Shrinks an image file by decoding it at a power-of-two sample size, so its longest side is at
 * most 1280 px. The result is written as a JPEG at quality 80 to a time-named file in the cache
 * directory, and that file's path is returned. Any failure returns the input path instead.
 */
package com.free.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

public class ImageCompressor {

    private static final int MAX_SIDE = 1280;

    /**
     * 将图片缩小到最长边不超过1280并以JPEG保存到缓存目录，返回新文件路径；失败时返回原路径
     */
    public static String compressImage(Context context, String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // load. An unreadable file leaves them at -1, so the loop below stops at 1 and the
            // second decode returns null.
            BitmapFactory.decodeFile(path, options);
            int sampleSize = 1;
            // Doubles the sample size until the scaled longest side is at most 1280. For example,
            // 4000x3000 tries 4000, then 2000, then 1000, and keeps sample size 4.
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return path;
            }
            File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            // The bitmap is recycled after writing because the caller receives the compressed
            // file, not the bitmap.
            bitmap.recycle();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
    }
}
