/*
 * Static helpers that turn numeric pod, level, rank and fish codes into drawable resource ids,
 * display names, slot counts and durations, plus two formatters for counts and clock strings. Each
 * lookup is a switch over fixed codes, and an unmatched code falls back to the pod0 drawable, an
 * empty string or 0. Fish come in two code spaces, ranks 0-18 and codes 496-517, and both share
 * the item codes 50-52. The methods hold no state, so they can be called in any order.
 */
package com.cytanix.app.pool.callback;

import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

import java.text.DecimalFormat;

public class PoolDisplayUtils {

	/**
	 * Pods 1-8 each get their own drawable, and any other value, including 0 and negatives, falls
	 * through to the pod0 drawable.
	 */
	public static int getPodIcon(int pod){
		switch (pod) {
		case 1:
			return R.drawable.ic_pool_goup_pod1;
		case 2:
			return R.drawable.ic_pool_goup_pod2;
		case 3:
			return R.drawable.ic_pool_goup_pod3;
		case 4:
			return R.drawable.ic_pool_goup_pod4;
		case 5:
			return R.drawable.ic_pool_goup_pod5;
		case 6:
			return R.drawable.ic_pool_goup_pod6;
		case 7:
			return R.drawable.ic_pool_goup_pod7;
		case 8:
			return R.drawable.ic_pool_goup_pod8;
		default:
			break;
		}
		return R.drawable.ic_pool_goup_pod0;
	}

	/**
	 * The parameters n, w and y are background resource ids picked by magnitude: y at 100,000,000
	 * or more, w at 10,000 or more, and n otherwise. For example, 123456 gives 123456/10000f =
	 * 12.3456, which shows as "12.3" on background w.
	 */
	public static void setFormattedCount(TextView view, long count, int n, int w, int y) {
		// The "#.#" pattern keeps at most one decimal and drops a zero fraction, so 50000 shows
		// "5" and not "5.0".
		DecimalFormat fmt = new DecimalFormat("#.#"); 
		StringBuffer text = new StringBuffer();
		// Integer division tests the magnitude. A negative count gives a quotient of 0 or below,
		// so it takes the last branch and is shown as the raw number.
		if (count/100000000 > 0) {// hundred millions
			// Float division keeps the fraction that the integer test above discards.
			text.append(fmt.format(count/100000000f));
			view.setBackgroundResource(y);
		} else if (count/10000 > 0) {// ten thousands
			text.append(fmt.format(count/10000f));
			view.setBackgroundResource(w);
		} else {
			text.append(count);
			view.setBackgroundResource(n);
		}
		view.setText(text.toString());
	}

	/**
	 * Levels 0-8 and 15 have slot counts, and level 15 is the only code above 8 that does. Levels
	 * 9-14 and any other value return 0.
	 */
	public static int getSlotCount(int level) {
		switch (level) {
		case 0:
			return 2;
		case 1:
			return 2;
		case 2:
			return 4;
		case 3:
			return 6;
		case 4:
			return 8;
		case 5:
			return 16;
		case 6:
			return 32;
		case 7:
			return 64;
		case 8:
			return 128;
		case 15:
			return 8;
		}

		return 0;
	}

	/**
	 * Gives 120 for levels 0-4 and 15, 60 for levels 5-8, and 0 for any other level.
	 */
	public static int getDuration(int level) {
		switch (level) {
		case 0:
			return 120;
		case 1:
			return 120;
		case 2:
			return 120;
		case 3:
			return 120;
		case 4:
			return 120;
		case 5:
			return 60;
		case 6:
			return 60;
		case 7:
			return 60;
		case 8:
			return 60;
		case 15:
			return 120;
		default:
			break;
		}
		return 0;
	}

	/**
	 * Ranks 0-16 give the same strings as PoolEquipConfig.equipNames at the same index, and any
	 * other rank gives "".
	 */
	public static String getRankName(int rank) {
		String name = "";
		switch (rank) {
		case 0:
			name = "鱼胶";
			break;
		case 1:
			name = "工兵";
			break;
		case 2:
			name = "排长";
			break;
		case 3:
			name = "连长";
			break;
		case 4:
			name = "营长";
			break;
		case 5:
			name = "团长";
			break;
		case 6:
			name = "旅长";
			break;
		case 7:
			name = "师长";
			break;
		case 8:
			name = "军长";
			break;
		case 9:
			name = "司令";
			break;
		case 10:
			name = "地雷";
			break;
		case 11:
			name = "炸弹";
			break;
		case 12:
			name = "军旗";
			break;
		case 13:
			name = "油";
			break;
		case 14:
			name = "锁";
			break;
		case 15:
			name = "鱼饵";
			break;
		case 16:
			name = "炸弹鱼";
			break;
		}
		return name;
	}

