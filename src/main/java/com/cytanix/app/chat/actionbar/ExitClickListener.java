/*
 * Click handler for the exit view that resets chat state before leaving. It sets the top bar's
 * current code to 0, clears the media helper, then finishes the activity.
 */
package com.cytanix.app.chat.actionbar;

import android.view.View;

import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.layout.ChatMessageList;
import com.cytanix.app.chat.layout.TextCallback;
import com.cytanix.app.widgets.CytanixActivity;

class ExitClickListener implements View.OnClickListener {

	final ChatActionBarHelper actionBar;
	
	ExitClickListener(ChatActionBarHelper actionBar) {
		this.actionBar = actionBar;
	}
	
    @Override
    public void onClick(View v) {
    	ChatContext chatContext = actionBar.getChatController();
    	// Each step is null-checked, so a partly torn-down chat context still reaches whichever
    	// steps remain.
    	if (chatContext != null) {
    		ChatMessageList chatMessageList = chatContext.getTopBar();
    		if (chatMessageList != null) chatMessageList.setCurrentCode(0L);
    		TextCallback chatTextCall = chatContext.getMediaHelper();
    		if (chatTextCall != null) chatTextCall.clear();
	        CytanixActivity activity = chatContext.getActivity();
	        if (activity != null) activity.finish();
    	}
    }
}
