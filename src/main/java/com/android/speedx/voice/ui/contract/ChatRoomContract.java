/*
 * Splits a chat-room screen into a lifecycle-facing view (start, resume, pause, stop, destroy,
 * empty state, clearing) and a BaseView-based presenter that handles tab changes, remote config,
 * network checks and edits to a list of DanMuEntity items.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.DanMuEntity;
import com.android.speedx.voice.ui.base.BaseView;

import java.util.List;

public class ChatRoomContract {

    public interface ChatRoomView {
        void onDestroy();
        void hideEmpty();
        void showEmpty();
        void onStop();
        void onStart();
        void onPause();
        void onResume();
        void clearView();
        void clearAll();
    }

    public interface ChatRoomPresenter extends BaseView {
        void init();
        void showItems(List<BaseItemBean> items);
        void onTabSelected(int tabIndex);
        void removeDanMu(DanMuEntity danMu);
        void refresh();
        void onRangeChanged(int start, int count);
        void applyRemoteConfig(ActiveRemoteConfig config);
        void checkNetwork();
        void addDanMuAt(DanMuEntity danMu, int position);
        /**
         * Takes a start and a count rather than an end index, in the same form as onRangeChanged.
         */
        void removeRange(int start, int count);
        void addDanMu(DanMuEntity danMu);
    }
}
