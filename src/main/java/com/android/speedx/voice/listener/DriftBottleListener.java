package com.android.speedx.voice.listener;

import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.free.common.net.client.error.RequestException;

/**
 * 漂流瓶监听接口
 *
 */
public interface DriftBottleListener {

    /**
     * 漂流瓶信息返回
     *
     * @param info    info
     * @param bottleId bottleId
     */
    void onBottleReceived(DriftBottleServerInfo info, long bottleId);

    void onBottleError(RequestException e);
}
