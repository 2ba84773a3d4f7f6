/*
 * Text watcher on the group count field: after each edit it runs the activity's limit check with a
 * cap of 60000. Once both fields hold text, it shows weight times count in grams.
 */
package com.cytanix.app.net.push;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class GroupCountWatcher implements TextWatcher {
	final FishNetPushGroupActivity activity;

	GroupCountWatcher(FishNetPushGroupActivity activity) {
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
		activity.checkInputLimit(s, activity.countEt, 60000L, "最多只能投放60000条鱼");
		String weight = activity.weightEt.getText().toString();
		String count = activity.countEt.getText().toString();
		// If either field is empty, the total label keeps its old text; for example, weight 5 and
		// count 3 show "15g".
		if (!TextUtils.isEmpty(weight) && !TextUtils.isEmpty(count)) {
			int weightInt = Integer.valueOf(weight);
			int countInt = Integer.valueOf(count);
			activity.weightTv.setText(weightInt * countInt + "g");
		}
	}
}
