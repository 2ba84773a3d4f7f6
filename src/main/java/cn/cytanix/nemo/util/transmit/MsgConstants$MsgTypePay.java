/*
 * Type codes for real-name checks (0x20) and payment receipts (0x21).
 */
package cn.cytanix.nemo.util.transmit;

public class MsgConstants$MsgTypePay{
		
	public static final int MsgTypePayRealName = 0x20;		//实名认证
	public static final int MsgTypePayReceiver = 0x21;		//收款消息

}
