/*
 * Type codes for work, merit, diary, study and task messages, running without gaps from 0x001F to
 * 0x002F.
 */
package cn.cytanix.nemo.util.transmit;

/**
 * 消息类型
 *
 */
public class MsgConstants$MsgTypeCircleWork {
	public static final int MsgTypeWorkMain 			= 0x001F;
	public static final int MsgTypeWorkSub 				= 0x0020;
	public static final int MsgTypeWorkMeritMain 		= 0x0021;
	public static final int MsgTypeWorkMeritSub 		= 0x0022;
	public static final int MsgTypeWorkScore 			= 0x0023;
	public static final int MsgTypeWorkLocation 		= 0x0024;
	public static final int MsgTypeWorkLookup 			= 0x0025;
	public static final int MsgTypeDiaryMain 			= 0x0026;
	public static final int MsgTypeDiarySub 			= 0x0027;
	public static final int MsgTypeDiaryRank 			= 0x0028;
	/**
	 * Although it is listed before the main code, MsyTypeStudySub takes 0x002A and
	 * MsgTypeStudyMain takes 0x0029. As with the work and diary pairs, the main code sits one
	 * below its sub code.
	 */
	public static final int MsyTypeStudySub 			= 0x002A;
	public static final int MsgTypeStudyMain 			= 0x0029;
	public static final int MsgTypeTask 				= 0x002B;
	public static final int MsgTypeWorkTaskSub 			= 0x002C;
	public static final int MsgTypeWorkTaskEnd 			= 0x002D;
	public static final int MsgTypeWorkTaskReward 		= 0x002E;
	public static final int MsgTypeWorkTaskRewardEx 	= 0x002F;
}
