/*
 * Builds second-level replies to a drift bottle reply and uploads them through
 * DriftSecondReplyUploader. showReplyResult must run first, because it stores the root reply, the
 * current second-level detail and the bottle info that every submit method dereferences. showToast
 * and showAdjustResult send text or a recorded voice with the root reply as the previous reply.
 * showError and showPreview send text or voice with the current second-level reply as the previous
 * reply. All four end in submitReply, which notifies the view and uploads, and on success bumps
 * the root reply's local count and refreshes the view.
 */
package com.android.speedx.voice.ui.presenter;

import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.analytics.AudioFocusHelper;
import com.android.speedx.voice.bean.DriftBaseInfo;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftSecondCommentInfo;
import com.android.speedx.voice.bean.DriftVoiceAdjustResult;
import com.android.speedx.voice.bean.SecondReplyInfo;
import com.android.speedx.voice.bean.SecondReplySuccessInfo;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.DriftVoiceAdjustContract;
import com.android.speedx.voice.utils.DriftSecondReplyUploader;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;

public class DriftSecondReplyPresenter extends BasePresenter<DriftVoiceAdjustContract.DriftVoiceAdjustPresenter> implements DriftVoiceAdjustContract.DriftVoiceAdjustView {

    private static final String LOG_TAG = StringFogHelper.encode("");

    /**
     * Context set only by showReplyResult; until it runs these are null and every submit method
     * throws on its first dereference. secondDetail is read only by showError and showPreview.
     */
    private DriftBottleServerInfo.ReplyDetailBean rootReply;
    private DriftSecondCommentInfo.DriftSecondDetailInfo secondDetail;
    private DriftBaseInfo baseInfo;

    public DriftSecondReplyPresenter(DriftVoiceAdjustContract.DriftVoiceAdjustPresenter view) {
        super(view);
    }

    @Override
    public void showReplyResult(DriftBottleServerInfo.ReplyDetailBean replyDetailBean, DriftSecondCommentInfo.DriftSecondDetailInfo driftSecondDetailInfo, DriftBaseInfo driftBaseInfo) {
        this.rootReply = replyDetailBean;
        this.secondDetail = driftSecondDetailInfo;
        this.baseInfo = driftBaseInfo;
    }

    @Override
    public void showToast(String result) {
        // Empty or null text is not sent; a throttled toast is shown instead and no audio focus is
        // requested.
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }

