/*
 * Declares a voice home page: the view handles loading, empty, network-error and guide display
 * plus refresh and load-more, while the BaseView-based presenter has a load method for each of
 * banner, guide, recommend, voice list and cache, and a matching loaded callback for all but the
 * cache.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.bean.VoiceListBannerInfo;
import com.android.speedx.voice.bean.VoiceMainPageBean;
import com.android.speedx.voice.bean.VoiceRecommendData;
import com.android.speedx.voice.ui.base.BaseView;

import java.util.List;

public class VoiceHomeContract {

    public interface VoiceHomeView {
        void dismissTips();
        void showLoading();
        void showGuideItem(VoiceListBannerInfo.VoiceListGuideItemInfo guideItem);
        void onLoadMore();
        void onRefresh();
        void hideLoading();
        void showNetworkError();
        /**
         * Returns a boolean, unlike every other view method here, which return nothing.
         */
        boolean clearView();
        void onBannerClick();
        void showEmpty();
    }

    public interface VoiceHomePresenter extends BaseView {
        void loadBanner();
        void loadVoiceList();
        void renderRecommend(VoiceRecommendData voiceRecommendData);
        /**
         * Also receives whether more guide items remain.
         */
        void onGuideLoaded(List<VoiceListBannerInfo.VoiceListGuideItemInfo> guideList, boolean hasMore);
        void loadGuide();
        void loadRecommend();
        void init();
        void loadCache();

        void checkPermission();

        void onTitleLoaded(String title);

        void onRecommendLoaded(VoiceRecommendData voiceRecommendData);

        void onVoiceListLoaded(List<VoiceMainPageBean.VoiceListBean> voiceList);

        void refreshHome();

        void onBannerLoaded(VoiceListBannerInfo voiceListBannerInfo);
    }
}
