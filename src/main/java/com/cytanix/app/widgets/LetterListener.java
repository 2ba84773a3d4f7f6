/*
 * Callback that QuickAlphabeticBar calls with the touched letter on touch down and on move.
 */
package com.cytanix.app.widgets;

public interface LetterListener {
	
	/**
	 * 选中字母变化监听
	 */
	public void onLetterSelected(String s);

}
