package com.cytanix.app.invitefriend.search;

/**
 * 搜索框消失监听器
 *
 */
public interface DismissListener {
	
	/** 搜索框消失监听响应 */
	public void onDismiss();
}
