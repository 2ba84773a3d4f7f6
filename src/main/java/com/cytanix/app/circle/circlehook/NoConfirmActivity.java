/*
 * Shows a titled list screen with a back button, using MemberListAdapter for the rows. The
 * "receivers" intent extra is read as an ArrayList of Long ids and kept in a package-visible
 * field. The cast is unchecked, and a missing extra leaves the field null.
 */
package com.cytanix.app.circle.circlehook;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class NoConfirmActivity extends CytanixActivity {
	
    private ListView listView;
    private MemberListAdapter adapter;
	private TextView titleView;
	ArrayList<Long> receivers;

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
		// The base class click handling runs for every click, including after the back button has
		// called finish.
		super.onClick(v);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cycle_person);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.app_common_bar_title_tv);
		titleView.setText(getResources().getString(R.string.cate_noconfirm));
		
		receivers = (ArrayList<Long>) getIntent().getSerializableExtra("receivers");
		listView = (ListView) findViewById(R.id.lv_cycle);
		listView.setScrollingCacheEnabled(false);
		adapter = new MemberListAdapter(this);
		listView.setAdapter(adapter);
	}
	
}
