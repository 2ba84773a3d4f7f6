/*
 * Generic help screen: it binds the title bar's back button, title and content views, then fills
 * the title and content from string resource ids passed as intent extras. onCreate must set the
 * layout before bindViews, and bindViews must run before the other two steps, because they use the
 * bound fields.
 */
package com.cytanix.app.help;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 基本的帮助页面
 */
public class BaseHelpActivity extends CytanixActivity {

	// 返回按钮
	private ImageView backButton;
	
	// 顶部标题栏
	private TextView titleText;
	
	// 显示内容
	private TextView contentText;
	
	/** 绑定布局控件 */
	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.app_common_bar_left_iv);
		
		titleText = (TextView) findViewById(R.id.app_common_bar_title_tv);
		
		contentText = (TextView) findViewById(R.id.base_help_content_tv);
	}
	
	private void setListeners() {
		backButton.setOnClickListener(new BackClickListener(this));
	}
	
	private void loadIntentData() {
		Intent intent = getIntent();
		// A missing extra falls back to R.string.help, for the title and the content alike.
		titleText.setText(intent.getIntExtra("base_help_title_id", R.string.help));
		contentText.setText(intent.getIntExtra("base_help_content_id", R.string.help));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base_help);
		bindViews();
		setListeners();
		loadIntentData();
	}
	
}
