/*
 * Decodes an error reply: a 4-byte code followed by a message string made from the bytes that
 * remain after the code.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class ErrorInfo extends StructReader {
    public int code;
    public String message;

    @Override
    public int getSize() {
        return 0;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        code = readInt();
        message = readRemainingString();
    }
}
