/*
 * Empty marker type for the holder every LoadRequest must supply.
 */
package com.android.ad.slot;

public interface AdDataHolder<T extends ByteSource> {
}
