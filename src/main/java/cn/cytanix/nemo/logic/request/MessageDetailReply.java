/*
 * Flattens a decoded Settings2 message into one large numbered-key map. Values come from three
 * sources: inherited fields, values CodeUtil derives from id, and the signature bytes re-read as a
 * nested CytanixMap. When the signature holds a -31736 entry, it is decoded as LockInfo and its
 * fields are added as well. The method only reads fields that must already be filled in.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.LockInfo;
import cn.cytanix.nemo.logic.base.Settings2;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class MessageDetailReply extends Settings2 {
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		
		map.put(-32758, timeZ);
		map.put(-32750, id);
		map.put(-32761, flagB);
		map.put(-30452, flagC);
		map.put(-30451, flagD);
		map.put(-30450, flagE);
		map.put(-30449, modeF);
		map.put(-30453, modeG);
		map.put(-30447, flagH);
		// keyW is masked with 0xff, so its low eight bits are exported as a non-negative value.
		map.put(-30446, keyW & 0xff);
		map.put(-30445, keyX);
		map.put(124, timeY);
		map.put(691, startTime);
		map.put(290, endTime);
		map.put(-30462, lastTime);
		map.put(25, flagN);
		// These four keys, and -31740 below, are all computed from the single id value by CodeUtil
		// instead of being read from separate fields.
		map.put(692, CodeUtil.getMessageClass(id));
		map.put(662, CodeUtil.getMessageType(id));
		map.put(712, CodeUtil.getMessageSub(id));
		map.put(135, CodeUtil.getMessageMiniTime(id));
		map.put(698, flagR);
		map.put(-31742, flagS);
		map.put(-31740, CodeUtil.getMessageTime(id));
		map.put(1691, rangeI);
		map.put(292, rangeL);
		map.put(650, signature);
		// signature is parsed once into _map, and that map serves every lookup below.
		CytanixMap _map = new CytanixMap(signature);
		map.put(718, _map.getString(718));
		map.put(2307, _map.getString(2307));
		map.put(2048, _map.getLong(2048));
		map.put(657, _map.getLong(657));
		map.put(660, _map.getLong(660));
		map.put(-32764, _map.getString(-32764));
		map.put(-30460, _map.getLong(-30460));
		map.put(178, _map.getLong(178));
		map.put(177, _map.getLong(177));
		map.put(51, _map.getLong(51));
		map.put(266, _map.getString(266));
		map.put(696, _map.getString(696));
		map.put(697, _map.getString(697));
		map.put(54, _map.getString(54));
		map.put(264, _map.getByteArray(264));
		map.put(698, _map.getLong(698));
		map.put(772, _map.getCytanixMap(772));
		map.put(291, _map.getLong(291));
		map.put(704, _map.getLong(704));
		map.put(-31217, _map.getString(-31217));
		map.put(52, _map.getLong(52));
		map.putList_CytanixMap(651, _map.getList_CytanixMap(651));
		map.put(4352, _map.getByteArray(4352));
		map.put(693, _map.getLong(693));
		map.put(658, _map.getString(658));
		map.put(266, _map.getString(266));
		map.put(1793, _map.getString(1793));
		map.put(284, _map.getByteArray(284));
		map.put(100008, _map.getLong(48));
		map.put(100009, rangeJ);
		byte[] lock = _map.getByteArray(-31736);
		map.put(-31736, lock);
		// Without a lock entry, the put above passes null and the nine LockInfo keys are left out.
		if (lock != null) {
			LockInfo li = new LockInfo();
			li.setData(lock);
			map.put(-31737, li.typeA);
			map.put(-31733, li.typeB);
			map.put(-31735, li.typeC);
			map.put(-31741, li.sizeA);
			map.put(-32751, li.sizeB);
			map.put(710, li.cursor);
			map.put(743, li.flagY);
			map.put(744, li.flagX);
			map.put(753, li.range);
		}
		map.put(650, new CytanixMap(signature));
		return map;
	}

}
