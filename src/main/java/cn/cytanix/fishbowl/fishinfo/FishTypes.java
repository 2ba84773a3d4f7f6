/*
 * Maps numeric fish type codes to drawables, asset keys, scales, names, titles and labels. It also
 * maps levels to drawables and opens friend selection. Seventeen type codes recur across the
 * switches. Icon, key and scale first reduce the amount to a tier through getAmountTier, then pick
 * a variant by type and tier. Codes outside those seventeen fall back to each method's default
 * value.
 */
package cn.cytanix.fishbowl.fishinfo;

import android.app.Activity;
import android.os.Bundle;

import cn.cytanix.fishbowl.FishbowlDrawableIds;

import com.orange.util.ReflectionUtils;

public class FishTypes {
	
	/**
	 * 根据鱼种和颗数获取鱼图片Id
	 * 
	 * @param fishType 鱼种
	 * @param amount 额度
	 */
	public static int getFishIconRes(int fishType, long amount) {
		// An unknown fish type keeps HOUSE_SMALL whatever the amount.
		int fishRes = FishbowlDrawableIds.HOUSE_SMALL;
		// Only tiers 1 and 5 get their own images, small and big; tiers 2 to 4 all use the center
		// image.
		int amountLevel = getAmountTier(amount);
		switch (fishType) {
		case 19: // 发财鱼
			// For example, amount 50 gives tier 1 and RICH_SMALL, 3000 gives tier 3 and
			// RICH_CENTER, and 20000 gives tier 5 and RICH_BIG.
			fishRes = amountLevel == 1 ? FishbowlDrawableIds.RICH_SMALL : (amountLevel == 5 ? FishbowlDrawableIds.RICH_BIG : FishbowlDrawableIds.RICH_CENTER);
			break;
		case 214: // 吃货鱼
			fishRes = amountLevel == 1 ? FishbowlDrawableIds.GENGHIS_SMALL : (amountLevel == 5 ? FishbowlDrawableIds.GENGHIS_BIG : FishbowlDrawableIds.GENGHIS_CENTER);
			break;
		case 215: // 红粉佳人鱼
			fishRes = amountLevel == 1 ? FishbowlDrawableIds.PINK_SMALL : (amountLevel == 5 ? FishbowlDrawableIds.PINK_BIG : FishbowlDrawableIds.PINK_CENTER);
			break;
		case 614: // 老友鱼
			fishRes = amountLevel == 1 ? FishbowlDrawableIds.OLD_FRIEND_SMALL : (amountLevel == 5 ? FishbowlDrawableIds.OLD_FRIEND_BIG : FishbowlDrawableIds.OLD_FRIEND_CENTER);
			break;
		case 616: // 领头鱼
			fishRes = amountLevel == 1 ? FishbowlDrawableIds.LEAD_SMALL : (amountLevel == 5 ? FishbowlDrawableIds.LEAD_BIG : FishbowlDrawableIds.LEAD_CENTER);
			break;
		case 764: // 天天鱼
			fishRes = amountLevel == 1 ? FishbowlDrawableIds.EVERY_DAY_SMALL : (amountLevel == 5 ? FishbowlDrawableIds.EVERY_DAY_BIG : FishbowlDrawableIds.EVERY_DAY_CENTER);
			break;
		case 765: // 活跃鱼
			fishRes = amountLevel == 1 ? FishbowlDrawableIds.ACTIVE_SMALL : (amountLevel == 5 ? FishbowlDrawableIds.ACTIVE_BIG : FishbowlDrawableIds.ACTIVE_CENTER);
			break;
		case 766: // 勤劳鱼
			fishRes = amountLevel == 1 ? FishbowlDrawableIds.WORK_HARD_SMALL : (amountLevel == 5 ? FishbowlDrawableIds.WORK_HARD_BIG : FishbowlDrawableIds.WORK_HARD_CENTER);
			break;
		case 767: // 串门鱼
			fishRes = amountLevel == 1 ? FishbowlDrawableIds.HOUSE_SMALL : (amountLevel == 5 ? FishbowlDrawableIds.HOUSE_BIG : FishbowlDrawableIds.HOUSE_CENTER);
			break;
		case 770: // 金鳞鱼
			fishRes = amountLevel == 1 ? FishbowlDrawableIds.GOLD_SMALL : (amountLevel == 5 ? FishbowlDrawableIds.GOLD_BIG : FishbowlDrawableIds.GOLD_CENTER);
			break;
		case 49993: // 贵宾鱼
			fishRes = amountLevel == 1 ? FishbowlDrawableIds.VIP_SMALL : (amountLevel == 5 ? FishbowlDrawableIds.VIP_BIG : FishbowlDrawableIds.VIP_CENTER);
			break;
		case 49994: // 保释鱼
			fishRes = amountLevel == 1 ? FishbowlDrawableIds.BAIL_SMALL :(amountLevel == 5 ? FishbowlDrawableIds.BAIL_BIG : FishbowlDrawableIds.BAIL_CENTER);
			break;
		case 49995: // 红利鱼
			fishRes = amountLevel == 1 ? FishbowlDrawableIds.DIVIDEND_SMALL : (amountLevel == 5 ? FishbowlDrawableIds.DIVIDEND_BIG : FishbowlDrawableIds.DIVIDEND_CENTER);
			break;
		case 49996: // 白领鱼
			fishRes = amountLevel == 1 ? FishbowlDrawableIds.SEA_HORSE_SMALL : (amountLevel == 5 ? FishbowlDrawableIds.SEA_HORSE_BIG : FishbowlDrawableIds.SEA_HORSE_CENTER);
			break;
		case 49997: // 奉献鱼
			fishRes = amountLevel == 1 ? FishbowlDrawableIds.SEA_Y_DRAGON_SMALL : (amountLevel == 5 ? FishbowlDrawableIds.SEA_Y_DRAGON_BIG : FishbowlDrawableIds.SEA_Y_DRAGON_CENTER);
			break;
		case 49998: // 党员鱼
			fishRes = amountLevel == 1 ? FishbowlDrawableIds.SEA_P_DRAGON_SMALL : (amountLevel == 5 ? FishbowlDrawableIds.SEA_P_DRAGON_BIG : FishbowlDrawableIds.SEA_P_DRAGON_CENTER);
			break;
		case 49999: // 精英鱼
			fishRes = amountLevel == 1 ? FishbowlDrawableIds.SEA_B_DRAGON_SMALL : (amountLevel == 5 ? FishbowlDrawableIds.SEA_B_DRAGON_BIG : FishbowlDrawableIds.SEA_B_DRAGON_CENTER);
			break;
		default:
			break;
		}
		return fishRes;
	}
	
