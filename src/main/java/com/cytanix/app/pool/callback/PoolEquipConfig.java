/*
 * Parallel arrays indexed by equipment rank. equipNames and equipIcons share indices 0-16, the
 * same codes used by PoolDisplayUtils.getRankName.
 */
package com.cytanix.app.pool.callback;

import com.cytanix.heshan.jingwu.app.R;

public class PoolEquipConfig {
	
	public static final String[] equipNames = new String[] { "鱼胶", "工兵", "排长", "连长",
		"营长", "团长", "旅长", "师长", "军长", "司令", "地雷", "炸弹", "军旗", "油", "锁", "鱼饵", "炸弹鱼" };
	
	// 与 equipNames 按下标对应，0 表示无图标
	public static final int[] equipIcons = new int[] { R.drawable.pool_eq_0, R.drawable.pool_eq_1, R.drawable.pool_eq_2,
		R.drawable.pool_eq_3, R.drawable.pool_eq_4, R.drawable.pool_eq_5, R.drawable.pool_eq_6,	R.drawable.pool_eq_7,
		R.drawable.pool_eq_8, R.drawable.pool_eq_9,	R.drawable.pool_eq_10, R.drawable.pool_eq_11, R.drawable.pool_eq_12, 
		R.drawable.pool_eq_13, 0, R.drawable.pool_eq_15, R.drawable.ic_pool_fish_bomb };
	
	/**
	 * Holds eleven rank indices, 9, 10, 11 and then 1, followed by 8 down to 2. Ranks 0 and 12-16
	 * do not appear.
	 */
	public static final int[] equipSortOrder = new int[] { 9, 10, 11, 1, 8, 7, 6, 5, 4, 3, 2 };
}
