/*
 * Decodes a 32-byte report in setData: a serial, two 32-bit words holding five and six bit fields,
 * two ints and a time. getMap then copies twelve values into a CytanixMap, mixing whole fields
 * with individual bit fields, some of them under negative keys.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;
import cn.cytanix.nemo.util.transmit.CytanixMap;

@SuppressWarnings("unused")
public class ReportReply extends StructReader {

    public long serial;

    // int
    public int flagB;
    public int kindC;
    public int kindD;
    public int codeE;
    public int codeF;

    // int
    public int stateG;
    public int stateH;
    public int stateI;
    public int stateJ;
    public int stateK;
    public int stateL;

    public int total;
    public int count;
    public long time;

    @Override
    public void setData(byte[] data) {
        super.setData(data);

        serial = readLong(); // 8
        // int
        {
            // Widths 1+8+8+12+3 total 32, and kindC and kindD each span 8 bits.
            int flags = readInt(); // 4
            /*0*/this.flagB = extractInt(flags, 0, 1);
            /*1*/this.kindC = extractInt(flags, 1, 8);
            /*9*/this.kindD = extractInt(flags, 9, 8);
            /*17*/this.codeE = extractInt(flags, 17, 12);
            /*29*/this.codeF = extractInt(flags, 29, 3);
        }
        // int
        {
            // Widths 1+1+1+5+1+23 also total 32; the 5 bits of stateJ give 32 distinct values.
            int flags = readInt(); // 4
            /*0*/this.stateG = extractInt(flags, 0, 1);
            /*1*/this.stateH = extractInt(flags, 1, 1);
            /*2*/this.stateI = extractInt(flags, 2, 1);
            /*3*/this.stateJ = extractInt(flags, 3, 5);
            /*8*/this.stateK = extractInt(flags, 8, 1);
            /*9*/this.stateL = extractInt(flags, 9, 23);
        }
        total = readInt(); // 4
        count = readInt(); // 4
        time = readLong(); // 8
    }

    @Override
    public CytanixMap getMap() {
        // flagB, codeE and stateL are decoded but not mapped, while each of the other bit fields
        // is stored under its own key.
        CytanixMap map = new CytanixMap();
        map.put(661, serial);
        map.put(706, kindC);
        map.put(-31218, kindD);
        map.put(692, codeF);
        map.put(-30456, stateG);
        map.put(-32762, stateH);
        map.put(2578, stateI);
        map.put(1287, stateJ);
        map.put(2560, stateK);
        map.put(669, total);
        map.put(656, count);
        map.put(691, time);
        return map;
    }
}
