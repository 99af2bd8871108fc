package com.android.speedx.voice.listener;

import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.free.common.net.client.error.RequestException;

import java.util.ArrayList;
import java.util.HashMap;

public interface DriftBottleListCallback {

    /**
     * 漂流瓶信息返回
     *
     * @param info    info
     * @param bottleId bottleId
     */
    void onBottlesLoaded(HashMap<String, String> idMap, long bottleId, ArrayList<DriftBottleServerInfo> info);

    /**
     * 漂流瓶信息返回
     *
     * @param info    info
     * @param bottleId bottleId
     */
    void onBottleLoaded(String receiverId, long bottleId, DriftBottleServerInfo info);

    void onListError(RequestException e);
}
