/*
 * Unchecked generic cast; a type error surfaces only where the result is used.
 */
package com.free.common.utils;

public class CastUtils {

    // 取出序列化参数等Object值，转换为调用处需要的类型
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object object) {
        return (T) object;
    }
}
