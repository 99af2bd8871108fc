package com.android.ad.slot;

import java.util.HashMap;
import java.util.Map;

import mobi.melvono.ads.ViewAdNode;

/** Native ads loaded ahead (cache style 2), handed out by the next request of their placement. */
public class AdNodeCache {
    public final Map<String, ViewAdNode> nodes = new HashMap<>();

    public static AdNodeCache getInstance() {
        return Holder.INSTANCE;
    }

    public synchronized void recordNode(ViewAdNode node, int index) {
        nodes.put(node.getPlacementId(), node);
    }

    /** The ready ad of the placement, if one is kept and has not expired; it is handed out once. */
    public synchronized ViewAdNode take(String placementId) {
        ViewAdNode node = nodes.remove(placementId);
        return node == null || node.isExpired() ? null : node;
    }

    public static class Holder {
        public static final AdNodeCache INSTANCE = new AdNodeCache();
    }
}