	/**
	 * 根据额度获取鱼颗数等级
	 */
	public static int getAmountTier(long amount) {
		// Tiers: up to 100 is 1, 101 to 1000 is 2, 1001 to 5000 is 3, 5001 to 10000 is 4, and
		// anything above is 5. Bounds are inclusive at the top, so 100 is tier 1, 10000 is tier 4
		// and 10001 is tier 5. Zero and negative amounts are tier 1.
		return amount <= 100 ? 1 : amount > 100 && amount <= 1000 ? 2 : amount > 1000 && amount <= 5000 ? 3 : amount > 5000 && amount <= 10000 ? 4 : 5;
	}
	
	/**
	 * 根据鱼种和颗数获取鱼图片文件名
	 * 
	 * @param fishType 鱼种
	 * @param amount 额度
	 */
	public static String getFishKey(int fishType, long amount) {
		// Each key is the lower-case form of the drawable name that getFishIconRes picks for the
		// same type and tier. An unknown type instead yields "every_day_small".
		String fishIcon = "every_day_small";
		int amountLevel = getAmountTier(amount);
		switch (fishType) {
		case 19: // 发财鱼
			fishIcon = amountLevel == 1 ? "rich_small" : (amountLevel == 5 ? "rich_big" : "rich_center");
			break;
		case 214: // 吃货鱼
			fishIcon = amountLevel == 1 ? "genghis_small" : (amountLevel == 5 ? "genghis_big" : "genghis_center");
			break;
		case 215: // 红粉佳人鱼
			fishIcon = amountLevel == 1 ? "pink_small" : (amountLevel == 5 ? "pink_big" : "pink_center");
			break;
		case 614: // 老友鱼
			fishIcon = amountLevel == 1 ? "old_friend_small" : (amountLevel == 5 ? "old_friend_big" : "old_friend_center");
			break;
		case 616: // 领头鱼
			fishIcon = amountLevel == 1 ? "lead_small" : (amountLevel == 5 ? "lead_big" : "lead_center");
			break;
		case 764: // 天天鱼
			fishIcon = amountLevel == 1 ? "every_day_small" : (amountLevel == 5 ? "every_day_big" : "every_day_center");
			break;
		case 765: // 活跃鱼
			fishIcon = amountLevel == 1 ? "active_small" : (amountLevel == 5 ? "active_big" : "active_center");
			break;
		case 766: // 勤劳鱼
			fishIcon = amountLevel == 1 ? "work_hard_small" : (amountLevel == 5 ? "work_hard_big" : "work_hard_center");
			break;
		case 767: // 串门鱼
			fishIcon = amountLevel == 1 ? "house_small" : (amountLevel == 5 ? "house_big" : "house_center");
			break;
		case 770: // 金鳞鱼
			fishIcon = amountLevel == 1 ? "gold_small" : (amountLevel == 5 ? "gold_big" : "gold_center");
			break;
		case 49993: // 贵宾鱼
			fishIcon = amountLevel == 1 ? "vip_small" : (amountLevel == 5 ? "vip_big" : "vip_center");
			break;
		case 49994: // 保释鱼
			fishIcon = amountLevel == 1 ? "bail_small" : (amountLevel == 5 ? "bail_big" : "bail_center");
			break;
		case 49995: // 红利鱼
			fishIcon = amountLevel == 1 ? "dividend_small" : (amountLevel == 5 ? "dividend_big" : "dividend_center");
			break;
		case 49996: // 白领鱼
			fishIcon = amountLevel == 1 ? "sea_horse_small" : (amountLevel == 5 ? "sea_horse_big" : "sea_horse_center");
			break;
		case 49997: // 奉献鱼
			fishIcon = amountLevel == 1 ? "sea_y_dragon_small" : (amountLevel == 5 ? "sea_y_dragon_big" : "sea_y_dragon_center");
			break;
		case 49998: // 党员鱼
			fishIcon = amountLevel == 1 ? "sea_p_dragon_small" : (amountLevel == 5 ? "sea_p_dragon_big" : "sea_p_dragon_center");
			break;
		case 49999: // 精英鱼
			fishIcon = amountLevel == 1 ? "sea_b_dragon_small" : (amountLevel == 5 ? "sea_b_dragon_big" : "sea_b_dragon_center");
			break;
		}
		return fishIcon;
	}
	
