/*
 * Declares a BaseFragment on the voice record layout whose presenter comes from newPresenter; this
 * class's newPresenter returns null, so a subclass supplies a DriftVoiceRecordPresenter by
 * overriding it.
 */
package com.android.speedx.voice.ui.view.fragment;

import com.android.speedx.voice.R;
import com.android.speedx.voice.ui.base.BaseFragment;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.presenter.DriftVoiceRecordPresenter;

public class VoiceRecordFragment extends BaseFragment{

    @Override
    protected int getLayoutId() {
        return R.layout.voice_fragment_layout_voice_record;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected DriftVoiceRecordPresenter newPresenter() {
        return null;
    }

}
