/*
 * Same pattern as FlyBallModule but reading the fly-box entries of the remote config: the instance
 * hooks are empty and shouldShow reports whether a network or remote-flag check in its chain
 * failed.
 */
package com.android.speedx.voice.feature.popup;

import android.content.Context;

import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.feature.base.BaseModule;
import com.android.speedx.voice.validation.check.CheckChain;
import com.android.speedx.voice.validation.check.CheckConfig;
import com.android.speedx.voice.validation.check.NetworkCheck;
import com.android.speedx.voice.validation.check.ObjectFlagCheck;

public class FlyBoxModule extends BaseModule {

    public FlyBoxModule(Context context, String tag) {
        super(context, tag);
    }

    /**
     * 按网络和远程开关构建校验链并返回其结果
     */
    public static boolean shouldShow(String tag) {
        // Key and title are both the caller's tag.
        CheckConfig config = new CheckConfig.ConfigBuilder().setKey(tag).setTitle(tag).build();

        // Read once so both fly-box arguments come from the same snapshot.
        ActiveRemoteConfig remoteConfig = AppDataManager.getInstance().getRemoteConfig();
        CheckChain checkChain = CheckChain.forConfig(config).add(NetworkCheck.forConfig(config))
                .add(ObjectFlagCheck.forObject(ActiveRemoteConfig.FlyBoxHelper.getFlyBoxConfig(remoteConfig), ActiveRemoteConfig.FlyBoxHelper.open(remoteConfig),
                        true, config));
        // True means at least one check in the chain failed.
        return checkChain.hasFailure();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onResult(String json) {

    }
}
