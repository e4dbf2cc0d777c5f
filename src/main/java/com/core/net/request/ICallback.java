package com.core.net.request;

/**
 * Receives either the processed result of a request or the exception that ended it.
 */
public interface ICallback {
	/**
	 * 返回处理过的结果
	 * @param result 处理过的结果
	 */
	void onResult(Object result);

	/**
	 * 错误
	 * @param e
	 */
    void onFail(Exception e);
}
