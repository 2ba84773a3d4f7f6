/*
 * Decides whether a raw reply map refers to a given entity by comparing the map's key-368 long
 * with the entity's code, the key EntityListCallback reads codes from.
 */
package com.cytanix.app.circle.circlework.entityselect;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.icon.Finder;
import com.cytanix.app.circle.circlework.icon.TypeInfo;

/**
 * map与entity相等判断器
 *
 */
class MapEntityIdMatcher implements Finder<TypeInfo> {

	final CircleWorkEntitySelectActivity activity;
	
	MapEntityIdMatcher(CircleWorkEntitySelectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean matches(CytanixMap map, TypeInfo entity) {
		return map.getLong(368) == entity.code;
	}
}
