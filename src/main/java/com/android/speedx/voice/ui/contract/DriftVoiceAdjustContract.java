/*
 * Declares a voice-adjust screen whose view shows toasts, errors, a preview and the final
 * DriftVoiceAdjustResult, and whose BaseView-based presenter loads configuration and saves the
 * adjustment.
 */
package com.android.speedx.voice.ui.contract;

import com.android.speedx.voice.bean.DriftBaseInfo;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftSecondCommentInfo;
import com.android.speedx.voice.bean.DriftVoiceAdjustResult;
import com.android.speedx.voice.ui.base.BaseView;

public class DriftVoiceAdjustContract {

    public interface DriftVoiceAdjustView {
        void showToast(String message);
        void showError(String errorMessage);
        void showPreview(DriftVoiceAdjustResult adjustResult);
        void showAdjustResult(DriftVoiceAdjustResult result);
        /**
         * Takes the reply detail, the matching second-level comment and the base info together in
         * one call.
         */
        void showReplyResult(DriftBottleServerInfo.ReplyDetailBean replyDetail,
                DriftSecondCommentInfo.DriftSecondDetailInfo secondDetail, DriftBaseInfo baseInfo);
    }

    public interface DriftVoiceAdjustPresenter extends BaseView {
        void saveAdjust();
        void loadConfig();
    }
}
