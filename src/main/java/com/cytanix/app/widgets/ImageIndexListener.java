/*
 * Callback interface that receives the index of a selected image.
 */
package com.cytanix.app.widgets;

public interface ImageIndexListener {
	
	/**
	 * 当选中图片位置
	 */
	public void onIndexSelected(int index);

}
