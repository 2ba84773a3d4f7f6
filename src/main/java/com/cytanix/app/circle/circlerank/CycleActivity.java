package com.cytanix.app.circle.circlerank;

import android.os.Bundle;
import android.view.View;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Screen that only inflates activity_cycle; click handling is left empty.
 */
public class CycleActivity extends CytanixActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cycle);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
	}
}
