/*
 * Full-screen, focusable popup shown after a successful steal. The caller sets its message through
 * setResultText. The close button returns the result and finishes the activity, and a second
 * button runs a listener supplied by the caller.
 */
package com.cytanix.app.cupboard.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class StealSuccessPopup extends PopupWindow {
	/**
	 * Read by SuccessPopupCloseListener, which casts it to CupboardStealMainActivity before
	 * returning the result.
	 */
	CytanixActivity		activity;
	private View	contentView;
	/** 结果文字 */
	private TextView                    resultText;

	public StealSuccessPopup(Context context, View.OnClickListener recreationCircleClickListener) {
		// The context must be an CytanixActivity, or the cast throws.
		this.activity = (CytanixActivity) context;

		contentView = LayoutInflater.from(context).inflate(R.layout.popwin_steal_success, null);
		setContentView(contentView);

		// Kept in a field so setResultText can change the message after the popup is built.
		resultText                        = (TextView) contentView.findViewById(R.id.result_tv);
		View closeView                    = contentView.findViewById(R.id.close_iv);
		closeView.setOnClickListener(new SuccessPopupCloseListener(this));
		View recreationCircleViw          = contentView.findViewById(R.id.recreation_circle_iv);
		recreationCircleViw.setOnClickListener(recreationCircleClickListener);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setOutsideTouchable(false);
	}

	public void setResultText(String text) {
		resultText.setText(text);
	}
}
