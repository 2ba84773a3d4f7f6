/*
 * Menu for the query screens: it titles itself from the current entity issuer and starts the
 * sign-in, brief, ranking or subject query activity for the tapped item. Every launched screen
 * receives the entity code this activity was started with.
 */
package com.cytanix.app.circle.circlework.query;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.logic.request.EntityInfo;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class CircleWorkSelectQueryActivity extends CytanixActivity {

	private long entityCode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circlework_search_select);
		// Defaults to 0 when absent, and is passed along unchanged to each query screen.
		entityCode = getIntent().getLongExtra("key_entity_code", 0);
		EntityInfo entity = mApplication.getEntityIssuer();
		TextView title = (TextView) findViewById(R.id.app_common_bar_title_tv);
		title.setText(entity.queryTitle);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.sign_tv).setOnClickListener(this);
		TextView brief = (TextView) findViewById(R.id.brief_tv);
		// The brief item's label and the title both come from the entity issuer's fields.
		brief.setText("历史" + entity.briefName);
		brief.setOnClickListener(this);
		findViewById(R.id.rank_tv).setOnClickListener(this);
		TextView subject = (TextView) findViewById(R.id.subject_tv);
		subject.setText("积分统计");
		subject.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Each query screen reads the same "key_entity_code" extra in its own onCreate, and the
		// back arrow just finishes.
		switch (v.getId()) {
		case R.id.sign_tv://查询签到
			intent = new Intent(this, CircleWorkSignQueryActivity.class);
			intent.putExtra("key_entity_code", entityCode);
			startActivity(intent);
			break;
		case R.id.brief_tv://历史汇报
			intent = new Intent(this, CircleWorkBriefQueryActivity.class);
			intent.putExtra("key_entity_code", entityCode);
			startActivity(intent);
			break;
		case R.id.rank_tv://考核排名
			intent = new Intent(this, CircleWorkRankQueryActivity.class);
			intent.putExtra("key_entity_code", entityCode);
			startActivity(intent);
			break;
		case R.id.subject_tv://项目查询
			intent = new Intent(this, CircleWorkSubjectQueryActivity.class);
			intent.putExtra("key_entity_code", entityCode);
			startActivity(intent);
			break;
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
		// Runs for every tap, after whichever branch matched.
		super.onClick(v);
	}
	
	
}
