/*
 * Parallel arrays indexed by rod level 0-15, each with 16 entries. Levels 9-14 have empty names
 * and repeat the level 8 experience, cost and icon. Level 15 matches the extra case 15 in
 * PoolDisplayUtils.getSlotCount and getDuration, so the same level index must be used across these
 * arrays and those methods.
 */
package com.cytanix.app.pool.callback;

import com.cytanix.heshan.jingwu.app.R;

public class PoolLevelConfig {
	
	public static final String[] levelNames = new String[] { "系统竿", "一级竿", "二级竿", "三级竿", 
			"四级竿", "星魂竿", "碧落竿", "月璃竿", "日煞竿", "", "", "", "", "", "", "老友竿" };
	
	public static final long[] levelExps = new long[] { 120, 330, 600, 1200, 2100, 600, 36000, 76000, 500000, 
			500000, 500000, 500000, 500000, 500000, 500000, 800 };
	
	public static final long[] levelCosts = new long[] { 15, 30, 60, 90, 120, 500, 1000, 5000, 10000, 
			10000, 10000, 10000, 10000, 10000, 10000, 120 };
	
	// level 8 及以上共用 pool_level_8 图标
	public static final int[] levelIcons = new int[] {R.drawable.pool_level_0, R.drawable.pool_level_1, R.drawable.pool_level_2, R.drawable.pool_level_3,
		R.drawable.pool_level_4, R.drawable.pool_level_5, R.drawable.pool_level_6, R.drawable.pool_level_7, R.drawable.pool_level_8, R.drawable.pool_level_8,
		R.drawable.pool_level_8, R.drawable.pool_level_8, R.drawable.pool_level_8, R.drawable.pool_level_8, R.drawable.pool_level_8, R.drawable.pool_level_8};
	
	/**
	 * Three cast states share an index across names, button drawables and colour resources. States
	 * 0 and 1 use the same blue button and colour, and state 2 uses the yellow button and orange
	 * colour.
	 */
	public static final String[] castStateNames = new String[] { "空闲", "收竿", "起竿" };
	public static final int[] castStateButtons = new int[] { R.drawable.btn_pool_bule_stoke, R.drawable.btn_pool_bule_stoke, 
		R.drawable.btn_pool_yellow_stoke };
	public static final int[] castStateColors = new int[] { R.color.common_blue_color, R.color.common_blue_color,
		R.color.common_orange_color };
}
