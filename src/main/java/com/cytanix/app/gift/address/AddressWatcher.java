/*
 * Checks the detailed address field for text inserted two or more chars at a time and undoes any
 * insert that containsInvalidChar flags. beforeTextChanged saves the cursor and old text on the
 * activity. onTextChanged checks the inserted run and, on a bad char, restores the saved text with
 * ignoreChange set, so the restore's own change events are skipped.
 */
package com.cytanix.app.gift.address;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;

class AddressWatcher implements TextWatcher{

	final GiftAddressEditActivity activity;
	
	AddressWatcher(GiftAddressEditActivity activity){
		this.activity = activity;
	}
	
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		if(!activity.ignoreChange){
			activity.selectionEnd = activity.addressEdit.getSelectionEnd();
	        activity.lastText = s.toString();
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(activity.ignoreChange){
			activity.ignoreChange = false;
			return;
		}
		
		// Requiring count >= 2 still catches a single emoji, since it arrives as two chars of a
		// surrogate pair. One typed char at a time is never checked.
		if(before == 0 && count >= 2){ 
        	String input = s.subSequence(activity.selectionEnd, activity.selectionEnd + count).toString();
        	if(GiftAddressEditActivity.containsInvalidChar(input)) {
        		activity.ignoreChange = true;
        		activity.toast("不支持输入表情符号");
                activity.addressEdit.setText(activity.lastText);
                Editable editable = activity.addressEdit.getText();
                if(editable instanceof Spannable){
                	Selection.setSelection((Spannable) editable, editable.length());
                }
            }
        }
	}

}
