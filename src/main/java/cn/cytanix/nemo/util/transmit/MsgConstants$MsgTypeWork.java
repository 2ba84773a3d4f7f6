/*
 * Type codes for work messages in the 0x64–0x74 range, above the 0x20-based values most other sets
 * here use. They cover requests, joining, leaving, role and rank changes, volunteers, tasks and
 * police requests.
 */
package cn.cytanix.nemo.util.transmit;

/**
 * 消息类型
 *
 */
public class MsgConstants$MsgTypeWork{
	
	final MsgConstants msgConstants;
	
	public MsgConstants$MsgTypeWork(MsgConstants msgConstants) {
		this.msgConstants = msgConstants;
	}
	
	public static final int MsgTypeWorkAsk = 0x64;			//工作请求
	public static final int MsgTypeWorkAck = 0x65;			//工作应答
	public static final int MsgTypeWorkEnter = 0x66;		//主动入职
	public static final int MsgTypeWorkLeave = 0x67;		//主动离职
	public static final int MsgTypeWorkFire = 0x68;			//被动离职
	public static final int MsgTypeWorkRoleChange = 0x69;	//角色变化
	public static final int MsgTypeWorkFocus = 0x6A;		//价值职级变化
	public static final int MsgTypeWorkLate = 0x6B;			//迟到早退处理
	
	/**
	 * 0x6C and 0x6D are not named; after 0x6F the codes are declared as 0x72, 0x71, 0x70, 0x73,
	 * 0x74.
	 */
	public static final int MsgTypeWorkSuper = 0x6E;		//记录级关键业务处理
	
	public static final int MsgTypeWorkVolunteerAsk = 0x6F;	//志愿召集
	public static final int MsgTypeWorkDiaryMerit = 0x72;	//点评子记
	public static final int MsgTypeWorkTaskAsk = 0x71;		//指派任务
	public static final int MsgTypeWorkFireFish = 0x70;		//领鱼触发
	public static final int MsgTypeWorkPoliceAsk = 0x73;	// 警察权限申请
	public static final int MsgTypeWorkTaskSub = 0x74;		// 警察处理任务后的通知
	
}
