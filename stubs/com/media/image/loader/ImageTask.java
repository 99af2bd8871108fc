/* Stand-in for an image loader library's task type: only the progress listener that NoOpLoadListener implements. */
package com.media.image.loader;

import android.view.View;

public class ImageTask {
    public interface LoadListener {
        void onLoadComplete(String uri, View view, int current, int total);
    }
}
