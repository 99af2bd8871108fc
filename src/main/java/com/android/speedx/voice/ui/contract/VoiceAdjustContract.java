/*
 * Declares the contract for a voice-adjust screen that compares, selects and plays
 * AdjustPersonSoundInfoBean entries. Here the interface named Presenter carries the display and
 * playback methods, while View extends BaseView and carries sound-played, sound-selected,
 * preset-saving and list-loading callbacks. VoiceAdjustView and IVoiceAdjustView both extend View
 * without adding members.
 */
package com.android.speedx.voice.ui.contract;

import android.widget.LinearLayout;

import com.android.speedx.voice.bean.VoiceAdjustPersonSoundListBean;
import com.android.speedx.voice.ui.base.BaseView;
import com.android.speedx.voice.ui.presenter.VoiceAdjustPresenter.VoiceMergeCallback;

/**
 * The contract depends on VoiceAdjustPresenter only for its VoiceMergeCallback type.
 */
public class VoiceAdjustContract {

    public interface Presenter {
        /**
         * Unlike showComparison, this one also takes the LinearLayout to place the comparison in.
         */
        void showComparisonIn(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean leftSound,
                VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean rightSound,
                LinearLayout parentLayout);
        void showEmptyList();
        void updateSelection(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean leftSound,
                VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean rightSound,
                boolean isCurrentlyLeft);
        void refreshList();
        void showSelection(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean sound,
                VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean lastSelectedSound,
                boolean isCurrentlyLeft);
        /**
         * Playback takes the sound, the currently selected one, a music string, a speed and a
         * pitch, and is handed a VoiceMergeCallback as well.
         */
        void playSound(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean sound,
                VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean curSelectedSound,
                String music, float speed, float pitch, VoiceMergeCallback voiceMergeCallback);
        void showComparison(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean leftSound,
                VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean rightSound);
        void dismiss();
    }

    public interface View extends BaseView {
        void onSoundPlayed(String sound);
        void onSoundSelected(String sound);
        void savePreset();
        void loadSoundList();
    }

    public interface VoiceAdjustView extends View {
    }

    public interface IVoiceAdjustView extends View {
    }
}
