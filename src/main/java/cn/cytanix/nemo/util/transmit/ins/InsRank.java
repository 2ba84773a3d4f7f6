/*
 * Rank message command codes: Ins.INS_RANK (25 << 16 = 1638400) plus offsets 1 to 18, each used
 * once though declared out of order.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsRank {
	int RANK_POST_MSG = Ins.INS_RANK + 1; 					 	// 发信息
	int RANK_GET_MSG = Ins.INS_RANK + 2; 				 		// 获取消息
	int RANK_LOAD_MSG = Ins.INS_RANK + 3; 						// 打开消息
	int RANK_POST_ACTION = Ins.INS_RANK + 4; 					// 点赞, 赞同等
	int RANK_GET_MARK = Ins.INS_RANK + 5; 						// 获取评分
	
	int RANK_GET_SENDBOX = Ins.INS_RANK + 6; 					// 获取发件箱
	int RANK_DELETE_MSG = Ins.INS_RANK + 7; 					// 删除line排行消息
	/**
	 * In this block the offsets run 7, 11, 10, 9, and RANK_GET_RELATE below takes 8.
	 */
	int RANK_DELETE_OUTBOX = Ins.INS_RANK + 11; 					// 删除发件箱
	int RANK_GET_OUTBOX_COUNT = Ins.INS_RANK + 10; 				// 查询发件箱个数
	int RANK_POST_CONFIRM_ACTION = Ins.INS_RANK + 9; 			// 记载action的状态值
	
	int RANK_GET_RELATE = Ins.INS_RANK + 8; 					// 获取关联
	int RANK_OPERATE_RELATE = Ins.INS_RANK + 12; 				// 关联
	int RANK_RESEND = Ins.INS_RANK + 13; 						// 重发
	int RANK_RESEND_ACTION = Ins.INS_RANK + 14; 				// 重发操作
	int RANK_GET_DETAIL = Ins.INS_RANK + 15; 					// 获取详情
	
	int RANK_SET_BACKGROUND = Ins.INS_RANK + 16; 				// 设置图片
	int RANK_GET_BACKGROUND = Ins.INS_RANK + 17; 				// 查看图片
	/**
	 * Despite its MSG_ prefix, this constant is built on INS_RANK, so its value is 1638418, which
	 * lies in the rank range, not the INS_MSG one.
	 */
	int MSG_GET_PLAYERPICS = Ins.INS_RANK + 18; 				// 获取个人相册最新消息


}
