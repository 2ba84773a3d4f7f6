/*
 * Decodes a settings record with a 64-bit id, one int packed with nineteen bit fields, four
 * single-byte keys, five 64-bit times and a trailing signature. The fixed head is 56 bytes, and
 * the signature is whatever follows it.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class Settings2 extends StructReader {
    // ===== Header =====
    /** ID */
    public long id;
    /** 标志字段 */
    public int flagB;
    /** 标志字段 */
    public int flagC;
    /** 标志字段 */
    public int flagD;
    /** 标志字段 */
    public int flagE;
    /** 模式值 */
    public int modeF;
    /** 模式值 */
    public int modeG;
    /** 标志位 */
    public int flagH;
    /** 数值 */
    public int rangeI;
    /** 数值 */
    public int rangeJ;
    /** 标志位 */
    public int flagK;
    /** 数值 */
    public int rangeL;
    /** 标志位 */
    public int flagM;
    /** 标志位 */
    public int flagN;
    /** 标志位 */
    public int flagO;
    /** 数值 */
    public int rangeP;
    /** 标志位 */
    public int flagQ;
    /** 标志位 */
    public int flagR;
    /** 标志位 */
    public int flagS;
    /** 数值 */
    public int rangeT;
    /** 类型标识 */
    public byte keyU;
    /** 类型标识 */
    public byte keyV;
    /** 类型标识 */
    public byte keyW;
    /** 类型标识 */
    public byte keyX;
    /** 时间戳 */
    public long timeY;
    /** 时间戳 */
    public long timeZ;
    /** 开始时间 */
    public long startTime;
    /** 结束时间 */
    public long endTime;
    /** 上次时间 */
    public long lastTime;

    // ===== Trailing (variable) =====
    /** 签名数据 */
    public byte[] signature;

    @Override
    public int getSize() {
        return 0;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        id = readLong();

        // The nineteen fields tile the 32 bits with widths 1,1,1,1,2,2,1,2,7,1,3,1,1,1,2,1,1,1,2,
        // each starting at the previous start plus its width.
        int packedNumber = readInt();
        flagB = extractInt(packedNumber, 0, 1);
        flagC = extractInt(packedNumber, 1, 1);
        flagD = extractInt(packedNumber, 2, 1);
        flagE = extractInt(packedNumber, 3, 1);
        // modeF and modeG are the first 2-bit fields, at bits 4-5 and 6-7.
        modeF = extractInt(packedNumber, 4, 2);
        modeG = extractInt(packedNumber, 6, 2);
        flagH = extractInt(packedNumber, 8, 1);
        rangeI = extractInt(packedNumber, 9, 2);
        // rangeJ is the widest field, 7 bits spanning bits 11 through 17.
        rangeJ = extractInt(packedNumber, 11, 7);
        flagK = extractInt(packedNumber, 18, 1);
        rangeL = extractInt(packedNumber, 19, 3);
        flagM = extractInt(packedNumber, 22, 1);
        flagN = extractInt(packedNumber, 23, 1);
        flagO = extractInt(packedNumber, 24, 1);
        rangeP = extractInt(packedNumber, 25, 2);
        flagQ = extractInt(packedNumber, 27, 1);
        flagR = extractInt(packedNumber, 28, 1);
        flagS = extractInt(packedNumber, 29, 1);
        rangeT = extractInt(packedNumber, 30, 2);

        // The four key bytes are read one at a time right after the packed word, at offsets 12 to
        // 15.
        keyU = readByte();
        keyV = readByte();
        keyW = readByte();
        keyX = readByte();
        // Five 64-bit times follow at offsets 16, 24, 32, 40 and 48, which ends the fixed part at
        // byte 56.
        timeY = readLong();
        timeZ = readLong();
        startTime = readLong();
        endTime = readLong();
        lastTime = readLong();

        // The signature takes every byte past offset 56, so its length depends only on how far
        // data extends beyond the fixed head.
        signature = readRemainingBytes();
    }
}
