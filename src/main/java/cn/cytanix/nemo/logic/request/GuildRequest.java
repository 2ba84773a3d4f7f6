/*
 * Exports three inherited session-token values under keys 748, 753 and 754, the same keys
 * BattleRequest uses.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.SessionToken;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class GuildRequest extends SessionToken{
	
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(748, sessionKey);
		map.put(753, ttl);
		map.put(754, flags);
		return map;
	}
	
}
