package cn.cytanix.nemo.util.transmit;

/**
 * 消息类型
 *
 */
public class MsgConstants$MsgTypeGame {
	/**
	 * Type codes for game messages; 0x22 is unused.
	 */
	public static final int MsgTypeGameLandFish = 0x20;
	public static final int MsgTypeGameMergeShare = 0x21;		//日记传奇分享

	/**
	 * The trailing numbers in the comments are separate action numbers, not these type values.
	 */
	public static final int MsgTypeGamePokerStart = 0x23;		//斗地主开始		start  70
	public static final int MsgTypeGamePokerJoin = 0x24;		//斗地主加入		join   71
	public static final int MsgTypeGamePokerGet = 0x25;//斗地主抢地主		race
	public static final int MsgTypeGamePokerSet = 0x26;//斗地主设置底牌	set
	public static final int MsgTypeGamePokerFinal = 0x27;//斗地主最终结果	final
	public static final int MsgTypeGamePokerContinue = 0x28;	//斗地主第二轮开始	continue 73
	public static final int MsgTypeGamePokerExit = 0x29;		//斗地主退出房间	exit   74
	/**
	 * The codes 0x2A to 0x2C carry the Poker or Trace names, but their comments describe tower and
	 * climbing events.
	 */
	public static final int MsgTypeGamePokerCycle = 0x2A;		//幻塔扫荡
	public static final int MsgTypeGameTraceStart = 0x2B;		//登山战报
	public static final int MsgTypeGameTraceFinal = 0x2C;		//登山结算
}
