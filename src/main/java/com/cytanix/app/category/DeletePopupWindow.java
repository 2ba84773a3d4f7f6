/*
 * Full-screen, focusable popup built from popwin_rankfive_delete. Tapping delete_tv runs the
 * caller's listener, and tapping elsewhere on the content view closes the popup through
 * PopupDismissListener. setMessage replaces the button text.
 */
package com.cytanix.app.category;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

public class DeletePopupWindow extends PopupWindow {
	
	private TextView deleteView;

	public DeletePopupWindow(Context context, View.OnClickListener deleteClickListener) {
		View popupWindow = LayoutInflater.from(context).inflate(R.layout.popwin_rankfive_delete, null);
		setContentView(popupWindow);
		// The root view takes the taps that miss delete_tv, so they close the popup; delete_tv has
		// its own listener and handles its own clicks.
		popupWindow.setOnClickListener(new PopupDismissListener(this));
		deleteView = (TextView) popupWindow.findViewById(R.id.delete_tv);
		deleteView.setOnClickListener(deleteClickListener);

		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		this.setFocusable(true);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setOutsideTouchable(false);
	}
	
	public void setMessage(String message) {
		deleteView.setText(message);
	}
}
