/*
 * Type codes for friend requests and replies and for setting seals and symbols, running without
 * gaps from 0x20 to 0x28.
 */
package cn.cytanix.nemo.util.transmit;

/**
 * 消息类型
 *
 */
public class MsgConstants$MsgTypeFriend{
	
	final MsgConstants msgConstants;
	
	public MsgConstants$MsgTypeFriend(MsgConstants msgConstants) {
		this.msgConstants = msgConstants;
	}
	
	public static final int MsgTypeFriendAsk = 0x20;       //邀请好友
	/**
	 * Deletion is declared before the acknowledgement yet takes 0x22, one above the
	 * acknowledgement's 0x21.
	 */
	public static final int MsgTypeFriendDel = 0x22;	    //删除好友
	public static final int MsgTypeFriendAck = 0x21;		//好友回复
	public static final int MsgTypeFriendReply = 0x23;		//好友回复
	
	public static final int MsgTypeSealFail = 0x24;		//圣言设置错误
	public static final int MsgTypeSealSuccess = 0x25;		//圣言设置成功
	public static final int MsgTypeSealFire = 0x26;				//调用圣言
	
	public static final int MsgTypeSymbolFail = 0x27;		//水晶神诀设置错误
	public static final int MsgTypeSymbolSuccess = 0x28;		//水晶神诀设置成功
	
}
