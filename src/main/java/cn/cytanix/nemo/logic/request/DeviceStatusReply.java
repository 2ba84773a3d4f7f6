/*
 * Reads a 32-byte status record into public fields in setData. getMap later copies seven of them,
 * two of which are pieces of the packed flags word, into a CytanixMap keyed by number.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

@SuppressWarnings("unused")
public class DeviceStatusReply extends StructReader {

	public long token;

    // int
    public int enabled;
    public int locked;
    public int level;
    public int count;

    public int mode;
    public long deadline;
    public int rank;
    public int score;
    public int extra10;

    @Override
	public void setData(byte[] data) {
        super.setData(data);

        token = readLong(); // 8
        // int
        {
            // byte 0x04
            int flags = readInt(); // 4
            /*0*/this.enabled = extractInt(flags, 0, 1);
            /*1*/this.locked = extractInt(flags, 1, 1);
            /*2*/this.level = extractInt(flags, 2, 2);
            /*4*/this.count = extractInt(flags, 4, 28);
        }
        mode = readInt(); // 4
        deadline = readLong(); // 8
        rank = readInt(); // 4

        // byte 0x02
        score = readShort(); // 2
        // byte 0x02
        extra10 = readShort(); // 2
	}

    @Override
    public CytanixMap getMap() {
        CytanixMap map = new CytanixMap();
        map.put(48, token);
        map.put(268, level);
        map.put(761, rank);
        map.put(706, deadline);
        map.put(805, count);
        map.put(669, score);
        // The negative key is passed as written; extra10 and score were read as shorts and widened
        // to int with their sign kept, so a short of -1 maps as -1.
        map.put(-31218, extra10);
        return map;
    }
}
