/*
 * Caps an EditText at maxLength characters. After each edit, text that grew too long is cut back
 * to its first maxLength characters and the activity shows the given toast. The cursor is kept
 * where it was, or moved to the new end if that spot no longer exists. The before and on-change
 * hooks do nothing.
 */
package com.cytanix.app.setup.vest;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class MaxLengthTextWatcher implements TextWatcher {
	
	final SetupVestAddActivity activity;
	
    private int maxLength = 0;
    private String toastMessage;
    private EditText editText;
	

    public MaxLengthTextWatcher(SetupVestAddActivity activity, EditText editText, int maxLength, String toastMessage) {
        this.activity = activity;
    	this.editText = editText;
        this.maxLength = maxLength;
        this.toastMessage = toastMessage;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
       
    }

	@Override
	public void afterTextChanged(Editable s) {
		int editStart;
		int editEnd;
		
        if(s.length() > maxLength ){
            editStart = Selection.getSelectionEnd(s);
            String text = s.toString().substring(0, maxLength);
            // setText fires this watcher again, but the new text is exactly maxLength long, so the
            // check fails and the cycle stops.
            editText.setText(text);
            Editable newEdit = editText.getText();    
            int newLength = newEdit.length();
            // Example: with maxLength 10, pasting to reach 12 characters with the cursor at 12
            // leaves 10 characters and the cursor at 10.
            editEnd = editStart>newLength?newLength:editStart;
            Selection.setSelection(newEdit, editEnd);
            activity.toast(toastMessage);
        }
	}

}
