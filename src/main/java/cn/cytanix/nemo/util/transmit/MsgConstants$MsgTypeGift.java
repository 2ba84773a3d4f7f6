/*
 * Type codes for pet walks, sales, hatching, adoption, gifts, expiry and feeding, numbered without
 * gaps from 0x20 to 0x2A.
 */
package cn.cytanix.nemo.util.transmit;

/**
 * 消息类型
 *
 */
public class MsgConstants$MsgTypeGift{
	
	public static final int MsgTypeGiftWalk = 0x20;				//宠物漫游,遛弯消息
	public static final int MsgTypeGiftWalkRoom = 0x21;         //宠物漫游,遛弯消息通知房间鱼
	public static final int MsgTypeGiftSoldOut = 0x22;          //宠物售罄
	public static final int MsgTypeGiftBrithOk = 0x23;	    	//宠物出炉成功

	public static final int MsgTypeGiftBrithFail = 0x24;		//宠物出炉失败消息
	public static final int MsgTypeGiftSuccess = 0x25;			//宠物领养消息
	public static final int MsgTypeGiftSend = 0x26;				//送出礼物给某个fish
	public static final int MsgTypeGiftNearOver = 0x27;	    	//距离过远送出礼物失败
	
	/**
	 * This name is spelled with a lower-case t in Msgtype, unlike the other names here, so every
	 * reference must use that exact spelling.
	 */
	public static final int MsgtypeGiftOverdue = 0x28; 			//宠物过期
	public static final int MsgTypeGiftFeed = 0x29;
	public static final int MsgTypeGiftFeedRoom = 0x2A;

}
