/*
 * Shows one summary with the author's avatar, name, text and mood label, plus a top button.
 * onCreate rebuilds a DiaryInfo from separate intent extras, the ones
 * CircleWorkSummaryListActivity.onItemClick writes. The top button sends a kind-2 reply through
 * SummaryTopCallback, and "key_position" decides whether the award button is shown.
 */
package com.cytanix.app.circle.circlework.diary;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.circle.circlework.icon.DiaryInfo;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class CircleWorkSummaryDetailActivity extends CytanixActivity {
	
	private DiaryInfo summary;// 获取日记的总结实例
	/**
	 * The list screen passes its own position field, which starts at -1. A value of 1 hides the
	 * award button, and a missing extra gives 0.
	 */
	private int position;//帖子标记
	
	private void sendDetailAction(DiaryInfo model) {
		WorkRequests request = new WorkRequests();
		// The publisherCode of the passed model fills the employee slot; serial, source and extra
		// come from the rebuilt summary.
		request.submitReply(2, summary.serial, null, (byte) 0, model.publisherCode, summary.sourceCode, summary.extra, new SummaryTopCallback(this));
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_iv:
			sendDetailAction(summary);
			break;
		case R.id.app_common_bar_left_iv:
			this.finish();
			break;
		default:
			break;
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circlework_summary_detail);
		TextView barTitleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);//标题
		barTitleTv.setText("\u603b\u7ed3\u8be6\u60c5");
		
		position = getIntent().getIntExtra("key_position", 0);
		summary = new DiaryInfo();
		summary.state = getIntent().getByteExtra("summaryType", (byte) 0);
		summary.publisherCode = getIntent().getLongExtra("employeeCode", 0);
		// The extra names differ from the fields they fill: "entityCode" becomes serial, "msgCode"
		// becomes sourceCode, "senderCode" becomes extra.
		summary.serial = getIntent().getLongExtra("entityCode", 0);
		summary.sourceCode = getIntent().getLongExtra("msgCode", 0);
		summary.extra = getIntent().getLongExtra("senderCode", 0);
		summary.content = getIntent().getStringExtra("content");
		ImageView headIcon = (ImageView) findViewById(R.id.head_iv);
		TextView nameTv = (TextView) findViewById(R.id.name_tv);
		
		CytanixApp.getInfoLoader().setIcon(headIcon, summary.publisherCode, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(nameTv, summary.publisherCode, 1.0F);
		
		TextView contentTv = (TextView) findViewById(R.id.content_tv);
		contentTv.setText(summary.content);
		
		TextView reportTv = (TextView) findViewById(R.id.report_tv);
		// The mood label is derived from the state byte, which comes from "summaryType" and
		// defaults to 0.
		reportTv.setText(DiaryInfo.getMoodName(summary.state));
		
		ImageView awardIv = (ImageView) findViewById(R.id.award_iv);
		if(position == 1){
			awardIv.setVisibility(View.GONE);
		} else {
			awardIv.setVisibility(View.VISIBLE);
			awardIv.setOnClickListener(this);
		}
		
		ImageView topIv = (ImageView) findViewById(R.id.top_iv);
		topIv.setOnClickListener(this);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
	}
	
}
