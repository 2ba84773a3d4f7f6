/*
 * Top-level message classes, the category a message belongs to. Most per-class type sets in this
 * package reuse 0x20 and nearby values, so a type code alone does not show which set it came from.
 * The values fall in bands: 0x01–0x14, 0x18–0x1D, 0x64–0x65 and 0xC8–0xCA.
 */
package cn.cytanix.nemo.util.transmit;

/**
 * 消息类别
 *
 */
public class MsgConstants$MsgClass{

	final MsgConstants msgConstants;

	public MsgConstants$MsgClass(MsgConstants msgConstants) {
		this.msgConstants = msgConstants;
	}

	public static final int MsgClassFriend = 0x01;
	public static final int MsgClassGame = 0x02;

	public static final int MsgClassTower = 0x03;
	public static final int MsgClassPhone = 0x04;
	public static final int MsgClassShop = 0x05;
	public static final int MsgClassPool = 0x06;
	public static final int MsgClassPaper = 0x07;				//纸条消息
	public static final int MsgClassTicket = 0x08;				//票据消息
	public static final int MsgClassLand = 0x09;				//捕鱼会话
	public static final int MsgClassGift = 0x0A;				//礼物消息
	public static final int MsgClassWords = 0x0B;               //单话消息
	public static final int MsgClassSystem = 0x0c;				//系统消息

	public static final int MsgClassMerge = 0x0d;				//合成气球会话
	public static final int MsgClassRoad = 0x0e;				//脚尖会话
	public static final int MsgClassRank = 0x0f;				//积攒会话
	public static final int MsgClassSendFish = 0x10;			//送鱼消息

	public static final int MsgClassTide = 0x11;				//围海潮起
	public static final int MsgClassWork = 0x12;
	public static final int MsgClassCate = 0x13;				//商品分拣
	public static final int MsgClassRankList = 0x14;		   	//榜单

	/**
	 * In this band the declaration order is 0x1B, 0x1a, 0x18, 0x1d, not ascending; 0x15–0x17, 0x19
	 * and 0x1C have no name here.
	 */
	public static final int MsgClassFood = 0x1B;				//百比百中
	public static final int MsgClassTrace = 0x1a;				//登山会话
	public static final int MsgClassTrip = 0x18;				//撑船会话
	public static final int MsgClassBoat = 0x1d;				//乘船会话

	public static final int MsgClassLetter = 0x64;				//信任关联，每个 sessionCtx 一个消息
	public static final int MsgClassLetter1 = 0x65;             //信任关联1，跟信任关联类似，消息用sessionId

	public static final int MsgClassRoom = 0xC8;
	public static final int MsgClassRoomWork = 0xC9;
	public static final int MsgClassRoomCustomer = 0xCA;
}
