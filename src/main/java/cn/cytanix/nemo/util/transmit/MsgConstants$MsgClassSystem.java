/*
 * Type codes for system messages in 0x20–0x2a and 0x32–0x33. MsgConstants$MsgTypeSystem holds
 * several of the same names and values, such as text 0x20, gift open 0x21 and role 0x2a. A change
 * in one class is not reflected in the other.
 */
package cn.cytanix.nemo.util.transmit;

public class MsgConstants$MsgClassSystem {

	final MsgConstants msgConstants;

	public MsgConstants$MsgClassSystem(MsgConstants msgConstants) {
		this.msgConstants = msgConstants;
	}

	public static final int MsgTypeSystemText = 0x20;		//公告
	public static final int MsgTypeSystemGiftOpen = 0x21;	//开箱
	public static final int MsgTypeRoomErrorMsg = 0x22;	    //房间错误信息
	public static final int MsgTypePoliceTaskMsg = 0x23;	//警察的警告信息
	public static final int MsgTypeBuySealOk = 0x26;		//权限购买成功信息
	public static final int MsgTypeBuySymbolOk = 0x27;		//水晶神诀购买成功信息
	public static final int MsgTypeBuyScaleOk = 0x28;		//逆天神鳞购买成功信息
	public static final int MsgTypeUpdateInfo = 0x29;		//消息引导用户更新版本
	public static final int MsgTypeSystemRole = 0x2a;		//玩家角色
	public static final int MsgTypeRoomAsk = 0x32;			//房间申请
	public static final int MsgTypeAskEnter = 0x33;			//跳转到房间申请

}
