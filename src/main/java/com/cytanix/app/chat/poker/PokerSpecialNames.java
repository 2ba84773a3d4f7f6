/*
 * Maps a special-hand code to the display name used on PokerDialog's special label.
 */
package com.cytanix.app.chat.poker;

public class PokerSpecialNames {
    /**
     * Codes 0 to 13 each have a name, with 0 meaning no special hand; any other code, negative
     * ones included, yields an empty string. For example, 3 gives 六对半.
     */
    public static final String getSpecialName(int specialCode) {
    	String specialName = "";
		switch(specialCode) {
    	case 0:
    		specialName = "无特殊牌";
    		break;
    	case 1:
    		specialName = "三同花";
    		break;
    	case 2:
    		specialName = "三顺子";
    		break;
    	case 3:
    		specialName = "六对半";
    		break;
    	case 4:
    		specialName = "五对三条";
    		break;
    	case 5:
    		specialName = "四套三条";
    		break;
    	case 6:
    		specialName = "凑一色";
    		break;
    	case 7:
    		specialName = "全小";
    		break;
    	case 8:
    		specialName = "全大";
    		break;
    	case 9:
    		specialName = "三分天下";
    		break;
    	case 10:
    		specialName = "三同花顺";
    		break;
    	case 11:
    		specialName = "十二皇族";
    		break;
    	case 12:
    		specialName = "一条龙";
    		break;
    	case 13:
    		specialName = "至尊清龙";
    		break;
    	}
		
		return specialName;
    }
}
