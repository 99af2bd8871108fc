/*
 * Declares a voice-type page whose view shows a title or an empty state, and whose presenter
 * receives two lists in one call: the voice types and their detail items.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.bean.VoiceDataBean;
import com.android.speedx.voice.bean.VoiceTypeDetailItemBean;
import com.android.speedx.voice.ui.base.BaseView;

import java.util.ArrayList;

public class VoiceTypeContract {

    public interface VoiceTypeView {
        void showTitle(String title);
        void showEmptyState();
    }

    public interface VoiceTypePresenter extends BaseView {
        void onTypesLoaded(ArrayList<VoiceDataBean.VoiceListBean.VoiceOneListBean> voiceTypeList, ArrayList<VoiceTypeDetailItemBean> voiceDetailItems);
    }
}
