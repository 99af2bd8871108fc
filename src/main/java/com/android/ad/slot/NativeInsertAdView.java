/*
 * Presents a TTNativeAd as a non-cancelable dialog interstitial. The constructor binds the dialog
 * to ActivityTracker's pending activity, inflates either the static layoutId or the default layout
 * and sizes the image from the screen width; show() then loads the ad logo, wires the close icon
 * and dislike handling, registers the image with the SDK for click tracking and loads the first
 * valid creative image through Glide. Outcomes reach the ShowCallback through the listener helper
 * classes, while a logo failure reports onFailed directly.
 */
package com.android.ad.slot;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.free.module.ad.R;

import core.andrutil.nnad.ActivityTracker;
import mobi.melvono.ads.AdChainLink;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Random;

public class NativeInsertAdView extends BaseAdItem {
    public RequestManager glide;
    public TTNativeAd nativeAd;
    /**
     * Shared by all instances; zero selects the bundled default layout, any other value is used as
     * the content layout resource.
     */
    public static int layoutId;
    public Dialog dialog;
    public ViewGroup rootView;
    public ImageView adImage;
    public ImageView closeIcon;
    public TextView dislikeText;
    /**
     * Upper bound for the first random draw in randomDelay.
     */
    public int randomBound = 12333;
    public AbstractAdLoader.ShowCallback adCallback;
    public Activity activity;

    @Override
    public void show() {
        AdLog.debug(FogStrings.decode(""));
        ImageView logo = dialog.findViewById(R.id.nad_native_insert_ad_logo);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            // The SDK logo bitmap is re-encoded as PNG bytes (PNG ignores the quality value) so
            // Glide can load it; any exception here, including a null logo, aborts show before any
            // listener is wired.
            nativeAd.getAdLogo().compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            glide.asBitmap().load(outputStream.toByteArray()).into(logo);
        } catch (Exception e) {
            adCallback.onFailed(new AdChainLink(e.getMessage()));
            return;
        } finally {
            try {
                outputStream.close();
            } catch (Exception e) {
                randomDelay();
                e.printStackTrace();
            }
        }

        closeIcon.setOnClickListener(new DismissClickListener(this));
        // The dislike dialog may be null; the text still gets a click listener, which then holds
        // the null value.
        TTAdDislike adDislike = nativeAd.getDislikeDialog(activity);
        if (adDislike != null) {
            adDislike.setDislikeInteractionCallback(new DislikeCallback(this));
        }
        dislikeText.setOnClickListener(new DislikeClickListener(this, adDislike));

        AdLog.debug(FogStrings.decode(""));
        ArrayList<View> clickViews = new ArrayList<>();
        clickViews.add(adImage);
        ArrayList<View> creativeViews = new ArrayList<>();
        creativeViews.add(adImage);
        // rootView is the container, adImage serves as both click and creative view, and
        // dislikeText is registered as the dislike view.
        nativeAd.registerViewForInteraction(rootView, clickViews, creativeViews, dislikeText,
                new NativeAdClickListener(this));

        AdLog.debug(FogStrings.decode(""));
        // Only the first image in the list is used, and only when it is non-null and valid;
        // otherwise no creative image is loaded.
        if (nativeAd.getImageList() != null && !nativeAd.getImageList().isEmpty()) {
            final TTImage oralAd = nativeAd.getImageList().get(0);
            if (oralAd != null && oralAd.isValid()) {
                AdLog.debug(FogStrings.decode("") + oralAd.getImageUrl());
                glide.load(oralAd.getImageUrl()).into(new DrawableImageTarget(this, adImage));
            }
        }
    }

    public NativeInsertAdView(Context context, TTNativeAd nativeAd, AbstractAdLoader.ShowCallback callback) {
        this.nativeAd = nativeAd;
        this.adCallback = callback;
        initViews(context);
    }

    public long randomDelay() {
        Random random = new Random();
        // With randomBound 12333 the draw exceeds 10 in all but 11 of 12333 cases, returning 111
        // to 221; otherwise it returns 0 to 1111.
        if (random.nextInt(randomBound) > 10) {
            return 111 + random.nextInt(111);
        } else {
            return random.nextInt(1112);
        }
    }

    public final void initViews(Context context) {
        //init activity and glide
        activity = ActivityTracker.getPendingActivity();
        glide = Glide.with(context);
        //init dialog
        dialog = new Dialog(activity, R.style.toutiao_native_insert_dialog);
        dialog.setCancelable(false);
        final int resourceIdFromAttributeSet = layoutId;
        final int ad_native_insert_ad_layout = R.layout.ad_native_insert_ad_layout;
        if (resourceIdFromAttributeSet == 0) {
            dialog.setContentView(ad_native_insert_ad_layout);
        } else {
            dialog.setContentView(resourceIdFromAttributeSet);
        }

        rootView = dialog.findViewById(R.id.nad_native_insert_ad_root);

        //init screen param
        adImage = dialog.findViewById(R.id.nad_native_insert_ad_img);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Width stays 0 when metrics are missing, leaving no minimum size; on a 1080 px wide
        // screen the image gets a 360 px minimum square and a 1080 px maximum width.
        int screenWidthPx = 0;
        if (displayMetrics != null) {
            screenWidthPx = displayMetrics.widthPixels;
        }
        int imgSizeDefault = screenWidthPx / 3;
        adImage.setMaxWidth(screenWidthPx);
        adImage.setMinimumWidth(imgSizeDefault);
        adImage.setMinimumHeight(imgSizeDefault);

        closeIcon = dialog.findViewById(R.id.nad_native_insert_close_icon_img);
        dislikeText = dialog.findViewById(R.id.nad_native_insert_dislike_text);
    }

}