	/**
	 * 根据鱼种和额度获取鱼缩放大小
	 * 
	 * @param fishType 鱼种
	 * @param amount 额度
	 */
	public static float getFishScale(int fishType, long amount) {
		// Unknown types keep 0.5 for every amount.
		float scale = 0.5f;
		int amountLevel = getAmountTier(amount);
		switch (fishType) {
		case 19: // 发财鱼
		case 214: // 吃货鱼
		case 215: // 红粉佳人鱼
		case 614: // 老友鱼
		case 616: // 领头鱼
		case 764: // 天天鱼
		case 765: // 活跃鱼
		case 766: // 勤劳鱼
		case 767: // 串门鱼
		case 49993: // 贵宾鱼
		case 49995: // 红利鱼
		case 49996: // 白领鱼
		case 49997: // 奉献鱼
		case 49998: // 党员鱼
		case 49999: // 精英鱼
			// The five tiers scale to 0.5, 0.67, 0.83, 1.0 and 1.17, steps of about one sixth; for
			// example, amount 2000 is tier 3 and gives 0.83.
			scale = amountLevel == 1 ? 0.5f : (amountLevel == 2 ? 0.67f : (amountLevel == 3 ? 0.83f : (amountLevel == 4 ? 1.0f : 1.17f)));
			break;
		case 770: // 金鳞鱼
			// This type starts larger: 0.77 up to 1.43 over the five tiers. For example, amount
			// 8000 is tier 4 and gives 1.27.
			scale = amountLevel == 1 ? 0.77f : (amountLevel == 2 ? 0.93f : (amountLevel == 3 ? 1.10f : (amountLevel == 4 ? 1.27f : 1.43f)));
			break;
		case 49994: // 保释鱼
			// Tiers 1 to 4 give 1.2, 1.6, 2.0 and 2.4, while tier 5 gives 1.4; so amount 8000
			// gives 2.4 and amount 20000 gives 1.4.
			scale = amountLevel == 1 ? 1.20f : (amountLevel == 2 ? 1.60f : (amountLevel == 3 ? 2.00f : (amountLevel == 4 ? 2.40f : 1.40f)));
			break;
		}
		return scale;
	}
	
