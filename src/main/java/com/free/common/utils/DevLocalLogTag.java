/*
 * Runtime retention lets the tag be read by reflection. It may annotate classes or methods, and
 * value holds the required tag text.
 */
package com.free.common.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 本地日志标签，TaggedLog按调用处的方法或类上的标签加前缀
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface DevLocalLogTag {
    String value();
}
