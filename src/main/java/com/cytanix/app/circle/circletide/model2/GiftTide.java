/*
 * Holds a gift post built from two parts of the message. The display text comes from the nested
 * map under key 650, and the gift fields come from a byte array under key 4352 decoded by
 * DetailedRecord.setData. The two factory overrides supply the gift detail block and share layout.
 */
package com.cytanix.app.circle.circletide.model2;

import android.content.Context;
import android.text.TextUtils;

import cn.cytanix.nemo.logic.base.DetailedRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.detail.item.GiftItem;
import com.cytanix.app.circle.circletide.detail.item.ShareItem;
import com.cytanix.app.circle.circletide.layout.GiftShareLayout;
import com.cytanix.app.circle.circletide.layout.ShareViewFactory;

import java.io.Serializable;

/**
 * 礼物动态模型
 */
public class GiftTide extends TideContent implements Serializable {
	
	private static final long serialVersionUID = 2344468218428042581L;
	
	/** 礼物码 **/
	public long giftCode;
	public String giftName;
	public int giftNum;
	public int giftValue;
	public int giftLevel;
	/** 礼物成长上限 **/
	public int growMax;
	
	@Override
	public void parse(CytanixMap content) {
		CytanixMap data = content.getCytanixMap(650);
		text2 = data.getString(658);
		// A null or empty string falls back to the default invitation text.
		if (TextUtils.isEmpty(text2)) {
			text2 = "亲们，快来喂喂我的小崽崽吧";
		}
		DetailedRecord record = new DetailedRecord();
		record.setData(content.getByteArray(4352));
		giftCode = record.serial;
		giftName = record.name;
		giftNum = record.modeB;
		giftValue = record.flagX;
		giftLevel = record.extraB;
		// growMax is read through record.detail, so it depends on setData having filled that
		// nested object.
		growMax = record.detail.statA;
	}

	@Override
	protected ShareItem createBlock(Context context, TideReplyCallback callback) {
		return new GiftItem(context, this, callback);
	}
	
	@Override
	public ShareViewFactory createLayout(Context context, TideReplyCallback callback) {
		return new GiftShareLayout(context, callback);
	}
	
}
