/*
 * A refreshable view and a BaseView-based presenter that receives the loaded list of
 * VoiceMainPageBean.VoiceListBean entries.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.bean.VoiceMainPageBean;
import com.android.speedx.voice.ui.base.BaseView;

import java.util.List;

public class VoiceMainPageContract {

    public interface VoiceMainPageView {
        void onRefresh();
    }

    public interface VoiceMainPagePresenter extends BaseView {
        void onListLoaded(List<VoiceMainPageBean.VoiceListBean> voiceList);
    }
}
