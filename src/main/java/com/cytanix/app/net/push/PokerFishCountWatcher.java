/*
 * On each count edit it applies the 60000 limit, then stores the weight field into pokerMode and
 * this count into pokerState. When either field is empty, both stored values keep their previous
 * numbers.
 */
package com.cytanix.app.net.push;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class PokerFishCountWatcher implements TextWatcher {

    final FishNetPushPokerActivity activity;
    
	PokerFishCountWatcher(FishNetPushPokerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		activity.checkInputLimit(s, activity.countEt, 60000L, "最多只能投放60000条鱼");
		//记录重量和条数
		final String mode = activity.weightEt.getText().toString();
		final String state = s.toString();
		if (!TextUtils.isEmpty(mode) && !TextUtils.isEmpty(state)) {
			activity.pokerMode = Integer.valueOf(mode);
			activity.pokerState = Integer.valueOf(state);
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

}
