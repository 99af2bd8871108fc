/*
 * Request callback that also receives the collected response header values.
 */
package com.free.common.net.client.request;

import java.util.ArrayList;

// 可接收指定响应头取值的回调
public abstract class MaxViewBinding  extends RequestCallback {

    public abstract void onHeaders(ArrayList<String> headers);

}
