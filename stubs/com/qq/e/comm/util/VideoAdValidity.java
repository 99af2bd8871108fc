/* Stand-in for the GDT (Tencent ads) SDK: the state a loaded reward video reports. */
package com.qq.e.comm.util;

public enum VideoAdValidity { VALID, SHOWED, NONE_CACHE, OVERDUE }
