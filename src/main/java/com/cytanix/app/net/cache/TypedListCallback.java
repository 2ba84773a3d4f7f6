/*
 * Handles the reply to FishNetApi.queryPushList. It reads a reply list chosen by the request type,
 * parses each map and adds the results to the SortedItemList. The list is not cleared, so items
 * merge through its matcher.
 */
package com.cytanix.app.net.cache;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class TypedListCallback extends EngineCallback
{
	final FishNetApi owner;
	final SortedItemList items;
	final ResultParser parser;
	final int type;
	
	TypedListCallback(FishNetApi owner, ResultParser parser, int type, SortedItemList items)
	{
		this.owner = owner;
		this.parser = parser;
		this.type = type;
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

		ArrayList<CytanixMap> maps = null;
		// Type 2 reads key 651 and type 4 reads key 696. Any other type leaves maps null and only
		// completes.
		if (type == 2)
		{
			maps = data.getList_CytanixMap(651);
		}
		else if (type == 4)
		{
			maps = data.getList_CytanixMap(696);
		}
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
			items.add(view);
		}
		
		// onComplete runs on every path, including a null reply and a missing list.
		parser.onComplete(id);
	}
}
