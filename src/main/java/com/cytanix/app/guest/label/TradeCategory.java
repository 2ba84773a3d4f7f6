/*
 * Maps a category index from 0 to 5 to its Chinese rank label for LevelManager.showLevel; any
 * other index yields an empty string.
 */
package com.cytanix.app.guest.label;

public class TradeCategory {

	public static String categoryName(int category) {
		String categoryName = "";
		switch (category) {
		case 0:
			categoryName = "董事";
			break;
		case 1:
			categoryName = "钻石股东";
			break;
		case 2:
			categoryName = "金牌股东";
			break;
		case 3:
			categoryName = "银牌股东";
			break;
		case 4:
			categoryName = "铜牌股东";
			break;
		case 5:
			categoryName = "散户";
			break;
		}
		return categoryName;
	}
}
