/*
 * Loads ads from a configured group one source at a time, moving to the next source when one
 * cannot be built or fails. loadCurrentAd reads the source at currentIndex from config and builds
 * a task for its type. It wraps a callback that forwards ready, click, exposure and finish events
 * to listener, starts the load, and posts a delayed timeout message. tryNextAd raises the index
 * and loads again, so failures walk down the list until the index passes the end, which reports
 * error 5000. config must be set before loadCurrentAd runs.
 */
package com.android.ad.slot;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import core.andrutil.nnad.config.AdConfigManager;
import mobi.melvono.ads.AdHelper;
import mobi.melvono.ads.AdStateHolder;

import java.util.List;
import java.util.Random;

public abstract class AdSequenceLoader {

    /**
     * 当前加载的广告编号
     */
    public int currentIndex = 0;

    /**
     * Group whose name labels the slot in logs and errors, and whose slots list is walked in
     * order; a null value makes loadCurrentAd throw.
     */
    public RemoteAdConfig.AdGroup config;

    public Context context;

    /**
     * Receives ready, click, exposure, finish and error events; every call site checks for null,
     * so leaving it unset silences events without failing.
     */
    public AdHelper.AdLoadListener listener;

    public int seed = 12333;

    public AdSequenceLoader(Context context) {
        this.context = context;
    }

    /**
     * Formats the slot and code into a message, logs it and passes it to the listener; when
     * listener is null nothing is logged either.
     */
    public final void reportError(String slot, int errorCode) {
        if (listener != null) {
            String template = FogStrings.decode("");
            String message = String.format(template, slot, errorCode);
            DebugLog.log(message);
            listener.onError(message);
        }
    }

    /**
     * Past the last source, loadCurrentAd ends the chain with error 5000 instead of loading.
     */
    public final void tryNextAd() {
        currentIndex++;
        loadCurrentAd();
    }

    public void loadCurrentAd() {
        int index = currentIndex;
        final RemoteAdConfig.AdGroup adGroup = config;
        final String slot = adGroup.name;

        List<RemoteAdConfig.AdSource> configSlots = adGroup.slots;
        // With three slots, index 3 (reached after the third source fails) reports 5000 and stops;
        // an empty slots list fails at index 0.
        if (index < 0 || index >= configSlots.size()) {
            reportError(slot, 5000);
            return;
        }
        RemoteAdConfig.AdSource cfg = configSlots.get(index);
        final String type = cfg.type;
        // A source without a type is skipped straight to the next one, and no timeout is posted
        // for it.
        if (TextUtils.isEmpty(type)) {
            String msg = FogStrings.decode("") + slot + FogStrings.decode("");
            DebugLog.log(msg);
            randomDelay();
            tryNextAd();
            return;
        }
        // Types with no matching loader return null here and are also skipped.
        final BaseAdTask myTask = buildKsTask(context, cfg);
        if (myTask == null) {
            String msg = FogStrings.decode("") + type + FogStrings.decode("");
            DebugLog.log(msg);
            tryNextAd();
            return;
        }
        // onAdLoaded is left empty and only onAdError advances the chain; the other events are
        // passed on to listener.
        AdCallback cb = new AdCallback() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdReady(AdStateHolder holder) {
                AdLog.debug(FogStrings.decode("") + slot);
                if (listener != null) {
                    listener.onReady(holder);
                }
            }

            @Override
            public void onAdError(String error) {
                String debugMessage = String.format(FogStrings.decode(""), type, slot, error);
                DebugLog.log(debugMessage);
                // A failed source hands off to the next one, while the ready path leaves the index
                // where it is.
                tryNextAd();
            }

            @Override
            public void onAdTapped() {
                AdLog.debug(FogStrings.decode("") + slot);
                if (listener != null) {
                    listener.onClicked();
                }
            }

            @Override
            public void onAdShown() {
                AdLog.debug(FogStrings.decode("") + slot);
                if (listener != null) {
                    listener.onExposed();
                }
            }

            @Override
            public void onAdFinished(boolean rewarded) {
                if (listener != null) {
                    listener.onFinished(rewarded);
                }
            }
        };

        // The timeout comes from the cached policy for this type, or 2000 ms when there is none.
        TimedAdCallback timedCallback = new TimedAdCallback(slot, index, type, cfg.codeId, getTimeoutMillis(type), cb);
        // Set before doLoad, because doLoad (in KsRewardAd, for one) can raise events before it
        // returns.
        myTask.delegate = timedCallback;
        myTask.doLoad();
        // 超时后由 handler 切换到下一个广告
        Handler mHandler = timedCallback.timeoutHandler;
        // The timeout message is posted only after doLoad has returned, so the delay is counted
        // from the end of that call.
        Message timeoutMessage = mHandler.obtainMessage(256);
        mHandler.sendMessageDelayed(timeoutMessage, timedCallback.timeoutMs);
    }

    /**
     * A missing cached config, a missing policy for the type, or a timeoutMs of zero or less all
     * fall back to 2000 ms; for example, 0 gives 2000 and 3500 stays 3500.
     */
    private long getTimeoutMillis(String type) {
        RemoteAdConfig adConfig = AdConfigManager.getCachedConfig();
        RemoteAdConfig.Policy policy = null;
        if (adConfig != null) {
            policy = adConfig.findPolicy(type);
        }
        long timeout = policy == null ? 0L : policy.timeoutMs;
        if (timeout <= 0) {
            timeout = 2000L;
        }
        AdLog.debug(FogStrings.decode("") + type + FogStrings.decode("") + timeout);
        return timeout;
    }

    /**
     * 根据广告类型构造一个广告加载器。
     *
     * @param context - 上下文
     * @param cfg     - 单个广告的配置
     */
    private BaseAdTask buildKsTask(Context context, RemoteAdConfig.AdSource cfg) {
        // Matches the type exactly against each of the five AdType typeName values; any other
        // value, including null, returns null.
        String type = cfg.type;
        BaseAdTask task = null;
        if (AdType.KS_REWARD.typeName.equals(type)) {
            task = new KsRewardAd(context, cfg);
        } else if (AdType.GDT_REWARD_VIDEO.typeName.equals(type)) {
            task = new GdtAdLoader(context, cfg);
        } else if (AdType.TT_FULL_SCREEN_VIDEO.typeName.equals(type)) {
            task = new TTFullScreenLoader(context, cfg);
        } else if (AdType.TT_REWARD_VIDEO.typeName.equals(type)) {
            task = new RewardVideoLoader(context, cfg);
        } else if (AdType.KS_FULL_SCREEN_VIDEO.typeName.equals(type)) {
            task = new KsFullScreenLoader(context, cfg);
        }
        return task;
    }

    private void randomDelay() {
        Random random = new Random();
        int nextInt = random.nextInt(seed);
        if (nextInt > 10) {
            int i = random.nextInt(111);
        } else {
            int i = random.nextInt(1112);
        }
    }
}
