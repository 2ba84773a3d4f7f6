/*
 * Contract SortedItemList uses to tell an observer that an item was added or replaced.
 */
package com.cytanix.app.net.cache;

import cn.cytanix.nemo.util.transmit.CytanixMap;

public abstract interface ChangeListener
{
	public abstract boolean isActive();
	
	public abstract void onUpdate(CytanixMap map);
}
