/*
 * Integer message codes for the engine, declared as interface fields and so implicitly public
 * static final. Each dialog code is its acknowledgement plus twenty, e.g. Engine_Msg_Dialog3 is 24
 * and Engine_Msg_Dialog3_Ack is 4.
 */
package cn.cytanix.nemo.util.transmit;

public interface MsgEngineConstants {

	int Engine_Msg_Dialog_Ack =1;
	int Engine_Msg_Dialog = 21;
	int Engine_Msg_Dialog1 = 22;
	int Engine_Msg_Dialog1_Ack = 2;
	int Engine_Msg_Dialog2 = 23;
	int Engine_Msg_Dialog2_Ack = 3;
	int Engine_Msg_Dialog3 = 24;
	int Engine_Msg_Dialog3_Ack = 4;
	int Engine_Msg_Dialog4 = 25;
	int Engine_Msg_Dialog4_Ack = 5;
	int Engine_Msg_Dialog5 = 26;
	int Engine_Msg_Dialog5_Ack = 6;
	int Engine_Msg_Cessage = 50;
	int Engine_Msg_Cessage_Group = 51;
	int Engine_Msg_Dialog_Delete = 40;
	int Engine_Msg_CSG_Rank = 52;
	int Engine_Msg_Aessage = 53;
	
	int Engine_Msg_Rank_Group = 54;
	int Engine_Msg_Wave = 55;
	
	
	int Engine_Msg_FiveRank = 56;
	int Engine_Msg_Work = 57;
	int Engine_Msg_Shuayishua = 58;
	
	
	/**
	 * Codes 100 to 106 are declared out of numeric order, and every value in this interface is
	 * distinct.
	 */
	int Engine_Msg_Error = 102;
	int Engine_Msg_RedPoint = 104;//红点
	int Engine_Msg_MacError = 103;
	int Engine_Msg_List = 41;
	int Engine_Msg_QRLogin = 70;
	int Engine_Msg_Progress = 100;
	int Engine_UserInfo_Change = 106;
	/**朋友圈潮标记*/
	int Engine_Msg_Cycle_Mark = 60;
	/**朋友圈海潮标记*/
	int Engine_Msg_Tide_Mark = 61;
	
	
}
