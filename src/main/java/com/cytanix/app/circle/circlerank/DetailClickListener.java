/*
 * Opens the detail screen for a tapped row, choosing the activity from the adapter's message type
 * and passing the record's mainCode and createCode.
 */
package com.cytanix.app.circle.circlerank;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.circle.circlerank.data.RankRecord;
import com.cytanix.app.circle.circlerank.detail.DetailActivity;
import com.cytanix.app.circle.circletide.detail.CycleTideDetailActivity;
import com.cytanix.app.circle.circlework.CircleWorkDetailActivity;

class DetailClickListener implements View.OnClickListener {
	
	final MessageAdapter adapter;
	final RankRecord message;

	DetailClickListener(MessageAdapter adapter, RankRecord message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		// The routing is by msgType. Type 3 opens DetailActivity with extra fixed arguments, and
		// type 1 opens the tide detail screen. Type 2 builds an explicit Intent whose extras carry
		// both codes and the type. Any other value opens DetailActivity with 0.
		if(adapter.msgType == 3){
			DetailActivity.start(adapter.activity, message.mainCode, message.createCode, 16, 5, 1);
		}else if(adapter.msgType == 1){
			CycleTideDetailActivity.start(adapter.activity, message.mainCode, message.createCode);
		}else if(adapter.msgType == 2){
			Intent intent = new Intent(adapter.activity, CircleWorkDetailActivity.class);
			intent.putExtra("mainCode", message.mainCode);
			intent.putExtra("createCode", message.createCode);
			intent.putExtra("type", adapter.msgType);
			adapter.activity.startActivity(intent);
		}else{
			DetailActivity.start(adapter.activity, message.mainCode, message.createCode, 0);
		}
	}

}
