/*
 * Two type codes: MsgTypeNorma at 0x20 and MsgTypeUrl at 0x22.
 */
package cn.cytanix.nemo.util.transmit;

/**
 * 消息类型
 *
 */
public class MsgConstants$MsgTypeRank{

	public static final int MsgTypeNorma = 0x20;
	public static final int MsgTypeUrl = 0x22;
}
