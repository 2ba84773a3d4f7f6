/*
 * Same as FishCountWatcher but for the weight input, whose cap is 100; both watchers write one
 * shared total label.
 */
package com.cytanix.app.net.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class FishWeightWatcher implements TextWatcher {

	final PushDialog dialog;

	FishWeightWatcher(PushDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// 最多只能投100g
		dialog.limitInput(s, dialog.fishWeightInput, 100, "最大只能投放100g");

		// Reads both inputs after the cap is applied, so the total reflects any shortened value;
		// 30 fish at 100 g show 3000g, and an empty field shows 0g.
		String countStr = dialog.fishWeightInput.getText().toString();
		String weightStr = dialog.fishCountInput.getText().toString();
		if (TextUtils.isEmpty(countStr) == false && TextUtils.isEmpty(weightStr) == false) {
			int count = Integer.valueOf(countStr);
			int weight = Integer.valueOf(weightStr);
			dialog.totalWeightView.setText(count * weight + "g");

		} else {
			dialog.totalWeightView.setText("0g");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
