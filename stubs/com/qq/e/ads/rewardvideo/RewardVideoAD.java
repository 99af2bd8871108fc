/* Stand-in for the GDT (Tencent ads) SDK reward video: no network call; loadAD answers onADLoad and onVideoCached on
   the main thread; showAD reports shown, exposed, video complete, reward and closed. */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.HashMap;

public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile VideoAdValidity state = VideoAdValidity.NONE_CACHE;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        main.post(() -> {
            state = VideoAdValidity.VALID;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public VideoAdValidity checkValidity() { return state; }

    public void showAD(Activity activity) {
        main.post(() -> {
            if (state != VideoAdValidity.VALID) {
                listener.onError(new AdError(4014, "no ad to show: " + state));
                return;
            }
            state = VideoAdValidity.SHOWED;
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            listener.onADClose();
        });
    }
}
