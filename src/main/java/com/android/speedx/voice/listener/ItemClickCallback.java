/*
 * Click callback with a plain notification and a variant carrying a FreeInfoBean.
 */
package com.android.speedx.voice.listener;

import com.android.speedx.voice.adapter.FreeInfoBean;

public interface ItemClickCallback {
    void onItemClick();

    void onItemClickWithAction(FreeInfoBean bean);
}
