/*
 * On any touch, saves non-blank comment text as a draft and then hides the comment input.
 */
package com.cytanix.app.circle.circlerank;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

class FragmentTouchListener implements View.OnTouchListener {

	final CycleMainFragment fragment;

	FragmentTouchListener(CycleMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		String content = fragment.commentEdit.getText().toString().trim();
		if (!TextUtils.isEmpty(content)) {
			fragment.saveDraft(content);
		}
		fragment.hideCommentInput();
		// Returning false leaves the touch unconsumed, so the touched view still handles it.
		return false;
	}

}
