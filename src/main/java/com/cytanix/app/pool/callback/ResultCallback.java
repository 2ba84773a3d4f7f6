/*
 * Generic callback that delivers a result of type T with an id, code and extra value.
 */
package com.cytanix.app.pool.callback;

public interface ResultCallback<T extends Object> {
	
	/**
	 * 回调处理结果
	 */
	public void onResult(int resId, int resultCode, int extra, T result);
}
