/*
 * Type codes for fish game actions such as coins, sign-ups, salt and cookies, spread over
 * 0x20–0x2E with gaps at 0x26, 0x28, 0x2A and 0x2B.
 */
package cn.cytanix.nemo.util.transmit;

public class MsgConstants$MsgTypeFish {
		
		public static final int MsgTypeFishCoin = 0x20;					//投币
		public static final int MsgTypeFishEnglish = 0x21;				//神话
		public static final int MsgTypeFishBenifit = 0x22;		    	//触发福利鱼
	
		/**
		 * These are declared out of numeric order: tank is 0x25, sign-up 0x24 and knock-rob 0x23.
		 */
		public static final int MsgTypeFishTank = 0x25;		    		//创建鱼塘
		public static final int MsgTypeFishSignUp = 0x24;				//报名
		public static final int MsgTypeFishKnockRob = 0x23;				//敲棒抢夺积分
		public static final int MsgTypeFishSignUpPerch = 0x27;		//向租户索要租金的报名
		
		public static final int MsgTypeFishSendSalt = 0x29;		    	//送盐
		public static final int MsgTypeFishRecvSalt = 0x2c;				//收盐消息
		public static final int MsgTypeFishSendCookie = 0x2D;			//给甜鱼送饼干
		public static final int MsgTypeFishRobCookie = 0x2E;			//抢甜鱼饼干
	}
