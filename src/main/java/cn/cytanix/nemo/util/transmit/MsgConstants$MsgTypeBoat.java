/*
 * Type codes for boat messages: an invitation and a join result at 0x20–0x21, battle reports at
 * 0x25–0x26, and sharing at 0x3c.
 */
package cn.cytanix.nemo.util.transmit;

public class MsgConstants$MsgTypeBoat{
	
	public static final int MsgTypeBoatUp = 0x20;					//上船邀请
	public static final int MsgTypeBoatJoinOkAsMember = 0x21;		//队员被动上船成功
	public static final int MsgTypeBoatSectionReport = 0x25;		//局战报
	public static final int MsgTypeBoatResultReport = 0x26;			//结果战报
	
	public static final int MsgTypeBoatShare = 0x3c;				//分享消息
	
}
