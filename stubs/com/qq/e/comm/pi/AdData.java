/* Stand-in for the GDT (Tencent ads) SDK: the data bound to a native express ad view. */
package com.qq.e.comm.pi;

public interface AdData {
    /** 1 for the plain image ad of this stand-in (2 would be a video). */
    int getAdPatternType();
}
