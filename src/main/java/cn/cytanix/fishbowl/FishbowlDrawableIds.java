/*
 * Gathers the fishbowl drawable ids from the app's generated R class under short constant names,
 * so callers can pick a picture without touching R. The fish constants come in triples, one id per
 * size for each of seventeen kinds. Six bowl theme ids numbered 0 to 5 follow them. Each constant
 * is the matching R.drawable entry with the fishbowl_ prefix dropped and the rest upper-cased, so
 * a new picture needs its resource and its constant added together.
 */
package cn.cytanix.fishbowl;

import com.cytanix.heshan.jingwu.app.R;

/**
 * Fish pictures by kind and size (small, center, big), and the bowl theme pictures by level.
 */
public final class FishbowlDrawableIds {
	/**
	 * Every kind keeps the same order of small, center, big; a new kind should add all three lines
	 * so no size is missing for it.
	 */
	public static final int RICH_SMALL = R.drawable.fishbowl_rich_small;
	public static final int RICH_CENTER = R.drawable.fishbowl_rich_center;
	public static final int RICH_BIG = R.drawable.fishbowl_rich_big;
	public static final int GENGHIS_SMALL = R.drawable.fishbowl_genghis_small;
	public static final int GENGHIS_CENTER = R.drawable.fishbowl_genghis_center;
	public static final int GENGHIS_BIG = R.drawable.fishbowl_genghis_big;
	public static final int PINK_SMALL = R.drawable.fishbowl_pink_small;
	public static final int PINK_CENTER = R.drawable.fishbowl_pink_center;
	public static final int PINK_BIG = R.drawable.fishbowl_pink_big;
	public static final int OLD_FRIEND_SMALL = R.drawable.fishbowl_old_friend_small;
	public static final int OLD_FRIEND_CENTER = R.drawable.fishbowl_old_friend_center;
	public static final int OLD_FRIEND_BIG = R.drawable.fishbowl_old_friend_big;
	public static final int LEAD_SMALL = R.drawable.fishbowl_lead_small;
	public static final int LEAD_CENTER = R.drawable.fishbowl_lead_center;
	public static final int LEAD_BIG = R.drawable.fishbowl_lead_big;
	public static final int EVERY_DAY_SMALL = R.drawable.fishbowl_every_day_small;
	public static final int EVERY_DAY_CENTER = R.drawable.fishbowl_every_day_center;
	public static final int EVERY_DAY_BIG = R.drawable.fishbowl_every_day_big;
	public static final int ACTIVE_SMALL = R.drawable.fishbowl_active_small;
	public static final int ACTIVE_CENTER = R.drawable.fishbowl_active_center;
	public static final int ACTIVE_BIG = R.drawable.fishbowl_active_big;
	public static final int WORK_HARD_SMALL = R.drawable.fishbowl_work_hard_small;
	public static final int WORK_HARD_CENTER = R.drawable.fishbowl_work_hard_center;
	public static final int WORK_HARD_BIG = R.drawable.fishbowl_work_hard_big;
	public static final int HOUSE_SMALL = R.drawable.fishbowl_house_small;
	public static final int HOUSE_CENTER = R.drawable.fishbowl_house_center;
	public static final int HOUSE_BIG = R.drawable.fishbowl_house_big;
	/**
	 * GOLD, VIP, BAIL and DIVIDEND follow the same three-size layout as the kinds above them.
	 */
	public static final int GOLD_SMALL = R.drawable.fishbowl_gold_small;
	public static final int GOLD_CENTER = R.drawable.fishbowl_gold_center;
	public static final int GOLD_BIG = R.drawable.fishbowl_gold_big;
	public static final int VIP_SMALL = R.drawable.fishbowl_vip_small;
	public static final int VIP_CENTER = R.drawable.fishbowl_vip_center;
	public static final int VIP_BIG = R.drawable.fishbowl_vip_big;
	public static final int BAIL_SMALL = R.drawable.fishbowl_bail_small;
	public static final int BAIL_CENTER = R.drawable.fishbowl_bail_center;
	public static final int BAIL_BIG = R.drawable.fishbowl_bail_big;
	public static final int DIVIDEND_SMALL = R.drawable.fishbowl_dividend_small;
	public static final int DIVIDEND_CENTER = R.drawable.fishbowl_dividend_center;
	public static final int DIVIDEND_BIG = R.drawable.fishbowl_dividend_big;
	/**
	 * The last four kinds share a SEA_ prefix; the one-letter parts of the three dragon names
	 * stand exactly as the resource names spell them.
	 */
	public static final int SEA_HORSE_SMALL = R.drawable.fishbowl_sea_horse_small;
	public static final int SEA_HORSE_CENTER = R.drawable.fishbowl_sea_horse_center;
	public static final int SEA_HORSE_BIG = R.drawable.fishbowl_sea_horse_big;
	public static final int SEA_Y_DRAGON_SMALL = R.drawable.fishbowl_sea_y_dragon_small;
	public static final int SEA_Y_DRAGON_CENTER = R.drawable.fishbowl_sea_y_dragon_center;
	public static final int SEA_Y_DRAGON_BIG = R.drawable.fishbowl_sea_y_dragon_big;
	public static final int SEA_P_DRAGON_SMALL = R.drawable.fishbowl_sea_p_dragon_small;
	public static final int SEA_P_DRAGON_CENTER = R.drawable.fishbowl_sea_p_dragon_center;
	public static final int SEA_P_DRAGON_BIG = R.drawable.fishbowl_sea_p_dragon_big;
	public static final int SEA_B_DRAGON_SMALL = R.drawable.fishbowl_sea_b_dragon_small;
	public static final int SEA_B_DRAGON_CENTER = R.drawable.fishbowl_sea_b_dragon_center;
	public static final int SEA_B_DRAGON_BIG = R.drawable.fishbowl_sea_b_dragon_big;
	/**
	 * Theme levels run from 0 to 5 with no gaps; a level above 5 has no constant here, so adding
	 * one means adding its drawable and a LEVEL_ line together.
	 */
	public static final int LEVEL_0 = R.drawable.fishbowl_level_0;
	public static final int LEVEL_1 = R.drawable.fishbowl_level_1;
	public static final int LEVEL_2 = R.drawable.fishbowl_level_2;
	public static final int LEVEL_3 = R.drawable.fishbowl_level_3;
	public static final int LEVEL_4 = R.drawable.fishbowl_level_4;
	public static final int LEVEL_5 = R.drawable.fishbowl_level_5;
}
