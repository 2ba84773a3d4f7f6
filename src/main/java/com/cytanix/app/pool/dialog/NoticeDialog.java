/*
 * A notice with two text lines set through setHint and setHintTwo, and an OK button that dismisses
 * it.
 */
package com.cytanix.app.pool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

public class NoticeDialog extends Dialog implements OnClickListener{

	public NoticeDialog(Context context) {
		super(context, R.style.NetDialogStyle);
		setContentView(R.layout.dialog_pool_notice);
		
		findViewById(R.id.dialog_ok_btn).setOnClickListener(this);
	}

	/**
	 * The views exist once the constructor has called setContentView, so this works before or
	 * after show.
	 */
	public void setHint(String hint) {
		((TextView)findViewById(R.id.dialog_hint_tv)).setText(hint);
	}
	
	public void setHintTwo(String hintTwo) {
		((TextView)findViewById(R.id.dialog_hint_two_tv)).setText(hintTwo);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_ok_btn:
			this.dismiss();
			break;
		default:
			break;
		}
	}
}
