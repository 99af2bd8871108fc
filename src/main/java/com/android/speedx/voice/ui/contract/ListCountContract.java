/*
 * Declares a view that shows a main text with a list size, and a presenter that receives items
 * together with a separately passed count.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.ui.base.BaseView;

import java.util.List;

public class ListCountContract {

    public interface ListCountView {
        void showCount(String mainText, int listSize);
    }

    public interface ListCountPresenter extends BaseView {
        void updateItems(List<BaseItemBean> items, int count);
    }
}
