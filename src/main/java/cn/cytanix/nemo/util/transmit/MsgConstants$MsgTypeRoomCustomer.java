/*
 * Three type codes, MsgTypeMarketHello, MsgTypeMarketRoom and MsgTypeMarketFeedback, at 0x20–0x22.
 */
package cn.cytanix.nemo.util.transmit;

public class MsgConstants$MsgTypeRoomCustomer {
	public static final int MsgTypeMarketHello = 0x20;
	public static final int MsgTypeMarketRoom = 0x21;
	public static final int MsgTypeMarketFeedback = 0x22;
}