	public static String getFishName(int fishType) {
		// An unknown type returns the empty string.
		String fishName = "";
		switch (fishType) {
		case 19:
			fishName = "发财鱼";
			break;
		case 214:
			fishName = "吃货鱼";
			break;
		case 215:
			fishName = "红粉佳人鱼";
			break;
		case 614:
			fishName = "老友鱼";
			break;
		case 616:
			fishName = "领头鱼";
			break;
		case 764:
			fishName = "天天鱼";
			break;
		case 765:
			fishName = "活跃鱼";
			break;
		case 766:
			fishName = "勤劳鱼";
			break;
		case 767:
			fishName = "串门鱼";
			break;
		case 770:
			fishName = "金鳞鱼";
			break;
		case 49993:
			fishName = "贵宾鱼";
			break;
		case 49994:
			fishName = "保释鱼";
			break;
		case 49995:
			fishName = "红利鱼";
			break;
		case 49996:
			fishName = "白领鱼";
			break;
		case 49997:
			fishName = "奉献鱼";
			break;
		case 49998:
			fishName = "党员鱼";
			break;
		case 49999:
			fishName = "精英鱼";
			break;
		}
		return fishName;
	}
	
	/**
	 * 判断是否特殊鱼
	 */
	public static boolean isSpecialFish(int fishRes) {
		// The parameter fishRes is matched against fish type codes. It returns true exactly for
		// the seventeen codes that getFishName names.
		boolean isSpecial = false;
		switch (fishRes) {
		case 19: // 发财鱼
		case 214: // 吃货鱼
		case 215: // 红粉佳人鱼
		case 614: // 老友鱼
		case 616: // 领头鱼
		case 764: // 天天鱼
		case 765: // 活跃鱼
		case 766: // 勤劳鱼
		case 767: // 串门鱼
		case 770: // 金鳞鱼
		case 49993: // 贵宾鱼
		case 49994: // 保释鱼
		case 49995: // 红利鱼
		case 49996: // 白领鱼
		case 49997: // 奉献鱼
		case 49998: // 党员鱼
		case 49999: // 精英鱼
			isSpecial = true;
			break;
		default:
			break;
		}
		return isSpecial;
	}
	
	/**
	 * 获取鱼数据标题
	 */
	public static String getFishDataTitle(int fishRes) {
		// Unknown codes give an empty title; known ones append the data suffix to the fish name.
		String fishDataTitle = "";
		switch (fishRes) {
		case 19:
			fishDataTitle = "发财鱼数据";
			break;
		case 214:
			fishDataTitle = "吃货鱼数据";
			break;
		case 215:
			fishDataTitle = "红粉佳人鱼数据";
			break;
		case 614:
			fishDataTitle = "老友鱼数据";
			break;
		case 616:
			fishDataTitle = "领头鱼数据";
			break;
		case 764:
			fishDataTitle = "天天鱼数据";
			break;
		case 765:
			fishDataTitle = "活跃鱼数据";
			break;
		case 766:
			fishDataTitle = "勤劳鱼数据";
			break;
		case 767:
			fishDataTitle = "串门鱼数据";
			break;
		case 770:
			fishDataTitle = "金鳞鱼数据";
			break;
		case 49993:
			fishDataTitle = "贵宾鱼数据";
			break;
		case 49994:
			fishDataTitle = "保释鱼数据";
			break;
		case 49995:
			fishDataTitle = "红利鱼数据";
			break;
		case 49996:
			fishDataTitle = "白领鱼数据";
			break;
		case 49997:
			fishDataTitle = "奉献鱼数据";
			break;
		case 49998:
			fishDataTitle = "党员鱼数据";
			break;
		case 49999:
			fishDataTitle = "精英鱼数据";
			break;
		}
		return fishDataTitle;
	}
	
