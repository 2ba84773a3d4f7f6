/*
 * Dialog that shows a failure message passed in by the caller and closes when the user taps
 * anywhere on its root view.
 */
package com.cytanix.app.dragonboat.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixDialog;

import com.cytanix.heshan.jingwu.app.R;

import java.lang.ref.WeakReference;

public class ShareFailureDialog extends CytanixDialog{
	private Context context;

	private TextView hintView;
	private View rootView;

	public ShareFailureDialog(Context context, String text) {
		super(context, R.style.BaseDialogStyle);
		this.context = new WeakReference<Context>(this.context).get();
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.dialog_dragon_boat_share_failure);

		hintView = (TextView) findViewById(R.id.dialog_hint_tv);
		rootView = findViewById(R.id.totalView);

		hintView.setText(text);
		
		// The root-view tap is the only close handler this dialog attaches itself.
		rootView.setOnClickListener(new ShareFailureClickListener(this));

	}
	
}
