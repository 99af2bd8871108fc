/*
 * Shows an interstitial as a centered, non-cancelable dialog over the resumed activity, using the
 * image URL from the cached remote config. The dialog is built only when a live activity exists
 * and the URL is non-empty; otherwise the ShowCallback gets onFailed with a chain link. Taps on
 * the close and content images go through a dispatch listener that holds this adapter. onShow
 * fires right after the dialog is shown.
 */
package com.android.ad.slot;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.free.module.ad.R;

import core.andrutil.nnad.ActivityTracker;
import core.andrutil.nnad.config.AdConfigManager;
import mobi.melvono.ads.AdChainLink;

public class InterstitialAdAdapter extends BaseAdItem{

    /**
     * Each show call ends in exactly one onShow or onFailed, so this must be non-null.
     */
    public AbstractAdLoader.ShowCallback callback;

    public boolean shown = false;

    public InterstitialAdAdapter(AbstractAdLoader.ShowCallback callback) {
        this.callback = callback;
    }

    @Override
    public void show() {
        RemoteAdConfig adConfig = AdConfigManager.getCachedConfig();
        String imageUrl = "";
        if(adConfig != null && adConfig.creative!= null){
            imageUrl = adConfig.creative.imageUrl;
        }
        AdLog.debug(FogStrings.decode("") + imageUrl);
        Activity activity = ActivityTracker.getResumedActivity();
        
        // A dialog needs a live activity window, so a missing or finishing activity is treated as
        // a failure.
        if(activity != null && !activity.isFinishing()) {
            
            // An empty URL, including one from a missing config or creative, fails before any
            // dialog is created.
            if(TextUtils.isEmpty(imageUrl)){
                AdLog.debug(FogStrings.decode(""));
                callback.onFailed(new AdChainLink(FogStrings.decode("")));
                return;
            }
            
            final AdController.AdDispatchListener dispatchListener = new AdController.AdDispatchListener() {
            };
            // Gives the close and click handlers a reference back to this adapter.
            dispatchListener.adapter = this;

            final Dialog dialog = new Dialog(activity, R.style.s_k_b_o_m_download_dialog);
            dialog.setContentView(R.layout.s_k_b_o_m_inter_page);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window
                    .getAttributes();
            window.setGravity(Gravity.CENTER);
            // Gravity is set on the window and also in the attribute copy, which is written back
            // after the views are wired.
            attributes.gravity = Gravity.CENTER;


            ImageView ivContent = dialog
                    .findViewById(R.id.s_k_b_o_m_inter_content_iv);
            ImageView ivClose = dialog
                        .findViewById(R.id.s_k_b_o_m_inter_close_iv);
            ivClose.setOnClickListener(new DialogDismissListener(dialog, dispatchListener));

            ivContent.setOnClickListener(new AdClickListener(dispatchListener));
            
            AdController.loadImage(activity, imageUrl, ivContent);
            
            dialog.getWindow().setAttributes(attributes);
            // Back presses and outside taps are ignored, so in this code the close image is the
            // only way to dismiss the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            callback.onShow();
        }else{
            AdLog.debug(FogStrings.decode(""));
            callback.onFailed(new AdChainLink(FogStrings.decode("")));
        }

    }
}
