/*
 * Declares a view that is handed a BaseItemBean list to display, and a BaseView-based presenter
 * told when such a list has loaded.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.ui.base.BaseView;

import java.util.List;

public class BaseItemRefreshContract {

    public interface BaseItemRefreshView {
        void showItems(List<BaseItemBean> items);
    }

    public interface BaseItemRefreshPresenter extends BaseView {
        void onItemsLoaded(List<BaseItemBean> items);
    }
}
