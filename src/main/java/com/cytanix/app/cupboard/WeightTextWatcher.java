/*
 * Limits the weight input to five characters and strips leading zeros as the user types.
 */
package com.cytanix.app.cupboard;

import android.text.Editable;
import android.text.TextWatcher;

import cn.cytanix.nemo.util.ToastUtil;

class WeightTextWatcher implements TextWatcher {
	
	final FishCannonDialog owner;
	private int textLength;
	
	WeightTextWatcher(FishCannonDialog owner) {
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		textLength = editable.length();
		if (textLength > 5) {
			// Text past five characters is cut off with a toast, so the largest possible entry is
			// 99999, which ConfirmClickListener then rejects because it is above 10000.
			editable.delete(5, textLength);
			ToastUtil.toast("输入鱼克数过大");
			return;
		}
		if (textLength > 0) {
			char firstChar = editable.charAt(0);
			if (firstChar == '0') {
				// Editing inside afterTextChanged triggers it again, so 007 loses one zero per
				// pass until it reads 7.
				editable.delete(0, 1);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		
	}

}
