/*
 * Decodes a 32-byte record: a creation time, one word split into a 1-bit and a 31-bit field, an
 * unsigned 32-bit deadline and four ints.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.codec.StructReader;

@SuppressWarnings("unused")
public class TimerReply extends StructReader {

    public long createdAt;

    // int
    public int flagB;
    public int flagC;

    public long deadline;

    public int score;
    public int rank;

    public int coins;
    public int gems;

    @Override
    public void setData(byte[] data) {
        super.setData(data);

        createdAt = readLong(); // 8
        // int
        {
            int flags = readInt(); // 4
            /*0*/this.flagB = extractInt(flags, 0, 1);
            /*1*/this.flagC = extractInt(flags, 1, 31);
        }

        // deadline is a long because the 4-byte value is read unsigned, which keeps values above
        // 2147483647 positive.
        deadline = readUnsignedInt(); // 4

        score = readInt(); // 4
        rank = readInt(); // 4
        coins = readInt(); // 4
        gems = readInt(); // 4
    }
}
