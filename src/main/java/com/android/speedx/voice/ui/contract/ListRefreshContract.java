/*
 * A refreshable view paired with a BaseView-based presenter that both starts a list load and
 * receives the items to show.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.ui.base.BaseView;

import java.util.List;

public class ListRefreshContract {

    public interface ListRefreshView {
        void onRefresh();
    }

    public interface ListRefreshPresenter extends BaseView {
        void loadList();
        void showItems(List<BaseItemBean> items);
    }
}
