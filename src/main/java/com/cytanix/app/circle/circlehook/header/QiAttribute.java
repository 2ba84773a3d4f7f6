/*
 * Holds the counts of one ranked attribute category and maps its type to display values. Each
 * getter switches on type: 0 to 3 each select their own title, star drawable, circle color,
 * translucent circle color and unit string, and any other value falls to the default branch.
 * RankCallback fills count, type, level and score, and RankRefreshCallback later sets rank.
 */
package com.cytanix.app.circle.circlehook.header;

import com.cytanix.heshan.jingwu.app.R;

public class QiAttribute {

	/**
	 * RankCallback assigns 0 to 4 here, so type 4 always takes the default branches.
	 */
	public int type;
	public int count;
	public int score;
	public int rank;
	public int level;
	
	public String getTitle() {
		String result = "";
		switch (type) {
		case 0:
			result = "福气";
			break;
		case 1:
			result = "魅力";
			break;
		case 2:
			result = "体力";
			break;
		case 3:
			result = "运气";
			break;
		default:
			result = "豪气";
			break;
		}

		return result;
	}
	
	public int getStarIcon() {
		switch (type) {
		
		case 0:
			return R.drawable.ic_category_rank_star_green;
		case 1:
			return R.drawable.ic_category_rank_star_blue;
		case 2:
			return R.drawable.ic_category_rank_star_red;
		case 3:
			return R.drawable.ic_category_rank_star_orange;
		default:
			return R.drawable.ic_category_rank_star_yellow;
		}
	}
	
	public int getCycleColor() {
		switch (type) {
		
		case 0:
			return R.color.category_cycle_green;
		case 1:
			return R.color.category_cycle_blue;
		case 2:
			return R.color.category_cycle_red;
		case 3:
			return R.color.category_cycle_orange;
		default:
			return R.color.category_cycle_yellow;
		}
	}
	
	public int getCycleTransColor() {
		switch (type) {
		
		case 0:
			return R.color.category_cycle_green_trans;
		case 1:
			return R.color.category_cycle_blue_trans;
		case 2:
			return R.color.category_cycle_red_trans;
		case 3:
			return R.color.category_cycle_orange_trans;
		default:
			return R.color.category_cycle_yellow_trans;
		}
	}
	
	/**
	 * 积分单位
	 */
	public String getSymbol() {
		// Types 0, 1 and the default share one unit string; only 2 and 3 differ.
		switch (type) {
		case 0:
			return "克";
		case 1:
			return "克";
		case 2:
			return "步";
		case 3:
			return "点";
		default:
			return "克";
		}
	}
};