	/**
	 * Ranks 0-18 map to ic_pool_fish_N. Item codes 51 and 52 use pool_eq_15 and pool_eq_12, which
	 * equal PoolEquipConfig.equipIcons[15] and [12]. Any other code returns 0, which Android
	 * treats as no resource.
	 */
	public static int getFishIcon(int rank) {
		switch (rank) {
		case 0:
			return R.drawable.ic_pool_fish_0;
		case 1:
			return R.drawable.ic_pool_fish_1;
		case 2:
			return R.drawable.ic_pool_fish_2;
		case 3:
			return R.drawable.ic_pool_fish_3;
		case 4:
			return R.drawable.ic_pool_fish_4;
		case 5:
			return R.drawable.ic_pool_fish_5;
		case 6:
			return R.drawable.ic_pool_fish_6;
		case 7:
			return R.drawable.ic_pool_fish_7;
		case 8:
			return R.drawable.ic_pool_fish_8;
		case 9:
			return R.drawable.ic_pool_fish_9;
		case 10:
			return R.drawable.ic_pool_fish_10;
		case 11:
			return R.drawable.ic_pool_fish_11;
		case 12:
			return R.drawable.ic_pool_fish_12;
		case 13:
			return R.drawable.ic_pool_fish_13;
		case 14:
			return R.drawable.ic_pool_fish_14;
		case 15:
			return R.drawable.ic_pool_fish_15;
		case 16:
			return R.drawable.ic_pool_fish_16;
		case 17:
			return R.drawable.ic_pool_fish_17;
		case 18:
			return R.drawable.ic_pool_fish_18;
		case 50:
			return R.drawable.ic_pool_fish_bomb;
		case 51:// 鱼饵
			return R.drawable.pool_eq_15;
		case 52:
			return R.drawable.pool_eq_12;
		}
		return 0;
	}

	/**
	 * Names follow the same rank order as getFishIcon, and an unknown rank yields "".
	 */
	public static String getFishName(int rank) {
		String name = "";
		switch (rank) {
		case 0:
			name = "丁香鱼";
			break;
		case 1:
			name = "小丑鱼";
			break;
		case 2:
			name = "沙丁鱼";
			break;
		case 3:
			name = "秋刀鱼";
			break;
		case 4:
			name = "桂花鱼";
			break;
		case 5:
			name = "比目鱼";
			break;
		case 6:
			name = "萨门鱼";
			break;
		case 7:
			name = "鳗鲡鱼";
			break;
		case 8:
			name = "骨舌鱼";
			break;
		case 9:
			name = "吞拿鱼";
			break;
		case 10:
			name = "蝙蝠鱼";
			break;
		case 11:
			name = "水虎鱼";
			break;
		case 12:
			name = "剑旗鱼";
			break;
		case 13:
			name = "帝王鲟";
			break;
		case 14:
			name = "长吻锯鲨";
			break;
		case 15:
			name = "食人鲨";
			break;
		case 16:
			name = "对虾";
			break;
		case 17:
			name = "螃蟹";
			break;
		case 18:
			name = "龙虾";
			break;
		case 50:
			name = "炸弹";
			break;
		case 51:// 鱼饵
			name = "鱼饵";
			break;
		case 52:
			name = "军旗";
			break;
		}
		return name;
	}

	/**
	 * 按鱼编码 (496-517) 及道具编码 (50-52) 取名称
	 */
	public static String getLittleFishName(int rank) {
		// Codes 496-501 match ranks 0-5, 503-512 match ranks 6-15 and 515-517 match ranks 16-18.
		// Codes 502, 513 and 514 have no case, so they give "" like any unknown code.
		String name = "";
		switch (rank) {
		case 496:
			name = "丁香鱼";
			break;
		case 497:
			name = "小丑鱼";
			break;
		case 498:
			name = "沙丁鱼";
			break;
		case 499:
			name = "秋刀鱼";
			break;
		case 500:
			name = "桂花鱼";
			break;
		case 501:
			name = "比目鱼";
			break;
		case 503:
			name = "萨门鱼";
			break;
		case 504:
			name = "鳗鲡鱼";
			break;
		case 505:
			name = "骨舌鱼";
			break;
		case 506:
			name = "吞拿鱼";
			break;
		case 507:
			name = "蝙蝠鱼";
			break;
		case 508:
			name = "水虎鱼";
			break;
		case 509:
			name = "剑旗鱼";
			break;
		case 510:
			name = "帝王鲟";
			break;
		case 511:
			name = "长吻锯鲨";
			break;
		case 512:
			name = "食人鲨";
			break;
		case 515:
			name = "对虾";
			break;
		case 516:
			name = "螃蟹";
			break;
		case 517:
			name = "龙虾";
			break;
		case 50:
			name = "炸弹";
			break;
		case 51:// 鱼饵
			name = "鱼饵";
			break;
		case 52:
			name = "军旗";
			break;
		}
		return name;
	}

