/*
 * Watches the category name field of FriendCategoryEditDetailActivity. Text longer than 8
 * characters is cut back at the cursor. Otherwise the trimmed text becomes categoryName, the
 * activity is marked modified, and the clear button and confirm icon switch between their active
 * and inactive looks.
 */
package com.cytanix.app.friend.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.cytanix.nemo.util.DataUtil;

import com.cytanix.heshan.jingwu.app.R;

class CategoryNameWatcher implements TextWatcher {
	
	final FriendCategoryEditDetailActivity activity;
	
	CategoryNameWatcher(FriendCategoryEditDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 8) {
			activity.toast("分组名最多8个字");
			
			int selectEnd = activity.nameEdit.getSelectionEnd(); 
            int selectStart = activity.nameEdit.getSelectionStart();
            
            // Deletes from one before the selection start to the selection end. With 9 characters
            // and the caret at 9, this removes index 8, the character just typed.
            s.delete(selectStart - 1, selectEnd);
            activity.nameEdit.setText(s);
            activity.nameEdit.setSelection(s.length());// 设置光标在最后
		} else {
			activity.modified = true;
			// Trimmed before the check, so input of only spaces is stored as an empty name.
			activity.categoryName = s.toString().trim();
			if (DataUtil.isNotEmpty(activity.categoryName)) {
				activity.clearView.setVisibility(View.VISIBLE);
				activity.confirmView.setImageResource(R.drawable.ic_chat_white_confirm);
			} else {
				activity.clearView.setVisibility(View.GONE);
				activity.confirmView.setImageResource(R.drawable.ic_confirm_grey);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// ignore
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// ignore
	}
}
