/*
 * Reacts to each edit of the activity's count field by reading the field as an int. It shows a
 * toast when the value is above 500, then asks the activity to recompute its award texts at the
 * current level.
 */
package com.cytanix.app.dragonboat;

import android.text.Editable;
import android.text.TextWatcher;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;

class CountTextWatcher implements TextWatcher {

	final DragonboatPublishActivity activity;
	
	CountTextWatcher(DragonboatPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {

		// Empty or unparsable text leaves count at 0, and a parse failure is only logged. The
		// refresh at the end runs for any value, 0 and values above 500 included; the toast warns
		// but does not change the field.
		int count = 0;
		String countString = activity.countEdit.getText().toString();
		if (!DataUtil.isEmpty(countString)) {
			try {
				count = Integer.parseInt(countString);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if (count > 500) {
			ToastUtil.toast("单次最多" + 500 + "场");
		}
		activity.refreshAwardTexts(activity.level);
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

}
