/*
 * Decodes a mail entry: a 64-bit mail id, sender and type ints, a 64-bit send time, and item count
 * and status ints. Together these are 32 bytes, read in that order.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.logic.codec.StructReader;

public class MailItem extends StructReader {
    /**
     * 邮件ID
     */
    public long mailId;
    /**
     * 发送者ID
     */
    public int senderId;
    /**
     * 邮件类型
     */
    public int type;
    /**
     * 发送时间
     */
    public long sendTime;
    /**
     * 附件数量
     */
    public int itemCount;
    /**
     * 邮件状态
     */
    public int status;

    @Override
    public int getSize() {
        return 16;
    }

    @Override public void setData(byte[] data){
        super.setData(data);

        mailId = readLong();
        senderId = readInt();
        type = readInt();
        sendTime = readLong();
        itemCount = readInt();
        status = readInt();
    }
}
