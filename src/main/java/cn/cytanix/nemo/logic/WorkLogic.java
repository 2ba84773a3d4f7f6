/*
 * Routes work requests to server commands. handle switches on the request type and may register
 * one or two reply struct classes on the callback. It then calls the inherited
 * sendCommandWithAccount with the caller's params and callback unchanged. WORK_MEMBER_MANAGE
 * chooses between two commands from a value in params. Case order does not follow command numbers,
 * so look a number up before adding a case.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.request.TimeRangeRecord;
import cn.cytanix.nemo.logic.request.ShopItemReply;
import cn.cytanix.nemo.logic.request.ContactReply;
import cn.cytanix.nemo.logic.request.ReportReply;
import cn.cytanix.nemo.logic.request.ServerInfoReply;
import cn.cytanix.nemo.logic.request.AttendanceRecord;
import cn.cytanix.nemo.logic.request.PaymentRequest;
import cn.cytanix.nemo.logic.request.ReadingRequest;
import cn.cytanix.nemo.logic.request.ConfigRequest;
import cn.cytanix.nemo.logic.request.BitPairReply;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

/**
 * Maps request types to their command codes and reply structs.
 */
public class WorkLogic extends BaseLogic {

	/**
	 * No default branch, so an unknown type sends nothing and never calls back, unlike the routers
	 * that call notifyError.
	 */
	@Override
	protected void handle(int type, CytanixMap params, LogicCallback callback) {
		// Each request type maps to exactly one command here except WORK_MEMBER_MANAGE. Several
		// command numbers (1025, 1027, 1028, 1030, 1042, 822 and the 56xx group) sit outside the
		// 48xx and 49xx block.
		switch (type) {
			// Reply struct classes are registered on the callback before the command is sent, so
			// they are in place when the reply arrives.
			case InsWork.ENTITY_WORK_PLAYERDOWNLOAD:
				// Two structs are bound for this reply: ShopItemReply under 2577 and ContactReply
				// under 661. WORK_GETBRANCH_WORKER binds the same classes but puts ShopItemReply
				// under 667.
				callback.addStructClass(2577, ShopItemReply.class);
				callback.addStructClass(661, ContactReply.class);
				sendCommandWithAccount(4868, params, callback);
				break;
			case InsWork.WORK_ACTION:
				sendCommandWithAccount(4865, params, callback);
				break;
			case InsWork.WORK_LIST:
				// Params pass through untouched in every case here, so any value a command needs
				// must already be in the map.
				sendCommandWithAccount(4866, params, callback);
				break;
			case InsWork.DOWNLOAD_MYCOMPANIES:
				sendCommandWithAccount(4869, params, callback);
				break;
			case InsWork.ENTITY_WORK_DEPARTMENT:
				sendCommandWithAccount(1025, params, callback);
				break;
			// Key 688 is bound to PaymentRequest here and to AttendanceRecord under 2228240; each
			// binding lives on its own callback.
			case InsWork.ENTITY_WORK_MERIT:
				callback.addStructClass(688, PaymentRequest.class);
				sendCommandWithAccount(4870, params, callback);
				break;
			case InsWork.WORK_HAVEDCOMPANIES:
				sendCommandWithAccount(4874, params, callback);
				break;
			case InsWork.WORK_GET_AUTHORITY:
				// WORK_GET_AUTHORITY and WORK_MANAGER_POWER send 4875 and 4873, listed out of
				// numeric order.
				sendCommandWithAccount(4875, params, callback);
				break;
			case InsWork.WORK_MANAGER_POWER:
				sendCommandWithAccount(4873, params, callback);
				break;
			case InsWork.ENTITY_WORK_SENDMSG:
				sendCommandWithAccount(4879, params, callback);
				break;
			case InsWork.WORK_MERITRANK:
				// 651 is the key most single-struct cases here use. The class bound there differs
				// per command: ConfigRequest, ReportReply, ReadingRequest, ServerInfoReply,
				// TimeRangeRecord or BitPairReply.
				callback.addStructClass(651, ConfigRequest.class);
				sendCommandWithAccount(4876, params, callback);
				break;
			case InsWork.WORK_LOCATION:
				sendCommandWithAccount(4884, params, callback);
				break;
			case InsWork.WORK_LOOKUP:
				callback.addStructClass(688, AttendanceRecord.class);
				sendCommandWithAccount(4886, params, callback);
				break;
			case InsWork.WORK_HISTORY:
				sendCommandWithAccount(4888, params, callback);
				break;
			case InsWork.WORK_GETBRANCH_WORKER:
				callback.addStructClass(667, ShopItemReply.class);
				callback.addStructClass(661, ContactReply.class);
				sendCommandWithAccount(4885, params, callback);
				break;
			case InsWork.WORK_LUCKY:
				sendCommandWithAccount(4887, params, callback);
				break;
			case InsWork.WORK_SETFLAG:
				sendCommandWithAccount(4889, params, callback);
				break;
			case InsWork.WORK_COMPAYIES_TYPE:
				sendCommandWithAccount(4871, params, callback);
				break;
			// The command depends on the kind CodeUtil.getType derives from value 368. Only kinds
			// 0 and 2 send anything. Any other kind falls through silently with no command and no
			// callback.
			case InsWork.WORK_MEMBER_MANAGE:
				// params must hold key 368 here, since its value picks the command.
				switch (CodeUtil.getType(params.getLong(368))) {
					// Kind 0 sends 1027 and kind 2 sends 1030, both with the same params. For
					// example, a 368 value whose getType result is 1 sends nothing.
					case 0:
						sendCommandWithAccount(1027, params, callback);
						break;
					case 2:
						sendCommandWithAccount(1030, params, callback);
						break;
				}
				// This break leaves the outer switch; the inner switch's breaks only end the inner
				// one.
				break;
			case InsWork.WORK_LATE:
				sendCommandWithAccount(4891, params, callback);
				break;
			case InsWork.WORK_GET_LUCKY_STATE:
				sendCommandWithAccount(4892, params, callback);
				break;
			case InsWork.WORK_GETVOLUNTEER:
				sendCommandWithAccount(4893, params, callback);
				break;
			case InsWork.WORK_GET_ENTITYINFO:
				// 1042 is sent for WORK_GET_ENTITYINFO even though its neighbours are 489x
				// commands.
				sendCommandWithAccount(1042, params, callback);
				break;
			case InsWork.WORK_DIARY_SUBMIT:
				sendCommandWithAccount(4894, params, callback);
				break;
			case InsWork.WORK_DIARY_TODAY:
				sendCommandWithAccount(4896, params, callback);
				break;
			case InsWork.WORK_DIARY_NOTE:
				sendCommandWithAccount(4895, params, callback);
				break;
			case InsWork.WORK_DIARY_HISTORY:
				sendCommandWithAccount(4897, params, callback);
				break;
			case InsWork.WORK_DIARY_DEL:
				sendCommandWithAccount(4898, params, callback);
				break;
			case InsWork.WORK_MORE_BRANCHPER:
				sendCommandWithAccount(4903, params, callback);
				break;
			case InsWork.WORK_TASK_SUBMIT:
				sendCommandWithAccount(4904, params, callback);
				break;
			case InsWork.WORK_TASK_LIST:
				sendCommandWithAccount(4902, params, callback);
				break;
			case InsWork.WORK_TASK_ASK:
				sendCommandWithAccount(4905, params, callback);
				break;
			case InsWork.WORK_STUDY_SUBMIT:
				sendCommandWithAccount(4900, params, callback);
				break;
			case InsWork.WORK_VOTE_MERITWORK:
				sendCommandWithAccount(4907, params, callback);
				break;
			case InsWork.WORK_VOTE_VOTE:
				sendCommandWithAccount(4908, params, callback);
				break;
			case InsWork.WORK_VOTE_DISLIKEWORK:
				sendCommandWithAccount(4909, params, callback);
				break;
			case InsWork.WORK_INS_PLAYEROUT:
				sendCommandWithAccount(4912, params, callback);
				break;
			case InsWork.WORK_STUDY_LIST:
				// ReportReply is bound only for the study list (4913); WORK_STUDY_SUBMIT sends
				// 4900 without a struct.
				callback.addStructClass(651, ReportReply.class);
				sendCommandWithAccount(4913, params, callback);
				break;
			// The Game_Trace cases map to 5655, 5656, 5657, 5664 and 5665, which skip 5658 to
			// 5663.
			case InsWork.Game_Trace_Start:
				sendCommandWithAccount(5655, params, callback);
				break;
			case InsWork.Game_Trace_Final:
				sendCommandWithAccount(5656, params, callback);
				break;
			case InsWork.Game_Trace_Data:
				sendCommandWithAccount(5657, params, callback);
				break;
			case InsWork.Game_Trace_Get:
				sendCommandWithAccount(5664, params, callback);
				break;
			case InsWork.WORK_VOTE_RANK:
				// The vote rank reply binds ReadingRequest under 651, while the other vote
				// commands 4907 to 4909 bind nothing.
				callback.addStructClass(651, ReadingRequest.class);
				sendCommandWithAccount(4911, params, callback);
				break;
			case InsWork.Game_Trace_Share:
				sendCommandWithAccount(5665, params, callback);
				break;
			case InsWork.Work_Dairy_NoteManage:
				sendCommandWithAccount(4917, params, callback);
				break;
			case InsWork.Work_Task_Accept:
				// Work_Task_Accept sends 4910, which falls between the vote commands 4907 to 4911
				// in numbering.
				sendCommandWithAccount(4910, params, callback);
				break;
			case InsWork.ENTITY_WORK_ROLEDEPARTMENT:
				sendCommandWithAccount(1028, params, callback);
				break;
			case InsWork.WORK_TASK_SET:
				sendCommandWithAccount(4914, params, callback);
				break;
			case InsWork.WORK_TASK_GET:
				sendCommandWithAccount(4918, params, callback);
				break;
			case InsWork.WORK_INS_SETEATA:
				sendCommandWithAccount(4915, params, callback);
				break;
			case InsWork.WORK_INS_GETEATA:
				sendCommandWithAccount(4916, params, callback);
				break;
			case InsWork.Work_Ins_Lesson:
				// Only the lesson request binds ServerInfoReply; the diary and statistics commands
				// around it bind nothing.
				callback.addStructClass(651, ServerInfoReply.class);
				sendCommandWithAccount(4921, params, callback);
				break;
			case InsWork.Work_Ins_Statistics:
				sendCommandWithAccount(4928, params, callback);
				break;
			case InsWork.Work_Diary_Check:
				sendCommandWithAccount(4929, params, callback);
				break;
			case InsWork.Work_Diary_LessonPower:
				sendCommandWithAccount(4931, params, callback);
				break;
			case InsWork.Work_Diary_Reward:
				sendCommandWithAccount(4930, params, callback);
				break;
			case InsWork.WORK_TASK_ROB:
				sendCommandWithAccount(4920, params, callback);
				break;
			case InsWork.PLAYER_COLLECT_TASK:
				// This is the only case sending 822, and it binds TimeRangeRecord under 651 first.
				callback.addStructClass(651, TimeRangeRecord.class);
				sendCommandWithAccount(822, params, callback);
				break;
			case InsWork.WORK_TASK_SCORE:
				sendCommandWithAccount(4932, params, callback);
				break;
			case InsWork.WORK_TRACE:
				sendCommandWithAccount(4933, params, callback);
				break;
			case InsWork.WORK_INS_TASKREWARDEX:
				sendCommandWithAccount(4935, params, callback);
				break;
			case InsWork.WORK_INS_SHOW:
				// BitPairReply goes under 651 for 4934; the neighbouring 4933 and 4935 register no
				// struct.
				callback.addStructClass(651, BitPairReply.class);
				sendCommandWithAccount(4934, params, callback);
				// This is the last case. With no default after it, a type added to InsWork but not
				// here is sent nowhere.
				break;
		}
	}
}
