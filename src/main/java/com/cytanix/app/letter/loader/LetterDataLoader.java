package com.cytanix.app.letter.loader;

import android.os.Bundle;

import cn.cytanix.nemo.logic.base.Settings2;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.chat.message.ChatDataBuilder;
import com.cytanix.app.chat.message.ChatMessageHelper;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.type.LetterTypeUtil;
import com.cytanix.app.widgets.RemindNotifier;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds the merged message list (dataList) and a second list (secondaryList) that fillList drains.
 * Only updateSecondData is synchronized, so the other methods that change dataList are not guarded
 * by this lock.
 */
public class LetterDataLoader {

	private final String TAG = "LetterDataLoader";

	public int listType;
	private ArrayList<LetterMessage> dataList = new ArrayList<LetterMessage>();
	private ArrayList<LetterMessage> secondaryList = new ArrayList<LetterMessage>();

	/**
	 * Adds to remind_list only when newFlag is 1. Target types 0 and 5 add the target code, unless
	 * the letter was sent by the current account. Every other target type adds a single 0 entry,
	 * so several such letters add several zeros.
	 */
	private void collectUnread(ArrayList<Long> remind_list, LetterMessage letter) {
		if (letter.newFlag == 1) {
			if (letter.targetType == 0 || letter.targetType == 5) {
				if (letter.senderCode != CytanixApp.getInstance().getAccountCode()) {
					remind_list.add(letter.targetCode);
				}
			} else {
				remind_list.add(0L);
			}
		}
	}

	/**
	 * Builds one LetterMessage per entry of the 696 list found under 651 -> 650 -> 651. The target
	 * and current time come from each entry. All other fields are copied from the shared outer 651
	 * map. If the outer 651 map is missing, data is null and the call throws.
	 */
	private void parseBatchMessages(CytanixMap out, int type) {
		CytanixMap data = out.getCytanixMap(651);
		CytanixMap attached = data.getCytanixMap(650);
		if (attached != null) {
			CytanixMap parent = attached.getCytanixMap(651);
			if (parent != null) {
				ArrayList<CytanixMap> mValue = parent.getList_CytanixMap(696);
				for (int j = 0; j < mValue.size(); j++) {
					CytanixMap mapTemp = mValue.get(j);
					LetterMessage letter = new LetterMessage();
					letter.targetCode = mapTemp.getLong(48);
					// The long value is cast to int, so anything above Integer.MAX_VALUE wraps.
					letter.state = (int) mapTemp.getLong(660);
					letter.displayType = LetterTypeUtil.mapType(type, (int) data.getLong(-30445));
					letter.sessionType = 1;
					letter.senderCode = data.getLong(-32758);
					letter.delayVerify = data.getLong(124);
					letter.time = (int) data.getLong(-31740);
					letter.session = type; // 消息的类型
					letter.from = data.getLong(290);
					letter.msgCode = data.getLong(-32750);
					letter.detailTime = data.getLong(-31740);
					letter.dateText = DateUtil.getDetailDate(letter.time);
					letter.content = data.getString(-32764);
					letter.chatContent = data.getString(718);
					letter.codeNumber = CodeUtil.getNumber(letter.from);
					updateSecondData(letter);
				}
			}
		}
	}

	/**
	 * 获取系统账号
	 */
	public long getSystemAccount() {
		// The system account differs between test and production servers.
		if (BaseApp.getApplication().isTestServer()) {
			return 140737488376608L;
		} else {
			return 140737488373938L;
		}
	}

