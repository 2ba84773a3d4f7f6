/*
 * Pairs a byte array with a LockInfo parser that receives the same array when constructed, along
 * with a title and a finished flag that starts false.
 */
package com.cytanix.app.circle.circlehook.holder;

import cn.cytanix.nemo.logic.base.LockInfo;

public class ProtoPacket {
    
    public String title;
    public boolean finished = false;
    public byte[] data;
    
    public LockInfo parser;
    
    public ProtoPacket(byte[] entitySet) {
        data = entitySet;
        parser = new LockInfo();
        // The parser is given the same array that is stored in data.
        parser.setData(entitySet);
    }
}
