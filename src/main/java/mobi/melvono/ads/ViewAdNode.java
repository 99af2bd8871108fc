/*
 * An ad node whose content is a view built by an AdProvider from the stored AdConfig. The
 * provider's config field also holds the LoadTask callback, so the node keeps none of its own.
 * renderInto builds the view, attaches it to a container and reports the outcome.
 */
package mobi.melvono.ads;

import android.view.View;
import android.view.ViewGroup;

import com.android.ad.slot.AdCacheManager;
import com.android.ad.slot.AdConfig;
import com.android.ad.slot.AdProvider;
import com.android.ad.slot.AdRequestInfo;
import com.android.ad.slot.AdType;
import com.android.ad.slot.EventReporter;
import com.android.ad.slot.FogStrings;
import com.android.ad.slot.LoadTask;
import com.android.ad.slot.PrefsStore;

public class ViewAdNode extends AdNode {
   public AdProvider viewFactory;
   public AdConfig adInfo;
   public String adUnitId;

   /**
    * With no provider set, the callback is dropped.
    */
   public void setCallback(LoadTask callback) {
      if (this.viewFactory != null) {
         if (callback == null) {
            this.viewFactory.getDelay();
         }

         this.viewFactory.config = callback;
      }

   }

   public boolean renderInto(ViewGroup container) {
      LoadTask callback = this.getCallback();
      AdRequestInfo slot = callback == null ? null : callback.request;
      // Both provider and adInfo are required; if either is missing, failure is reported and false
      // is returned without touching the container.
      if (this.viewFactory != null && this.adInfo != null) {
         View view = this.viewFactory.createView(container, this.adInfo);
         if (view == null) {
            EventReporter.sendBodyH(this.placementId, FogStrings.decode(""), this.source.typeName, this.getAdUrl(), slot);
            return false;
         } else {
            // A view that already has a parent is detached first, because addView throws if the
            // child is already attached elsewhere.
            ViewGroup parent = (ViewGroup)view.getParent();
            if (parent != null) {
               parent.removeView(view);
            }

            // 0 is View.VISIBLE, so a container hidden earlier is shown again.
            container.setVisibility(0);
            container.addView(view);
            // Show counts are kept only when the callback carries a request. The cache manager
            // records the slot index, and a preference counter keyed by placement and index goes
            // up by one: for example 2 becomes 3, and an absent key reads as 0, so the first show
            // stores 1.
            if (slot != null) {
               AdCacheManager.getInstance().record(this.getPlacementId(), slot.index);
               String key = AdCacheManager.keyPrefix + FogStrings.decode("") + this.getPlacementId() + FogStrings.decode("") + slot.index;
               PrefsStore.putIntPref(key, PrefsStore.getIntPref(key, 0) + 1);
            }

            EventReporter.sendBodyH(this.placementId, FogStrings.decode(""), this.source.typeName, this.getAdUrl(), slot);
            return true;
         }
      } else {
         EventReporter.sendBodyH(this.placementId, FogStrings.decode(""), this.source.typeName, this.getAdUrl(), slot);
         return false;
      }
   }

   public LoadTask getCallback() {
      return this.viewFactory == null ? null : this.viewFactory.config;
   }

   public ViewAdNode() {
   }

   public ViewAdNode(String placementId, String adId, AdType adType, String providerName, AdProvider viewFactory, AdConfig adInfo, String adUnitId) {
      super(placementId, adId, adType, providerName);
      this.viewFactory = viewFactory;
      this.adInfo = adInfo;
      this.adUnitId = adUnitId;
   }

   public String getAdUnitId() {
      return this.adUnitId;
   }

   /**
    * Delegates to the provider's flags, so a provider must be set before this is called.
    */
   @Override
   public int getAdFormType() {
      return this.viewFactory.getFlags();
   }

   public AdProvider getViewFactory() {
      return this.viewFactory;
   }

   public AdConfig getAdInfo() {
      return this.adInfo;
   }
}
