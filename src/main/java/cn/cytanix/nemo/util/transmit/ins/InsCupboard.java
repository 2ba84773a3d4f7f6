/*
 * Cupboard command codes: Ins.INS_CUPBOARD (48 << 16 = 3145728) plus offsets 1 to 12 in
 * declaration order.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsCupboard {
	int CUPBOARD_ASSOCIATION = Ins.INS_CUPBOARD + 1;	 			// 获取关联性条目
	int CUPBOARD_RESTAURANT = Ins.INS_CUPBOARD + 2;		 			// 获取饲喂倒出条目
	/**
	 * CUPBOARD_COOKIE, CUPBOARD_COOKIE_Record and CUPBOARD_COOKIE_ALL share one label yet are
	 * separate codes, 3145731 to 3145733. They can be told apart only by value.
	 */
	int CUPBOARD_COOKIE = Ins.INS_CUPBOARD + 3;		 				// 群组
	int CUPBOARD_COOKIE_Record = Ins.INS_CUPBOARD + 4;		 				// 群组
	int CUPBOARD_COOKIE_ALL = Ins.INS_CUPBOARD + 5;		 				// 群组
	int CUPBOARD_ENTITY_ASSOCIATION = Ins.INS_CUPBOARD + 6;		 	// 查询菜式鱼相关联的菜或者鱼
	int CUPBOARD_COOKIE_ROB = Ins.INS_CUPBOARD + 7;		 			// 抢菜式的饼
	int CUPBOARD_PLAYER_FOOD_FACE = Ins.INS_CUPBOARD + 8;		 		// 饼干
	int CUPBOARD_STEAL = Ins.INS_CUPBOARD + 9;		 			    // 偷饼
	int CUPBOARD_NEAR_ASSOCIATION = Ins.INS_CUPBOARD + 10;		 			    // 周围的关联
	int CUPBOARD_REWARD = Ins.INS_CUPBOARD + 11;		 			    // 赏饼
	int CUPBOARD_SHARE = Ins.INS_CUPBOARD + 12;		 			   			// 饼干分享(自己)
}
