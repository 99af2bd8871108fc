/*
 * A process-wide static map from category index to item list. saveBucket stores a new ArrayList
 * copied from items, replacing any list already saved under that index.
 */
package com.android.speedx.voice.processing.helper;

import android.util.SparseArray;

import com.android.speedx.voice.bean.BaseItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页各分类页已加载的语音列表，按分类序号保存在内存中
 */
public class VoiceBucketLoader {

    private static final SparseArray<List<BaseItemBean>> BUCKETS = new SparseArray<>();

    public static void saveBucket(List<BaseItemBean> items, int index) {
        BUCKETS.put(index, new ArrayList<>(items));
    }
}
