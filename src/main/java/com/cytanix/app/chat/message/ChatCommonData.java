/*
 * Flat serializable record of one chat message. It extends ChatBaseData with public fields that
 * buildChatData fills from an engine result map and that ChatAwardHelper reads to build requests
 * and set dialog state. Being Serializable lets ChatUpdateCallback put a whole message into an
 * Intent extra, while spannableText goes through ChatSpannableText's own replacement object.
 */
package com.cytanix.app.chat.message;

import cn.cytanix.nemo.logic.base.BalanceRecord;
import cn.cytanix.nemo.logic.base.ConfigRecord;
import cn.cytanix.nemo.logic.base.SyncRecord;
import cn.cytanix.nemo.logic.base.TripleRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 获取或发送消息时用的共用类
 */
public class ChatCommonData extends ChatBaseData implements Serializable {
	private static final long serialVersionUID = -115468303705661315L;

	public long extraLongA1;
	public int sendMode;
	public long ownerCode;
	public long awardRecordCode;
	public long awardStartTime;
	public long awardEndTime;
	public long awardTypeCode;
	public long awardSerial;
	public long awardTotal;
	public long awardCost;
	public int awardCount;
	public int awardLimit;
	public boolean selected;
	public long extraCodeA;
	public long operatorCode;
	public String titleText;
	public String extraStringA;
	public String bannerUrl;
	public long targetCode;
	public byte[] payloadBytes;
	public long extraValueB;
	/**
	 * ChatAwardHelper checks this for null before reading keys 658, 669 and 706 from it.
	 */
	public CytanixMap extraMap;
	public long expireTime;
	public String extraStringB;
	public int extraType;
	public long createTime;
	public long extraLongA2;
	public long extraLongA3;
	public String extraStringC;
	public long extraLongA4;
	public long extraLongA5;
	public long extraLongA6;
	public long extraLongA7;
	public long extraLongA8;
	public long extraLongA9;
	public long extraLongA10;
	public long extraLongA11;
	public long extraLongA12;
	public long extraLongA13;
	public long extraLongA14;
	public long extraLongB1;
	public long extraLongB2;
	public long extraLongB3;
	public CytanixMap extraMapB;
	public ArrayList<ArrayList<CytanixMap>> nestedMapLists;
	public ArrayList<CytanixMap> itemMaps;
	public String text;
	public String roomName;
	public long roomCode;
	public long peerCode;
	public String extraStringD;
	public long goodsCode;
	public String extraStringE;
	public long fishCode;
	public String extraStringF;
	public String extraStringG;
	public long extraLongB4;
	public long extraLongB5;
	public int seatCount;
	public long extraLongB6;

	/**
	 * for chat text with emoticons imported...
	 */
	public ChatSpannableText spannableText;
	public long extraLongB7;
	public long shareCount;
	public long extraLongC2;
	/**
	 * The broadcast dialog disables grabbing when this equals the app's account code.
	 */
	public long participantCode;
	public long extraLongC3;
	public long extraLongC4;
	/**
	 * Shown as the count over capacity in the award dialog; when it is not positive, the parent
	 * message's count is shown instead.
	 */
	public long joinedCount;
	/**
	 * When positive, requests and the selection screen send it as the message key in place of
	 * itemKey.
	 */
	public long keyCode;
	public boolean isPinned;
	public long extraLongC5;
	public long chatTime;
	public int extraIntA;
	public int extraIntB;
	public int extraIntC;
	public long extraLongC1;
	public byte[] byteArrayA;
	public byte[] byteArrayB;
	public byte[] byteArrayC;
	public byte[] byteArrayD;
	public ConfigRecord configRecord;
	public int quality;
	public String extraStringH;
	public int extraIntD;
	public int extraIntE;
	public long extraLongC6;
	public long extraLongC7;
	public BalanceRecord balanceRecord;
	public long extraLongC8;
	public long extraLongC9;
	public long extraLongC10;
	public long extraLongC11;
	public long extraLongC12;
	public boolean isOwner;
	public boolean hasFlag;
	public long extraLongC13;
	public long extraLongC14;
	public long extraLongC15;
	public TripleRecord tripleRecord;
	public long extraLongD6;
	public long extraLongD7;
	public long extraLongD8;
	public long groupCode;
	/**
	 * Value 1 marks an ended award: dialogs gray out their controls, and several request methods
	 * return without sending.
	 */
	public int status;
	public long extraLongD9;
	public long extraLongC16;
	public int extraIntF;
	public int extraIntG;
	public String chatDateText;
	/**
	 * Compared with the app's account code to tell whether this account sent the message.
	 */
	public long accountCode;
	public long sendTime;
	public int typeFlag;
	public int readState;
	public String content;
	public String faceText;
	public double amountX;
	public double amountY;
	public long roomId;
	public long batchId;
	public long seqNo;
	public long userCode;

	/* A-E */
	public long ownerAccountA;
	public long ownerAccountB;
	public long ownerAccountC;
	public long ownerAccountD;
	public long ownerAccountE;

	public long extraLongD1;
	public long extraLongD2;
	public int msgType;
	public long extraLongD3;
	/**
	 * Filled from key 691 of the result map and sent back under -32750 by the award detail and
	 * result queries.
	 */
	public long extraLongD4;
	public long extraLongD5;
	public boolean enabled = true;

	public long defaultLongA = -1;
	public long defaultLongB = -1;
	public long defaultLongC = -1;
	public String cachedName = null;
	public long defaultLongD = -1;
	public long defaultLongE = -1;
	public long defaultLongF = -1;
	public long defaultLongG = -1;
	public long defaultLongH = -1;
	public long defaultLongI = -1;
	public long defaultLongJ = -1;
	public String cachedText = null;

	/**
	 * Created along with the object, so neither this nor pollItems is null on a fresh instance.
	 */
	public SyncRecord styleConfig = new SyncRecord();
	/**
	 * Starts at -1, and submitAwardSettle sends it as is under 662 if nothing sets it.
	 */
	public long groupKey = -1;
	public ArrayList<TripleRecord> pollItems = new ArrayList<>();
}
