/*
 * Finder that treats a server map and a TypeInfo as the same entity when the long stored under key
 * 368 in the map equals the info's code.
 */
package com.cytanix.app.circle.circlework;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.icon.Finder;
import com.cytanix.app.circle.circlework.icon.TypeInfo;

class EntityMapMatcher implements Finder<TypeInfo> {

	final CircleWorkFragment fragment;

	EntityMapMatcher(CircleWorkFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public boolean matches(CytanixMap map, TypeInfo baseInfo) {
		return map.getLong(368) == baseInfo.code;
	}

}
