package mobi.melvono.ads;

import android.content.Context;

import com.android.ad.slot.RemoteAdConfig;
import com.android.ad.slot.RewardAdController;

import java.util.HashMap;
import java.util.Map;

import core.andrutil.nnad.config.AdConfigManager;

/**
 * Reward and full-screen video: loadAd goes down the placement's sources until one is ready, hands it to
 * onReady (the caller shows it with release()) and keeps it until it is shown (preload) or closed.
 */
public class AdHelper {
    static final Map<String, AdStateHolder> readyAds = new HashMap<>();

    public static boolean isAdReady(String placementId) {
        AdStateHolder holder = readyAds.get(placementId);
        return holder != null && holder.isReady();
    }

    /** Shows the ad an earlier loadAd got ready; its events go to that loadAd's listener. */
    public static void preload(String placementId) {
        AdStateHolder holder = readyAds.remove(placementId);
        if (holder != null) {
            holder.release();
        }
    }

    public static void loadAd(Context context, final String placementId, final AdLoadListener listener) {
        RemoteAdConfig config = AdConfigManager.getCachedConfig();
        RemoteAdConfig.AdGroup group = config == null ? null : config.getEntry(placementId);
        if (group == null || !group.valid || group.slots == null || group.slots.isEmpty()) {
            listener.onError("no ad config for " + placementId);
            return;
        }
        RewardAdController controller = new RewardAdController(context);
        controller.config = group;
        controller.listener = new AdLoadListener() {
            AdStateHolder loaded;

            @Override
            public void onReady(AdStateHolder holder) {
                loaded = holder;
                readyAds.put(placementId, holder);
                listener.onReady(holder);
            }

            @Override
            public void onError(String message) {
                listener.onError(message);
            }

            @Override
            public void onExposed() {
                listener.onExposed();
            }

            @Override
            public void onClicked() {
                listener.onClicked();
            }

            @Override
            public void onFinished(boolean rewarded) {
                if (readyAds.get(placementId) == loaded) {
                    readyAds.remove(placementId);
                }
                listener.onFinished(rewarded);
            }
        };
        controller.loadCurrentAd();
    }

    public interface AdLoadListener {
        /** An ad is ready; holder.release() shows it. */
        void onReady(AdStateHolder holder);

        /** No source filled. */
        void onError(String message);

        void onExposed();

        void onClicked();

        /** The ad was closed; rewarded tells whether the reward was earned. */
        void onFinished(boolean rewarded);
    }
}
