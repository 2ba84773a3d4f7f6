/*
 * Holds one type code, a confirmation message at 0x20.
 */
package cn.cytanix.nemo.util.transmit;

/**
 * 消息类型
 *
 */
public class MsgConstants$MsgTypeCategory{
	
	public static final int MsgTypeConfirm = 0x20;
}
