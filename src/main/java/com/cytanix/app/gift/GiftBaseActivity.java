/*
 * Base activity for the gift screens that turns each server operation into a helper method. Each
 * helper fills a CytanixMap with integer-keyed parameters and picks an InsGift, InsFriend or
 * InsInfo instruction. It then hands both to the inherited submit, together with the caller's
 * EngineCallback. The class also owns a GiftUtil built at construction and a private
 * SharedPreferences file named "gift". That file is opened only in onCreate, so the preference
 * helpers work only after super.onCreate has run.
 */
package com.cytanix.app.gift;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;
import cn.cytanix.nemo.util.transmit.ins.InsGift;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.gift.util.GiftUtil;
import com.cytanix.app.widgets.CytanixActivity;

import java.util.ArrayList;

public class GiftBaseActivity extends CytanixActivity {

	protected SharedPreferences preferences;
	public GiftUtil giftUtil;
	
	public GiftBaseActivity () {
		// Built in the constructor, so giftUtil is usable before onCreate runs.
		giftUtil = new GiftUtil();
	}
	
	// ***********************************************************网络请求***********************************************************
	
	protected long getLongPref(String key) {
		// Returns 0 for a key that was never stored; preferences is null, and this throws, until
		// onCreate has run.
		return preferences.getLong(key, 0);
	}
	public void submitGiftOrder(int type, int paymentType, int ratio, long account, long orderCode, EngineCallback callback){
		CytanixMap params = new CytanixMap();
		params.put(-30432, type);
		// paymentType is left out when it is 0, and the order code under key 48 is sent only when
		// ratio is 1. For example, ratio 2 with order code 77 sends only keys -30432, 739 and 5,
		// plus 692 if paymentType is nonzero.
		if(paymentType != 0)
		params.put(692, paymentType);
		params.put(739, ratio);
		params.put(5,account);
		if(ratio ==1){
			params.put(48, orderCode);
		}
		submit(2, InsGift.GIFT_LOAD_WAREINFO, params, callback);
	}
	
	protected void submitGiftFish(int type,long account, int ratio, long giftCode, EngineCallback callback) {
		CytanixMap params = new CytanixMap();
		params.put(-30432, type);
		params.put(5, account);
		params.put(739, ratio);
		// Here the code under key 48 is sent only for ratio 2, the reverse of the ratio 1 test in
		// submitGiftOrder; this request also passes 0 as submit's first argument instead of 2.
		if (ratio == 2) {
			params.put(48, giftCode);
		}
		submit(0, InsGift.GIFT_LOAD_PRODUCT_PRICE, params, callback);
	}

	protected void submitSendGift(int type, long account, int num, EngineCallback callback) {
		CytanixMap params = new CytanixMap();
		// Key 5 always carries the current account, not the account parameter. A nonzero account
		// goes under key 48 instead; otherwise num goes under key 659, so exactly one of the two
		// is sent.
		params.put(5, mApplication.getAccountCode());
		params.put(-30432, type);
		if (account != 0) {
			params.put(48, account);
		} else {
			params.put(659, num);
		}
		submit(2, InsGift.GIFT_LOAD_FRIENDS_FEEDING_RECORDS, params, callback);
	}

	protected void submitGiftCount(int type, long account, EngineCallback callback) {
		CytanixMap params = new CytanixMap();
		// GiftDetailActivity.submitGiftItem uses the same two keys and the same instruction, with
		// its action in the type slot.
		params.put(739, type);
		params.put(4352, account);
		submit(2, InsGift.GIFT_UPLOAD_GIFT_GIVEUP, params, callback);
	}
	
	protected void submitOrderStatus(int type,  EngineCallback callback) {
		CytanixMap params = new CytanixMap();
		params.put(-30432, type);
		submit(2, InsGift.GIFT_LOAD_LIST_ADDRESS, params, callback);
	}
	
	protected void submitGiftSend(long giftCode, int ratio,int price, String instructions,ArrayList<Long> skillCode, EngineCallback callback) {
		CytanixMap params = new CytanixMap();
		params.put(48, giftCode);
		params.put(698, ratio);
		params.put(669, price);
		params.put(718, instructions);
		// The whole list of codes travels under one key through putList_Long, not as separate
		// entries.
		params.putList_Long(4352,skillCode);
		submit(0, InsGift.GIFT_UPLOAD_ORDER_SUBMIT, params, callback);
	}

	protected void submitGiftReceive(long account, int type, long giftCode, int num, EngineCallback callback) {
		CytanixMap params = new CytanixMap();
		params.put(5, account);
		params.put(-30432, type);
		// Either the gift code or the count is sent, never both; a gift code of 0 selects the
		// count.
		if (giftCode != 0) {
			params.put(48, giftCode);
		} else {
			params.put(659, num);
		}
		submit(2, InsGift.GIFT_LOAD_MINE, params, callback);
	}