	/**
	 * 解析消息
	 * 
	 */
	public LetterMessage parseLetterData(CytanixMap out) {
		if (out != null) {
			CytanixMap data = out.getCytanixMap(651);
			if (data != null) {
				LetterMessage letter = new LetterMessage();
				letter.targetCode = data.getLong(17);
				letter.senderCode = data.getLong(-32758); // 发信者
				letter.homeCode = data.getLong(51);
				letter.infoTime = data.getLong(662);
				letter.verifyId = data.getLong(692);
				letter.mark = data.getLong(704);
				letter.privateInfo = data.getLong(698);
				letter.privateInfoExtra = data.getLong(1303);
				letter.redTip = data.getLong(-32761);
				letter.status = (int) data.getLong(-30464);
				letter.category = data.getLong(291);
				letter.rentPrice = data.getLong(706);
				letter.newFlag = (int) data.getLong(-30455); // 未读标记
				letter.targetType = CodeUtil.getType(letter.targetCode);
				letter.codeNumber = CodeUtil.getNumber(letter.targetCode);
				letter.singleFlag = (int) data.getLong(-31727);
				letter.session = LetterTypeUtil.getIconType(letter); // 获取信息类型
				// Rejects session 0. Sessions 25 and 22 pass only when issuerType is not 0.
				// Session 25 also needs a 650 map.
				if (letter.session != 0
						&& (CytanixApp.getInstance().getEntityIssuer().issuerType != 0
								|| letter.session != 25 && letter.session != 22)
						&& (letter.session != 25 || data.getCytanixMap(650) != null)) {
					byte[] mData = data.getByteArray(-32759);
					if (mData != null) {
						// The decode result is discarded, so any effect it has must happen to
						// mData itself before parsing.
						new Settings2().setData(mData);
						CytanixMap extraInfo = new CytanixMap();
						extraInfo.put(651, mData);
						letter.chatData = ChatMessageHelper.parseChatParam(extraInfo);// 解析数据信息
						letter.displayType = LetterTypeUtil.mapType(LetterTypeUtil.getIconType(letter), letter.chatData.msgType);
						letter.extraInfo = letter.chatData.extraMap;
						letter.extraValue = letter.chatData.extraValueB;
						letter.shopEntry = (int) letter.chatData.groupKey;
						letter.commentFlag = (int) letter.chatData.joinedCount;
						letter.verifyValue = (int) letter.chatData.extraLongA12;
						letter.originSender = letter.chatData.extraLongC5;
					}
					// When mData was null, chatData is still whatever LetterMessage starts with.
					// If that is null, this dereference throws whenever codeNumber is 1. A
					// codeNumber of 1 with msgType 34 yields null.
					if (letter.codeNumber != 1 || letter.chatData.msgType != 34) {
						/** 带有信息数据 */
						letter.infoList = data.getList_CytanixMap(651);
						/** 设置标题 */
						letter.title = LetterTypeUtil.getTypeName(letter);
						/** 获取时间 */
						if (data.getLong(1687) == 0){
							// Field 1687 overrides the time when it is non-zero. Otherwise session
							// 30 takes -32762 as is, and other sessions divide it by 10^6, so
							// 1500000000000000 becomes 1500000000.
							if(letter.session == 30)
								letter.time = (int) data.getLong(-32762);
							else 
								letter.time = (int) (data.getLong(-32762) / Math.pow(10, 6));// 获取时间
						} else
							letter.time = (int) data.getLong(1687);
						
						letter.sortTime = (int) data.getLong(1688);
						letter.sessionType = (int) data.getLong(707); // 会话类型
						letter.unreadFlag = (int) data.getLong(-30454);
						letter.content = data.getString(-32764); // 内容
						letter.msgFlag = LetterTypeUtil.mapFlag((int) data.getLong(-30460)); // 消息标记
						letter.clearFlag = (int) data.getLong(740); // 是否需要清空数据
						letter.sendFlag = (int) data.getLong(-30451);
						letter.receiptFlag = (int) data.getLong(-30452);
						letter.delayVerify = data.getLong(124);
						if (data != null && data.getCytanixMap(650) != null) {
							letter.extraMap = data.getCytanixMap(650);
						}
						if (letter.clearFlag == 1) {
							// A clearFlag of 1 replaces the content with a fixed placeholder text.
							letter.content = "清空数据";
						}
						letter.dateText = DateUtil.getDetailDate(letter.time);
						DebugUtil.printd(TAG, "Sender:" + letter.senderCode + ", mSession:" + letter.session + ", target:"
								+ letter.targetCode + ", new:" + letter.newFlag + ", mContent:" + letter.content + ", status:"
								+ (int) data.getLong(-30460));
						return letter;
					}
				}
			}
		}
		return null;
	}

