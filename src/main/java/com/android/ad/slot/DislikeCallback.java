/*
 * Dislike listener bound to one NativeInsertAdView. Choosing any dislike option closes that view's
 * dialog and then reports a dismiss to its ad callback, while show and cancel do nothing.
 */
package com.android.ad.slot;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    /**
     * 广告view
     */
    public final NativeInsertAdView owner;

    public DislikeCallback(NativeInsertAdView owner) {
        this.owner = owner;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        owner.dialog.dismiss();
        owner.adCallback.onDismiss();
    }

    @Override
    public void onCancel() {

    }
}
