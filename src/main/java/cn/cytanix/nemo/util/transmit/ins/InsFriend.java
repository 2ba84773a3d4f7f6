/*
 * Friend command codes, each Ins.INS_FRIEND (3 << 16 = 196608) plus an offset. The offsets run
 * from 1 to 24 in declaration order, so FRIEND_ASK is 196609 and FRIEND_LIST_NOTE is 196632.
 */
package cn.cytanix.nemo.util.transmit.ins;

public interface InsFriend {

	int FRIEND_ASK = Ins.INS_FRIEND + 1;		 					// 询问请求
	int FRIEND_CONFIRM = Ins.INS_FRIEND + 2;	 					// 确认添加或拒绝

	int FRIEND_LIST = Ins.INS_FRIEND + 3; 							// 好友列表
	int FRIEND_CATEGORYLIST = Ins.INS_FRIEND + 4;					// 类别列表
	int FRIEND_IS_FRIEND = Ins.INS_FRIEND + 5; 						// 是否好友
	int FRIEND_CHANGE_CATEGORY = Ins.INS_FRIEND + 6; 				// 修改好友类别
	int FRIEND_JOIN = Ins.INS_FRIEND + 7; 							// 加入到好友
	int FRIEND_DELETE = Ins.INS_FRIEND + 8; 						// 删除好友
	/**
	 * FRIEND_PASTE (offset 9) and FRIEND_SYMBOL_PASTE (offset 13) both start from a pasted QR code
	 * but are separate codes; their labels say one yields a playerCode and the other general
	 * information.
	 */
	int FRIEND_PASTE = Ins.INS_FRIEND + 9; 							// 粘贴二维码获得playerCode
	int FRIEND_BLACK = Ins.INS_FRIEND + 10; 						// 拉黑or移除黑名单
	int FRIEND_NOTENAME = Ins.INS_FRIEND + 11; 						// 修改备注
	int FRIEND_NOTE = Ins.INS_FRIEND + 12; 							// 修改签名
	int FRIEND_SYMBOL_PASTE = Ins.INS_FRIEND + 13;                  // 粘贴二维码获取信息
	int FRIEND_CYCLE_FRIEND = Ins.INS_FRIEND + 14; 					// 好友词条循环
	int FRIEND_CYCLE_MINE = Ins.INS_FRIEND + 15; 					// 自己词条循环
	int FRIEND_MSG_REMIND = Ins.INS_FRIEND + 16; 					// 好友消息提醒设置
	/**
	 * FRIEND_GET_FRIEND, at 196625, is a code of its own for the new panel, separate from
	 * FRIEND_LIST at 196611.
	 */
	int FRIEND_GET_FRIEND = Ins.INS_FRIEND + 17; 					// 获取朋友列表（新面板）
	int FRIEND_GET_REPLY = Ins.INS_FRIEND + 18; 					// 获取请求（新面板）
	int FRIEND_SYMBOL_MUTUAL = Ins.INS_FRIEND + 19; 				// 交换粘贴板 
	int FRIEND_SYMBOL_RECEIVE_ALL = Ins.INS_FRIEND + 20; 				// 接收的粘贴板列表
	int FRIEND_SYMBOL_DETAIL = Ins.INS_FRIEND + 21; 				// 接收的粘贴板内容
	int FRIEND_SEAL_DETAIL = Ins.INS_FRIEND + 22; 					// 印章内容
	int FRIEND_SEAL_FRIEND = Ins.INS_FRIEND + 23; 					// 使用印章换取好友
	int FRIEND_LIST_NOTE = Ins.INS_FRIEND + 24; 					// 好友列表通知

}
