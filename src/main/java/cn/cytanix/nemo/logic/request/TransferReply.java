/*
 * Decodes four consecutive longs in the order orderId, uid, amount, time, and maps the last three.
 * orderId is decoded but not exported.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class TransferReply extends StructReader {
    public long orderId;
    public long uid;
    public long amount;
    public long time;

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        orderId = readLong();
        uid = readLong();
        amount = readLong();
        time = readLong();
    }

    @Override
    public CytanixMap getMap() {
    	CytanixMap map = new CytanixMap();
    	map.put(48, uid);
    	map.put(698, amount);
    	map.put(656, time);
    	return map;
    }
}
