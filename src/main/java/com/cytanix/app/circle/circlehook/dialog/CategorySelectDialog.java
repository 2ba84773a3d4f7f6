/*
 * Dialog with two choices: a friend entry, and a company entry labelled with the issuer's name.
 * Tapping the outer area dismisses it. Each choice starts a selection screen through its own
 * listener and passes selectType, which callers set through setSelectType before the user taps.
 */
package com.cytanix.app.circle.circlehook.dialog;

import android.content.Context;
import android.view.WindowManager;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixDialog;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

public class CategorySelectDialog extends CytanixDialog {
	
	private TextView friendText;
	private TextView companyText;

	/**
	 * Both selection listeners cast this to Activity, so the dialog must be built with an Activity
	 * context.
	 */
	Context context;

	/**
	 * Passed unchanged to whichever selection screen starts; stays 0 if setSelectType is never
	 * called.
	 */
	int selectType;

	public CategorySelectDialog(Context context) {
		super(context, R.style.BaseDialogStyle);
		this.context = context;
		initViews();
	}

	private void initViews() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);		
		setContentView(R.layout.dialog_category_select);
		findViewById(R.id.category_select).setOnClickListener(new DismissClickListener(this));
		
		friendText = (TextView) findViewById(R.id.dialog_friend);
		companyText = (TextView) findViewById(R.id.dialog_company);
		companyText.setText(CytanixApp.getInstance().getEntityIssuer().name);
	
		friendText.setOnClickListener(new SelectFriendClickListener(this));		
		companyText.setOnClickListener(new SelectAddressClickListener(this));		

	}
	
	public void setSelectType(int selectType) {
		this.selectType = selectType;
	}

}
