/*
 * Filters the search activity's letters by title as the user types; only afterTextChanged does any
 * work.
 */
package com.cytanix.app.letter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
	
	final LetterSearchActivity activity;
	
	SearchTextWatcher(LetterSearchActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 显示或隐藏清除按钮
	 */
	@Override
	public void afterTextChanged(Editable s) {
		// The result list is hidden on every edit and shown again only if at least one title
		// matches.
		activity.resultList.setVisibility(View.GONE);
		
		if(TextUtils.isEmpty(s)){
			// Empty text hides the clear button and leaves filteredLetters as it was.
			activity.clearButton.setVisibility(View.GONE);
		} else {
			String str = s.toString();
			// Matching is a case-sensitive substring test over allLetters, and filteredLetters is
			// rebuilt from scratch. When nothing matches, the adapter is not notified.
			activity.filteredLetters.clear();
			
			boolean flag = false;
			for(int i=0; i<activity.allLetters.size(); i++) {
				if(activity.allLetters.get(i).title.contains(str)) {
					activity.filteredLetters.add(activity.allLetters.get(i));
					flag = true;
				}
			}
			
			if(flag) {
				activity.adapter.notifyDataSetChanged();
				activity.resultList.setVisibility(View.VISIBLE);
			}
			activity.clearButton.setVisibility(View.VISIBLE);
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
