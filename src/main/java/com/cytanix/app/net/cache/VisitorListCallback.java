/*
 * Handles the reply to FishNetApi.fetchVisitors. It parses each map under key 651 into the
 * SortedItemList and then calls onComplete. The list is not cleared, so repeated fetches merge
 * through the list's matcher or append.
 */
package com.cytanix.app.net.cache;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class VisitorListCallback extends EngineCallback
{
	final FishNetApi owner;
	final SortedItemList items;
	final ResultParser parser;
	
	VisitorListCallback(FishNetApi owner, ResultParser parser, SortedItemList items)
	{
		this.owner = owner;
		this.parser = parser;
		this.items = items;
	}

	@Override
	public void callbackProcess(int id, CytanixMap data) 
	{
		// A null reply still ends with onComplete, so callers can stop loading indicators.
		if (data == null)
		{
			parser.onComplete(id);
			return;
		}
		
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
			items.add(view);
		}
		
		parser.onComplete(id);
	}
}
