/*
 * Reads four 64-bit hashes, 32 bytes in all, then hands the following bytes to a nested LockInfo.
 * The number of bytes it hands over is whatever that type's getSize returns.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class HashChain extends StructReader {
    /** 哈希0 */
    public long hash0;
    /** 哈希1 */
    public long hash1;
    /** 哈希2 */
    public long hash2;
    /** 哈希3 */
    public long hash3;
    /** 内嵌 LockInfo */
    public LockInfo digest;

    @Override
    public int getSize() {
        return 64;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        hash0 = readLong();
        hash1 = readLong();
        hash2 = readLong();
        hash3 = readLong();
        // A new LockInfo is built on each call, so an earlier digest object is replaced rather
        // than refilled.
        digest = new LockInfo();
        digest.setData(readBytes(digest.getSize()));
    }
}
