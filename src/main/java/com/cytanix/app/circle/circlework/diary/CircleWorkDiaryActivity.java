/*
 * Composes and submits a diary entry. The user types text, checks one of five rating radio buttons
 * and can change the entity the entry is filed under. onCreate takes the starting entity from the
 * launching intent and shows its company name. Tapping the entity row opens a picker whose result
 * replaces entity and refreshes the label. The confirm button sends the text, the entity code and
 * the rating as a byte, and DiaryPublishCallback handles the reply.
 */
package com.cytanix.app.circle.circlework.diary;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.circle.circlework.entityselect.CircleWorkEntitySelectActivity;
import com.cytanix.app.circle.circlework.entityselect.DirayEntitySelect;
import com.cytanix.app.circle.circlework.icon.TypeInfo;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class CircleWorkDiaryActivity extends CytanixActivity {
	
	TextView countTv;
	private EditText contentEt;
	private RadioButton goodRdo;
	private RadioButton fineRdo;
	private RadioButton standardRdo;
	private RadioButton gratitudeRdo;
	private RadioButton reflectionRdo;
	private TextView entityTv;
	/**
	 * Read in onCreate, replaced by the picker result, and its code is sent on submit; onCreate
	 * and submitDiary both dereference it, so the launching intent must carry "key_entity".
	 */
	private TypeInfo entity;
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv://返回操作
			this.finish();
			break;
		case R.id.app_common_bar_right_iv:
			submitDiary();
			break;
		case R.id.entity_lly:
			// The picked entity comes back through onActivityResult, which only reacts to request
			// code 1.
			CircleWorkEntitySelectActivity.startWithFragment(this, null, DirayEntitySelect.class);
			break;
			
		default:
			break;
		}
	}
	
	private void submitDiary() {
		String content = contentEt.getText().toString();
		// isEmpty catches only null or zero-length text, so whitespace-only input still gets
		// submitted.
		if (TextUtils.isEmpty(content)) {
			toast("\u8bf7\u8f93\u5165\u5185\u5bb9");
		} else {
			int scoreType = getScoreType();
			WorkRequests request = new WorkRequests();
			// Request kind 1 carries the entity code, the text and the score. The three trailing
			// zeros fill the slots that the top actions in this package use for employee, source
			// and extra codes.
			request.submitReply(1, entity.code, content, (byte) scoreType, 0, 0, 0, new DiaryPublishCallback(this));
		}
	}
	
	/**
	 * Buttons are checked from best to worst, and the first checked one wins: 5, 4, 3, 2 or 1. If
	 * none is checked the result is 0. For example, with only the gratitude button checked the
	 * result is 2.
	 */
	private int getScoreType() {
		if (goodRdo.isChecked()) {
			return 5;//优秀
		}  
		if (fineRdo.isChecked()) {
			return 4;//良好
		} 
		if (standardRdo.isChecked()) {
			return 3;//标准
		} 
		if (gratitudeRdo.isChecked()) {
			return 2;
		} 
		if (reflectionRdo.isChecked()) {
			return 1;//反思
		} 
		return 0;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not checked, so any returned Intent for request 1 replaces entity.
		if(requestCode == 1 && data != null) {
			entity = (TypeInfo) data.getSerializableExtra("key_entity");
			// Refreshes the label so it shows the newly picked entity's company name.
			CytanixApp.getInfoLoader().setWorkCompanyName(entityTv, entity.code, 1.0F);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circlework_diray);
		entity = (TypeInfo) getIntent().getSerializableExtra("key_entity");
		TextView barTitleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);//标题
		barTitleTv.setText("\u65e5\u8bb0");
		ImageView rightBar = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightBar.setVisibility(View.VISIBLE);
		rightBar.setImageResource(R.drawable.ic_titlebar_ok);
		rightBar.setOnClickListener(this);
		
		countTv = (TextView) findViewById(R.id.count_tv);//计数
		contentEt = (EditText) findViewById(R.id.publish_et);
		// The watcher gets the whole activity rather than a single view.
		contentEt.addTextChangedListener(new CircleWorkTextWatcher(this));
		goodRdo = (RadioButton) findViewById(R.id.good_rdo);
		fineRdo = (RadioButton) findViewById(R.id.fine_rdo);
		standardRdo = (RadioButton) findViewById(R.id.standard_rdo);
		gratitudeRdo = (RadioButton) findViewById(R.id.gratitude_rdo);
		reflectionRdo = (RadioButton) findViewById(R.id.reflection_rdo);
		entityTv = (TextView) findViewById(R.id.entity_tv);
		
		CytanixApp.getInfoLoader().setWorkCompanyName(entityTv, entity.code, 1.0F);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.entity_lly).setOnClickListener(this);
	}

}
