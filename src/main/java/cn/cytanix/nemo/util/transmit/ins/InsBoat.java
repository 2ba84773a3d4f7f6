/*
 * Boat command codes, each Ins.INS_BOAT (50 << 16 = 3276800) plus an offset from 1 to 12 in
 * declaration order, so BOAT_GAME_BOAT_JOIN_CHECK is 3276801.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsBoat {
	int BOAT_GAME_BOAT_JOIN_CHECK = Ins.INS_BOAT + 1;				// 船桨确认加入
	int BOAT_GAME_BOAT_LIST = Ins.INS_BOAT + 2;						// 船桨列表
	int BOAT_GAME_BOAT_UP = Ins.INS_BOAT + 3;						// 上菜,加入船桨
	int BOAT_GAME_BOAT_SHARE = Ins.INS_BOAT + 4;					// 请求分享
	int BOAT_ENTITY_BOAT_ADD = Ins.INS_BOAT + 5;					// 新菜(创建新的船桨)	
	int BOAT_ENTITY_BOAT_LIST = Ins.INS_BOAT + 6;					// 单菜船桨
	int BOAT_ENTITY_BOAT_MEMBER = Ins.INS_BOAT + 7; 				// 获取成员列表
	int BOAT_ENTITY_BOAT_ROB = Ins.INS_BOAT + 8; 					// 抢船桨确定数量
	/**
	 * These two carry the same label but are distinct codes, offsets 9 and 10.
	 */
	int BOAT_LAND_BOAT_LIST = Ins.INS_BOAT + 9; 					// 熟菜船桨
	int BOAT_LAND_LAKE_LIST = Ins.INS_BOAT + 10; 					// 熟菜船桨
	int BOAT_FRIEND_BOAT_LIST = Ins.INS_BOAT + 11; 					// 交友船桨
	int BOAT_GAME_BOAT_HISTORY_OPERATE = Ins.INS_BOAT + 12; 		// 船桨历史记录操作(置顶)
	
}
