package com.android.ad.slot;

/** A value that can be stored as bytes (the cached ad config). */
public interface ByteSource {
    byte[] getBytes();
}
