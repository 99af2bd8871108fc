/* Stand-in for the Pangle (CSJ) dislike dialog: showing it reports onShow and then the first reason selected. */
package com.bytedance.sdk.openadsdk;

public class TTAdDislike {
    public interface DislikeInteractionCallback {
        void onShow();
        void onSelected(int position, String value, boolean enforce);
        void onCancel();
    }

    private DislikeInteractionCallback callback;

    TTAdDislike() { }

    public void setDislikeInteractionCallback(DislikeInteractionCallback c) { callback = c; }

    public void showDislikeDialog() {
        PlainAd.post(() -> {
            if (callback == null) return;
            callback.onShow();
            callback.onSelected(0, "Not interested", false);
        });
    }
}
