/*
 * Passes the result of an OkHttp call to the ResultCallback held in a RequestConfig, and moves
 * that work from OkHttp's callback thread onto the main thread. onFailure and onResponse log the
 * call, then post handleFailure or handleResponse to a Handler on the main Looper. A response body
 * goes through deliverResult, which stores the text and may decode it with PayloadCodec. When a
 * response type is set, it then parses the text with Gson. Every path that reaches a non-null
 * callback calls onSuccess or onFailure first and onFinish after.
 */
package com.taldera.earn.net.callback;

import android.os.Handler;
import android.os.Looper;

import com.taldera.earn.codec.PayloadCodec;
import com.taldera.earn.common.log.AppLogger;
import com.taldera.earn.net.config.RequestConfig;
import com.taldera.earn.net.config.ResultCallback;
import com.taldera.earn.net.exception.OkHttpException;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class HttpCallback implements Callback {
    /**
     * 错误
     */
    public final static int ERROR_CODE = -1;
    /**
     * 请求类标识
     */
    protected final String tag = "";
    private ResultCallback callback;
    private Class<?> responseType;
    private Handler mainHandler;
    private RequestConfig config;

    /**
     * 构造方法
     *     config     请求配置
     */
    public HttpCallback(RequestConfig config) {
        this.callback = config.callback;
        this.config = config;
        this.responseType = config.responseType;
        // The Handler is built on the main Looper, so posted handlers run on the main thread
        // whatever thread creates this callback.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 请求失败的时候回调的方法，该方法运行在子线程中
     * @param call     请求对象
     * @param e        异常信息
     */

    @Override
    public void onFailure(Call call, final IOException e) {
        AppLogger.INSTANCE.info("onResponse from : " + call.request().url() + " ," + "onFailure result" +
                "" + e.getMessage() + ", responseTime = " + System.currentTimeMillis()+",method is "+call.request().method());
        //将回调方法倒主线程执行
        mainHandler.post(() -> handleFailure(e));
    }

    /**
     * 响应失败，处理请求失败情况
     * e     异常信息
     */

    private void handleFailure(IOException e) {
        if (callback == null) {
            return;
        }
        // 通知请求失败，传入错误码ERROR_CODE和异常信息
        callback.setCode(ERROR_CODE);
        callback.onFailure(new OkHttpException(ERROR_CODE, e));
        notifyFinish();
    }

    private void notifyFinish() {
        if (callback != null){
            callback.onFinish();
        }
    }

    /**
     * 响应成功的时候调用的方法，该方法运行在子线程中
     *
     * @param call     请求对象
     * @param response 响应结果
     */
    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        // 读取响应数据
        final String result = response.body().string();
        // The body is read into a string here, on the OkHttp thread, before posting. Only this
        // string and the status code are used later on the main thread.
        final String method = response.request().method();
        AppLogger.INSTANCE.info("onResponse from : " + call.request().url() + " ,"
                + "" + "result" + result + ", responseTime = "+System.currentTimeMillis()
                +",method is "+method+",code = "+response.code());
        //将回调方法倒主线程执行
        mainHandler.post(() -> handleResponse(response, result));
    }

    /**
     * 处理请求响应的情况
     * response 请求结果
     * result     响应数据
     */
    private void handleResponse(Response response, String result) {
        //设置Http响应状态码
        if (callback != null) {
            // The status is stored whatever its value. A non-empty body still goes to
            // deliverResult, so a 404 with a body reaches onSuccess or the Gson branch.
            callback.setCode(response.code());
        }
        deliverResult(result);
    }

    /**
     * 响应正常，但是可能出现业务逻辑出错的情况，此时需要处理两种情况
     *
     * result 响应数据
     */
    private void deliverResult(Object result) {
        // 如果外部回调接口为空，直接返回
        if (callback == null) {
            return;
        }
        // 处理响应数据为空的情况
        if (result == null || result.toString().trim().equals("")) {
            // A blank body such as "  " is reported as a failure with code -1 and an empty
            // message. The HTTP status already stored by setCode is kept.
            callback.onFailure(new OkHttpException(ERROR_CODE, ""));
            notifyFinish();
            return;
        }
        // 调用外部回调接口的setMessage方法设置消息
        String text = result.toString();
        callback.setMessage(text);
        // 根据预期要转的对象类型，作相应的处理
        if (responseType == null) {
            if (config.encrypted){
                // With no response type the callback gets a String, decoded first when
                // config.encrypted is set.
                callback.onSuccess(PayloadCodec.decode(text));
            }else{
                callback.onSuccess(text);
            }
        } else {
            text = config.encrypted ? PayloadCodec.decode(text) : text;
            try {
                // 创建Gson对象
                Object obj = new Gson().fromJson(text, responseType);
                // 回调onSuccess方法，并传递对象
                callback.onSuccess(obj);
            } catch (Exception e) {
                // A Gson parse error is reported as code 500 with the exception's message, and
                // notifyFinish below still runs.
                callback.onFailure(new OkHttpException(500, e.getMessage()));
            }
        }
        notifyFinish();
    }
}
