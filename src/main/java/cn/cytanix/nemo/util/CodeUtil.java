/*
 * Defines integer codes for entity types and message classes, and packs or unpacks bit fields
 * inside 64-bit entity and message codes with shifts and masks. Each setter clears its field's
 * bits before adding the new value, so setters can be chained, as getEntityCodeFromRoomCode does
 * with three of them. Several fields share bits, so overlapping getters return views of the same
 * bits rather than independent values.
 */
package cn.cytanix.nemo.util;

public class CodeUtil {

	/**
	 * Entity type values for the 5-bit field written by setType, which keeps only the low five
	 * bits of its argument.
	 */
	public static final int Type_Player = 0; // 用于定义本地玩家type值
	public static final int Type_Famous = 1; // 用于定义名人type值
	public static final int Type_Entity = 2; // 用于定义泛型实体type值
	public static final int Type_Product = 3; // 用于定义产品实体type值
	public static final int Type_Land = 4; // 用于定义海域type值
	public static final int Type_Room = 5; // 用于定义聊天房间
	public static final int Type_Club = 6;// 用于定义俱乐部
	public static final int Type_Paper = 7;// 用于定义纸条
	public static final int Type_Photo = 8;// 用于定义照片
	public static final int Type_Ticket = 9;// 用于定义票
	public static final int Type_Media = 10;// 用于定义媒体
	public static final int Type_System = 31;// 用于定义系统
	public static final int Type_PropGift = 32;// 用于定义道具礼物

	public static final int MsgClassFriend = 0x01;// 用于定义消息类型好友。
	public static final int MsgClassGame = 0x02;// 用于定义消息类型游戏。
	public static final int MsgClassTower = 0x03;
	public static final int MsgClassPhone = 0x04;// 用于定义消息类型手机通信。
	public static final int MsgClassShop = 0x05;// 用于定义消息类型商店。
	public static final int MsgClassPool = 0x06;
	public static final int MsgClassPaper = 0x07;// 用于定义消息类型纸条。
	public static final int MsgClassTicket = 0x08;// 用于定义消息类型票。
	public static final int MsgClassLand = 0x09;
	public static final int MsgClassGift = 0x0A;// 用于定义消息类型福利。
	public static final int MsgClassWords = 0x0B;
	public static final int MsgClassSystem = 0x0C;// 用于定义消息类型系统消息。
	public static final int MsgClassMerge = 0x0D;
	public static final int MsgClassRoad = 0x0E;
	public static final int MsgClassRank = 0x0F;// 排行榜
	public static final int MsgClassSendFish = 0x10;
	public static final int MsgClassTide = 0x11;// 潮
	public static final int MsgClassBarb = 0x13;
	public static final int MsgClassWork = 0x12;
	public static final int MsgClassRankList = 0x14;// 榜单
	public static final int MsgClassRecommendGroup = 0x15;// 推荐进群

	public static final int MsgClassTrip = 0x18;// 行程
	public static final int MsgClassStock = 0x19;// 股票
	public static final int MsgClassTrace = 0x1A;// 足迹
	public static final int MsgClassFood = 0x1B;// 美食
	public static final int MsgClassPay = 0x1C;// 用于定义消息类型支付。
	public static final int MsgClassBoat = 0x1D;

	public static final int MsgClassLetter = 0x64;// 用于定义消息类型信。
	public static final int MsgClassDummy = 0x65;
	public static final int MsgClassRoomAssist = 0x66;// 用于定义消息类型房间助手。

	public static final int MsgClassRoom = 0xC8;// 用于定义消息类型聊天。
	public static final int MsgClassRoomWork = 0xC9;// 用于定义工作聊天
	public static final int MsgClassRoomCustomer = 0xCA;// 用于定义客户聊天

	public static final int MsgTypePropGift = 23;

	public static int getMessageType(long messagecode) {

		// The arithmetic shift carries sign bits, but the 0x7 mask drops them, so the result is
		// 0..7; bits 58-60 set to 101 give 5.
		int msgtype = (int) ((messagecode >> 58) & 0x7);

		return msgtype;

	}

