/*
 * Data holder for one menu entry; a non-empty children list makes a click open a popup instead of
 * the URL.
 */
package com.cytanix.app.widgets.dynamicmenu;

import java.util.ArrayList;

public class MenuItem {

	/** 菜单名 */
	public String title;

	/** 连接地址 */
	public String url;

	/** 子菜单 */
	public ArrayList<MenuItem> children;
	
}
