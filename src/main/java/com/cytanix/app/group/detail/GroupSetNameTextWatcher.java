/*
 * Watches the name input of GroupSetNameActivity, showing a clear button while there is text and
 * cutting text that grows past activity.maxLength. The cut keeps maxLength or maxLength minus one
 * characters, chosen by probing characters near the limit with activity.containsInvalidChar. The
 * toast uses the group-name wording when type is 1 and the nickname wording otherwise.
 */
package com.cytanix.app.group.detail;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.cytanix.nemo.util.DataUtil;

import com.cytanix.heshan.jingwu.app.R;

class GroupSetNameTextWatcher implements TextWatcher {

	private View clearView;
	
	final GroupSetNameActivity activity;
	
	GroupSetNameTextWatcher(GroupSetNameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		int len = s.length();
		// Empty text hides the clear button if it has been looked up yet.
		if (len < 1) {
			if (clearView == null) {
				return;
			}
			clearView.setVisibility(View.GONE);
			return;
		}
		
		if (len > activity.maxLength) {
			// These probes reach down to index maxLength minus 3, so those branches need maxLength
			// of at least 3. Example with maxLength 10 and 11 characters: the first probe is index
			// 9. If it has no invalid character, delete(10, 11) keeps 10 characters. If index 9 is
			// invalid and index 8 is not, index 9 is probed again and delete(9, 11) keeps 9.
			String temp = s.subSequence(activity.maxLength - 1, len - 1).toString();
			boolean ret = DataUtil.isNotEmpty(temp) && activity.containsInvalidChar(temp);
			if (ret) {
				String prev = s.subSequence(activity.maxLength - 2, activity.maxLength - 1).toString();
				ret = DataUtil.isNotEmpty(prev) && activity.containsInvalidChar(prev);
				if (ret) {
					temp = s.subSequence(activity.maxLength - 3, activity.maxLength - 2).toString();
					ret = DataUtil.isNotEmpty(temp) && activity.containsInvalidChar(temp);
					if (ret) {
						if (len >= activity.maxLength + 2) {
							temp = s.subSequence(activity.maxLength, activity.maxLength + 1).toString();
							ret = DataUtil.isNotEmpty(temp) && activity.containsInvalidChar(temp);
							if (ret) {
								s.delete(activity.maxLength, len);
							} else if (DataUtil.isNotEmpty(prev) && activity.containsInvalidChar(prev)) {
								s.delete(activity.maxLength, len);
							} else {
								s.delete(activity.maxLength - 1, len);
							}
						} else if (DataUtil.isNotEmpty(prev) && activity.containsInvalidChar(prev)) {
							temp = s.subSequence(activity.maxLength - 1, activity.maxLength).toString();
							ret = DataUtil.isNotEmpty(temp) && activity.containsInvalidChar(temp);
							if (ret) {
								s.delete(activity.maxLength - 1, len);
							} else {
								s.delete(activity.maxLength, len);
							}
						} else {
							s.delete(activity.maxLength - 1, len);
						}
					} else {
						s.delete(activity.maxLength, len);
					}
				} else {
					temp = s.subSequence(activity.maxLength - 1, activity.maxLength).toString();
					ret = DataUtil.isNotEmpty(temp) && activity.containsInvalidChar(temp);
					if (ret) {
						s.delete(activity.maxLength - 1, len);
					} else {
						s.delete(activity.maxLength, len);
					}
				}
			} else {
				s.delete(activity.maxLength, len);
			}
			
			// Each delete above re-enters afterTextChanged. That nested pass sees at most
			// maxLength characters, so it skips the cut and this toast and only shows the clear
			// button.
			if (activity.type == 1) {
				activity.toast("群名称字数不能超过" + activity.maxLength + "个字");
			} else {
				activity.toast("群昵称字数不能超过" + activity.maxLength + "个字");
			}
		}

		// 首次有内容时获取清除按钮并绑定点击
		if (clearView == null) {
			clearView = activity.findViewById(R.id.setup_nick_clear_iv);
			clearView.setOnClickListener(activity);
		}
		
		clearView.setVisibility(View.VISIBLE);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

}
