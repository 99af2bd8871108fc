/*
 * Builds a singly linked chain of ad request records, joined through next. Each record holds the
 * ids copied from an AdRequestInfo, its source type, error code and URL. toString renders one
 * link, and getFullUrl walks from this link to the end, joining each rendering with a decoded
 * separator. toList gathers the same links in order. The chain can be changed through setNext, and
 * both walks assume it ends in null.
 */
package mobi.melvono.ads;

import android.text.TextUtils;

import com.android.ad.slot.AdErrorCode;
import com.android.ad.slot.AdRequestInfo;
import com.android.ad.slot.AdType;
import com.android.ad.slot.FogStrings;

import java.util.ArrayList;
import java.util.List;

public class AdChainLink {
    public String slotId;
    public String appId;
    public String name;
    public AdType source;
    public AdErrorCode adInfo;
    public String url;

    public AdChainLink next = null;
    public String redirectUrl = null;


    @Override
    public String toString() {
        // The full formatted form needs every field present, and appId and slotId must be
        // non-empty, not just non-null.
        if (!TextUtils.isEmpty(appId)
                && !TextUtils.isEmpty(slotId)
                && source != null
                && adInfo != null
                && url != null) {

            return String.format(FogStrings.decode(""),
                    url, adInfo.code, source.typeName, appId, slotId, name);
        }

        // A link built from a URL alone ends up here and renders as its URL, or as a decoded
        // fallback when the URL is null.
        return url == null ? FogStrings.decode("") : url;
    }

    public AdChainLink(AdRequestInfo info, AdType source, AdErrorCode adInfo, String url) {
        this(info, source, adInfo, url, null);
    }

    /**
     * Note the mapping: name takes the request id, appId takes the code id and slotId takes the
     * extra value.
     */
    public AdChainLink(AdRequestInfo info, AdType source, AdErrorCode adInfo, String url, AdChainLink next) {
        this.name = info.getRequestId();
        this.appId = info.getCodeId();
        this.slotId = info.getExtra();
        this.source = source;
        this.adInfo = adInfo;
        this.url = url;

        this.next = next;
    }

    public AdChainLink(String url) {
        this.url = url;
    }

    public String getFullUrl() {
        String res = toString();
        AdChainLink link = this.next;
        while (link != null) {
            res += FogStrings.decode("");
            res += link.toString();
            link = link.next;
        }

        return res;
    }


    public void setRedirectUrl(String url) {
       this.redirectUrl = url;
    }

    public void setNext(AdChainLink next) {
        this.next = next;
    }


    public String getUrl() {
        return this.url;
    }

    public String getRedirectUrl() {
        return this.redirectUrl == null ? "" : this.redirectUrl;
    }


    public String getSlotId() {
        return slotId;
    }

    public String getAppId() {
        return appId;
    }

    public AdType getSource() {
        return source;
    }

    public AdErrorCode getAdInfo() {
        return adInfo;
    }


    public List<AdChainLink> toList() {
        List<AdChainLink> list = new ArrayList<>();
        AdChainLink link = this;
        while (link != null) {
            list.add(link);
            link = link.next;
        }
        return list;
    }
}
