/*
 * Click handler that opens the TTAdDislike feedback dialog for a native insert ad view.
 */
package com.android.ad.slot;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeClickListener implements View.OnClickListener {
    public final TTAdDislike dislike;

    public DislikeClickListener(NativeInsertAdView adViewRef, TTAdDislike dislike) {
        this.dislike = dislike;
    }

    @Override
    public void onClick(View v) {
        // With a null dislike object the click does nothing.
        if (dislike != null) {
            dislike.showDislikeDialog();
        }
    }
}
