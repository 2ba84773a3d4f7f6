/*
 * Net command codes built on Ins.INS_NEST (18 << 16 = 1179648), which is the base this interface
 * uses; NET_START is 1179649.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsNet {
	int NET_START = Ins.INS_NEST + 1; 					// 开局
	int NET_FINAL = Ins.INS_NEST + 2; 					// 结算
	int NET_LIST = Ins.INS_NEST + 3; 					// 网列表
	int NET_PUSH = Ins.INS_NEST + 4; 					// 挂网
	
	int NET_LOADREC = Ins.INS_NEST + 5; 					// 查看记录
	int NET_DELETEDEC = Ins.INS_NEST + 6; 				// 查看挂网
	int NET_ROB = Ins.INS_NEST + 7; 						// 抢网
	int NET_DELETE = Ins.INS_NEST + 8; 					// 删除挂网
	int NET_INFO = Ins.INS_NEST + 9; 					// 网对应的entity列表
	
	/**
	 * The offsets jump from 9 to 11 here; no constant in this interface holds 10.
	 */
	int NET_ACCT_PAPER_INS_GETLIST = Ins.INS_NEST + 11;	// 获取农事帐的操作记录等
	int NET_GAME_NET_SET = Ins.INS_NEST + 12;	// 游戏设定
	int NET_BUSINESS_LIST = Ins.INS_NEST + 13;	// 商家列表
	int NET_ENTITY_PUSH = Ins.INS_NEST + 14;	// 挂网的自定义信息
	int NET_ENTITY_LOADREC = Ins.INS_NEST + 15;	// 挂网
	int NET_ENTITY_INFO = Ins.INS_NEST + 16;	// 餐馆列表
	int NET_BUSINESS_SUPER_LIST = Ins.INS_NEST + 17;	// 商家列表

}
