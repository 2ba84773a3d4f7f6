/*
 * Type codes for system notices, rewards, salt recycling and fish checks in 0x20–0x33, plus login
 * and logout at 0x41 and 0x42.
 */
package cn.cytanix.nemo.util.transmit;

/**
 * 消息类型
 *
 */
public class MsgConstants$MsgTypeSystem{
	
	public static final int MsgTypeSystemText = 0x20;		//公告
	public static final int MsgTypeSystemGiftOpen = 0x21;	//开箱
	public static final int MsgTypeRoomErrorMsg = 0x22;	//房间错误信息
	public static final int MsgTypePoliceTaskMsg = 0x23;	//警察的警告信息
	public static final int MsgTypeSystemRole = 0x2a;		//玩家角色
	
	public static final int MsgTypeUpdateInfo = 0x29;		//消息引导用户更新版本
	
	/**
	 * These are declared in the order 0x33, 0x32, 0x2c, 0x2d, 0x2e, 0x2f, 0x2b, so the 0x2b–0x2f
	 * names follow the recycle codes; 0x24–0x28 and 0x30–0x31 are not named.
	 */
	public static final int MsgTypeSystemSaltRecycle = 0x33;	//系统回收鱼的盐
	public static final int MsgTypeSystemSendSaltRecycle = 0x32;	//送鱼的盐
	public static final int MsgTypeSystemLucky = 0x2c;			//幸运鱼奖品腾讯抽取结果通知
	public static final int MsgTypeSystemFishRecycle = 0x2d;	//鱼收盐通知
	public static final int MsgTypeSystemEntityNetFished = 0x2e;		//触发钓鱼
	public static final int MsgTypeSystemEntityVerify = 0x2f;	//照鱼镜验证是否落网
	public static final int MsgTypeSystemEntityRole = 0x2b;		//实体鱼进来
	
	//审核阶段用
 	public static final int MsgTypeSystemLogin = 0x41;
	public static final int MsgTypeSystemLogout = 0x42;

}
