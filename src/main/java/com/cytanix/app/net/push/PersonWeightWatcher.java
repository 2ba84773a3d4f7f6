/*
 * Counterpart of PersonFishCountWatcher for the weight field: it applies the 100 limit, then shows
 * per-fish weight times count in grams. Either field being empty shows 0g, for instance right
 * after the weight is cleared.
 */
package com.cytanix.app.net.push;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class PersonWeightWatcher implements TextWatcher {

    final FishNetPushPersonActivity activity;
    
	PersonWeightWatcher(FishNetPushPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.checkInputLimit(s, activity.weightEt, 100L, "最大只能投放100g");
		final String weight = activity.weightEt.getText().toString();
		final String count = activity.countEt.getText().toString();
		//计算重量
		if (!TextUtils.isEmpty(weight) && !TextUtils.isEmpty(count)) {
			// Both fields are read fresh, so weight 20 and count 3 show 60g.
			int weightInt = Integer.valueOf(weight);
			int countInt = Integer.valueOf(count);
			activity.weightTv.setText(weightInt * countInt + "g");
		} else {
			activity.weightTv.setText("0g");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	
}
