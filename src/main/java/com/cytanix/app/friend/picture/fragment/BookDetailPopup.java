/*
 * Builds a full-screen, focusable popup that shows one book's name and count. showDetail only
 * updates the two text views, so callers must also show the PopupWindow; the close icon dismisses
 * it through PopupCloseListener.
 */
package com.cytanix.app.friend.picture.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

public class BookDetailPopup {

	/**
	 * Package-visible so PopupCloseListener can check and dismiss it directly.
	 */
	PopupWindow popupWindow;
	private TextView nameView;
	private TextView countView;
	
	public BookDetailPopup(Context context) {
		View contentView = LayoutInflater.from(context).inflate(R.layout.popwin_picture_encyclopedia, null);
		this.nameView = (TextView) contentView.findViewById(R.id.name_tv);
		this.countView = (TextView) contentView.findViewById(R.id.count_tv);
		ImageView closeIv = (ImageView) contentView.findViewById(R.id.close_iv);
		closeIv.setOnClickListener(new PopupCloseListener(this));
		this.popupWindow = new PopupWindow(contentView);
		this.popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.popupWindow.setFocusable(true);
	}
	
	public PopupWindow getPopupWindow() {
		return this.popupWindow;
	}
	
	public void showDetail(String name, long count) {
		this.nameView.setText(name);
		// Concatenating with an empty string renders the long as plain decimal text.
		this.countView.setText(count + "");
	}
	
}
