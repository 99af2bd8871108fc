/*
 * Hides an ad once the user picks a dislike reason: onSelected empties the parent of the stored
 * view and marks that parent GONE, while onCancel and onShow do nothing.
 */
package com.android.ad.slot;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final View view;

    public DislikeListener(AdProvider provider, View view) {
        this.view = view;
    }

    @Override
    public void onSelected(final int position, final String value, final boolean enforce) {
        try {
            // Clearing the parent also removes the ad view itself; any exception, such as the one
            // a view without a parent causes, is caught and only logged.
            final ViewGroup viewGroup = (ViewGroup) this.view.getParent();
            viewGroup.removeAllViews();
            // 8 is View.GONE, so the emptied slot takes no layout space.
            viewGroup.setVisibility(8);
            AdLog.debug(FogStrings.decode("") + value + FogStrings.decode("") + viewGroup);
        }
        catch (Exception ex) {
            AdLog.debug(FogStrings.decode("") + ex.getMessage());
            ex.printStackTrace();
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onShow() {
    }
}
