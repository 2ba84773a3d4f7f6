/*
 * Full-screen, focusable popup shown after a failed steal. Its close button uses
 * PopupCloseListener to return the result and finish the activity, while the two share buttons run
 * listeners supplied by the caller. Touches outside the popup don't dismiss it.
 */
package com.cytanix.app.cupboard.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class StealFailPopup extends PopupWindow {
	/**
	 * Package-visible so PopupCloseListener can return the result through it and finish it.
	 */
	CytanixActivity		activity;
	private View	contentView;

	public StealFailPopup(Context context, View.OnClickListener wechatClickListener, View.OnClickListener wechatMomentsClickListener) {
		// The context must be an CytanixActivity, or the cast throws.
		this.activity = (CytanixActivity) context;

		contentView = LayoutInflater.from(context).inflate(R.layout.popwin_steal_fail, null);
		setContentView(contentView);
		View closeView = contentView.findViewById(R.id.close_iv);
		// PopupCloseListener reads the activity field, which the cast above has already set.
		closeView.setOnClickListener(new PopupCloseListener(this));
		View wechatView = contentView.findViewById(R.id.wechat_iv);
		wechatView.setOnClickListener(wechatClickListener);
		View wechatMomentsView = contentView.findViewById(R.id.wechatmoments_iv);
		wechatMomentsView.setOnClickListener(wechatMomentsClickListener);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setOutsideTouchable(false);
	}
}
