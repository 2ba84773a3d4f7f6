/*
 * When the view gains focus, shows a long-duration custom toast with the phone-number tip. The
 * toast is built only once and cached in the activity's currentToast, so later focus gains reuse
 * it.
 */
package com.cytanix.app.login;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.cytanix.heshan.jingwu.app.R;

/**
 * 手机号码Hint 监听选中状态
 *
 */
class PhoneTipFocusListener implements View.OnFocusChangeListener{

	final RegisterActivity activity;
	PhoneTipFocusListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			if(activity.currentToast == null){
				// The toast is centred horizontally at the on-screen y of phoneDivTv, read with
				// getLocationOnScreen, so it appears at that view's height.
				int[] location = new int[2];
				activity.phoneDivTv.getLocationOnScreen(location);
				View view = LayoutInflater.from(activity).inflate(R.layout.dialog_register_phonetip, null);
				activity.bindPhoneTip(view);
				activity.currentToast = new Toast(activity);
				activity.currentToast.setView(view);
				activity.currentToast.setDuration(Toast.LENGTH_LONG);
				activity.currentToast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, location[1]);
				// Clicks on the tip's layout go to the activity's own click handler.
				view.findViewById(R.id.register_phonetip_llyt).setOnClickListener(activity);
			}
			activity.currentToast.show();
		}
	}

}