	/**
	 * 按鱼编码取小图标，没有小图标的用普通图标
	 */
	public static int getLittleFishIcon(int rank) {
		// Only codes 496-504, 515 and 516 have little drawables. Codes 505-512 and 517 return the
		// same full-size drawable as getFishIconForCode.
		switch (rank) {
		case 496:
			return R.drawable.ic_pool_fish_little_0;
		case 497:
			return R.drawable.ic_pool_fish_little_1;
		case 498:
			return R.drawable.ic_pool_fish_little_2;
		case 499:
			return R.drawable.ic_pool_fish_little_3;
		case 500:
			return R.drawable.ic_pool_fish_little_4;
		case 501:
			return R.drawable.ic_pool_fish_little_5;
		case 503:
			return R.drawable.ic_pool_fish_little_6;
		case 504:
			return R.drawable.ic_pool_fish_little_7;
		case 505:
			return R.drawable.ic_pool_fish_8;
		case 506:
			return R.drawable.ic_pool_fish_9;
		case 507:
			return R.drawable.ic_pool_fish_10;
		case 508:
			return R.drawable.ic_pool_fish_11;
		case 509:
			return R.drawable.ic_pool_fish_12;
		case 510:
			return R.drawable.ic_pool_fish_13;
		case 511:
			return R.drawable.ic_pool_fish_14;
		case 512:
			return R.drawable.ic_pool_fish_15;
		case 515:
			return R.drawable.ic_pool_fish_little_16;
		case 516:
			return R.drawable.ic_pool_fish_little_17;
		case 517:
			return R.drawable.ic_pool_fish_18;
		case 50:
			return R.drawable.ic_pool_fish_bomb;
		case 51:// 鱼饵
			return R.drawable.pool_eq_15;
		case 52:
			return R.drawable.pool_eq_12;
		}
		return 0;
	}

	/**
	 * Uses the same code-to-rank mapping as getLittleFishName but always returns the full-size
	 * drawable. For example, 503 gives ic_pool_fish_6 because 502 is skipped.
	 */
	public static int getFishIconForCode(int code) {
		switch (code) {
		case 496:
			return R.drawable.ic_pool_fish_0;
		case 497:
			return R.drawable.ic_pool_fish_1;
		case 498:
			return R.drawable.ic_pool_fish_2;
		case 499:
			return R.drawable.ic_pool_fish_3;
		case 500:
			return R.drawable.ic_pool_fish_4;
		case 501:
			return R.drawable.ic_pool_fish_5;
		case 503:
			return R.drawable.ic_pool_fish_6;
		case 504:
			return R.drawable.ic_pool_fish_7;
		case 505:
			return R.drawable.ic_pool_fish_8;
		case 506:
			return R.drawable.ic_pool_fish_9;
		case 507:
			return R.drawable.ic_pool_fish_10;
		case 508:
			return R.drawable.ic_pool_fish_11;
		case 509:
			return R.drawable.ic_pool_fish_12;
		case 510:
			return R.drawable.ic_pool_fish_13;
		case 511:
			return R.drawable.ic_pool_fish_14;
		case 512:
			return R.drawable.ic_pool_fish_15;
		case 515:
			return R.drawable.ic_pool_fish_16;
		case 516:
			return R.drawable.ic_pool_fish_17;
		case 517:
			return R.drawable.ic_pool_fish_18;
		case 50:
			return R.drawable.ic_pool_fish_bomb;
		case 51:// 鱼饵
			return R.drawable.pool_eq_15;
		case 52:
			return R.drawable.pool_eq_12;
		}
		return 0;
	}

	/**
	 * A negative duration is clamped to 0. For example, 3725 gives h=1, m=62-60=2 and
	 * s=3725-3600-120=5, so it returns "01:02:05". %02d only pads, so 360000 prints as
	 * "100:00:00".
	 */
	public static String formatDuration(int duration) {
		if (duration < 0)
			duration = 0;
		long h = duration / 3600;
		long m = duration / 60 - h * 60;
		long s = duration - (h * 60 * 60) - (m * 60);
		return String.format("%02d", h) + ":" + String.format("%02d", m)
				+ ":" + String.format("%02d", s);
	}
}
