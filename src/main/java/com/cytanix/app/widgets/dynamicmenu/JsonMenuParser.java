/*
 * Turns JSON of the form {"menus":[{"title":..,"url":..}]} into MenuItem objects. Children are
 * never filled in here, so items parsed by this class open their URL directly when clicked.
 */
package com.cytanix.app.widgets.dynamicmenu;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonMenuParser implements MenuParser {

	@Override
	public ArrayList<MenuItem> parseMenus(String json) {
		ArrayList<MenuItem> menuItems = new ArrayList<MenuItem>();
		CytanixMap m = new CytanixMap();
		m.put(0, json);
		JSONObject jOb = null;
		
		// Input that is not a JSON object yields an empty list.
		try {
			jOb = new JSONObject(json);
		} catch (Exception e) {
			e.printStackTrace();
			return menuItems;
		}
		
		// A missing menus key stops parsing with an empty list. A missing title or url stops it at
		// that entry, and the items already added are still returned.
		try {
			JSONArray jArray = jOb.getJSONArray("menus");
			int length = jArray.length();
			for (int i = 0; i < length; i++) {
				JSONObject jO = jArray.getJSONObject(i);
				MenuItem menuItem = new MenuItem();
				menuItem.title = jO.getString("title");
				menuItem.url = jO.getString("url");
				menuItems.add(menuItem);
			}
			 
		} catch (JSONException e) {
			e.printStackTrace();
		}
		 
		return menuItems;
	}

}
