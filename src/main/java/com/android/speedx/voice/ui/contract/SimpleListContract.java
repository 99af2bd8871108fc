/*
 * A view notified when its list is empty, and a BaseView-based presenter that starts a load and
 * receives the resulting items.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.ui.base.BaseView;

import java.util.List;

public class SimpleListContract {

    public interface SimpleListView {
        void onEmpty();
    }

    public interface SimpleListPresenter extends BaseView {
        void loadList();
        void onItemsLoaded(List<BaseItemBean> items);
    }
}
