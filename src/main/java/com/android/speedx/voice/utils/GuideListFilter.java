/*
 * Removes guide items from the caller's list in place by walking it with an iterator and asking a
 * per-item predicate, which currently returns false for every item, so lists come back unchanged.
 */
package com.android.speedx.voice.utils;

import com.android.speedx.voice.bean.VoiceListBannerInfo;

import java.util.Iterator;
import java.util.List;

/**
 * 引导项列表过滤工具类
 */
public class GuideListFilter {

    /**
     *  移除需要过滤的引导项
     */
    public static void removeMatchingItems(List<VoiceListBannerInfo.VoiceListGuideItemInfo> items) {
        // A null list is ignored. Removal goes through the iterator so the list can be edited
        // while it is being walked.
        if (items != null) {
            Iterator<VoiceListBannerInfo.VoiceListGuideItemInfo> iterator = items.iterator();
            while (iterator.hasNext()) {
                VoiceListBannerInfo.VoiceListGuideItemInfo item = iterator.next();
                if (shouldRemoveItem(item)) {
                    iterator.remove();
                }
            }
        }
    }

    // 当前不过滤任何项
    private static boolean shouldRemoveItem(VoiceListBannerInfo.VoiceListGuideItemInfo item) {
        return false;
    }
}
