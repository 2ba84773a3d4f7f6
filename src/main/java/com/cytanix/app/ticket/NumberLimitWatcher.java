/*
 * Abstract TextWatcher that parses the trimmed text after each edit, reports the number to the
 * subclass through onValueChanged, and rewrites the field to maxValue when the number is larger.
 */
package com.cytanix.app.ticket;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import cn.cytanix.nemo.util.DataUtil;

/**
 * 限制输入范围的TextWatcher
 */
public abstract class NumberLimitWatcher implements TextWatcher {

	private EditText editText;
	
	/**
	 * 0 turns off the rewrite to the maximum.
	 */
	private int maxValue;
	
	public NumberLimitWatcher(EditText editText, int maxValue){
		this.editText = editText;
		this.maxValue = maxValue;
	}
	
	abstract void onValueChanged(int value);
	
	@Override
	public void afterTextChanged(Editable s) {
		
		String string = s.toString().trim();
		
		if(DataUtil.isNotEmpty(string)){
			Integer value;
			try {
				value = Integer.valueOf(string);
			} catch (NumberFormatException e) {
				// A digits-only string too long for int, such as 99999999999, becomes
				// Integer.MAX_VALUE; any other unparsable text rethrows.
				if (!string.matches("\\d+")) {
					throw e;
				}
				value = Integer.MAX_VALUE;
			}
			// The subclass sees the unclamped value; the setText below re-enters this method with
			// maxValue, which stops because it is not greater.
			onValueChanged(value);
			if(maxValue != 0 && value > maxValue){
				String s1 = String.valueOf(maxValue);
				editText.setText(s1);
				editText.setSelection(s1.length());
			}
		}else{
			onValueChanged(0);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
				
	}

}
