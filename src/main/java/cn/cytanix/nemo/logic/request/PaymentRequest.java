/*
 * Puts thirteen values inherited from BattleRecord into a fresh CytanixMap, from battleId under
 * key 48 to damage under key 2577; each call builds a new map.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.BattleRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

@SuppressWarnings("unused")
public class PaymentRequest extends BattleRecord {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, battleId);
		map.put(772, round);
		map.put(707, side);
		map.put(4994, result);
		map.put(-32768, seed);
		map.put(2560, isFinal);
		map.put(761, defenderId);
		map.put(1689, startTime);
		map.put(712, token);
		map.put(4609, signature);
		map.put(659, stats);
		map.put(658, replay);
		map.put(2577, damage);
		return map;
	}
}
