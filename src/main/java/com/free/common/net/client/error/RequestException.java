/*
 * Exception carrying an integer code and an arbitrary data object, which the callbacks use to
 * report failed requests; getText returns an empty string for null data.
 */
package com.free.common.net.client.error;

import com.free.common.StringDecoder;

/**
 * 自定义请求异常类
 */
public class RequestException extends Exception{
	private static final long serialVersionUID = 1L;
	private int code;
	private Object data;

	public RequestException(int code, Object data) {
		this.code = code;
		this.data = data;
	}

	public int getCode() {
		return code;
	}	
	
	public String getText() {
		return this.data == null ? "" : data.toString();
	}	

	public void setData(Object data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// Concatenates decoded label texts with the code and the data.
		return StringDecoder.decodeText("") + code
				+ StringDecoder.decodeText("") + data
				+ "";
	}
}