	/**
	 * 获取鱼累计文字
	 */
	public static String getTotalLabel(int fishType) {
		// There are three labels. Five codes get the earnings label and two get the grams label.
		// The remaining codes and unknown ones keep this default.
		String totalLabel = "累计获得(g)";
		switch(fishType) {
		case 19:
		case 614:
		case 764:
		case 765:
		case 49993:
			totalLabel = "累计收益(g)";
			break;
		case 766:
		case 770:
			totalLabel = "累计克数(g)";
			break;
		default:
			break;
		}
		return totalLabel;
	}
	
	/**
	 * 获取鱼描述
	 */
	public static String getFishDescription(int fishType) {
		// All seventeen known codes have their own text; only unknown codes keep this default.
		String fishDescription = "获得鱼数";
		switch(fishType) {
		case 19:
			fishDescription = "易票联理财收益";
			break;
		case 214:
			fishDescription = "扫描餐饮商户鱼票得鱼";
			break;
		case 764:
			fishDescription = "每天上线的幸运奖励";
			break;
		case 614:
			fishDescription = "好友推广收益";
			break;
		case 766:
			fishDescription = "所在组织工作圈收益";
			break;
		case 765:
			fishDescription = "系统对活跃用户的奖励";
			break;
		case 767:
			fishDescription = "好友在鱼缸送您的鱼";
			break;
		case 215:
			fishDescription = "从鱼塘钓起的鱼";
			break;
		case 49994:
			fishDescription = "在偷菜游戏中被好友成功保释得鱼";
			break;
		case 770:
			fishDescription = "金鳞鱼记录";
			break;
		case 616:
			fishDescription = "您建的群中活跃成员带给您的收益";
			break;
		case 49996:
			fishDescription = "个人工作圈简报奖励得鱼";
			break;
		case 49997:
			fishDescription = "公益工作圈简版报奖励得鱼";
			break;
		case 49998:
			fishDescription = "企业工作圈简报奖励得鱼";
			break;
		case 49999:
			fishDescription = "党建工作圈简报奖励得鱼";
			break;
		case 49995:
			fishDescription = "奖励优秀商户老板的鱼";
			break;
		case 49993:
			fishDescription = "商家回馈给顾客的鱼";
			break;
		}
		return fishDescription;
	}
	
	/**
	 * 根据等级获取资源Id
	 */
	public static int getLevelResId(int level) {
		// Levels outside 0 to 5, negative ones included, give LEVEL_0.
		int resId = FishbowlDrawableIds.LEVEL_0;
		switch (level) {
		case 0:
			resId = FishbowlDrawableIds.LEVEL_0;
			break;
		case 1:
			resId = FishbowlDrawableIds.LEVEL_1;
			break;
		case 2:
			resId = FishbowlDrawableIds.LEVEL_2;
			break;
		case 3:
			resId = FishbowlDrawableIds.LEVEL_3;
			break;
		case 4:
			resId = FishbowlDrawableIds.LEVEL_4;
			break;
		case 5:
			resId = FishbowlDrawableIds.LEVEL_5;
			break;
		}
		return resId;
	}
	
	public static void openFriendSelect(Activity activity) {
    	// The target class and method are looked up by name at runtime, so a rename or signature
    	// change there is not caught at compile time. The Bundle argument is passed as null, and 1
    	// is boxed to match the Integer parameter type.
    	ReflectionUtils.invokeStaticMethod("com.cytanix.app.friendselect.SelectFriendActivity", "startSelectFriendActivity", 
    			new Class[]{Activity.class, Bundle.class, Integer.class}, new Object[]{activity, null, 1});
    }
}
