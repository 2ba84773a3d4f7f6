/*
 * Callback interface with one no-argument method, onUpdate. It is public so that classes outside
 * this package can implement it.
 */
package com.cytanix.app.letter.message;

public interface UpdateListener {
	/**
	 * 更新数据
	 */
	public void onUpdate();
}
