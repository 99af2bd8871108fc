/*
 * Contract for an object that holds one loaded ad of type T together with the load request that
 * filled it.
 */
package com.android.ad.slot;

public interface AdHolder<T extends ByteSource>
{
    //获取填坑请求
    AdConfigCache.LoadRequest<T> getListener();

    //设置填坑请求
    void setListener(AdConfigCache.LoadRequest<T> parentLoader);

    //获取广告
    T getAd();

    void clear();
}
