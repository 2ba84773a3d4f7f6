/*
 * Text watcher for the visitor push screen: after each edit it runs the limit check on countInput
 * with a 100 cap. It then shows countInput times freshWeightInput in grams, or "0g" when either
 * field is empty.
 */
package com.cytanix.app.net.push;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class VisitorWeightWatcher implements TextWatcher {
	final FishNetPushEntityVisitorActivity activity;

	VisitorWeightWatcher(FishNetPushEntityVisitorActivity activity) {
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
		// This check is applied to countInput with the 100 cap, while VisitorCountWatcher applies
		// the 60000 cap to freshWeightInput.
		activity.checkInputLimit(s, activity.countInput, 100L, "最大只能投放100g");
		String countString = activity.countInput.getText().toString();
		String weightString = activity.freshWeightInput.getText().toString();
		if (!TextUtils.isEmpty(countString) && !TextUtils.isEmpty(weightString)) {
			int count = Integer.valueOf(countString);
			int weight = Integer.valueOf(weightString);
			// For example, count 4 and weight 25 show "100g".
			activity.weightView.setText(count * weight + "g");
		} else {
			activity.weightView.setText("0g");
		}
	}

}
