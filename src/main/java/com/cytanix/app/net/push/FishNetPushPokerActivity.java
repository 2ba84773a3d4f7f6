/*
 * Sets up a push to the user's own account with the poker flag. onCreate binds the two input
 * fields and schedules ShowPokerInputTask 900 ms out on a java.util.Timer. It then calls
 * queryPaper, which reloads pushData from the intent, sets targetCode to the current account,
 * pokerFlag to 1 and pushType to 2, and either submits a new push or, for an existing record,
 * freezes the weight field. The push button rejects empty fields and passes the parsed count and
 * weight to updateEntity; no paper is shown, as onPaperSelected does nothing.
 */
package com.cytanix.app.net.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.net.boat.FishNetPushInfo;
import com.cytanix.app.net.boat.NetPaperInfo;
import com.cytanix.heshan.jingwu.app.R;

import java.util.Timer;

public class FishNetPushPokerActivity extends FishNetPushBaseActivity {

	EditText countEt, weightEt;
	int pokerState;
	int pokerMode;
	
	private void queryPaper() {
		// pushData is taken straight from the intent here, so this must run before anything reads
		// it. It runs after initViews because the record branch writes weightEt.
		pushData = (FishNetPushInfo) getIntent().getSerializableExtra("key_fishnet_push");
		pushData.targetCode = BaseApp.getApplication().getAccountCode();
		pushData.pokerFlag = 1;
		pushData.pushType = 2;
		// recordCode 0 means a new push; any other value keeps the recorded weight and leaves only
		// the count editable.
		if (pushData.recordCode == 0L) {
	    	submitPush();
		}else {
			weightEt.setFocusableInTouchMode(false);
			weightEt.setFocusable(false);
			weightEt.setText(String.valueOf(pushData.weight));
			toast("记录中只能追加投放");
			weightEt.setTextColor(0xffd4d4d4);
		}
	}

	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv))
				.setText(R.string.string_push_poper);

		findViewById(R.id.fishnet_person_rlyt).setOnClickListener(this);
		countEt = (EditText) findViewById(R.id.count_et);
		weightEt = (EditText) findViewById(R.id.weight_et);
		findViewById(R.id.push_tv).setOnClickListener(this);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		String countStr = countEt.getText().toString();
		countEt.setSelection(countStr.length());
		Timer timer = new Timer();
        timer.schedule(new ShowPokerInputTask(this), 900L);
        
		countEt.addTextChangedListener(new PokerFishCountWatcher(this));
		weightEt.addTextChangedListener(new PokerWeightWatcher(this));
	}

	@Override
	protected void onPaperSelected(NetPaperInfo paper) {
		
	}

	@Override
	public void onClick(View v) {

		int vId = v.getId();
		if (vId == R.id.addpaper_lly) {
			startActivityForResult(new Intent(FishNetPushPokerActivity.this,FishNetPushPaperListActivity.class),0);
		} else if (vId == R.id.push_tv) {

			String count = countEt.getText().toString();

			if (TextUtils.isEmpty(count)) {
				toast("请输入数量");
				return;
			}
			
			String weight = weightEt.getText().toString();
			
			if (TextUtils.isEmpty(weight)) {
				toast("请输入克数");
				return;
			}

			// The count and weight watchers keep both fields to digits of at most 60000 and 100, so
			// both parse; only empty text is checked here.
			updateEntity(Long.valueOf(count), Integer.valueOf(weight));

		} else if (vId == R.id.app_common_bar_left_iv) {
			finish();
		} else if (vId == R.id.fishnet_person_rlyt) {
			showHiddenSoftInput(false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fishnet_push_poker);

		initViews();
		queryPaper();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void showHiddenSoftInput(boolean isShowOnly) {
		super.showHiddenSoftInput(isShowOnly);
	}

}
