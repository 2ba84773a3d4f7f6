/*
 * Strategy for turning a menu JSON string into MenuItem objects; DynamicMenuLayout obtains one
 * from createParser.
 */
package com.cytanix.app.widgets.dynamicmenu;

import java.util.ArrayList;

public interface MenuParser {

	/** 把json解析成MenuItem列表 */
	public ArrayList<MenuItem> parseMenus(String json);
	
}
