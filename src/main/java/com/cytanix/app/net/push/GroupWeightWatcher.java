/*
 * Text watcher on the group weight field: after each edit it runs the activity's limit check with
 * a cap of 100. Once both fields hold text, it shows weight times count in grams.
 */
package com.cytanix.app.net.push;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class GroupWeightWatcher implements TextWatcher {
	final FishNetPushGroupActivity activity;

	GroupWeightWatcher(FishNetPushGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.checkInputLimit(s, activity.weightEt, 100L, "最大只能投放100g");

		String weight = activity.weightEt.getText().toString();
		String count = activity.countEt.getText().toString();
		// Uses the same formula as GroupCountWatcher, so editing either field refreshes the total;
		// if a field is empty, the label is left unchanged.
		if (!TextUtils.isEmpty(weight) && !TextUtils.isEmpty(count)) {
			int weightInt = Integer.valueOf(weight);
			int countInt = Integer.valueOf(count);
			activity.weightTv.setText(weightInt * countInt + "g");
		}
	}
}
