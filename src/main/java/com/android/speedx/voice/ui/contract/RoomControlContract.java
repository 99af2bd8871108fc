/*
 * Declares the same members, in the same order, as ChatRoomContract under room-control names: a
 * view for lifecycle, empty state and clearing, and a BaseView-based presenter for tabs, refresh,
 * remote config, network checks and DanMuEntity list edits.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.DanMuEntity;
import com.android.speedx.voice.ui.base.BaseView;

import java.util.List;

public class RoomControlContract {

    public interface RoomControlView {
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

    public interface RoomControlPresenter extends BaseView {
        void init();
        void showItems(List<BaseItemBean> items);
        void onTabSelected(int tabIndex);
        void removeDanMu(DanMuEntity danMu);
        void refresh();
        void onRangeChanged(int start, int count);
        void applyRemoteConfig(ActiveRemoteConfig config);
        void checkNetwork();
        /**
         * Inserts at a given position, whereas addDanMu takes no position.
         */
        void addDanMuAt(DanMuEntity danMu, int position);
        void removeRange(int start, int count);
        void addDanMu(DanMuEntity danMu);
    }
}
