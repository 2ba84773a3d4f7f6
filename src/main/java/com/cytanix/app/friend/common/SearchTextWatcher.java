/*
 * Runs the owning dialog's search on each edit of its search box and shows or hides the clear
 * button and the result area to match.
 */
package com.cytanix.app.friend.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.cytanix.nemo.util.DataUtil;

import com.cytanix.heshan.jingwu.app.R;

/**
 * 搜索输入框的文本监听，根据输入内容触发搜索
 *
 */
class SearchTextWatcher implements TextWatcher {
	
	final BaseFriendSearchDialog dialog;
	
	SearchTextWatcher(BaseFriendSearchDialog dialog) {
		this.dialog = dialog;
	}
    @Override
    public void afterTextChanged(Editable editable) {
	    // Because of the trim, input made only of spaces counts as empty and reaches search as
	    // null rather than as a blank string.
	    String keywords = editable.toString().trim();
	    if (DataUtil.isEmpty(keywords)) {
	    	if(null != dialog.resultLayout) {
	    		dialog.resultLayout.setVisibility(View.GONE);
	    	}
	    	
	    	dialog.clearView.setVisibility(View.GONE);
	        dialog.search(null);
	    } else {
	    	dialog.clearView.setVisibility(View.VISIBLE);
	        // Found on first use and cached in the dialog, so that the empty branch can hide it
	        // later.
	        if(null == dialog.resultLayout) {
	        	dialog.resultLayout = dialog.findViewById(R.id.friend_result_rlyt);
	        }
	        dialog.resultLayout.setVisibility(View.VISIBLE);
	        dialog.search(keywords);
	    }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
