/*
 * Static lookup tables turn numeric message attributes into other small integer codes and into
 * display titles. mapFlag and mapType work only on the integers passed in. getIconType and
 * getTypeName read a LetterMessage's targetType, targetCode and codeNumber, and ask the
 * application for the current account code. getIconType also asks whether the test server is in
 * use. No state is kept, so the methods can be called in any order.
 */
package com.cytanix.app.letter.type;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.letter.data.LetterMessage;

public class LetterTypeUtil {

	/**
	 * Only the five listed single-bit values map to a result; anything else, including combined
	 * bits such as 16|256 = 272 or zero, returns 1.
	 */
	public static final int mapFlag(int flag) {
		switch (flag) {
		case 16: return 4;
		case 256: return 5;
		case 1024: return 7;
		case 4096: return 9;
		case 8192: return 10;
		}
		return 1;
	}
	
	/**
	 * Two-level lookup, first on type and then on code; an unknown type or an unlisted code falls
	 * through to 0. Results repeat across types, e.g. type 21 code 113 and type 7 code 32 both
	 * give 51, so the type cannot be recovered from the result.
	 */
	public static final int mapType(int type, int code) {
		if (type == 3) {
			switch (code) {
			case 32: return 1;
			case 33: return 2;
			case 35: return 4;
			case 36: return 5;
			case 37: return 6;
			case 38: return 7;
			case 39: return 8;
			case 40: return 9;
			}
		} else if (type == 4) {
			switch (code) {
			case 32: return 33;
			case 34: return 32;
			}
		} else if (type == 12) {
			switch (code) {
			case 32: return 11;
			case 33: return 12;
			case 34: return 13;
			case 35: return 14;
			}
		} else if (type == 17) {
			switch (code) {
			case 37: return 23;
			case 38: return 25;
			case 39: return 24;
			case 50: return 22;
			case 51: return 21;
			case 53: return 26;
			}
		} else if (type == 18) {
			switch (code) {
			case 32: return 31;
			}
		} else if (type == 21) {
			switch (code) {
			case 100: return 41;
			case 101: return 42;
			case 102: return 43;
			case 103: return 44;
			case 104: return 45;
			case 105: return 46;
			case 106: return 47;
			case 107: return 48;
			case 110: return 53;
			case 111: return 49;
			case 112: return 50;
			case 113: return 51;
			case 114: return 52;
			case 115: return 54;
			case 116: return 55;
			}
		} else if (type == 7) {
			switch (code) {
			case 32: return 51;
			case 33: return 52;
			case 34: return 53;
			case 35: return 54;
			case 36: return 55;
			case 37: return 56;
			case 38: return 57;
			case 39: return 58;
			case 42: return 59;
			}
		} else if (type == 13) {
			switch (code) {
			case 32: return 61;
			case 33: return 62;
			case 34: return 63;
			case 35: return 64;
			case 36: return 65;
			case 37: return 66;
			case 38: return 67;
			case 39: return 68;
			case 40: return 69;
			case 41: return 70;
			case 42: return 71;
			}
		} else if (type == 5) {
			switch (code) {
			case 32: return 71;
			case 33: return 72;
			case 34: return 73;
			case 35: return 74;
			case 36: return 75;
			case 37: return 76;
			case 39: return 77;
			}
		} else if (type == 24) {
			switch (code) {
			case 32: return 81;
			case 33: return 82;
			case 35: return 84;
			case 41: return 85;
			case 42: return 86;
			case 43: return 87;
			case 44: return 88;
			case 45: return 89;
			case 46: return 90;
			case 47: return 91;
			case 50: return 92;
			case 51: return 93;
			}
		} else if (type == 31) {
			switch (code) {
			case 32: return 101;
			case 33: return 102;
			case 35: return 104;
			case 36: return 105;
			case 37: return 106;
			}
		} else if (type == 32) {
			switch (code) {
			case 32: return 111;
			case 33: return 112;
			}
		} else if (type == 33) {
			switch (code) {
			case 32: return 121;
			case 34: return 122;
			}
		}
		return 0;
	}
	
	public static final int getIconType(LetterMessage message) {
		switch (message.targetType) {
		case 0:
			// a special account whose code differs between test and production servers
			if (BaseApp.getApplication().isTestServer()) {
				// The special-account checks run before the own-account check, so a code matching
				// both gets 22 rather than 30.
				if (message.targetCode == 140737488376608L) {
					return 22;
				}
			} else {
				if (message.targetCode == 140737488373938L) {
					return 22;
				}
			}
			// Any other direct target gets 30 when it is the logged-in account itself and 1
			// otherwise.
			if (BaseApp.getApplication().getAccountCode() == message.targetCode) {
				return 30;
			}
			return 1;
		case 5:
			return 14;
		case 31:
			// For targetType 31 the icon depends on codeNumber; codes 2 and 6 share icon 7, and
			// any unlisted code returns 0.
			switch (message.codeNumber) {
			case 1:
				return 3;
			case 2:
				return 7;
			case 3:
				return 12;
			case 4:
				return 4;
			case 5:
				return 5;
			case 6:
				return 7;
			case 10:
				return 13;
			case 12:
				return 24;
			case 18:
				return 21;
			case 19:
				return 26;
			case 20:
				return 23;
			case 21:
				return 18;
			case 23:
				return 25;
			case 24:
				return 27;
			case 25:
				return 28;
			case 26:
				return 29;
			case 27:
				return 31;
			case 28:
				return 32;
			case 29:
				return 34;
			case 102:
				return 16;
			case 200:
				return 17;
			case 202:
				return 33;
			default:
				return 0;
			}
		}
		// Reached for any targetType other than 0, 5 or 31.
		return 0;
	}
	
	public static final String getTypeName(LetterMessage message) {
		// Defaults to the empty string, which is also what targetType 5, unknown target types, and
		// target 0 that is not the own account return.
		String title = "";
		switch (message.targetType) {
		case 0:
			// A conversation with the logged-in account's own code gets the fixed file-transfer
			// label.
			if (message.targetCode == BaseApp.getApplication().getAccountCode()) {
				title = "文件传输助手";
			} else {
				title = "";
			}
			break;
		case 5:
			title = "";
			break;
		case 31:
			// Titles here do not mirror getIconType: codes 2, 24, 25 and 26 have icons but no case
			// here, so they get the default label.
			switch (message.codeNumber) {
			case 1:
				title = "好友消息";
				break;
			case 3:
				title = "百鱼塔消息";
				break;
			case 4:
				title = "电话本推荐";
				break;
			case 5:
				title = "购买消息";
				break;
			case 6:
				title = "游戏消息";
				break;
			case 10:
				title = "鱼崽消息";
				break;
			case 12:
				title = "系统消息";
				break;
			case 18:
				// This title is built at call time from the issuer name held by the app instance
				// plus a fixed suffix.
				title = CytanixApp.getInstance().getEntityIssuer().name + "消息";
				break;
			case 19:
				title = "鱼传尺素";
				break;
			case 20:
				title = "排行榜";
				break;
			case 21:
				title = "推荐群组";
				break;
			case 23:
				title = "新手礼包";
				break;
			case 27:
				title = "龙舌宴消息";
				break;
			case 28:
				title = "钱包消息";
				break;
			case 29:
				title = "龙舟消息";
				break;
			case 102:
				title = "群助手";
				break;
			case 200:
				title = "群组消息";
				break;
			case 202:
				title = "鱼客消息";
				break;
			default:
				title = "未处理消息";
				break;
			}
			break;
		default:
			title = "";
		}
		return title;
	}

}
