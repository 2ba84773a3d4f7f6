/*
 * Builds and immediately shows a dialog from a fixed layout, showing an icon loaded for a numeric
 * code, a hint text and an OK button. Everything is set up in the constructor. The OK button is
 * then wired to dismiss the dialog through DismissClickListener. setHint can be called afterwards
 * to change the visible text.
 */
package com.cytanix.app.letter.text;

import android.content.Context;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixDialog;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.lang.ref.WeakReference;

/**
 * 类说明：刷卡的同意
 */
public class SwipeAcceptDialog extends CytanixDialog {
	
	private Context context;
	
	private Button okButton;
	private TextView hintView;
	
	public SwipeAcceptDialog(Context context, long code) {
		super(context, R.style.BaseDialogStyle);
		this.context = new WeakReference<Context>(this.context).get();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.dialog_swipe_accept_fish);
		ImageView iconView = (ImageView) findViewById(R.id.dialog_hint_iv);
		hintView = (TextView) findViewById(R.id.dialog_hint_tv);
		okButton = (Button) findViewById(R.id.dialog_ok_btn);
		// The code chooses which icon the app's info loader puts into iconView, and the drawable
		// is passed as its fallback image.
		CytanixApp.getInfoLoader().setIcon(iconView, code, R.drawable.ic_chat_fishcanon_load);
		bindListeners();
		// show() runs last, after the layout, views and listener exist, so the dialog is already
		// visible when the constructor returns.
		show();
	}
	
	private void bindListeners() {
		// The button is looked up by id, so the listener is bound only when the layout actually
		// contains it.
		if (null != okButton)
			okButton.setOnClickListener(new DismissClickListener(this));
	}
	
	public void setHint(String text) {
		if (null != hintView) {
			hintView.setText(text);
		}
	}

}
