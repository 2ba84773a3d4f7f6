/*
 * Receives a group list, which can be null when GroupRefreshHandler signals that only cached
 * details changed.
 */
package com.cytanix.app.group;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

/**订阅鱼群合并、搜索结果*/
public interface GroupListListener {
	
	void onGroupsLoaded(ArrayList<CytanixMap> groups);
	
}
