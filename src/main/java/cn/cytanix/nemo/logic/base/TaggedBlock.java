/*
 * Decodes a tagged block: a 64-bit id, an int split into a flag and 31 bits, a version, a nested
 * ValueRecord sized by its own getSize, an expiry time and a final int.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class TaggedBlock extends StructReader {
    /** ID */
    public long id;
    /** 标志字段 */
    public int flag;
    /** 数据位 */
    public int bits;
    /** 版本 */
    public int version;
    /** 嵌套 ValueRecord */
    public ValueRecord body;
    /** 过期时间 */
    public long expireTime;
    /** 扩展字段 */
    public int extra9;

    @Override
    public int getSize() {
        return 0;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        id = readLong();

        int packedNumber = readInt();
        flag = extractInt(packedNumber, 0, 1);
        bits = extractInt(packedNumber, 1, 31);
        version = readInt();
        body = new ValueRecord();
        byte[] bodyBytes = readBytes(body.getSize());
        // The body is parsed only when readBytes gives a non-null array; otherwise body stays a
        // new, unfilled ValueRecord and the later reads still run.
        if (bodyBytes != null) {
            body.setData(bodyBytes);
        }
        // expireTime is a long field but is filled by readUnsignedInt, not readLong.
        expireTime = readUnsignedInt();
        extra9 = readInt();
    }
}
