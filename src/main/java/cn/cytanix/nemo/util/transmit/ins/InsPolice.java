/*
 * Police command codes: Ins.INS_POLICE (24 << 16 = 1572864) plus offsets 1 to 9.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsPolice {
	int CHAT_SET_POLICE = Ins.INS_POLICE + 1; 					// 设置警长
	int CHAT_SET_REPORT = Ins.INS_POLICE + 2; 					// 设置举报
	int CHAT_SET_JUDGE = Ins.INS_POLICE + 3; 					// 设定警员审判
	int CHAT_GET_LIST = Ins.INS_POLICE + 4; 					// 获取列表
	/**
	 * CHAT_GET_POLICE takes offset 6, and POLICE_INS_REPORT, declared after it, takes 5.
	 */
	int CHAT_GET_POLICE = Ins.INS_POLICE + 6; 					// 获取警员录用列表
	int POLICE_INS_REPORT = Ins.INS_POLICE + 5;       	    	// 员工发起报警

	int Police_Ins_ReportedInfo = Ins.INS_POLICE + 7;       	    	// 被报警的信息
	int Police_Set_Appeal = Ins.INS_POLICE + 8;       	    	// 申诉
	int Police_Ins_ReporterList = Ins.INS_POLICE + 9;       	    	// 报警人列表
	

}
