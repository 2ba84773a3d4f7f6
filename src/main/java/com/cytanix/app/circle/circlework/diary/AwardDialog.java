/*
 * Shows a dialog of up to three award radio buttons for one employee. Building it calls
 * WorkRequests.submitCancel(3, employeeCode, ...), and the AwardCallback reply decides which
 * radios appear and which is checked. Pressing OK maps the checked radio to a level and hands it
 * to the AwardListener; the dialog does not dismiss itself on OK.
 */
package com.cytanix.app.circle.circlework.diary;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class AwardDialog extends Dialog implements View.OnClickListener {

	private CytanixActivity activity;
	private AwardListener listener;
	private long employeeCode;
	
	RadioButton goodRadio;
	RadioButton fineRadio;
	RadioButton standardRadio;
	int awardLevel;
	
	/**
	 * Starts at 0 and keeps its last value when no radio is checked, so the first OK press can
	 * report 0.
	 */
	private int selectedLevel;
	
	public AwardDialog(CytanixActivity activity, long employeeCode, AwardListener awardListener) {
		super(activity, R.style.NetDialogStyle);
		setContentView(R.layout.dialog_circlework_award);
		this.activity = activity;
		this.listener = awardListener;
		this.employeeCode = employeeCode;
		bindViews();
	}
	
	private void bindViews() {
		findViewById(R.id.dialog_cancel_btn).setOnClickListener(this);
		findViewById(R.id.dialog_ok_btn).setOnClickListener(this);
		goodRadio = (RadioButton) findViewById(R.id.good_rdo);
		fineRadio = (RadioButton) findViewById(R.id.fine_rdo);
		standardRadio = (RadioButton) findViewById(R.id.standard_rdo);
		
		new WorkRequests().submitCancel(3, employeeCode, new AwardCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_cancel_btn:
			dismiss();
			break;
		case R.id.dialog_ok_btn:
			// Good is tested first, then fine, then standard, giving 3, 2 and 1.
			if (goodRadio.isChecked()) {
				selectedLevel = 3;
			} else if (fineRadio.isChecked()) {
				selectedLevel = 2;
			} else if (standardRadio.isChecked()) {
				selectedLevel = 1;
			}
			
			listener.onAwardSelected(selectedLevel);
		}
	}	
}