        // Focus taken here is released only in submitReply's error callback; the success path
        // shown does not release it.
        AudioFocusHelper.getInstance().requestFocus(getActivity());
        SecondReplyInfo secondInfo = new SecondReplyInfo();
        // With reply type 1 the root bean is passed as both root and previous reply below. Reply
        // type 2 paths instead pass a copy of the current second-level reply as the previous
        // reply. In these methods type 2 goes with text content and type 1 with a local voice
        // file.
        secondInfo.setReplyType(1);
        secondInfo.setText(result);
        secondInfo.setType(2);
        secondInfo.setDriftUserId(baseInfo.getDriftUserId());
        secondInfo.setDriftBottleId(baseInfo.getDriftBottleId());
        secondInfo.setDriftServerUrl(baseInfo.getDriftServerPath());
        secondInfo.setSecondRootReplyId(rootReply.getReplyId());
        secondInfo.setRootReplyDetailBean(rootReply);
        secondInfo.setPreReplyDetailBean(rootReply);
        submitReply(secondInfo);
    }

    /**
     * Runs from the upload success callback with the count reported by the uploader. It broadcasts
     * that count with the root reply id, then separately adds one to the cached root bean, so a
     * stored count of 3 becomes 4 even if the reported count differs. The view is refreshed only
     * while attached.
     */
    private void onReplySuccess(int currentReplyCount) {
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
        DataCache.getInstance().invokeAllConfigs(StringFogHelper.encode(""));
        int replyCount = rootReply.getSecondReplyCount();
        SecondReplySuccessInfo successInfo = new SecondReplySuccessInfo();
        successInfo.setReplyId(rootReply.getReplyId());
        successInfo.setCurrentSecondReplyCount(currentReplyCount);
        DataCache.getInstance().dispatchAllServices(StringFogHelper.encode(""), successInfo);
        rootReply.setSecondReplyCount(replyCount+1);
        if (isViewAttached()) view.loadConfig();

        LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
    }

    @Override
    public void showAdjustResult(DriftVoiceAdjustResult result) {
        // Voice counterpart of showToast: it takes the local file path and duration from the
        // adjust result and, unlike the text path, requests no audio focus before uploading.
        SecondReplyInfo secondInfo = new SecondReplyInfo();
        secondInfo.setVoiceLocalUrl(result.getVoiceLocalPath());
        secondInfo.setVoiceDuration(result.getVoiceDuration());
        secondInfo.setType(1);
        secondInfo.setReplyType(1);
        secondInfo.setDriftUserId(baseInfo.getDriftUserId());
        secondInfo.setDriftBottleId(baseInfo.getDriftBottleId());
        secondInfo.setDriftServerUrl(baseInfo.getDriftServerPath());
        secondInfo.setRootReplyDetailBean(rootReply);
        secondInfo.setPreReplyDetailBean(rootReply);
        secondInfo.setSecondRootReplyId(rootReply.getReplyId());
        submitReply(secondInfo);
    }

    @Override
    public void showError(String result) {
        // Same empty-text guard as showToast; here the previous reply is the current second-level
        // reply, with reply type 2.
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }

        AudioFocusHelper.getInstance().requestFocus(getActivity());
        SecondReplyInfo secondInfo = new SecondReplyInfo();
        secondInfo.setReplyType(2);
        secondInfo.setText(result);
        secondInfo.setType(2);
        secondInfo.setDriftUserId(baseInfo.getDriftUserId());
        secondInfo.setDriftBottleId(baseInfo.getDriftBottleId());
        secondInfo.setDriftServerUrl(baseInfo.getDriftServerPath());
        // Serialized only for the debug log. secondDetail must be non-null and hold a current
        // reply bean, or the conversion below throws.
        String secondJsonStr = JsonUtils.toJsonString(secondDetail);
        LogUtils.logDebugChunkedAlt(StringFogHelper.encode("")+secondJsonStr);
        DriftSecondCommentInfo.SecondReplyDetailBean secondDetailBean = secondDetail.getCurrentReplyDetailBean();
        // setPreReplyDetailBean takes the top-level bean type, so eight fields of the second-level
        // bean are copied into a new one; any field not listed keeps its default value.
        DriftBottleServerInfo.ReplyDetailBean converterInfo = new DriftBottleServerInfo.ReplyDetailBean();
        converterInfo.setLikeCount(secondDetailBean.getLikeCount());
        converterInfo.setVoiceUrl(secondDetailBean.getVoiceUrl());
        converterInfo.setVoiceDuration(secondDetailBean.getVoiceDuration());
        converterInfo.setReplyId(secondDetailBean.getReplyId());
        converterInfo.setSendTime(secondDetailBean.getSendTime());
        converterInfo.setText(secondDetailBean.getText());
        converterInfo.setType(secondDetailBean.getType());
        converterInfo.setReplyUserInfo(secondDetailBean.getReplyUserInfo());
        // The root stays the original top-level reply even though the previous reply is the
        // second-level one.
        secondInfo.setSecondRootReplyId(rootReply.getReplyId());
        secondInfo.setRootReplyDetailBean(rootReply);
        secondInfo.setPreReplyDetailBean(converterInfo);
        submitReply(secondInfo);
    }

    @Override
    public void showPreview(DriftVoiceAdjustResult result) {
        // Voice version of showError: it has no empty check and builds the previous reply from the
        // current second-level bean in the same way.
        AudioFocusHelper.getInstance().requestFocus(getActivity());
        SecondReplyInfo secondInfo = new SecondReplyInfo();
        secondInfo.setReplyType(2);
        secondInfo.setVoiceLocalUrl(result.getVoiceLocalPath());
        secondInfo.setVoiceDuration(result.getVoiceDuration());
        secondInfo.setType(1);
        secondInfo.setDriftServerUrl(baseInfo.getDriftServerPath());
        secondInfo.setDriftUserId(baseInfo.getDriftUserId());
        secondInfo.setDriftBottleId(baseInfo.getDriftBottleId());
        String secondJsonStr = JsonUtils.toJsonString(secondDetail);
        LogUtils.logDebugChunkedAlt(StringFogHelper.encode("")+secondJsonStr);
        DriftSecondCommentInfo.SecondReplyDetailBean secondDetailBean = secondDetail.getCurrentReplyDetailBean();
        DriftBottleServerInfo.ReplyDetailBean converterInfo = new DriftBottleServerInfo.ReplyDetailBean();
        converterInfo.setLikeCount(secondDetailBean.getLikeCount());
        converterInfo.setVoiceUrl(secondDetailBean.getVoiceUrl());
        converterInfo.setVoiceDuration(secondDetailBean.getVoiceDuration());
        converterInfo.setReplyId(secondDetailBean.getReplyId());
        converterInfo.setSendTime(secondDetailBean.getSendTime());
        converterInfo.setText(secondDetailBean.getText());
        converterInfo.setType(secondDetailBean.getType());
        converterInfo.setReplyUserInfo(secondDetailBean.getReplyUserInfo());
        secondInfo.setSecondRootReplyId(rootReply.getReplyId());
        secondInfo.setRootReplyDetailBean(rootReply);
        secondInfo.setPreReplyDetailBean(converterInfo);
        submitReply(secondInfo);
    }

    /**
     * Shared last step of all four submit paths. view.saveAdjust is called before the upload
     * starts, without an attachment check. The uploader reports back through the callback below:
     * on success it passes the new reply count, and on failure a code and a message.
     */
    private void submitReply(SecondReplyInfo secondReplyInfo) {
        view.saveAdjust();
        DriftSecondReplyUploader.sendSecondReply(secondReplyInfo, new DriftSecondReplyUploader.ReplyCallback() {
            @Override
            public void onSuccess(int currentReplyCount) {
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                onReplySuccess(currentReplyCount);
            }

            @Override
            public void onError(int code, String error) {
                LogUtils.logErrorTagged(StringFogHelper.encode(""), StringFogHelper.encode("")+code+StringFogHelper.encode("")+error);
                // A failure with an empty message is only logged and shows no toast.
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showToastThrottled(error);
                }
                // Audio focus is given up after any failed upload, whichever path started it.
                AudioFocusHelper.getInstance().releaseFocus();
            }
        });
    }
}
