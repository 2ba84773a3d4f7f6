package com.cytanix.app.ticket.scan;

import android.text.Editable;
import android.text.TextWatcher;

import cn.cytanix.nemo.util.DataUtil;

class WeightInputWatcher implements TextWatcher {
	
	final AdminScanResultActivity activity;

	WeightInputWatcher(AdminScanResultActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	
	@Override
	public void afterTextChanged(Editable s) {
		// Text that is not a number, such as one larger than int, makes Integer.valueOf throw a
		// NumberFormatException; such text is treated as above the limit and clamped.
		String inputText = s.toString().trim();
		if (DataUtil.isEmpty(inputText)) {
			activity.exchangeCount = 0;
		} else {
			try {
				activity.exchangeCount = Integer.valueOf(inputText);
			} catch (NumberFormatException e) {
				activity.exchangeCount = Integer.MAX_VALUE;
			}
			// Values above 200000000 are clamped; setText runs this watcher again, and on that
			// pass the value is within the limit, so it does not loop.
			if (activity.exchangeCount > 200000000) {
				activity.exchangeCount = 200000000;
				String text = String.valueOf(activity.exchangeCount);
				activity.fishNumInput.setText(text);
				activity.fishNumInput.setSelection(text.length());
				activity.toast("输入克数超出限制范围");
			}
		}
	}
}
