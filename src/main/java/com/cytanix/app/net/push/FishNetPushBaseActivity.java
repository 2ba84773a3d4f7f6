/*
 * Base screen for placing fish into a net push: subclasses get the push record from the launching
 * intent, a FishNetApi helper and a visitor type. For visitors (type above 0) whose push already
 * names a paper, creation fetches that paper through PushPaperCallback. A paper picked on another
 * screen comes back through onActivityResult with result code 100 and is handed to
 * onPaperSelected. updateEntity writes the two entered amounts into the push and saves it, while
 * submitPush and submitHarvest send coordinate and paper requests through submit with request ids
 * 1 and 2.
 */
package com.cytanix.app.net.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.widget.EditText;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;
import cn.cytanix.nemo.util.transmit.ins.InsRoutes;

import com.cytanix.app.net.boat.FishNetPushInfo;
import com.cytanix.app.net.boat.NetPaperInfo;
import com.cytanix.app.net.cache.FishNetApi;
import com.cytanix.app.net.harvest.StatusListener;
import com.cytanix.app.widgets.CytanixActivity;

public abstract class FishNetPushBaseActivity extends CytanixActivity {
	
	protected FishNetPushInfo pushData;
	protected NetPaperInfo paper;
	protected FishNetApi netHelper;
	/**
	 * 0 when the intent carries no "key_visitor_type" extra; only values above 0 lead to the paper
	 * lookup in onCreate.
	 */
	protected int visitorType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pushData = getPushFromIntent();
		visitorType = getIntent().getIntExtra("key_visitor_type", 0);
		netHelper = new FishNetApi();
		// The paperCode check reads pushData, so the intent must carry "key_fishnet_push" whenever
		// visitorType is above 0.
		if (visitorType > 0 && pushData.paperCode != 0) {
			queryPaper();
		}
	}
	
	/**
	 * 根据公告码查询公告
	 */
	private void queryPaper() {
		netHelper.submitHarvestRequest(pushData.entityCode, pushData.paperCode, new PushPaperCallback(this));
	}
	
	protected FishNetPushInfo getPushFromIntent() {
		return (FishNetPushInfo) getIntent().getSerializableExtra("key_fishnet_push");
	}
		
	/**
	 * 更新到服务器，准备投放撒网.
	 */
	protected void updateEntity(long freshWeightInput, long countInput) {
		// The first argument goes into fishCount and the second into fishWeight, and both are also
		// handed to ThrowResultCallback.
		pushData.fishCount = freshWeightInput;
		pushData.fishWeight = countInput;
		netHelper.saveNetDetail(pushData, new ThrowResultCallback(this, freshWeightInput, countInput));
	}
	
	/**
	 * 显示公告的页面，子类实现.
	 */
	protected abstract void onPaperSelected(NetPaperInfo paper);
	
	/**
	 * 获取Landcode.
	 */
	protected void submitPush() {
		CytanixMap map2 = new CytanixMap();
		map2.put(178, pushData.latitude);
		map2.put(177, pushData.longitude);
		submit(1, InsRoutes.ROUTES_DOWN_EARTH_GET_LAND, map2, new LandCodeCallback(this));
	}
	
	/**
	 * 订阅公告.
	 */
	protected void submitHarvest(long paperCode, StatusListener callback) {
		CytanixMap sendMap = new CytanixMap();
		sendMap.put(-30432, 2l);
		sendMap.put(48, paperCode);
		submit(2, InsInfo.INFO_NAME, sendMap, new HarvestDataCallback(this,callback));
	}
	
	protected void checkInputLimit(Editable s, EditText editText, long limit, String toastCont) {
		if (!TextUtils.isEmpty(s.toString())) {
			String str = s.toString();
			// Keeping at most 18 digits stops parseLong from overflowing, since the largest
			// 18-digit number is below Long.MAX_VALUE.
			if (str.length() > 18) {
				editText.setText(str.substring(0, 18));
				toast("输入的值过大");
			} else {
				long input = Long.parseLong(s.toString());
				if (input == 0)
					editText.setText("");
				if (input > limit) {
					int inpos = Selection.getSelectionEnd(s);
					// Drops the last digit: with limit 100, "150" becomes "15", and a caret that
					// was at position 3 is clamped to the new length of 2.
					editText.setText(s.toString().substring(0, String.valueOf(input).length() - 1));
					Editable ed = editText.getText();
					Selection.setSelection(ed, inpos > ed.length() ? ed.length() : inpos);
					toast(toastCont);
				}
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (100 == resultCode && data != null) {
			paper = (NetPaperInfo) data.getSerializableExtra("paper");
			// The push points at the chosen paper before the subclass shows it.
			pushData.paperCode = paper.paperCode;
			onPaperSelected(paper);
		}
	}

}
