/*
 * Singleton entry point for HTTP calls. Each request method adds a "random" parameter, builds an
 * OkHttp request through RequestFactory, pairs the result callback with the target class in a
 * RequestConfig wrapped by HttpCallback, and enqueues it on OkHttpHelper's shared client. Calls
 * return at once; results arrive later through the callback.
 */
package com.taldera.earn.http;

import com.taldera.earn.net.callback.HttpCallback;
import com.taldera.earn.net.config.RequestConfig;
import com.taldera.earn.net.config.ResultCallback;
import com.taldera.earn.http.okhttp.OkHttpHelper;
import com.taldera.earn.net.request.RequestFactory;
import com.taldera.earn.net.request.RequestParams;

import okhttp3.Request;

public class HttpManager {
    private static final String METHOD_POST = "post";
    private static final String METHOD_GET = "get";
    /**
     * Holder idiom: the JVM creates INSTANCE on the first getInstance call, without explicit
     * locking.
     */
    private static class InstanceHolder {
        private static final HttpManager INSTANCE = new HttpManager();
    }

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * A null params is replaced by a new object; otherwise the caller's RequestParams is modified
     * by the added "random" entry.
     */
    public void post(String apiName,  RequestParams params, ResultCallback<?> resultCallback, Class<?> clazz) {
        if (params == null) params = new RequestParams();
        // nextInt(99999) gives 0 to 99998, sent as a string.
        int ran = new java.util.Random().nextInt(99999);
        params.addStringParam("random",""+ran);

        Request request = RequestFactory.buildFormRequest(apiName, params);
        RequestConfig requestConfig =   new RequestConfig(resultCallback, clazz);
        OkHttpHelper.enqueueOk(request,new HttpCallback(requestConfig));
    }

    /**
     * Same as the four-argument post, except isWechat is passed into RequestConfig.
     */
    public void post(String apiName, RequestParams params, ResultCallback<?> resultCallback, Class<?> clazz, boolean isWechat) {
        if (params == null) params = new RequestParams();
        int ran = new java.util.Random().nextInt(99999);
        params.addStringParam("random",""+ran);

        Request request = RequestFactory.buildFormRequest(apiName, params);
        RequestConfig requestConfig =   new RequestConfig(resultCallback, clazz,isWechat);
        OkHttpHelper.enqueueOk(request,new HttpCallback(requestConfig));
    }

    public void get(String apiName, RequestParams params, ResultCallback resultCallback, Class<?> clazz) {
        if (params == null) params = new RequestParams();
        int ran = new java.util.Random().nextInt(99999);
        params.addStringParam("random",""+ran);

        // Builds a GET request instead of a form request; the callback is a raw ResultCallback
        // here.
        Request request = RequestFactory.buildGetRequest(apiName, params);
        RequestConfig requestConfig = new RequestConfig(resultCallback, clazz);
        OkHttpHelper.enqueueOk(request,new HttpCallback(requestConfig));


    }


    /**
     * Unlike get, this adds the "random" parameter only when it creates the params itself;
     * caller-supplied params are sent unchanged.
     */
    private void getWithParams(String apiName, RequestParams params, ResultCallback resultCallback, Class<?> clazz) {
        if (params == null) {
            params= new RequestParams();
            int ran = new java.util.Random().nextInt(99999);
            params.addStringParam("random",""+ran);
        }

        Request request = RequestFactory.buildGetRequest(apiName, params);
        RequestConfig requestConfig =   new RequestConfig(resultCallback, clazz);
        OkHttpHelper.enqueueOk(request,new HttpCallback(requestConfig));
    }
}
