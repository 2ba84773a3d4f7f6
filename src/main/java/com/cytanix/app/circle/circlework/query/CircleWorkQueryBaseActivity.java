/*
 * Shared three-row query form that later activities fill with their own titles and click handling.
 * onCreate sets the layout, reads the entity code from the intent and only then calls initViews,
 * so subclass overrides can rely on the layout existing and must call super.initViews() before
 * using the row fields. Results with code 2 close the form, and entity picks with request code 1
 * replace entityCode and refresh the first row.
 */
package com.cytanix.app.circle.circlework.query;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.icon.TypeInfo;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class CircleWorkQueryBaseActivity extends CytanixActivity {

	protected long entityCode;
	protected View item1View, item2View, item3View;
	protected View divider1, divider2, divider3;
	protected TextView title1, title2, title3;
	protected TextView content1, content2, content3;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circlework_search);
		// Defaults to 0 when the caller sends no entity code.
		entityCode = getIntent().getLongExtra("key_entity_code", 0);

		// Runs after setContentView because every findViewById below needs the inflated layout.
		initViews();
	}

	protected void initViews() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		item1View = findViewById(R.id.item1_rly);
		item2View = findViewById(R.id.item2_rly);
		item3View = findViewById(R.id.item3_rly);
		
		divider1 = findViewById(R.id.divider1_v);
		divider2 = findViewById(R.id.divider2_v);
		divider3 = findViewById(R.id.divider3_v);
		
		title1 = (TextView) findViewById(R.id.title1_tv);
		title2 = (TextView) findViewById(R.id.title2_tv);
		title3 = (TextView) findViewById(R.id.title3_tv);
		
		content1 = (TextView) findViewById(R.id.content1_tv);
		content2 = (TextView) findViewById(R.id.content2_tv);
		content3 = (TextView) findViewById(R.id.content3_tv);
		
		// The rows and the search button all report to onClick, which subclasses override; ids
		// they don't handle come back here.
		item1View.setOnClickListener(this);
		item2View.setOnClickListener(this);
		item3View.setOnClickListener(this);
		
		findViewById(R.id.search_tv).setOnClickListener(this);//查询按钮
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result carrying resultCode 2 closes this form whatever the request code, but only
		// when a subclass passes the result up to here.
		if (resultCode == 2) {
			finish();
		} else if (requestCode == 1 && data != null) {
			// 我的工作圈化
			TypeInfo type = (TypeInfo) data.getSerializableExtra("key_entity");
			// A new entity replaces entityCode, which the subclasses later send with their
			// queries, and the first row's name is reloaded to match.
			entityCode = type.code;
			CytanixApp.getInfoLoader().setWorkCompanyName(content1, entityCode, 1.0F);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back arrow is the only id handled here, and anything else is ignored.
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		default:
			break;
		}
	}
	
	
}
