/*
 * Type codes for rewards, stealing, bail and transfers between friends, numbered without gaps from
 * 0x20 to 0x25.
 */
package cn.cytanix.nemo.util.transmit;

public class MsgConstants$MsgTypeFood {
	public static final int MsgTypeFoodScan = 0x20;					//扫码获奖
	public static final int MsgTypeFoodBonus = 0x21;				//获得广播体的奖金
		
	public static final int MsgTypeFoodSteal = 0x22;				//偷鱼信息
    public static final int MsgTypeFoodBail = 0x23;					//保释金消息
	
	public static final int MsgTypeFoodFriend = 0x24;				//朋友间转账
	
	public static final int MsgTypeFoodReceive = 0x25;				//钱准备好了消息
	
}
