/*
 * Reacts to edits of the fish count field. It first applies the 60000 cap through the activity's
 * checkInputLimit. Then it shows per-fish weight times count in grams, or 0g when either field is
 * empty.
 */
package com.cytanix.app.net.push;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class PersonFishCountWatcher implements TextWatcher {

    final FishNetPushPersonActivity activity;
    
	PersonFishCountWatcher(FishNetPushPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.checkInputLimit(s, activity.countEt, 60000L, "最多只能投放60000条鱼");
		final String weight = activity.weightEt.getText().toString();
		final String count = activity.countEt.getText().toString();
		//计算重量
		if (!TextUtils.isEmpty(weight) && !TextUtils.isEmpty(count)) {
			// Both fields are read fresh here, so this stays in step with PersonWeightWatcher; for
			// example, weight 50 and count 200 show 10000g.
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
