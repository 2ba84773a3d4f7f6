/*
 * A text span drawn in the given color with no underline. Tapping it opens the detail page of the
 * stored user id through FriendHelper.openDetailByCode.
 */
package com.cytanix.app.circle.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cytanix.app.friend.FriendHelper;

public class FriendClickSpan extends ClickableSpan {
	
	private int color;
	private long userId;
	
	public FriendClickSpan(long userId, int color) {
		this.userId = userId;
		this.color = color;
	}
	
	@Override
	public void onClick(View widget) {
		FriendHelper.openDetailByCode(Long.valueOf(userId));
	}
	
	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(color);
		ds.setUnderlineText(false);
	}
}
