/*
 * Holds a single type code, 0x20, for messages that recommend a room to a player.
 */
package cn.cytanix.nemo.util.transmit;

/**
 * 消息类型，宠物推荐roomId给玩家时，用该消息
 *
 */
public class MsgConstants$MsgTypeRecommendRoom{

	final MsgConstants msgConstants;

	public MsgConstants$MsgTypeRecommendRoom(MsgConstants msgConstants) {
		this.msgConstants = msgConstants;
	}

	public static final int MsgTypePlayerRoom = 0x20;
}
