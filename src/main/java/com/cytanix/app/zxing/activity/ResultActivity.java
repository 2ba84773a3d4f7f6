/*
 * Shows the raw text of a scanned code that AccountQrContent could not match to an app screen. The
 * text comes from the "result" extra that it put in the intent. The back icon closes the screen.
 */
package com.cytanix.app.zxing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 扫描结果：显示不属于本应用的二维码文字，长按可复制或转发
 */
public class ResultActivity extends CytanixActivity implements View.OnClickListener {

	TextView mResultText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zxing_result);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.zxing_result_title);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		mResultText = (TextView) findViewById(R.id.zxing_result_tv);
		mResultText.setText(getIntent().getStringExtra("result"));
		// The long-press listener is given this activity.
		mResultText.setOnLongClickListener(new ResultLongClickListener(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.app_common_bar_left_iv) {
			finish();
		}
	}
}
