/*
 * Type codes for phone-call requests: 0x20 for a direct call and 0x22 for calls nearby; 0x21 is
 * not named.
 */
package cn.cytanix.nemo.util.transmit;

/**
 * 消息类型
 *
 */
public class MsgConstants$MsgTypePhone{
	final MsgConstants msgConstants;

	public MsgConstants$MsgTypePhone(MsgConstants msgConstants) {
		this.msgConstants = msgConstants;
	}
	public static final int MsgTypePhone = 0x20;			//请求鱼树拨打电话
	public static final int MsgTypePhoneNear = 0x22;		//周边拨打电话
	
}
