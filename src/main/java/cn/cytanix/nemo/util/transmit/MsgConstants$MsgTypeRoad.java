/*
 * Type codes for team walking. Rankings, rooms and players take 0x20–0x22 for teams and 0x23–0x25
 * for matches, and team membership and challenge steps follow from 0x26.
 */
package cn.cytanix.nemo.util.transmit;

/**
 * 消息类型
 *
 */
public class MsgConstants$MsgTypeRoad{
	
	public static final int MsgTypeRoadWalkTeamRank = 0x20;				//团队榜单
	public static final int MsgTypeRoadWalkTeamRoom = 0x21;				//团队房间
	public static final int MsgTypeRoadWalkTeamPlayer = 0x22;			//团队玩家
	
	public static final int MsgTypeRoadWalkAgainstRank = 0x23;			//对战榜单
	public static final int MsgTypeRoadWalkAgainstRoom = 0x24;			//对战房间
	public static final int MsgTypeRoadWalkAgainstPlayer = 0x25;		//对战玩家

	/**
	 * Membership and challenge codes run from 0x26 to 0x2F, skip 0x30, and resume at 0x31 for
	 * accepting a challenge through 0x34 for a draw.
	 */
	public static final int MsgTypeRoadWalkTeamEntryAsk = 0x26;			//申请入队
	public static final int MsgTypeRoadWalkTeamEntryReply = 0x27;		//处理入队
	public static final int MsgTypeRoadWalkTeamLeave = 0x28;			//队员退队
	public static final int MsgTypeRoadWalkTeamKick = 0x29;				//队长踢队员
	public static final int MsgTypeRoadWalkTeamFull = 0x2A;				//队伍已满
	public static final int MsgTypeRoadWalkTeamSameMember = 0x2B;		//有相同队员
	public static final int MsgTypeRoadWalkTeamAgainstHaved = 0x2C;		//已约战
	public static final int MsgTypeRoadWalkTeamAgainstMember = 0x2D;	//非队长邀约战
	public static final int MsgTypeRoadWalkTeamAgainstTeam = 0x2E;		//队伍邀约战
	/**
	 * The invitation itself is 0x2F; accepting it is 0x31 and release by both sides is 0x32.
	 */
	public static final int MsgTypeRoadWalkTeamAgainstAsk = 0x2F;		//邀约战
	public static final int MsgTypeRoadWalkTeamAgainstOk = 0x31;		//同意邀约战
	public static final int MsgTypeRoadWalkTeamAgainstRelieve = 0x32;	//双方解除约战
	public static final int MsgTypeRoadWalkTeamResultSuccess = 0x33;	//约战INFO战胜通知
	public static final int MsgTypeRoadWalkTeamResultDogfall = 0x34;	//约战INFO平局通知
	
}
