package com.cytanix.app.chat;

/**
 * 分享URL的菜单动作监听接口
 */
public interface MenuActionListener {
	
	/**
	 * 刷新页面
	 */
	void webRefresh();
}
