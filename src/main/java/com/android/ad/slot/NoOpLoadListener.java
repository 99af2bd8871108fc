/*
 * An ImageTask.LoadListener that ignores every load-complete callback, for callers that need no
 * notice.
 */
package com.android.ad.slot;

import android.view.View;

import com.media.image.loader.ImageTask;

public final class NoOpLoadListener implements ImageTask.LoadListener {
    @Override
    public void onLoadComplete(final String uri, final View view, final int current, final int total) {
    }
}
