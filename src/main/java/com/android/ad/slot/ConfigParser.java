package com.android.ad.slot;

public interface ConfigParser<T extends ByteSource> {
    /** The value used when nothing usable is cached yet. */
    T createDefault();
}
