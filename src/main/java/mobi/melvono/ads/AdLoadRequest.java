/*
 * Holds one ad load for a context and ad unit id. It either sends the load to AdController or,
 * while the SDK is not available, queues it on PendingAdList.
 */
package mobi.melvono.ads;

import android.content.Context;

import com.android.ad.slot.AdController;
import com.android.ad.slot.NoopListener;
import com.android.ad.slot.PendingAdList;

import core.andrutil.nnad.AdSdkManager;

public class AdLoadRequest  {
    public Context context;
    public String adUnitId;
    public AdRequestListener chainLink;

    public AdRequestListener listener;
    public boolean deferred;

    public AdLoadRequest(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public AdLoadRequest(Context context, String adUnitId, AdRequestListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public Context getContext() {
        return this.context;
    }

    public void setChainLink(AdRequestListener link) {
        this.chainLink = link;
    }

    public void load() {
        // The chain link is read before the availability check; when it is null, a NoopListener is
        // passed, so the controller gets a listener in both branches.
        AdRequestListener link = this.chainLink;

        // SDK not ready yet: keep the request pending
        if (!AdSdkManager.getInstance().isAvailable()) {
            // The whole request object is queued, so its context and chain link stay referenced by
            // the list.
            PendingAdList.ads.add(this);
        } else {
           if (link == null) {
               AdController.request(this.context, this.adUnitId, new NoopListener());
           } else {
               AdController.request(this.context, this.adUnitId, link);
           }
        }
    }

    public interface AdRequestListener {
        void onAdLoaded(SplashAdBase ad);
        void onAdFailed(String error);
        void onAdShow();
        void onAdClicked();
        void onAdClosed();
    }
}
