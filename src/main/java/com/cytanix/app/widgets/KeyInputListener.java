/*
 * Receives the string of each key tapped on the keyboard grid, including "del".
 */
package com.cytanix.app.widgets;

public interface KeyInputListener {

	/**
	 * 点击某个按键的响应
	 * @param key 按下的内容
	 */
	void onKeyInput(String key);
}
