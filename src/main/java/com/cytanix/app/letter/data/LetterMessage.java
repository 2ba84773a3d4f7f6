/*
 * Plain mutable record for one list entry. All fields are public, so each loader and screen sets
 * and reads only the ones it uses, and the rest keep Java defaults.
 */
package com.cytanix.app.letter.data;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.chat.message.ChatCommonData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一条信件（会话列表、各类消息列表的条目）。
 * Filled by LetterDataLoader (conversations and the message inboxes) and by the friend
 * recommendation list; passed between screens as a Serializable extra.
 */
public class LetterMessage implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable by this class across builds.
	 */
	private static final long serialVersionUID = 1L;

	// ---- conversation / letter (LetterDataLoader) ----
	/** 目标code */
	public long targetCode;
	/** 发信者 */
	public long senderCode;
	public long homeCode;
	public long infoTime;
	public long verifyId;
	public long mark;
	public long privateInfo;
	public long privateInfoExtra;
	public long redTip;
	public int status;
	public long category;
	public long rentPrice;
	/** 未读标记 */
	public int newFlag;
	/** 目标code的类型 */
	public int targetType;
	/** 目标code的编号 */
	public int codeNumber;
	public int singleFlag;
	/** 信息类型（图标类型） */
	public int session;
	/** 显示类型 */
	public int displayType;
	/**
	 * This is the only field given a value here, so chatData is never null on a new instance,
	 * while the other object fields start null.
	 */
	public ChatCommonData chatData = new ChatCommonData();
	public CytanixMap extraInfo;
	public long extraValue;
	public int shopEntry;
	public int commentFlag;
	public int verifyValue;
	public long originSender;
	public ArrayList<CytanixMap> infoList;
	/**
	 * A non-empty title replaces the name lookup in LetterAdapter.
	 */
	public String title;
	public int time;
	public int sortTime;
	/** 会话类型 */
	public int sessionType;
	/**
	 * This number is shown in the unread badge when it is above 0.
	 */
	public int unreadFlag;
	public String content;
	public int msgFlag;
	public int clearFlag;
	public int sendFlag;
	public int receiptFlag;
	public long delayVerify;
	/** 附加数据（650） */
	public CytanixMap extraMap;
	/** 消息数据（651） */
	public CytanixMap data;
	public String dateText;
	public int state;
	public long from;
	/**
	 * removeLetter deletes the entry from the store by this code.
	 */
	public long msgCode;
	public long tagCode;
	public long detailTime;
	public String chatContent;
	public String secondContent;
	public String thirdContent;
	public String fourthContent;
	public long chatMark;
	public int chatSource;

	// ---- read by the list screens ----
	public int flag;
	/**
	 * A non-zero value shows the trace button in LetterAdapter.
	 */
	public int trace;
	public int receiveState;
	public int actionType;
	public long groupCode;
	public String groupName;
	public long inviterCode;
	public long comeFrom;
	public String remind;
	public long operatorCode;
	public long giftCode;
	public long orderCode;
	public String subject;
	public long iconCode;
	/**
	 * FoodMessageAdapter finds rows by this id and sends it when a message is accepted.
	 */
	public long id;
	public int ownerCode;
	public long receiver;
	public long taskCode;
	public int source;
	public int stampResult;
	public int addState;

	// ---- chat summary (LetterTextFormatter) ----
	public long modelType;
	public long basicType;
	public long mediaFlag;
	public int mediaType;
	public long chatCode;
	public int atFlag;
	public ArrayList<CytanixMap> atList;
	public int whisperFlag;
	public long whisperTarget;
	public int plainTextFlag;
	public long recallerCode;
	public long fishWeight;
	public String orderNumber;
	public int purchaseKind;
	public int purchaseLevel;
	public long purchaseCount;

	// ---- friend recommendation (friend/add) ----
	public long code;
	public long fromCode;
	public String message;
	public CytanixMap infoMap;
	public long objectCode;
	public long type;
	public long operateTime;
	public int direction;
	public int codeType;

}
