/* Stand-in for the GDT (Tencent ads) SDK ad size; the stand-in's ad views size themselves, so it is not kept. */
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) { }
}
