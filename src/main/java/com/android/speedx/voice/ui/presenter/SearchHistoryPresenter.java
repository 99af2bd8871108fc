/*
 * Drives a search-history list: onLoadMore reads the stored history from
 * AppStatsHolder.SearchHistoryStore, hands the view a copy and caches the list in historyList.
 * onRefresh uses that cache to decide whether there is anything to clear. If there is, it clears
 * the store at once and, one second later, resets the cache and reloads through onLoadMore.
 * onRetry separately requests a hot-search list over HTTP and appends it to the view's items.
 * onRefresh depends on onLoadMore having run first, because historyList is only assigned there.
 */
package com.android.speedx.voice.ui.presenter;

import android.os.Handler;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.VoiceSearchListHistoryBean;
import com.android.speedx.voice.bean.VoiceDataBean;
import com.android.speedx.voice.bean.VoiceSearchListHotBean;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.BaseItemListContract;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.http.HttpSender;
import com.free.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryPresenter extends BasePresenter<BaseItemListContract.BaseItemListPresenter> implements BaseItemListContract.BaseItemListView {


    /**
     * Handler() binds to the Looper of the thread that builds the presenter, so the delayed reload
     * in onRefresh runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * The last non-empty history list given to the view; null before the first load and after a
     * clear.
     */
    private List<VoiceSearchListHistoryBean.HistoryBean> historyList;

    public SearchHistoryPresenter(BaseItemListContract.BaseItemListPresenter view) {
        super(view);
    }

    @Override
    public void onRefresh() {
        // An empty cache means nothing was shown, or onLoadMore has not run yet, so only a
        // throttled message appears and the store is left untouched.
        if (historyList == null || historyList.size() == 0) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }

        showToast(StringFogHelper.encode(""));
        AppStatsHolder.SearchHistoryStore.clearHistory();
        // The store is cleared immediately, but the dialog dismissal and reload wait 1000 ms.
        handler.postDelayed(() -> clearHistoryAndReload(), 1000);
    }

    private void clearHistoryAndReload() {
        dismissAllDialogs();
        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
        // Reset before reloading, because onLoadMore only assigns historyList when it finds
        // entries, so the old entries would otherwise stay cached.
        historyList = null;
        onLoadMore();
    }

    @Override
    public void onRetry() {
        hideLoading();

        // The response is appended through onItemsAppended rather than replacing the list, and a
        // null or empty payload leaves the view unchanged.
        HttpSender.getInstance().sendWithFlag(StringFogHelper.encode(""), null,
                new RequestCallback<VoiceSearchListHotBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        dismissAllDialogs();

                    }

                    @Override
                    public void onSuccess(VoiceSearchListHotBean data) {
                        if (data != null) {
                            List<VoiceDataBean.VoiceListBean.VoiceOneListBean> listHot = data.getData();
                            if (listHot != null && listHot.size() > 0) {
                                if (isViewAttached()) {
                                    view.onItemsAppended(new ArrayList<>(listHot));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(RequestException error) {
                    }
                }, VoiceSearchListHotBean.class, true);
    }

    @Override
    public void onLoadMore() {
        // A null bean and an empty history both give the view an empty list, and neither updates
        // historyList.
        VoiceSearchListHistoryBean historyBean = AppStatsHolder.SearchHistoryStore.getHistoryBean();

        if (historyBean == null) {
            view.onItemsLoaded(new ArrayList<>());
            return;
        }

        List<VoiceSearchListHistoryBean.HistoryBean> historyBeanList = historyBean.getHistory();

        if (historyBeanList == null || historyBeanList.size() == 0) {
            view.onItemsLoaded(new ArrayList<>());
            return;
        }
        this.historyList = historyBeanList;
        if (isViewAttached()) {
            // A new ArrayList is passed so the view never holds the same list object that
            // historyList caches.
            view.onItemsLoaded(new ArrayList<>(historyBeanList));
        }

    }
}
