/*
 * Flattens the inherited login state into one CytanixMap under numeric keys, including three
 * values from its nested session.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.LoginState;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class BattleRequest extends LoginState{

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		// session must be non-null here; keys 748, 753 and 754 are the ones GuildRequest uses for
		// the same three values.
		map.put(748, session.sessionKey);
		map.put(753, session.ttl);
		map.put(754, session.flags);
		map.put(128, endTime);
		map.put(749, startTime);
		map.put(338, lastTime);
		map.put(1280, mark);
		map.put(1284, luck);
		map.put(131, exp);
		map.put(130, diamonds);
		map.put(2817, ticket);
		map.put(750, energy);
		map.put(660, hidden);
		map.put(752, slots);
		map.put(674, majorVer);
		return map;
	}
	
}