	/**
	 * 解析聊天消息
	 * 
	 * @param out
	 * @return
	 */
	public LetterMessage parseChatLetter(CytanixMap out, int type) {
		ChatCommonData chatData = ChatDataBuilder.buildChatData(out);
		LetterMessage letter = new LetterMessage();
		letter.chatData = chatData;
		letter.data = out.getCytanixMap(651);
		if (chatData.seqNo != 101L) {
			letter.displayType = LetterTypeUtil.mapType(type, chatData.msgType);
			// A displayType of 0 means the type should not be shown, so null is returned and
			// updateSecondData ignores it.
			if (letter.displayType == 0) {
				return null; // 不需要显示
			}
			letter.sessionType = 1;
			letter.senderCode = chatData.accountCode;
			letter.delayVerify = chatData.extraLongD3;
			if (type == 4) {
				// Type 4 takes the target from the 650 map rather than from the sender. This path
				// and the extraMap reads below throw if 651 or 650 is missing.
				letter.targetCode = out.getCytanixMap(651).getCytanixMap(650).getLong(48);
			} else {
				letter.targetCode = chatData.accountCode;
			}
			letter.time = (int) chatData.chatTime;
			letter.session = type; // 消息的类型
			letter.from = chatData.extraLongD5;
			letter.msgCode = chatData.itemKey;
			// Group notices: group (2048) and its name (2307), inviter (51) as LetterTextFormatter
			// reads them; the letter's code is what the group requests carry as its origin.
			letter.groupCode = chatData.roomCode;
			letter.groupName = chatData.roomName;
			letter.inviterCode = chatData.operatorCode;
			letter.comeFrom = letter.msgCode;
			letter.tagCode = chatData.ownerCode;
			letter.state = chatData.sendMode;
			letter.detailTime = chatData.chatTime;
			letter.dateText = DateUtil.getDetailDate(letter.time);
			letter.content = chatData.content;
			letter.chatContent = chatData.text;
			letter.secondContent = chatData.titleText;
			letter.thirdContent = chatData.extraStringA;
			letter.fourthContent = chatData.bannerUrl;
			letter.codeNumber = CodeUtil.getNumber(letter.from);
			letter.extraMap = out.getCytanixMap(651).getCytanixMap(650);
			letter.chatMark = chatData.expireTime;
			letter.extraInfo = chatData.extraMap;
			letter.extraValue = chatData.extraValueB;
			letter.originSender = letter.extraMap.getLong(-32758);
			letter.shopEntry = (int) letter.extraMap.getLong(662);
			letter.commentFlag = (int) letter.extraMap.getLong(669);
			letter.verifyValue = (int) letter.extraMap.getLong(692);
			letter.chatSource = chatData.extraType;
			if (type == 3) {
				letter.infoList = letter.extraMap.getList_CytanixMap(718);
				if (letter.infoList != null && !letter.infoList.isEmpty()) {
					// 更新内容显示
					letter.chatContent = letter.infoList.get(letter.infoList.size() - 1).getString(718);
					Bundle bundle = new Bundle();
					bundle.putSerializable("data", out.getCytanixMap(651).getCytanixMap(650));
					BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionFriendChatMsg, bundle);
				}

				// For type 3, a 740 flag of 1 on out removes any earlier entry with the same
				// msgCode. The letter itself is still returned, and callers add it again.
				if (out.getLong(740) == 1) {
					removeByMsgCode(letter.msgCode);
				}
			}
			return letter;
		}
		return letter;
	}

	/**
	 * 处理回调
	 */
	public void onLetterBroadcast(int letterType, BroadcastAction action, Object msg) {
		// msg must be a Bundle holding "letter_msg". When "letter_batch_flat" is true, each item
		// of its 651 list is wrapped in its own 651 map before parsing.
		Bundle bundles = (Bundle) msg;
		CytanixMap out = (CytanixMap) bundles.getSerializable("letter_msg");
		boolean flat = bundles.getBoolean("letter_batch_flat", false);
		if (!flat) {
			updateSecondData(parseChatLetter(out, letterType));
		} else {
			ArrayList<CytanixMap> list_data = out.getList_CytanixMap(651);
			int i = 0;
			for (int size = list_data.size(); i < size; i++) {
				CytanixMap map = new CytanixMap();
				map.put(651, list_data.get(i));
				LetterMessage msgData = parseChatLetter(map, letterType);
				if (msgData != null && msgData.chatData != null) {
					DebugUtil.printe("handleBroadCast", "msgclass:" + msgData.chatData.seqNo + ",msgTime:" + msgData.chatData.chatTime
							+ ",minTime:" + msgData.chatData.chatTime + ",msgCode" + msgData.chatData.itemKey);
				}
				// Class 101 messages are not listed. The last one seen is placed in the same
				// bundle under "chat_map" so the caller can read it.
				if (msgData != null && msgData.chatData != null && msgData.chatData.seqNo == 101) {
					bundles.putSerializable("chat_map", msgData.chatData);
					msgData = null;
				}
				updateSecondData(msgData);
			}
		}

	}

	/**
	 * 填充到显示数据
	 * 
	 * @param showType
	 * @param dataList
	 */
	public void fillList(int showType, ArrayList<LetterMessage> dataList) {
		// Type 2 hands over secondaryList and then empties it, so a second call returns nothing
		// new. Any other type leaves the output list empty.
		listType = showType;
		dataList.clear();
		switch (showType) {
		case 1:
			dataList.addAll(this.dataList);
			break;
		case 2:
			dataList.addAll(secondaryList);
			secondaryList.clear();
			break;
		}
	}

	/**
	 * 清除最新标记
	 */
	public void clearNewFlag(long code) {
		// Clears the flag only on the first letter with this target.
		for (int i = 0; i < dataList.size(); i++) {
			LetterMessage letter = dataList.get(i);
			if (letter.targetCode == code) {
				letter.newFlag = 0;
				break;
			}
		}
	}

	/**
	 * 更新信息数据
	 * 
	 * @param letter
	 */
	public void updateLetter(LetterMessage letter) {
		// Replaces every entry whose target and session both match, and appends the letter if none
		// did. It rebuilds the unread reminder list from the whole list before sorting. A null
		// letter does nothing.
		if (letter != null) {
			ArrayList<Long> remind_list = new ArrayList<Long>();
			boolean isAdd = true;
			int listSize = dataList.size();
			if (listSize < 1) {
				dataList.add(letter);
				collectUnread(remind_list, letter);
			} else {
				for (int i = 0; i < listSize; i++) {
					LetterMessage baseLetter = dataList.get(i);
					if (baseLetter.targetCode == letter.targetCode && baseLetter.session == letter.session) {
						dataList.set(i, letter); // 找到更新数据
						baseLetter = letter;
						isAdd = false;
					}
					collectUnread(remind_list, baseLetter);
				}
				if (isAdd) {
					dataList.add(letter);
					collectUnread(remind_list, letter);
				}
			}
			// 通知消息未读信息
			RemindNotifier.getInstance().updateRemind(remind_list);

			sortDataList(dataList);
		}
	}

	/**
	 * 获取数据列表
	 */
	public void copyDataList(ArrayList<LetterMessage> showDataList) {
		showDataList.clear();
		showDataList.addAll(dataList);
	}

	public void clearDataList() {
		// removeAll with the list itself empties it, the same result as clear().
		dataList.removeAll(dataList);
	}

	public void onRecommendBroadcast(int letterType,BroadcastAction broadcast,Object msg){
		Bundle bundle = (Bundle) msg;
		CytanixMap out = (CytanixMap) bundle.getSerializable("letter_msg");
		boolean flat = bundle.getBoolean("letter_batch_flat", false);
		if (!flat) { // 非批量
			DebugUtil.print(TAG, "=====handleBroadCastRecommandFris, 不是批量");
			// Reads 651 from out without a null check. Locate type 33 is parsed as one chat
			// letter. Every other type goes through the batch parser, which can add several
			// letters.
			int locateType = LetterTypeUtil.mapType(letterType, (int) out.getCytanixMap(651).getLong(-30445));
			if (locateType == 33) {
				updateSecondData(parseChatLetter(out, letterType));
			} else {
				parseBatchMessages(out, letterType);
			}
		} else {
			DebugUtil.print(TAG, "=====handleBroadCastRecommandFris, 批量");
			ArrayList<CytanixMap> list_data = out.getList_CytanixMap(651);
			for (int i = 0, size = list_data.size(); i < size; i++) {
				DebugUtil.printd(TAG, "=====handleBroadCastRecommandFris, 批量:" + i);
				CytanixMap map = new CytanixMap();
				map.put(651, list_data.get(i));
				int locateType = LetterTypeUtil.mapType(letterType, (int) map.getCytanixMap(651).getLong(-30445));
				if (locateType == 33) {
					updateSecondData(parseChatLetter(map, letterType));
				} else {
					parseBatchMessages(map, letterType);
				}
			}
		}
	
	}
	
	/**
	 * 根据目标code删除以前的信息
	 * 
	 * @param target
	 */
	public void removeByTarget(long target) {
		// Removes only the first letter matching the target.
		for (int i = 0; i < dataList.size(); i++) {
			LetterMessage letter = dataList.get(i);
			if (target == letter.targetCode) {
				dataList.remove(i);
				break;
			}
		}
	}

	/**
	 * 更新信息显示，显示异常数据等,删除不必要以前数据
	 * 
	 * @param data
	 */
	public synchronized void updateSecondData(LetterMessage data) {
		if (data == null) {
			return;
		}
		DebugUtil.printd(TAG, "setSecondData, nFrom:" + data.from + ", sender:" + data.senderCode + ", target:"
				+ data.targetCode + ", session:" + data.session + ", msgcode:" + data.msgCode + ", account:"
				+ CytanixApp.getInstance().getAccountCode() + ", tagcode:" + data.tagCode);
		LetterMessage letter;
		boolean isAdd = false;
		// Sessions 4 and 18 keep one entry per target. All other sessions keep one entry per
		// msgCode. A matching entry is replaced in place, otherwise the letter is appended, and
		// the list is always re-sorted afterwards.
		if (data.session == 4 || data.session == 18) {
			// 每一次会话都只显示最新一条信息
			isAdd = true;
			for (int i = 0; i < dataList.size(); i++) {
				letter = dataList.get(i);
				if (data.targetCode == letter.targetCode) {
				dataList.set(i, data);
				isAdd = false;
				break;
				}
			}
		} else {
			isAdd = true;
			for (int i = 0; i < dataList.size(); i++) {
				letter = dataList.get(i);
				if (data.msgCode == letter.msgCode) {
					dataList.set(i, data);
					isAdd = false;
					break;
				}
			}
		}
		DebugUtil.print(TAG, "setSecondData, isAdd:" + isAdd);
		if (isAdd) {
			dataList.add(data);
		}
		// 重新排序
		sortDataList(dataList);
	}

	/** 显示数据排序 */
	public void sortDataList(ArrayList<LetterMessage> data_list) {
		Collections.sort(data_list, new LetterDataComparator());
	}

	public void clearList() {
		if(dataList != null){
			dataList.clear();
		}
	}

	/**
	 * 根据消息code删除信息
	 * 
	 * @param msgCode
	 */
	public void removeByMsgCode(long msgCode) {
		// Removes only the first letter matching the msgCode.
		for (int i = 0; i < dataList.size(); i++) {
			LetterMessage letter = dataList.get(i);
			if (msgCode == letter.msgCode) {
				dataList.remove(i);
				break;
			}
		}
	}
	
	public void clearSecondList(){
		if(secondaryList != null){
			secondaryList.clear();
		}
	}
	
	public void clearAll(){
		clearList();
		clearSecondList();
	}
}
