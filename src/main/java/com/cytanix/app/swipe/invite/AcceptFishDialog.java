/*
 * Dialog that tells the user they received fishCount grams of the item identified by code. Its
 * message wording depends on isMan, and its icon is loaded for the same code. The OK button
 * dismisses it through DismissClickListener.
 */
package com.cytanix.app.swipe.invite;

import android.content.Context;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixDialog;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.lang.ref.WeakReference;

public class AcceptFishDialog extends CytanixDialog{
	
	private Context context;
	
	private Button okButton;
	private ImageView icon;
	private TextView hintText;

	public AcceptFishDialog(Context context, long code, int fishCount,boolean isMan) {
		super(context, R.style.BaseDialogStyle);
		this.context = new WeakReference<Context>(this.context).get();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.dialog_swipe_accept_fish);
		
		icon = (ImageView) findViewById(R.id.dialog_hint_iv);
		hintText = (TextView) findViewById(R.id.dialog_hint_tv);
		
		// The shared info loader supplies the name placed after the amount. For example, fishCount
		// 5 reads as 5g followed by that name.
		String fishName = CytanixApp.getInfoLoader().getName(code).toString();
		// Both branches greet the user and state the amount, but with different wording for each
		// value of isMan.
		if(isMan){
			hintText.setText("嘿~原来你在这儿，"+fishCount+"g"+fishName+"拿去不谢");
		}else{
			hintText.setText("嘿~做个好友，"+fishCount+"g"+fishName+"以表诚意");
		}
		// The icon view is handed to the info loader together with the code and the
		// ic_chat_fishcanon_load drawable.
		CytanixApp.getInfoLoader().setIcon(icon, code, R.drawable.ic_chat_fishcanon_load);
		
		okButton = (Button) findViewById(R.id.dialog_ok_btn);
		bindClick();
	}
	
	private void bindClick(){
		// findViewById returns null if the layout lacks dialog_ok_btn, so the listener is attached
		// only when the button exists.
		if (okButton != null) {
			okButton.setOnClickListener(new DismissClickListener(this));
		}
	}

}
