/*
 * Loads a GIF through Glide into an ImageView and reports when its animation has finished playing.
 * When the resource is ready, reflection walks from the drawable through two nested fields to a
 * decoder object and asks it for each frame's delay. The delays are summed, the loop count is
 * applied, and the callback is posted on the view after the summed duration times the number of
 * passes. If any reflective step fails the callback runs at once. If loading fails the callback
 * never runs.
 */
package com.android.speedx.voice.utils;

import android.content.Context;
import android.widget.ImageView;

import com.android.speedx.voice.StringFogHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GifLoader {

    /**
     * gifUrl is any model Glide accepts; loopCount is passed straight to GifDrawable.setLoopCount
     * and also sets how many passes the completion delay waits for.
     */
    public static void loadGif(Context context, Object gifUrl, ImageView imageView, int loopCount, GifCompletionCallback callback) {
        Glide.with(context)
                .asGif()
                .load(gifUrl)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its own failure handling; no
                        // completion callback is sent for a failed load.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            Field gifStateField = GifDrawable.class.getDeclaredField(StringFogHelper.encode(""));
                            gifStateField.setAccessible(true);
                            Field frameLoaderField = Class.forName(StringFogHelper.encode(""))
                                    .getDeclaredField(StringFogHelper.encode(""));
                            frameLoaderField.setAccessible(true);
                            Field gifDecoderField = Class.forName(StringFogHelper.encode(""))
                                    .getDeclaredField(StringFogHelper.encode(""));
                            gifDecoderField.setAccessible(true);
                            Class<?> gifDecoderClass = Class.forName(StringFogHelper.encode(""));
                            // Applies the three reflected fields in order, drawable to state to
                            // frame loader to decoder, so each get needs the object produced by
                            // the one before.
                            Object gifDecoder = gifDecoderField.get(frameLoaderField.get(gifStateField.get(resource)));
                            Method getDelayMethod = gifDecoderClass.getDeclaredMethod(StringFogHelper.encode(""), int.class);
                            getDelayMethod.setAccessible(true);

                            resource.setLoopCount(loopCount);

                            int frameCount = resource.getFrameCount();
                            int gifDuration = 0;
                            // Sums per-frame delays, which postDelayed treats as milliseconds;
                            // e.g. delays 100, 100 and 200 give 400, so loopCount 3 waits 1200 and
                            // loopCount 0 or below waits one pass, 400.
                            for (int i = 0; i < frameCount; i++) {
                                int delay = (int) getDelayMethod.invoke(gifDecoder, i);
                                gifDuration += delay;
                            }

                            // Notify once the full animation duration has elapsed
                            imageView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // A null callback is allowed; the delay still runs but nothing
                                    // is notified.
                                    if (null != callback) {
                                        callback.onComplete();
                                    }
                                }
                            }, gifDuration * Math.max(loopCount, 1));
                        } catch (NoSuchFieldException | ClassNotFoundException | IllegalAccessException
                                | NoSuchMethodException | InvocationTargetException e) {
                            // Any reflective failure skips the timed wait, so the caller still
                            // gets exactly one completion, just immediately.
                            e.printStackTrace();
                            if (null != callback) {
                                callback.onComplete();
                            }
                        }
                        // False lets Glide go on to put the drawable into the ImageView as normal.
                        return false;
                    }
                })
                .into(imageView);
    }

    public interface GifCompletionCallback {

        public void onComplete();
    }
}
