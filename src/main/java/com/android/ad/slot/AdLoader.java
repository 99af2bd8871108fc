package com.android.ad.slot;

import android.content.Context;

public abstract class AdLoader {

    /**
     * @return no context by default
     */
    public Context getContext() {
        return null;
    }
}
