/*
 * Declares a view contract that receives a list of BaseItemBean items through showBgSoundList, and
 * a presenter contract with one no-argument load method.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.ui.base.BaseView;

import java.util.List;

public class BgSoundContract {

    public interface BgSoundView extends BaseView {
        void showBgSoundList(List<BaseItemBean> items);
    }

    public interface BgSoundPresenter {
        void loadSoundEffects();
    }
}
