/*
 * Type codes for boat-poling requests at 0x21–0x23; no code here takes 0x20.
 */
package cn.cytanix.nemo.util.transmit;

/**
 * 消息类型
 *
 */
public class MsgConstants$MsgTypeTrip{
	public static final int MsgTypeTripHello = 0x21;		//主动撑船请求
	public static final int MsgTypeFishReceive = 0x22;	    //被动撑船(就是别人撑船，我)
	public static final int MsgTypeTripPoker = 0x23;		//被动撑船扑克牌提到微信通知
	
}
