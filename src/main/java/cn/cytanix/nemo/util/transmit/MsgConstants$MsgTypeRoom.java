/*
 * Type codes for room messages: compatibility notices, invitations, settings, dissolving, leaving,
 * gifts, bubbles, applications, errors and sharing, spread over 0x20–0x36.
 */
package cn.cytanix.nemo.util.transmit;

/**
 * 消息类型
 *
 */
public class MsgConstants$MsgTypeRoom{

	final MsgConstants msgConstants;

	public MsgConstants$MsgTypeRoom(MsgConstants msgConstants) {
		this.msgConstants = msgConstants;
	}
	public static final int MsgTypeRoomRFU1 = 0x20;				//通用版本兼容通知
	public static final int MsgTypeRoomRFU2 = 0x21;             //通用版本兼容通知
	public static final int MsgTypeMemberInvite = 0x22;			//成员邀请
	/**
	 * Manager setting (0x24) is declared before room setup (0x23), so the declaration order
	 * differs from the numeric order.
	 */
	public static final int MsgTypeManagerSet = 0x24;			//管理员设置
	public static final int MsgTypeRoomSetup = 0x23;			//房间设置
	public static final int MsgTypeFreeRoom = 0x25;				//清空房间值
	public static final int MsgTypeFireRoom = 0x26;				//解散房间
	public static final int MsgTypeExitRoom = 0x27;				//退出房间
	public static final int MsgTypeRoomPersonal = 0x28;			//房间关联
	public static final int MsgTypeRoomGift = 0x29;				//房间礼物
	public static final int MsgTypeRoomDonate = 0x2a;			//房间添柴
	/**
	 * The codes jump here: 0x2b is not named, and after 0x2c the next values are 0x31, 0x34, 0x35
	 * and 0x36.
	 */
	public static final int MsgTypeRoomBubble = 0x2c;			//房间气泡
	public static final int MsgTypeRoomBubbish = 0x31;			//房间垃圾话
	public static final int MsgTypeApplyRoom = 0x34;			//申请加入
	public static final int MsgTypeRoomErrorMsg = 0x35;			//房间错误信息
	public static final int MsgTypeRoomBoard = 0x36;			//房间分享
}
