/*
 * Group and room command codes: Ins.INS_GROUP (4 << 16 = 262144) plus an offset. The 26 constants
 * cover offsets 1 to 26 exactly once each, though the declaration order differs from the numeric
 * one.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsGroup {

	int GROUP_CREATE_ROOM = Ins.INS_GROUP + 1; 					        // 创建房间
	int GROUP_TAKE_LIST = Ins.INS_GROUP + 2; 				            // 拿单菜多菜
	int GROUP_TAKE_SINGLE = Ins.INS_GROUP + 3; 				            // 自己建单菜
	
	int GROUP_SETUP_FREEENTER = Ins.INS_GROUP + 4; 					// 设置自由加入
	int GROUP_SETUP_FREELEAVE = Ins.INS_GROUP + 5; 					    // 设置自由离开
	int GROUP_SETUP_ROOMNAME = Ins.INS_GROUP + 6; 					    // 设置房间名称
	/**
	 * GROUP_SETUP_SIGN, GROUP_SETUP_BUDDLE and GROUP_SETUP_GIFT are declared as 9, 8, 7, the
	 * reverse of their numeric order.
	 */
	int GROUP_SETUP_SIGN = Ins.INS_GROUP + 9; 					        // 设置个人在房间内的昵称
	int GROUP_SETUP_BUDDLE = Ins.INS_GROUP + 8; 					    // 设置群内物品

	int GROUP_SETUP_GIFT = Ins.INS_GROUP + 7; 					        // 设置重要物品, 如相册
	/**
	 * GROUP_SETUP_ASSISTOR is offset 24 (262168) and sits with the admin settings, while its
	 * numeric neighbours 23 and 25 are declared much further down.
	 */
	int GROUP_SETUP_ASSISTOR = Ins.INS_GROUP + 24; 					    // 设置副手
	int GROUP_ADD_ADMIN = Ins.INS_GROUP + 10; 					        // 增加管理员
	int GROUP_DELETE_ADMIN = Ins.INS_GROUP + 11; 					    // 删除管理员
	
	int GROUP_FREE_ROOM = Ins.INS_GROUP + 12; 					        // 解散房间
	int GROUP_KICKOUT_MEMBER = Ins.INS_GROUP + 13; 					    // 踢人
	int GROUP_INVITE_MEMBER = Ins.INS_GROUP + 14; 					    // 拉人
	
	int GROUP_INFO = Ins.INS_GROUP + 15; 					            // 收到群的属性
	int GROUP_SET_PERSONAL_NAME = Ins.INS_GROUP + 16; 					// 个人备注
	int GROUP_EXIT_ROOM = Ins.INS_GROUP + 17; 					        // 主动离开房间
	int GROUP_ENTER_ROOM = Ins.INS_GROUP + 18; 					        // 主动进入房间

	int GROUP_DONATE_FISH = Ins.INS_GROUP + 19; 					    // 打赏群内的人
	int GROUP_MEMBER_NAME = Ins.INS_GROUP + 20; 					    // 群中成员的别名
	int GROUP_SETUP_ICON = Ins.INS_GROUP + 21; 					        // 设置群头像(集结号)
	int GROUP_SETUP_FORBIT = Ins.INS_GROUP + 22; 					    // 群设置禁言
	int GROUP_NOTIFY_FORBIT_TIME = Ins.INS_GROUP + 23; 					// 禁言时间通知
	
	int GROUP_SET_MSG_REMIND = Ins.INS_GROUP + 25; 					// 设置群消息提醒
	int GROUP_CHAT_ROOM_APPLY = Ins.INS_GROUP + 26; 					// 申请聊天室
	

}
