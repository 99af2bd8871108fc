/*
 * Wraps a loaded BaseAdItem as an expiring ad node whose form type comes from the item's flags.
 * trackAndLoad shows the item, then bumps a show counter kept per placement and per index in the
 * cache manager and in preferences, and reports the show event.
 */
package mobi.melvono.ads;

import com.android.ad.slot.AdCacheManager;
import com.android.ad.slot.AdLog;
import com.android.ad.slot.AdRequestInfo;
import com.android.ad.slot.AdRequestState;
import com.android.ad.slot.AdType;
import com.android.ad.slot.BaseAdItem;
import com.android.ad.slot.EventReporter;
import com.android.ad.slot.FogStrings;
import com.android.ad.slot.PrefsStore;

/**
 * Ad entry backed by a loaded ad item.
 */
public class AdLoadNode extends AdNode {

    public BaseAdItem adData;

    public AdLoadNode(String placementId, String title, AdType source, String url, BaseAdItem data) {
        super(placementId, title, source, url);
        this.adData = data;
    }

    @Override
    public @AdFormType int getAdFormType() {
        return adData.getFlags();
    }

    public void trackAndLoad() {
        try {
            // Walks adData to its request config without failing on null, but a null adData still
            // fails at show() below; the catch then logs it, so nothing is recorded or reported.
            AdRequestState adRequestState = this.adData == null ? null : this.adData.adData;
            AdRequestInfo config = adRequestState == null ? null : adRequestState.config;
            this.adData.show();

            if (config != null) {
                // Counting happens only when a config is found. The stored count is read with a
                // default of 0 and written back plus one, so the first show at index 2 stores 1
                // under that key.
                AdCacheManager.getInstance().record(getPlacementId(), config.index);

                // count shows per placement and index
                PrefsStore.putIntPref(AdCacheManager.keyPrefix +
                                FogStrings.decode("")
                                + getPlacementId()
                                + FogStrings.decode("")
                                + config.index,
                        PrefsStore.getIntPref(AdCacheManager.keyPrefix +
                                FogStrings.decode("")
                                + getPlacementId()
                                + FogStrings.decode("")
                                + config.index, 0) + 1);
            }

            EventReporter.sendBodyE(placementId, FogStrings.decode(""), source.typeName,
                    getAdUrl(), config);
        } catch (Exception e) {
            AdLog.error(FogStrings.decode("") + e.getMessage());
        }
    }

    public BaseAdItem getAdData() {
        return adData;
    }
}
