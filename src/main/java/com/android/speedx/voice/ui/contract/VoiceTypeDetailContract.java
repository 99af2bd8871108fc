/*
 * Declares a presenter that loads details and toggles a favorite from VoiceTypeDetailParams, and a
 * view that receives the item list and the new favorite count and state.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceTypeDetailParams;
import com.android.speedx.voice.ui.base.BaseView;

import java.util.List;

public class VoiceTypeDetailContract {

    public interface View extends BaseView {
        void onDetailLoaded(List<BaseItemBean> items);

        void onFavoriteChanged(int favoriteCount, boolean isFavorite);
    }

    public interface Presenter {
        void loadVoiceTypeDetail(VoiceTypeDetailParams params);

        void toggleFavorite(VoiceTypeDetailParams params);
    }
}
