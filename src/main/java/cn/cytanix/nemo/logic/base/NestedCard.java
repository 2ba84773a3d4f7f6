/*
 * Decodes a card wrapper: a 64-bit id, an int packed with four bit fields, three ints and two
 * 64-bit times, then a nested CardInfo.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class NestedCard extends StructReader {
    public long cardId;
    public int flagB;
    public int flagC;
    public int levelD;
    public int bitsE;
    public int valueF;
    public int valueG;
    public int valueH;
    public long timeI;
    public long timeJ;
    public CardInfo card;

    @Override
    public int getSize() {
        return 0;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        cardId = readLong();

        // Widths 1+1+2+28 = 32, so bitsE takes bits 4 through 31.
        int packedNumber = readInt();
        flagB = extractInt(packedNumber, 0, 1);
        flagC = extractInt(packedNumber, 1, 1);
        levelD = extractInt(packedNumber, 2, 2);
        bitsE = extractInt(packedNumber, 4, 28);

        valueF = readInt();
        valueG = readInt();
        valueH = readInt();

        timeI = readLong();
        timeJ = readLong();

        // CardInfo.getSize returns 32, which is exactly what its setData reads, so the inner card
        // receives bytes 40 through 71 of this record.
        card = new CardInfo();
        card.setData(readBytes(card.getSize()));
    }
}
