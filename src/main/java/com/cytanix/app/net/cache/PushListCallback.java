/*
 * Handles the reply to FishNetApi.fetchNetList. It clears the target list, parses each map under
 * key 651 with the ResultParser and adds it to the list. It calls onComplete on every path.
 */
package com.cytanix.app.net.cache;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class PushListCallback extends EngineCallback
{
	final FishNetApi owner;
	final SortedItemList items;
	final ResultParser parser;
	
	PushListCallback(FishNetApi owner, ResultParser parser, SortedItemList items)
	{
		this.owner = owner;
		this.parser = parser;
		this.items = items;
	}

	@Override
	public void callbackProcess(int id, CytanixMap data) 
	{
		if (data == null)
		{
			parser.onComplete(id);
			return;
		}
		
		// The list is cleared only once a reply has arrived. A null reply keeps the old items,
		// while a reply without key 651 leaves the list empty.
		items.clear();
		
		ArrayList<CytanixMap> maps = data.getList_CytanixMap(651);
		if (maps == null)
		{
			parser.onComplete(id);
			return;
		}

		Object view;
		for (int i = 0; i < maps.size(); i++) 
		{
			CytanixMap map = maps.get(i);
			view = parser.parseItem(map);
			// Goes through SortedItemList.add, so the filter, matcher, comparator and listener all
			// apply to each item.
			items.add(view);
		}
		
		parser.onComplete(id);
	}
}
