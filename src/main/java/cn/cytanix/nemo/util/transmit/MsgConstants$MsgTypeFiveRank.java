/*
 * Type codes for ranking lists: countdown 0x20, general ranking 0x21.
 */
package cn.cytanix.nemo.util.transmit;

public class MsgConstants$MsgTypeFiveRank {
		public static final int MsgTypeRankListTime = 0x20;					// 倒计时消息
		public static final int MsgTypeRankListRank = 0x21;					// 榜单通用消息
	}
