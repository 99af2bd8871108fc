/*
 * Decides whether the earning feature should be offered, combining remote config with the earn
 * SDK's limit check.
 */
package com.android.speedx.voice.utils;

import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.analytics.AppDataManager;
import com.taldera.earn.main.EarnSdk;

public class NetEarnUtils {
    /**
     * 判断赚钱任务是否可用
     */
    public static boolean isEarnAvailable(){
        // Short-circuits, so EarnSdk is not queried when the remote config switch is off.
        return ActiveRemoteConfig.CommonConfigHelper.isOpenNetEarn(AppDataManager.getInstance().getRemoteConfig())
                && !EarnSdk.reachesMoneyLimit(0);
    }

}
