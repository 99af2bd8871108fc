/*
 * Declares the main voice screen: the view covers splash, banner, tip dialog, retry, refresh,
 * empty and error states and answers queries for login, content visibility and three item lists,
 * while the BaseView-based presenter handles init, loading, tab changes, query text and a loaded
 * id.
 */
package com.android.speedx.voice.ui.contract;

import android.content.Intent;

import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.ui.base.BaseView;

import java.util.List;

public class VoiceMainContract {

    public interface VoiceMainView {
        void onRefresh();
        void hideRetry();
        void showRetry();
        void onActivityResult(int requestCode, int resultCode, Intent data);
        void showLoading();
        void hideBanner();
        void showTipDialog();
        void hideSplash();
        void showSplash();
        void scrollToTop();
        void dismissTipDialog();
        void setRefreshing(boolean isRefreshing);
        void clearView();
        void showBanner();
        void showFab();
        boolean isContentVisible();
        void showEmptyState();
        boolean isLoggedIn();
        void clearContent();
        void showNetworkError();
        /**
         * Three separate item lists are exposed: selected items, all items and plain items.
         */
        List<BaseItemBean> getSelectedItems();
        List<BaseItemBean> getAllItems();
        List<BaseItemBean> getItems();

    }

    public interface VoiceMainPresenter extends BaseView {
        void onTabChanged(int id);
        void init();
        void onQueryChanged(String query);
        void loadData();
        void onKeywordSubmitted(String query);
        void onIdLoaded(long id);
    }
}
