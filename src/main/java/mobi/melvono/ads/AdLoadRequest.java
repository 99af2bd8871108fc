package mobi.melvono.ads;

import android.content.Context;

import com.android.ad.slot.AdController;
import com.android.ad.slot.NoopListener;
import com.android.ad.slot.PendingAdList;
import com.android.ad.slot.core.SlotCallback;

import core.andrutil.nnad.AdSdkManager;

public class AdLoadRequest  {
    public Context context;
    public String adUnitId;
    public AdRequestListener chainLink;

    public SlotCallback listener;
    public boolean deferred;

    public AdLoadRequest(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public AdLoadRequest(Context context, String adUnitId, SlotCallback listener) {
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
        AdRequestListener link = this.chainLink;

        // SDK not ready yet: keep the request pending
        if (!AdSdkManager.getInstance().isAvailable()) {
            PendingAdList.ads.add(this);
        } else {
           if (link == null) {
               AdController.request(this.context, this.adUnitId, new NoopListener());
           }

           AdController.request(this.context, this.adUnitId, link);
        }
    }

    public interface AdRequestListener {
        void onAdLoaded();
        void onAdFailedWithMessage(String error);
        void onAdFailed(AdError error);
        void onAdClicked();
        void onAdClosed();
    }
}
