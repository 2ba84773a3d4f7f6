/*
 * Counterpart of PokerFishCountWatcher for the weight field: it applies the 100 limit, then saves
 * the weight as pokerMode and the count as pokerState. An empty field on either side leaves both
 * previous values in place.
 */
package com.cytanix.app.net.push;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class PokerWeightWatcher implements TextWatcher {

	final FishNetPushPokerActivity activity;

	PokerWeightWatcher(FishNetPushPokerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.checkInputLimit(s, activity.weightEt, 100L, "最大只能投放100g");
		//记录重量和条数
		final String mode = s.toString();
		final String state = activity.countEt.getText().toString();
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
