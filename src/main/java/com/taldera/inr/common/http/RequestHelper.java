/*
 * Gives callers one shared entry point for firing asynchronous HTTP requests. Each method turns a
 * URL and header set into an OkHttp Request through RequestBuilder and pairs the expected result
 * type and model class in a TypedRequest. It wraps that in a CallbackWrapper and hands both to
 * HttpClient.enqueueWithListener. The variants differ only in which builder method they call,
 * whether a null-result flag is forwarded and whether a notEncrypt header marker is added first.
 */
package com.taldera.inr.common.http;

import com.taldera.inr.common.http.core.callback.CallbackWrapper;
import com.taldera.inr.common.http.core.client.HttpClient;
import com.taldera.inr.common.http.core.request.RequestBuilder;
import com.taldera.inr.common.http.core.request.RequestHeaders;
import com.taldera.inr.common.http.core.result.ResultType;
import com.taldera.inr.common.http.core.result.TypedRequest;

import okhttp3.Request;

public class RequestHelper {

    /**
     * The holder class is loaded only on the first getInstance call. Because the JVM runs class
     * initialization once, the single instance is created lazily and only once, even with
     * concurrent callers.
     */
    private static class InstanceHolder {
        private static final RequestHelper INSTANCE =  new RequestHelper();
    }

    public static RequestHelper getInstance(){
        return InstanceHolder.INSTANCE;
    }


    /**
     * 默认的请求
     * @param url 请求地址
     * @param requestHeader 请求头
     * @param resultType 自定义 结果类型
     * @param resultModelClass 自定义 结果类型 中的 ResultModel 类型
     */
    public void sendRequest(String url, RequestHeaders
            requestHeader, ResultType<?> resultType, Class<?> resultModelClass){
        // This overload uses buildRequest, while the direct variants below use buildDirectRequest.
        // The response is delivered asynchronously to the CallbackWrapper, and this method returns
        // before it arrives.
        Request request = RequestBuilder.buildRequest(url, requestHeader);
        HttpClient.enqueueWithListener(request, new CallbackWrapper(new TypedRequest(resultType,resultModelClass)));
    }

    /**
     * 默认的请求
     * @param url 请求地址
     * @param requestHeader 请求头
     * @param resultType 自定义 结果类型
     * @param resultModelClass 自定义 结果类型 中的 ResultModel 类型
     */
    public void sendRequest(String url, RequestHeaders
            requestHeader,
                                                                             ResultType<?>
                                                                     resultType, Class<?> resultModelClass,boolean defaultListWhenResultNull){
        Request request = RequestBuilder.buildRequest(url, requestHeader);
        // This is the same as the four-argument overload, except that defaultListWhenResultNull is
        // forwarded to TypedRequest.
        HttpClient.enqueueWithListener(request, new CallbackWrapper(new TypedRequest(resultType,resultModelClass,defaultListWhenResultNull)));
    }


    public void sendRequestDirect(String url,
                                                                                   RequestHeaders requestHeader,ResultType resultType, Class<?> resultModelClass ){
        Request request = RequestBuilder.buildDirectRequest(url, requestHeader);
        HttpClient.enqueueWithListener(request, new CallbackWrapper(new TypedRequest(resultType,resultModelClass)));
    }

    /**
     * 内部使用的
     */
    private void dispatchRequest(String url, RequestHeaders requestHeader,ResultType resultType,Class<?> resultModelClass ){
        Request request = RequestBuilder.buildDirectRequest(url, requestHeader);
        HttpClient.enqueueWithListener(request, new CallbackWrapper(new TypedRequest(resultType,resultModelClass)));
    }


    /**
     * 不加密的请求
     */
    public void sendNotEncrypted(String url,
     RequestHeaders requestHeader,ResultType resultType, Class<?> resultModelClass){
        // A null header set is replaced so the marker below can be added. A non-null set is
        // modified in place, so the caller's object keeps the notEncrypt entry afterwards.
        if (requestHeader == null) {
            requestHeader = new RequestHeaders();
        }
        requestHeader.put("notEncrypt", "notEncrypt");
        Request request = RequestBuilder.buildDirectRequest(url, requestHeader);
        HttpClient.enqueueWithListener(request, new CallbackWrapper(new TypedRequest(resultType,resultModelClass)));
    }

}
