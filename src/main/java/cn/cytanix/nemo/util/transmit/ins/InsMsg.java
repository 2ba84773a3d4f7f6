/*
 * Message command codes, each Ins.INS_MSG (7 << 16 = 458752) plus an offset from 3 to 26 in
 * declaration order; none of them holds 1 or 2. The base is written with the fully qualified class
 * name, which refers to the same Ins field as the short form used in the other interfaces, since
 * both are in this package.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsMsg {
	/**
	 * MSG_ON_WHICHDLG is 458755, and MSG_READ at the end is 458778, the highest offset here at 26.
	 */
	int MSG_ON_WHICHDLG = cn.cytanix.nemo.util.transmit.ins.Ins.INS_MSG + 3;			        // 会话列表
	int MSG_SET_LETTER = cn.cytanix.nemo.util.transmit.ins.Ins.INS_MSG + 4;		                // 存字母参数
	int MSG_ACKPULL = cn.cytanix.nemo.util.transmit.ins.Ins.INS_MSG + 5;			            // 消息缓冲区
	int MSG_OPERATOR_DIALOG = cn.cytanix.nemo.util.transmit.ins.Ins.INS_MSG + 6;		        // 打开会话列表
	int MSG_SELECT_TARGET = cn.cytanix.nemo.util.transmit.ins.Ins.INS_MSG + 7;		            // 选择目标
	/**
	 * This is offset 8, value 458760. Names in this interface mix upper case and camel case and
	 * must be used exactly as written.
	 */
	int Msg_Upstair_Cessage = cn.cytanix.nemo.util.transmit.ins.Ins.INS_MSG + 8;
	int Msg_Select_Target_Local = cn.cytanix.nemo.util.transmit.ins.Ins.INS_MSG + 9;		    // 选择本地目标
	int Msg_ReSend = cn.cytanix.nemo.util.transmit.ins.Ins.INS_MSG + 10;		                // 重发消息
	int Msg_Get_Media = cn.cytanix.nemo.util.transmit.ins.Ins.INS_MSG + 11;		                // 申请获得一个媒体
	int Msg_Set_Transfer = cn.cytanix.nemo.util.transmit.ins.Ins.INS_MSG + 12;		            // 保存媒体
	int Msg_REMOVE = cn.cytanix.nemo.util.transmit.ins.Ins.INS_MSG + 13;			            // 删除媒体
	int Msg_RECALL = cn.cytanix.nemo.util.transmit.ins.Ins.INS_MSG + 14;			            // 撤回消息
	int Msg_Get_Dummy = cn.cytanix.nemo.util.transmit.ins.Ins.INS_MSG + 15;		                // 搜索虚拟鱼
	int MSG_SENDDICTIONARYFISH = cn.cytanix.nemo.util.transmit.ins.Ins.INS_MSG + 16;	        // 发送字典鱼
	int MSG_KNOCKFISH = cn.cytanix.nemo.util.transmit.ins.Ins.INS_MSG + 17;		                // 敲钟
	int MSG_Update = cn.cytanix.nemo.util.transmit.ins.Ins.INS_MSG + 18;		                // 更新消息
	int MSG_LOAD_FRIEND = cn.cytanix.nemo.util.transmit.ins.Ins.INS_MSG + 19;		            // 获取留影消息
	int MSG_CLEAR_RECORD = cn.cytanix.nemo.util.transmit.ins.Ins.INS_MSG + 20;		            // 清理chat
	int MSG_SEND_BROADCASTFISH = cn.cytanix.nemo.util.transmit.ins.Ins.INS_MSG + 21;		    // 发送广播
	int MSG_SEND_AWARDFISH = cn.cytanix.nemo.util.transmit.ins.Ins.INS_MSG + 22;		        // 发送奖励鱼
	int MSG_SIGNUP_AWARD = cn.cytanix.nemo.util.transmit.ins.Ins.INS_MSG + 23;		            // 报名奖励
	int MSG_DOWNLOAD_FAME_OPERATOR = cn.cytanix.nemo.util.transmit.ins.Ins.INS_MSG + 24;		// 名誉开关
	int MSG_STOP_ENTER_AWARD = cn.cytanix.nemo.util.transmit.ins.Ins.INS_MSG + 25;		        // 停止一般操作
	int MSG_READ = cn.cytanix.nemo.util.transmit.ins.Ins.INS_MSG + 26;		                    // 设置已读
	
}
