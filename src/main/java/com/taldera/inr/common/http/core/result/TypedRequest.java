/*
 * Immutable pairing of a result callback with the Gson target class, read by CallbackWrapper.
 */
package com.taldera.inr.common.http.core.result;

/**
 * 请求的结果回调与结果类型；defaultListWhenResultNull为true时结果为空则回调空列表
 */
public class TypedRequest {

    public final ResultType resultType;
    public final Class<?> resultModelClass;
    public final boolean defaultListWhenResultNull;

    /**
     * This form leaves defaultListWhenResultNull false, so a null parse result is delivered as
     * null.
     */
    public TypedRequest(ResultType resultType, Class<?> resultModelClass) {
        this(resultType, resultModelClass, false);
    }

    public TypedRequest(ResultType resultType, Class<?> resultModelClass, boolean defaultListWhenResultNull) {
        this.resultType = resultType;
        this.resultModelClass = resultModelClass;
        this.defaultListWhenResultNull = defaultListWhenResultNull;
    }
}
