/*
 * Builds engine requests. Every method packs its arguments into a new CytanixMap under fixed
 * numeric keys. It then hands that map to the engine loader from CytanixApp, along with a leading
 * int of 0 or 2, an instruction constant and the caller's EngineCallback. The class holds no state
 * and needs no call order. Any result reaches the caller only through the callback it passed in.
 */
package com.cytanix.app.letter.loader;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;
import cn.cytanix.nemo.util.transmit.ins.InsGuest;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;
import cn.cytanix.nemo.util.transmit.ins.InsTicket;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;

public class LetterRequester {

	/**
	 * 删除全部信息
	 */
	public void deleteLetter(int type) {
		// Passes a null callback, so the caller gets nothing back. sendMessage submits the same
		// instruction with key 707 and also sets account, status and a callback.
		CytanixMap header = new CytanixMap();
		header.put(707, type);
		CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_OPERATOR_DIALOG, header, null);
	}

	/**
	 * The start and end go in under separate keys, 177 and 178. Nothing here checks that startTime
	 * comes before endTime.
	 */
	public void queryByRange(int startTime, int endTime, EngineCallback engineCallback) {
		CytanixMap in = new CytanixMap();
		in.put(177, startTime);
		in.put(178, endTime);
		CytanixApp.getEngineLoader().submit(2, InsGeneral.GENERAL_LAND_GET_RECOMMEND, in, engineCallback);
	}

	/**
	 * 查询信息
	 */
	public void queryLetters(int type, EngineCallback engineCallback) {
		CytanixMap header = new CytanixMap();
		header.put(-30458, type);
		CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_ON_WHICHDLG, header, engineCallback);
	}

	// 通知更新状态
	public void updateStatus(long target, int mark, int type, long code, EngineCallback engineCallback) {
		CytanixMap header = new CytanixMap();
		header.put(50, target);
		header.put(656, mark);
		header.put(698, type);
		header.put(662, code);
		CytanixApp.getEngineLoader().submit(2, InsGuest.GET_SAY_HELLO, header, engineCallback);
	}

	/**
	 * 更新状态
	 */
	public void sendMessage(long account, int session, int status, EngineCallback engineCallback) {
		CytanixMap header = new CytanixMap();
		header.put(17, account);
		header.put(707, session);// 会话类型
		header.put(704, status);// 信息标记
		CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_OPERATOR_DIALOG, header, engineCallback);
	}

	/**
	 * 查询定位记录
	 */
	public void queryRecord(long sender, int mark, long code, EngineCallback engineCallback) {
		CytanixMap header = new CytanixMap();
		header.put(48, sender);
		header.put(778, mark);
		header.put(691, code);
		CytanixApp.getEngineLoader().submit(2, InsTicket.TICKET_INS_FOOD_ACCEPT, header, engineCallback);
	}

	/**
	 * 发送报价信息
	 */
	public void postKnockerOffer(long error_msg_code, long msg_code, int score, EngineCallback engineCallback) {
		CytanixMap header = new CytanixMap();
		header.put(-32750, error_msg_code);
		header.put(17, msg_code);
		// The value 643L repeats the key used inside the nested map below. That nested map is
		// stored under -30456, so one request carries both that key and its int score.
		header.put(-30457, 643L);
		CytanixMap knocker_data = new CytanixMap();
		knocker_data.put(643, score);
		header.put(-30456, knocker_data);
		CytanixApp.getEngineLoader().submit(2, InsMsg.MSG_Update, header, engineCallback);
	}

	/**
	 * 插入异常数据
	 */
	public void addLetter(long target, long code, long time, int stamp, EngineCallback engineCallback) {
		CytanixMap header = new CytanixMap();
		header.put(17, target);// 目标code
		header.put(656, code); // 会话
		header.put(136, time);// 信息时间
		header.put(669, stamp); // 信息标签 供识别
		// Key 660 is always sent as 0L, whatever the arguments are.
		header.put(660, 0L);
		CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_SELECT_TARGET, header, engineCallback);

	}

	public void updateTag(long session, long tag, long needTag, EngineCallback engineCallback) {
		// Submits the same instruction as addLetter and differs only in which keys go into the
		// map.
		CytanixMap header = new CytanixMap();
		header.put(17, session);
		header.put(670, tag);
		header.put(671, needTag);
		CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_SELECT_TARGET, header, engineCallback);
	}

	/**
	 * 群发实现----发送到群
	 */
	public void sendGroupMessage(long sename, long groupCode, String content, long needTag, EngineCallback engineCallback) {
		CytanixMap header = new CytanixMap();
		// The content goes under key 718, the same key sendChatMessage uses for its text.
		header.put(2307, sename);
		header.put(2048, groupCode);
		header.put(718, content);
		header.put(-30444, needTag);
		CytanixApp.getEngineLoader().submit(2, InsGroup.GROUP_ENTER_ROOM, header, engineCallback);
	}

	public void loadLetter(long code, EngineCallback engineCallback) {
		CytanixMap header = new CytanixMap();
		header.put(17, code);
		CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_CLEAR_RECORD, header, engineCallback);
	}

	// 发送聊天信息
	public void sendChatMessage(long sender, String content, long needTag, long qCode, long needCode, EngineCallback engineCallback) {
		CytanixMap header = new CytanixMap();
		header.put(1536, sender);
		header.put(718, content);
		header.put(719, needTag);
		// A qCode of 0 leaves key 736 out entirely rather than sending 0.
		if (qCode != 0) {
			header.put(736, qCode); // 消息的code,所属那条消息
		}
		header.put(17, needCode);
		CytanixApp.getEngineLoader().submit(0, InsFriend.FRIEND_GET_REPLY, header, engineCallback);
	}

	/**
	 * 发送聊天信息
	 */
	public void sendTextLetter(long mark, long sender, String content, long needCode, EngineCallback engineCallback) {
		CytanixMap header = new CytanixMap();
		header.put(2048, sender);
		header.put(51, mark);
		header.put(257, content);
		header.put(17, needCode);
		// Key -32762 is fixed at 1L for every call.
		header.put(-32762, 1L);
		CytanixApp.getEngineLoader().submit(2, InsGroup.GROUP_INVITE_MEMBER, header, engineCallback);
	}

	/**
	 * 发送短信
	 */
	public void sendSmsInvite(long account, EngineCallback engineCallback) {
		CytanixMap header = new CytanixMap();
		// The account goes in twice. Under key 4 it is a string with a leading plus, so 123
		// becomes "+123". Under key 48 it is the raw long.
		header.put(-30432, 3L);
		header.put(4, "+" + account);
		header.put(48, account);
		CytanixApp.getEngineLoader().submit(2, InsGeneral.PHONE_GET_NAME, header, engineCallback);
	}

	// 撤销信息
	public void revokeMessage(long session, long code, long tag, EngineCallback engineCallback) {
		CytanixMap header = new CytanixMap();
		header.put(1536, session);
		header.put(17, code);// 错误数据code
		// Key -32750 carries the tag here, just as it carries error_msg_code in postKnockerOffer.
		header.put(-32750, tag);
		CytanixApp.getEngineLoader().submit(2, InsFriend.FRIEND_CONFIRM, header, engineCallback);
	}

	/**
	 * 统计信息
	 */
	public void queryUnreadCount(long code, EngineCallback engineCallback) {
		CytanixMap header = new CytanixMap();
		// Uses the same fixed 3L under -30432 as sendSmsInvite.
		header.put(-30432, 3L);// 来源
		header.put(1536, code);// 所属家
		CytanixApp.getEngineLoader().submit(2, InsFriend.FRIEND_IS_FRIEND, header, engineCallback);
	}

	public void sendRecommend(long sender, long code, long need_code, EngineCallback engineCallback) {
		CytanixMap header = new CytanixMap();
		header.put(-32758, sender);
		header.put(2048, code);// 家code
		header.put(17, need_code);// 所属家
		CytanixApp.getEngineLoader().submit(2, InsGroup.GROUP_CHAT_ROOM_APPLY, header, engineCallback);
	}

	public void queryHistory(long entityCode, long sender, long code,EngineCallback engineCallback) {
		// Keys 48 and 691 are the ones queryRecord fills with sender and code. This request adds
		// key 50 and submits a different instruction.
		CytanixMap header = new CytanixMap();
		header.put(50, entityCode);// 实体code
		header.put(48, sender);// 发送者code
		header.put(691, code);// 数据code
		CytanixApp.getEngineLoader().submit(2, InsWork.Work_Task_Accept, header, engineCallback);
	}
}
