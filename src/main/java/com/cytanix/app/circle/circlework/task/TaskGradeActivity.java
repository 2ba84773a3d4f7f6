/*
 * Only shows the activity_task_grade layout; clicks go straight to the handling in
 * CytanixActivity.
 */
package com.cytanix.app.circle.circlework.task;

import android.os.Bundle;
import android.view.View;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class TaskGradeActivity extends CytanixActivity {

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_grade);
	}
}
