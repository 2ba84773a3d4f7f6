/*
 * Watches the count input of PushDialog, capping it at 60000 and refreshing the total weight label
 * as count times weight.
 */
package com.cytanix.app.net.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class FishCountWatcher implements TextWatcher {

	final PushDialog dialog;

	FishCountWatcher(PushDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * limitInput may call setText, which runs this method again on the shortened text before the
	 * total is recomputed.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		// 最多只能投60000条
		dialog.limitInput(s, dialog.fishCountInput, 60000, "最多只能投放60000条鱼");

		String countStr = dialog.fishWeightInput.getText().toString();
		String weightStr = dialog.fishCountInput.getText().toString();
		// If either field is empty the label shows 0g; 20 fish at 50 g give 1000g.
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
