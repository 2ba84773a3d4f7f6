/*
 * Sets its layout, makes the back button finish the activity, sets the bar title and fills the
 * list with a WorkDetailAdapter. It sends no request of its own.
 */
package com.cytanix.app.friend.picture.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * The work card's detail list, opened from WorkFragment's detail button.
 */
public class WorkDetailActivity extends CytanixActivity {

	@Override
	public void onClick(View v) {
		// The superclass sees the click first. Only the back button is handled here.
		super.onClick(v);
		if (v.getId() == R.id.app_common_bar_left_iv) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_detail);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.picture_work_detail);
		((ListView) findViewById(R.id.work_detail_lv)).setAdapter(new WorkDetailAdapter(this));
	}
}
