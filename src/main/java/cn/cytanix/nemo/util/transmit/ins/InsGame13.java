/*
 * Command codes for the game13 card game: Ins.INS_GAME13 (40 << 16 = 2621440) plus offsets 1 to 9.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsGame13 {
	int GAME_POKER_START = Ins.INS_GAME13 + 1;		 				// 开始游戏
	int GAME_POKER_JOIN = Ins.INS_GAME13 + 2;		 				// 加入游戏
	int GAME_POKER_GET = Ins.INS_GAME13 + 3;		 				// 获取手牌
	int GAME_POKER_SET = Ins.INS_GAME13 + 4;		 				// 摆牌
	int GAME_POKER_FINAL = Ins.INS_GAME13 + 5;		 				// 结算
	int GAME_POKER_CONTINUE = Ins.INS_GAME13 + 6;		 			// 再来一局
	int GAME_POKER_EXIT = Ins.INS_GAME13 + 7;		 				// 退出
	int GAME_POKER_INFO = Ins.INS_GAME13 + 8;		 				// 游戏信息
	/**
	 * This is labelled the same as GAME_POKER_START, yet it is a distinct code: 2621449 against
	 * 2621441.
	 */
	int GAME_POKER_FIRST = Ins.INS_GAME13 + 9;		 				// 开始游戏

}
