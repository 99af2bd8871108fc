/*
 * Abstract Kuaishou feed ad interaction listener that gives the download-tips dialog events
 * default bodies; subclasses must supply the remaining AdInteractionListener callbacks.
 */
package com.android.ad.slot;

import com.kwad.sdk.api.KsFeedAd;

import java.util.Random;

public abstract class KsFeedAdListener implements KsFeedAd.AdInteractionListener {
    public int defaultCode = 12333;

    @Override
    public void onDownloadTipsDialogShow() {
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
        Random random = new Random();
        random.nextInt(random.nextInt(defaultCode) > 10 ? 111 : 1112);
    }
}
