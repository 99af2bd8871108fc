/*
 * Loads images into an ImageView through Glide, with four entry points that differ only in how the
 * RequestOptions are built: none, a placeholder resource id, caller-supplied options, or a
 * placeholder drawable resolved from a resource. Each one first requires the context to be an
 * Activity that is not finishing, and otherwise returns without loading, so an application or
 * service context never shows an image. Exceptions thrown while starting a load are printed and
 * swallowed. A private helper builds a resource URI string from a resource id.
 */
package com.free.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.free.common.StringDecoder;

/**
 * Description: glide图片加载工具类<br>
 */
public class ImageLoader {

    /**
     * Joins the package, type and entry names of resId with decoded separator strings, parses the
     * result as a Uri and returns it as a string; an unknown id makes the Resources lookups throw
     * Resources.NotFoundException.
     */
    private static String getResourceUri(Context mContent, int resId) {
        Resources res = mContent.getResources();
       return Uri.parse(StringDecoder.decodeText("") + res.getResourcePackageName(resId)
                + StringDecoder.decodeText("") + res.getResourceTypeName(resId)
                + StringDecoder.decodeText("") + res.getResourceEntryName(resId)).toString();
    }

    /**
     * 无占位符加载
     *
     * @param mContent
     * @param object
     * @param imageView
     */
    public static void load5(final Context mContent, Object object, final ImageView imageView) {
        try {
            // Glide.with receives the Activity, so the request follows that Activity's lifecycle;
            // a non-Activity context or a finishing Activity ends the call with no load.
            if (!(mContent instanceof Activity) || ((Activity) mContent).isFinishing()) {
                return;
            }
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(mContent)
                    .load(object)
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void load3(final Context mContent, Object object, final ImageView imageView, int placehold) {
        try {
            if (!(mContent instanceof Activity) || ((Activity) mContent).isFinishing()) {
                return;
            }
            // The int overload of placeholder takes the resource id and leaves Glide to resolve
            // it, unlike load2, which resolves the drawable itself.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(placehold);
            Glide.with(mContent)
                    .load(object)
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载图片
     *
     * @param mContent
     * @param object
     * @param imageView
     * @param requestOptions
     */
    public static void load4(final Context mContent, Object object,
                             final ImageView imageView, RequestOptions requestOptions) {
        try {

            if (!(mContent instanceof Activity) || ((Activity) mContent).isFinishing()) {
                return;
            }
            Glide.with(mContent)
                    .load(object)
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载图片
     *
     * @param mContent
     * @param object
     * @param imageView
     * @param placehold
     */
    public static void load2(final Context mContent, Object object, int placehold,
                             final ImageView imageView) {
        try {
            if (!(mContent instanceof Activity) || ((Activity) mContent).isFinishing()) {
                return;
            }
            RequestOptions requestOptions = new RequestOptions();
            // ContextCompat.getDrawable resolves the id at once on the calling thread, so an
            // invalid id throws here and is caught below, leaving the view untouched.
            requestOptions.placeholder(ContextCompat.getDrawable(mContent, placehold));
            Glide.with(mContent)
                    .load(object)
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
