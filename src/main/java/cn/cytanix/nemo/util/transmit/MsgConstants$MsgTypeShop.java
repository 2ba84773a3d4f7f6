/*
 * Type codes for purchase results, numbered 0x20–0x27 without gaps but declared out of order: the
 * share code 0x26 sits between 0x21 and 0x22.
 */
package cn.cytanix.nemo.util.transmit;

/**
 * 消息类型
 *
 */
public class MsgConstants$MsgTypeShop{
	
	public static final int MsgTypeBuySealOk = 0x20;
	public static final int MsgTypeBuySymbolOk = 0x21;
	public static final int MsgTypeBuyShare = 0x26;		//购买易分享
	public static final int MsgTypeBuyScaleOk = 0x22;
	public static final int MsgTypeBuyPodOk = 0x23;
	public static final int MsgTypeBuyNetOk = 0x24;
	public static final int MsgTypeBuyFish = 0x25;		//购买赤兔马
	public static final int MsgTypeBuySquirrelFish = 0x27;  //购买多功能松鼠鱼
	
}
