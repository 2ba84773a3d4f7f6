/*
 * Reads a user id followed by a FishBits block sized by its own getSize, and maps the id together
 * with three FishBits fields.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.FishBits;
import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class TokenReply extends StructReader {

    public long uid;

    public FishBits bits;

    @Override
    public void setData(byte[] data) {
        super.setData(data);
        uid = readLong();
        // bits is created before the read so that its getSize can set how many bytes to take.
        bits = new FishBits();
        bits.setData(readBytes(bits.getSize()));
    }

    @Override
    public CytanixMap getMap() {
        CytanixMap map = new CytanixMap();
        map.put(48, uid);
        map.put(663, bits.lowBits);
        map.put(698, bits.highBits);
        map.put(659, bits.extra);
        return map;
    }
}