	public static int getMessageClass(long messagecode) {

		// Reads the top three bits; a negative code still yields 0..7, and top bits 110 give 6.
		int msgclass = (int) ((messagecode >> 61) & 0x7);

		return msgclass;

	}

	public static long setType(long code, int type) {

		// ~0x7C00000000L clears bits 34-38 first, so the addition acts like OR; type 2 adds
		// 0x800000000.
		code = (code & ~0x7C00000000L) + ((long) (type & 0x1F) << 34);

		return code;
	}

	public static long setRoomType(long code, int roomtype) {

		// roomtype must be within 0..255; it is shifted without a mask, so a larger value would
		// carry into the room class bits.
		return (code & ~0x3FC0000L) + ((long) roomtype << 18);

	}

	public static long setNumber(long code, int number) {

		// Only the low 12 bits of number are kept, so 4097 is stored as 1.
		return (code & ~0x3FFC00000L) + ((long) (number & 0xfff) << 22);

	}

	/**
	 * 编码位段：type 位于34~38位，number 位于22~33位，room_class 位于26~33位，
	 * room_type 位于18~25位，sub 位于18~21位。
	 * 
	 * @param code
	 * @return
	 */
	public static int getType(long code) {

		return (int) ((code >> 34) & 0x1F);

	}

	public static int getNumber(long code) {

		return (int) ((code >> 22) & 0xFFF);

	}

	public static int getSub(long code) {

		// Sub is the low four bits of room type, and room class is the top eight bits of number,
		// so these getters overlap.
		return (int) ((code >> 18) & 0xF);

	}

	public static int getRoomType(long code) {

		return (int)((code >> 18) & 0xFF);
	}

	public static int getRoomClass(long code) {

		return (int) ((code >> 26) & 0xFF);

	}

	/**
	 * 消息码位段：class 位于61~63位，type 位于58~60位，sub 位于54~57位，
	 * 发送者编码位于52~63位，minitime 位于32~51位，time 位于0~31位。
	 * 
	 * @param code
	 * @return
	 */
	public static int getMessageSub(long code) {

		return (int) ((code >> 54) & 0xF);
	}

	public static int getMessageSenderCode(long code) {

		// The sender field covers the same top 12 bits as class, type and sub together, returning
		// them as one number.
		return (int) ((code >> 52) & 0xFFF);
	}

	public static int getMessageMiniTime(long code) {

		return (int) ((code >> 32) & 0xFFFFF);
	}

	public static long getMessageTime(long code) {

		// Masking with a long keeps the low 32 bits unsigned, so the time is never negative.
		return code & 0xFFFFFFFFL;
	}

	/**
	 * Bits 0-17, the part below the sub and room type fields.
	 */
	private static final long IMCODE_MASK = 0x3FFFFL;

	public static long getRealPropCode(long propcode) {
        // Keeps the low 18 bits and adds fixed high bits that do not overlap them; 0xC00000000 is
        // 3 << 34, so getType of the result is 3, Type_Product.
        return ((propcode & IMCODE_MASK) + 0xC00000000L + 0x810000000000L);
    }
	
	public static long getRealFishCode(long imcode) {
		
		// Offsets the low bits by 0x4000 and wraps within 18 bits: 0x3E000 becomes 0x42000, masked
		// to 0x2000; the high bits match getRealPropCode.
		return (((imcode + 0x4000L) & 0x3FFFFL) + 0xC00000000L + 0x810000000000L);
		
	}
    public static long getEntityCodeFromRoomCode(long code) {

    	// The inner call clears bits 18-25 and the next clears 22-33, so bits 18-33 end zero
    	// before the type is set to 2.
    	return setType(setNumber(setRoomType(code, 0), 0), Type_Entity);
        
    }
    
    public static long resetSubNumber(long code) {

    	// The mask is 0xFFFF << 18, clearing bits 18-33: sub, room type, room class and number in
    	// one step.
    	return code & ~0x3FFFC0000L;
    }
}
