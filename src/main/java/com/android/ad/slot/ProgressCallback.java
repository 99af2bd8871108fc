/*
 * Drives a progress UI from RequestDispatcher events. Progress updates rewrite the text of
 * AdController's progress TextView. Completion shows a toast and an error shows nothing, and both
 * then end with AdController.dismiss.
 */
package com.android.ad.slot;

import android.widget.TextView;
import android.widget.Toast;

public final class ProgressCallback implements RequestDispatcher.Listener {

    @Override
    public void onComplete() {
        Toast.makeText(mobi.melvono.ads.AdManager.getContext(), FogStrings.decode(""), Toast.LENGTH_SHORT).show();
        AdController.dismiss();
    }

    @Override
    public void onProgress(int progress) {
        TextView pt = null;
        try {
            // A missing or cleared reference skips the update, so progress that arrives after the
            // view is gone is dropped silently.
            if (AdController.progressRef != null) {
                pt = AdController.progressRef.get();
                if (pt == null) {
                    return;
                } else {
                    pt.setText(FogStrings.decode("") + progress + FogStrings.decode(""));
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(String errMsg) {
        // The error message is not shown; only the dismissal happens.
        AdController.dismiss();
    }
}
