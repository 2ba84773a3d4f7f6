/*
 * Dialog that shows a name and an icon, and closes in a way set by the cancelable flag. A
 * cancelable dialog hides its OK button and closes on any tap of the root view. Otherwise the OK
 * button is shown and wired either to the caller's listener or to a plain close.
 */
package com.cytanix.app.dragonboat.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixDialog;

import com.cytanix.heshan.jingwu.app.R;

import java.lang.ref.WeakReference;

public class GrabBoatDialog extends CytanixDialog {

	private Context context;

	private ImageView iconView;
	private TextView hintView;
	private Button okButton;
	private View rootView;
	

	public GrabBoatDialog(Context context, String guildName, int iconId,
			boolean cancelable, View.OnClickListener okClickListener) {
		super(context, R.style.BaseDialogStyle);
		this.context = new WeakReference<Context>(this.context).get();
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.dialog_dragon_boat_grap_boat);

		iconView = (ImageView) findViewById(R.id.dialog_hint_iv);
		hintView = (TextView) findViewById(R.id.dialog_hint_tv);
		rootView = findViewById(R.id.totalView);

		hintView.setText(guildName);
		iconView.setImageResource(iconId);

		okButton = (Button) this.findViewById(R.id.dialog_ok_btn);

		// Also decides whether the back key can close the dialog.
		setCancelable(cancelable);
		if (cancelable) {
			// INVISIBLE rather than GONE keeps the button's space in the layout.
			okButton.setVisibility(View.INVISIBLE);
			rootView.setOnClickListener(new GrabBoatClickListener(this));
		} else {
			okButton.setVisibility(View.VISIBLE);
			bindOkListener(okClickListener);
		}
	}

	private void bindOkListener(View.OnClickListener okClickListener) {
		if (okButton != null) {
			// A supplied listener replaces the close handler, so in that case nothing here
			// dismisses the dialog.
			if (okClickListener != null) {
				okButton.setOnClickListener(okClickListener);
			}else {
				okButton.setOnClickListener(new GrabBoatCloseListener(this));
			}
		}
	}

}
