/*
 * Builds its content from dialog_setup_loginout and routes clicks on the check row, the ok button
 * and the cancel button to one shared LogoutClickListener. A checked flag starts false.
 * toggleCheck flips the flag and swaps the check row's left drawable to match. stopTraceService
 * stops TraceService through the application context.
 */
package com.cytanix.app.setup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.daemon.TraceService;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Logout confirmation dialog. The context passed in must be an CytanixActivity, or the cast in the
 * constructor throws.
 */
public class LogoutDialog extends Dialog {

	CytanixActivity activity;
	
	private TextView checkView;

	boolean checked = false;
	
	public LogoutDialog(Context context) {
		this(context, R.style.BaseDialogStyle);
	}
	
	public LogoutDialog(Context context, int theme) {
		super(context, theme);
		activity = (CytanixActivity) context;
		initViews();
	}
	
	/**
	 * Field initializers run right after super() returns and before the rest of the constructor,
	 * so this is already set when initViews attaches it.
	 */
	View.OnClickListener clickListener = new LogoutClickListener(this);
	
	private void initViews() {
		setContentView(R.layout.dialog_setup_loginout);
		checkView = (TextView) findViewById(R.id.dialog_loginout_check);
		checkView.setOnClickListener(clickListener);
		
		findViewById(R.id.dialog_loginout_ok_btn).setOnClickListener(clickListener);
		
		findViewById(R.id.dialog_loginout_cancel_btn).setOnClickListener(clickListener);
	}
	
	final void stopTraceService() {
		Intent intent = new Intent();
		// Using the application context means stopping the service does not rely on the dialog's
		// activity.
		intent.setClass(BaseApp.getApplication(), TraceService.class);
		BaseApp.getApplication().stopService(intent);
	}
	
	final void toggleCheck() {
		Drawable drawable;
		// The drawable is chosen from the state before the flip, so unchecked picks
		// btn_chat_checkbox_pre and checked then becomes true.
		if (!checked) {
			drawable = activity.getResources().getDrawable(R.drawable.btn_chat_checkbox_pre);
		} else {
			drawable = activity.getResources().getDrawable(R.drawable.btn_chat_checkbox_nor);
		}
		checked = !checked;
		// setCompoundDrawables draws with the bounds already on the drawable, so without setBounds
		// the icon would have zero size.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		checkView.setCompoundDrawables(drawable, null, null, null);
	}
}
