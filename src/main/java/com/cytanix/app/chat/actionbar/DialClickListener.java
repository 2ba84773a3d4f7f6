/*
 * Click handler for the dial view: it reads the phone number that HeaderStatusCallback stored as
 * the view's tag and passes it to dialNumber.
 */
package com.cytanix.app.chat.actionbar;

import android.view.View;

class DialClickListener implements View.OnClickListener {

	final ChatActionBarHelper actionBar;
	
	DialClickListener(ChatActionBarHelper actionBar) {
		this.actionBar = actionBar;
	}

    @Override
    public void onClick(View v) {
    	Object tag = v.getTag();
    	if (tag != null) {
    		String number = (String) tag;
    		actionBar.dialNumber(number);
    	}
    }
}
