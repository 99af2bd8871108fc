/*
 * Pairs list gestures (load more, refresh, retry) with a BaseView-based receiver that has separate
 * callbacks for a full item list and for items to append.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.ui.base.BaseView;

import java.util.List;

public class BaseItemListContract {

    public interface BaseItemListView {
        void onLoadMore();
        void onRefresh();
        void onRetry();
    }

    public interface BaseItemListPresenter extends BaseView {
        void onItemsLoaded(List<BaseItemBean> items);
        void onItemsAppended(List<BaseItemBean> items);
    }
}