	protected void submitGiftDetail(long giftCode, int type, EngineCallback callback) {
		CytanixMap params = new CytanixMap();
		params.put(48, giftCode);
		// Keys 698 and 644 are fixed at 0 and 1 on every call; only the code and the type vary.
		params.put(698, 0L);
		params.put(644, 1L);
		params.put(25, type);
		submit(2, InsGift.GIFT_FEED_MINE, params, callback);
	}

	protected void submitAddress(long giftCode, long phoneId, String name, String phone, String address, EngineCallback callback) {
		CytanixMap params = new CytanixMap();
		params.put(48, giftCode);
		params.put(145, phoneId);
		params.put(658, name);
		params.put(256, phone);
		// All spaces are removed, so "12 West Rd" is sent as "12WestRd"; a null address throws
		// here, before submit is reached.
		params.put(4, address.replace(" ", ""));
		submit(2, InsGift.GIFT_UPLOAD_NEW_ADDRESS, params, callback);
	}
	
	protected void submitGiftDetailById(long giftCode, EngineCallback callback) {
		CytanixMap params = new CytanixMap();
		params.put(48, giftCode);
		submit(2, InsGift.GIFT_UPLOAD_ORDER_CONFIRM, params, callback);
	}
	
	protected void loadIcon(ImageView icon, long accountCode) {
		CytanixMap params = new CytanixMap();
		params.put(1536, accountCode);
		params.put(-30432, 2L);
		// The target ImageView is handed to TagImageCallback; this method never touches the view
		// itself.
		submit(0, InsFriend.FRIEND_IS_FRIEND, params, new TagImageCallback(this, icon));
	}

	public void loadName(TextView address, String header, long userCode, String timeStr) {
		CytanixMap params = new CytanixMap();
		params.put(144, userCode);
		// The header, the TextView and the time string go along in the callback; the request
		// itself carries only the user code under key 144.
		submit(0, InsInfo.INFO_LOCAL, params, new LabelTextCallback(this, header, address, timeStr));
	}
	
	
	// ***********************************************************部份操作***********************************************************

	public void putLongPref(String key, long account) {
		// commit writes synchronously on the calling thread, and its boolean result is ignored;
		// like getLongPref, this needs onCreate to have run.
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(key, account);
		editor.commit();
	}
	
	protected void submitGiftHide(int type, long giftCode,int num,EngineCallback callback) {
		CytanixMap params = new CytanixMap();
		params.put(-30432, type);
		// Same either-or rule as submitGiftReceive: the code when it is nonzero, otherwise the
		// count.
		if(giftCode != 0)
			params.put(48, giftCode);
		else
			params.put(659, num);
		
		submit(2, InsGift.GIFT_LOAD_LIST_ORDER, params, callback);
	}

	protected void submitGiftRecord(long account, int type, long giftCode, int num, EngineCallback callback) {
		CytanixMap params = new CytanixMap();
		params.put(5, account);
		
		params.put(-30432, type);
		// Unlike the other list helpers, this one always sends both the gift code and the count,
		// even when the code is 0.
		params.put(48, giftCode);
		params.put(659, num);
		submit(2, InsGift.GIFT_LOAD_MINE_FEEDING_RECORDS, params, callback);
	}
	
	protected void submitGiftCancel(long giftCode, EngineCallback callback) {
		CytanixMap params = new CytanixMap();
		// This helper and the accept, reject and complete helpers below each send only the gift
		// code under key 48; they differ only in the instruction.
		params.put(48, giftCode);
		submit(2, InsGift.GIFT_UPLOAD_ORDER_DELETE, params, callback);
	}
	
	protected void submitGiftAccept(long giftCode, EngineCallback callback) {
		CytanixMap params = new CytanixMap();
		params.put(48, giftCode);
		submit(2, InsGift.GIFT_REMOVE, params, callback);
	}
	
	protected void submitGiftReject(long giftCode, EngineCallback callback) {
		CytanixMap params = new CytanixMap();
		params.put(48, giftCode);
		submit(2, InsGift.GIFT_UPLOAD_DEFAULT_ADDRESS, params, callback);
	}
	
	protected void submitGiftComplete(long giftCode, EngineCallback callback) {
		CytanixMap params = new CytanixMap();
		params.put(48, giftCode);
		submit(2, InsGift.GIFT_UPLOAD_DELETE_ADDRESS, params, callback);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Opened after super.onCreate, so subclasses can use the preference helpers once their own
		// super.onCreate call returns.
		preferences = getSharedPreferences("gift", Context.MODE_PRIVATE);
	}
}
