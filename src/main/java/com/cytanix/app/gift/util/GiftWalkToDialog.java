/*
 * Collects a name text and submits a walk request. onCreate inflates the layout, and initViews
 * sets the title from type and attaches the watcher and the OK and cancel listeners. showFor
 * stores the target id and shows the dialog. OK then passes type, giftCode, targetId and the
 * entered text to submitWalk.
 */
package com.cytanix.app.gift.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGift;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.gift.GiftBaseActivity;
import com.cytanix.heshan.jingwu.app.R;

public class GiftWalkToDialog extends Dialog {
	
	private TextView titleTv;
	EditText toCycleEt;
	TextView toCycleTv;
	
	long giftCode;
	long targetId;
	int type;
	private GiftBaseActivity activity;

	public GiftWalkToDialog(Context context, int type, long giftCode) {
		this(context, R.style.BaseDialogStyle, type, giftCode);
	}

	public GiftWalkToDialog(Context context, int themeResId, int type, long giftCode) {
		super(context, themeResId);
		this.activity = (GiftBaseActivity) context;
		this.type = type;
		this.giftCode = giftCode;
	}
	
	private void initViews() {
		this.titleTv = (TextView) findViewById(R.id.dialog_walk_title_tv);
		this.toCycleEt = (EditText) findViewById(R.id.dialog_walk_tocycle_et);
		this.toCycleTv = (TextView) findViewById(R.id.dialog_walk_tocycle_tv);
		
		// Types other than 0 and 1 keep the layout's own title.
		if (this.type == 0) {
			this.titleTv.setText("遛嵬到娱乐圈");
		} else if (this.type == 1) {
			this.titleTv.setText("遛嵬到群");
		}
		this.toCycleEt.addTextChangedListener(new GiftWalkToTextWatcher(this));
		findViewById(R.id.dialog_gift_ok_btn).setOnClickListener(new GiftWalkToOkListener(this));
		findViewById(R.id.dialog_gift_cancel_btn).setOnClickListener(new GiftWalkToCancelListener(this));
	}

	/**
	 * Puts the four values under fixed keys and submits them with operation 2 and
	 * GIFT_WALK_TO_GROUP. The reply goes to WalkResultCallback.
	 */
	final void submitWalk(int type, long giftCode, long targetId, String nameTag) {
		CytanixMap param = new CytanixMap();
		param.put(739, type);
		param.put(4352, giftCode);
		param.put(2048, targetId);
		param.put(658, nameTag);
		CytanixApp.getEngineLoader().submit(2, InsGift.GIFT_WALK_TO_GROUP, param, new WalkResultCallback(this));
	}
	
	public void showFor(long targetId) {
		// Stored before show because the OK listener reads it at click time. The first show runs
		// onCreate, which builds the views.
		this.targetId = targetId;
		show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_walk_tocycle);
		initViews();
	}
	
}
