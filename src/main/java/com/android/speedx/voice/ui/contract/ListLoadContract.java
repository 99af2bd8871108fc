/*
 * A refreshable view paired with a BaseView-based presenter that is told when a BaseItemBean list
 * has loaded.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.ui.base.BaseView;

import java.util.List;

public class ListLoadContract {

    public interface ListLoadView {
        void onRefresh();
    }

    public interface ListLoadPresenter extends BaseView {
        void onItemsLoaded(List<BaseItemBean> items);
    }
}
