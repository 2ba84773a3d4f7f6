/*
 * Text entry dialog that shows itself as soon as it is constructed. Input is capped at 300
 * characters, OK passes the trimmed text to the VerifyCallback and closes, and cancel only closes.
 */
package com.cytanix.app.net.dialog;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class VerifyGroupDialog extends Dialog {
	/**
	 * Package-private so MaxLengthWatcher and VerifyOkListener can read and rewrite it.
	 */
	EditText inputField;
	private Button okButton;
	private Button cancelButton;
	
	public VerifyGroupDialog(final CytanixActivity activity, VerifyCallback callback) {
		super(activity, R.style.BaseDialogStyle);
		setContentView(R.layout.dialog_fishnet_verify_group);
		
		bindViews(callback);
		// The views are bound before show, so the listeners are in place when the dialog appears.
		show();
	}
	
	private void bindViews(VerifyCallback callback) {
		inputField = (EditText) findViewById(R.id.fishnet_dialog_content_et);
		okButton = (Button) findViewById(R.id.dialog_ok_btn);
		cancelButton = (Button) findViewById(R.id.dialog_cancel_btn);
		
		inputField.addTextChangedListener(new MaxLengthWatcher(this));
		okButton.setOnClickListener(new VerifyOkListener(this, callback));
		cancelButton.setOnClickListener(new VerifyCancelListener(this));
	}
}
