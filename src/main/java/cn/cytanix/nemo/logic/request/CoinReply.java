/*
 * Decodes a coin reply header of one long and two ints. It then parses all trailing bytes as a
 * NoticeRecord, whose fields make up most of the map.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.NoticeRecord;
import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class CoinReply extends StructReader {
    public long id;
    public int coinType;
    public int coinFlag;
    public NoticeRecord notice;

	@Override
	public void setData(byte[] data) {
		super.setData(data);
        id = readLong();
        coinType = readInt();
        coinFlag = readInt();
        byte[] temp = readRemainingBytes();
        // The notice is created even when no bytes remain, so getMap can read its fields without a
        // null check. In that case the fields keep their defaults.
        notice = new NoticeRecord();
        if (temp != null) {
        	notice.setData(temp);
        }
	}
	
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(368, id);
		map.put(256, notice.message);
		map.put(669, notice.kindD);
		map.put(2048, notice.longB);
		map.put(48, notice.time);
		map.put(1689, notice.valueB);
		map.put(713, notice.valueC);
		return map;
	}
}
