/*
 * Edits a task description. The incoming "content" extra prefills the editor with the cursor at
 * its end. The confirm icon returns the text as "content" with RESULT_OK, an empty entry is
 * refused with a toast, and the left bar icon just finishes.
 */
package com.cytanix.app.circle.circlework.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

/** 任务描述变更 */
public class TaskContentActivity extends TaskBaseActivity {

	private String content;

	private EditText descEdit;

	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("描述");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		ImageView rightIv = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightIv.setImageResource(R.drawable.ic_titlebar_ok);
		rightIv.setVisibility(View.VISIBLE);
		rightIv.setOnClickListener(this);

		descEdit = (EditText) findViewById(R.id.task_content_et);

		// Null or empty content leaves the field blank.
		if (content != null && !content.equals(""))
		{
			descEdit.setText(content);
			// 设置光标在最后
			descEdit.setSelection(content.length());
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			// Only an exactly empty string is refused; whitespace-only text is still returned.
			if (descEdit.getText().toString().equals(""))
			{
				toast("请输入描述内容");
			}
			else
			{
				Intent intent = new Intent();
				intent.putExtra("content", descEdit.getText().toString());
				setResult(Activity.RESULT_OK, intent);

				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_content);
		// Read before initViews, which uses it to prefill the field.
		content = getIntent().getStringExtra("content");
		initViews();
	}

}
