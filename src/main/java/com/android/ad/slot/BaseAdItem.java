/*
 * Base for a loaded ad that can show itself and carries its request state.
 */
package com.android.ad.slot;

public abstract class BaseAdItem {

    public AdRequestState adData;

    public abstract void show();

    public int getFlags() {
        return 536870912;
    }

}
