/*
 * Session type codes and tower message type codes; because the class implements
 * MsgEngineConstants, the constants declared in that interface are also reachable through it.
 */
package cn.cytanix.nemo.util.transmit;

public class MsgConstants implements MsgEngineConstants {
	
	/**
	 * Session codes are decimal: chat is 0 and rank is 1, though rank is listed first; 13–15 are
	 * not named, groups take 16 and 255 covers relevance sessions.
	 */
	public static final int MsgSessionRank = 1;					//榜值会话
	public static final int MsgSessionChat = 0;					//聊天会话
	public static final int MsgSessionFriend = 2;				//好友会话
	public static final int MsgSessionPhone = 3;				//电话会话
	public static final int MsgSessionShop = 4;					//商店会话
	public static final int MsgSessionRoom = 5;					//房间会话
	public static final int MsgSessionPool = 6;					//鱼塘会话
	public static final int MsgSessionTower = 7;				//幻塔会话
	public static final int MsgSessionPaper = 8;				//纸条会话
	public static final int MsgSessionTicket = 9;				//票据会话
	public static final int MsgSessionLand = 10;				//捕鱼会话
	public static final int MsgSessionGame = 11;				//游戏会话
	public static final int MsgSessionGift = 12;				//礼物会话
	public static final int MsgSessionGroup = 16;				//核值会话
	public static final int MsgSessionRelevance = 255;			//各种关联会话

	//幻塔消息类型
	public static final int MsgTypeTowerResult = 0x20;
	/**
	 * With the code above it, the tower types run from 0x20 to 0x23 without gaps.
	 */
	public static final int MsgTypeTowerRank = 0x21;
	public static final int MsgTypeTowerDown = 0x22;
	public static final int MsgTypeTowerRope = 0x23;

}
