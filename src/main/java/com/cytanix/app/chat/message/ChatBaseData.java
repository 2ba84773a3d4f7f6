/*
 * Minimal fields a message carries when sent, with copyFrom overwriting them from another
 * instance.
 */
package com.cytanix.app.chat.message;

import java.io.Serializable;

/**
 * 发送消息时必须要有的参数
 */
public class ChatBaseData implements Serializable {
    private static final long serialVersionUID = 5644113839197087999L;

    public long itemCode;
    public long itemKey;
    public long roomKey;
    public String itemName;
    public boolean isLocked = false;
    public boolean isHidden = false;

    public byte[] itemBytes;
    public long itemExtraA;
    public long itemExtraB;

    public int itemFlagA;
    public int itemFlagB;

    /**
     * 从 src 对象复制数据
     * @param src 源对象
     */
    public void copyFrom(ChatBaseData src) {
        // Copies every field except isLocked and isHidden, which keep their values. itemBytes is
        // shared by reference, not cloned, and a null src throws NullPointerException.
        this.itemCode = src.itemCode;
        this.itemName = src.itemName;
        this.itemBytes = src.itemBytes;
        this.itemKey = src.itemKey;
        this.roomKey = src.roomKey;
        this.itemExtraA = src.itemExtraA;
        this.itemExtraB = src.itemExtraB;
        this.itemFlagA = src.itemFlagA;
        this.itemFlagB = src.itemFlagB;
    }

}
