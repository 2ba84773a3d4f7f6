/*
 * Decodes an item header of packed bit fields plus a trailing payload, and builds a map that
 * merges the header with data nested inside the payload. getMap reads the payload as a CytanixMap.
 * When that map has a -32759 entry, the entry is decoded as Settings2, and the Settings2 signature
 * bytes form a further map. A -31736 entry in that map is decoded as LockInfo. Each nested level
 * is read only when the level above yields its bytes.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.LockInfo;
import cn.cytanix.nemo.logic.base.Settings2;
import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class ItemInfoReply extends StructReader {
	
    public long id;
    public int bitA;
    public int bitB;
    public int bitC;
    public int typeCode;
    public int subCode;
    public int size;
    public int flagsH;
    public int flagI;
    public int flagJ;
    public int flagK;
    public int flagL;
    public int flagM;
    public int rangeN;
    public int countO;
    public int flagP;
    public int flagQ;
    public int rangeR;
    public int stamp;
    public long timeT;
    public byte[] payload;

	@Override
	public void setData(byte[] data) {
		super.setData(data);
		
		id = readLong();
		// Widths 1, 1, 1, 6, 2 and 21 fill all 32 bits. size is the top 21 bits, starting at bit
		// 11.
		int v = readInt();
		bitA = extractInt(v, 0, 1);
		bitB = extractInt(v, 1, 1);
		bitC = extractInt(v, 2, 1);
		typeCode = extractInt(v, 3, 6);
		subCode = extractInt(v, 9, 2);
		size = extractInt(v, 11, 21);
		flagsH = readInt();
		// This second packed int has widths 1, 1, 1, 1, 1, 7, 8, 1, 1 and 10, which also sum to
		// 32.
		int w = readInt();
		flagI = extractInt(w, 0, 1);
		flagJ = extractInt(w, 1, 1);
		flagK = extractInt(w, 2, 1);
		flagL = extractInt(w, 3, 1);
		flagM = extractInt(w, 4, 1);
		rangeN = extractInt(w, 5, 7);
		countO = extractInt(w, 12, 8);
		flagP = extractInt(w, 20, 1);
		flagQ = extractInt(w, 21, 1);
		rangeR = extractInt(w, 22, 10);
		stamp = readInt();
		timeT = readLong();
        // Everything after timeT is kept as raw bytes here and is only interpreted in getMap.
        payload = readRemainingBytes();
	}
	
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(17, id);
		map.put(-30455, rangeN);
		map.put(1688, stamp);
		map.put(707, typeCode);
		map.put(-30454, flagI);
		map.put(740, subCode);
		map.put(777, flagJ);
		map.put(1693, flagI);
		map.put(14, flagK);
		map.put(-32762, timeT);
		
		CytanixMap payloadMap = new CytanixMap(payload);
		Settings2 info = new Settings2();
		byte[] infoByteArray = payloadMap.getByteArray(-32759);
		// When the payload has no -32759 entry, the map ends after this put, and none of the
		// Settings2 or signature keys are added.
		map.put(-32759, infoByteArray);
		if (infoByteArray != null) {
			info.setData(infoByteArray);
			map.put(-32758, info.timeZ);
			map.put(1687, CodeUtil.getMessageTime(info.id));
			map.put(662, info.keyX);
			map.put(692, info.keyW & 0xff);
			map.put(-32761, info.flagB);
			map.put(-30445, info.keyX);
			CytanixMap _map = new CytanixMap(info.signature);
			map.put(650, _map);
			map.put(-32764, _map.getString(-32764));
			map.put(-30460, _map.getLong(-30460));
			map.put(-31727, _map.getLong(-31727));
			map.put(51, _map.getLong(51));
			map.put(704, _map.getLong(704));
			map.put(698, _map.getLong(698));
			map.put(1303, _map.getLong(1303));
			map.put(291, _map.getLong(291));
			map.put(706, _map.getLong(706));
			map.put(-30452, info.flagC);
			map.put(-30451, info.flagD);
			map.putList_CytanixMap(651, _map.getList_CytanixMap(651));
			map.put(124, info.timeY);
			CytanixMap indexs = _map.getCytanixMap(772);
			map.put(772, indexs);
			// Lock details are optional inside the signature map, and only sizeA is exported from
			// them.
			byte[] lock = _map.getByteArray(-31736);
			if (lock != null) {
				LockInfo li = new LockInfo();
				li.setData(lock);
				map.put(-30464, li.sizeA);
			}
		}
		return map;
	}
}
