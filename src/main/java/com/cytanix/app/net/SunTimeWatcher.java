/*
 * Keeps the minute field between 1 and maxSunMinutes and updates the wind cost shown for the
 * current value.
 */
package com.cytanix.app.net;

import android.text.Editable;
import android.text.TextWatcher;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.net.cache.FishNetHelper;

/** 晒网时间输入监听器 */
class SunTimeWatcher implements TextWatcher {
	final FishNetSunActivity activity;
	
	SunTimeWatcher(FishNetSunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		int sunTime = 0;
		String sunTimeStr = activity.weightEt.getText().toString().trim();
		if (sunTimeStr.length() > 0) {
			try {
				// Text that does not parse leaves sunTime at 0, so it is cleared like any value
				// below 1.
				sunTime = Integer.parseInt(sunTimeStr);
			} catch (NumberFormatException e) {

			}

			if (sunTime < 1) {
				// Rewriting the field triggers this method again, and the empty or capped text
				// then passes and updates the cost; with maxSunMinutes 0, a typed 5 becomes 0 and
				// then empty.
				activity.weightEt.setText("");
				return;
			} else if (sunTime > activity.maxSunMinutes) {
				activity.weightEt.setText(activity.maxSunMinutes + "");
				activity.weightEt.setSelection((activity.maxSunMinutes + "").length());
				ToastUtil.toast("超过最大晒网时间");
				return;
			}
		}
		activity.windTv.setText("（消耗风"+ (sunTime * FishNetHelper.getLevelFactor(activity.netLevel)) +"帕）");
	}

}
