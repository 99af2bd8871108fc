/*
 * Loads the detail items of a voice type and toggles its favorite state for the view.
 * loadVoiceTypeDetail fetches the raw response from the URL in the params' voice info. It parses
 * that response as a JSON array into VoiceTypeDetailItemBean objects, tags each with the parent
 * voiceOneId, and passes them to the view. toggleFavorite flips a per-voice flag in
 * AppStatsHolder.TimedIdGenerator and moves its stored count by one. Constructing the presenter
 * also requests audio focus for its activity.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AudioFocusHelper;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceTypeDetailItemBean;
import com.android.speedx.voice.bean.VoiceTypeDetailParams;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.VoiceTypeDetailContract;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.free.common.http.HttpSender;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.EventReporter;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VoiceTypeDetailPresenter extends BasePresenter<VoiceTypeDetailContract.View> implements VoiceTypeDetailContract.Presenter {

    public VoiceTypeDetailPresenter(VoiceTypeDetailContract.View view) {
        super(view);
        // Runs during construction, so audio focus is requested as soon as the presenter exists,
        // not when a load starts.
        registerListener();
    }

    private void registerListener() {
        AudioFocusHelper.getInstance().requestFocus(getActivity());
    }

    @Override
    public void loadVoiceTypeDetail(VoiceTypeDetailParams params) {
        showLoading(true);
        // No response class is passed and the callback is typed String, so the body arrives as
        // text and is parsed by hand below.
        HttpSender.getInstance().sendWithFlag(params.getVoiceInfo().getVoiceTwoUrl()
                , null, new RequestCallback<String>() {

                    @Override
                    public void onSuccess(String resultStr) {
                        List<BaseItemBean> voiceTypeDetailItemList = new ArrayList<>();
                        try {
                            JSONArray jsonArray = new JSONArray(resultStr);
                            int jsonArraySize = jsonArray.length();
                            for (int i = 0; i < jsonArraySize; i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                VoiceTypeDetailItemBean voiceTypeDetailItem =
                                        JsonUtils.fromJson(jsonObject.toString(), VoiceTypeDetailItemBean.class);
                                // Each item is stamped with the voiceOneId from the request
                                // params.
                                voiceTypeDetailItem.setVoiceOneId(params.getVoiceOneId());
                                voiceTypeDetailItemList.add(voiceTypeDetailItem);
                            }
                        } catch (Exception e) {
                            EventReporter.reportException(e);
                            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                            e.printStackTrace();
                        }
                        if (isViewAttached()) {
                            view.onDetailLoaded(voiceTypeDetailItemList);
                        }
                        LogUtils.logDebugPlain(StringFogHelper.encode("") + voiceTypeDetailItemList.size());
                    }

                    @Override
                    public void onError(RequestException exception) {

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissAllDialogs();
                    }
                }, null, true);
    }

    @Override
    public void toggleFavorite(VoiceTypeDetailParams params) {
        int voiceId = params.getVoiceInfo().getVoiceTwoId();
        boolean isFav = AppStatsHolder.TimedIdGenerator.isTimedIdFlagged(voiceId);
        int count = AppStatsHolder.TimedIdGenerator.generateTimedId(voiceId);
        // Example: flag false and count 4 gives fav true, count 5 saved and the view told (5,
        // true); toggling again saves 4 and false.
        boolean fav = !isFav;
        if (fav) {
            count++;
        } else {
            count--;
        }
        // Count and flag are both written before the view is notified, so the view's values match
        // what is stored.
        AppStatsHolder.TimedIdGenerator.saveTimedId(voiceId, count);
        AppStatsHolder.TimedIdGenerator.setTimedIdFlag(voiceId, fav);
        if (isViewAttached()) {
            view.onFavoriteChanged(count, fav);
        }
    }

}
