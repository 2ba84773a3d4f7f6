/*
 * Lets the user enter a topic text for a land whose code arrives in the launching intent, and
 * sends it to the server. Callers open the screen through start, which expects a result, and
 * onCreate reads the code back with a default of 0. The title bar's confirm icon validates the
 * text and then sends the SWIPE_SET_LAND_TOPIC request, whose callback receives the submitted
 * text.
 */
package com.cytanix.app.swipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsSwipe;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class SwipeAddTopicActivity extends CytanixActivity {

	/**
	 * Set once in onCreate from the extra written by start; 0 when that extra is absent.
	 */
	private long landCode;
	
	EditText topicEdit;
	TextView surplusNumberTv;
	
	private void initTitleBar() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		ImageView imageView = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		imageView.setImageResource(R.drawable.ic_titlebar_ok);
		imageView.setVisibility(View.VISIBLE);
		imageView.setOnClickListener(this);
	}
	
	public static void start(Activity activity, int requestCode, long landCode) {
		Intent intent = new Intent(activity, SwipeAddTopicActivity.class);
		intent.putExtra("intent_land_code", landCode);
		activity.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * The callback is given the topic so the submitted text is at hand when the reply arrives.
	 */
	private void submitTopic(String topic) {
		CytanixMap requestMap = new CytanixMap();
		requestMap.put(338, landCode);
		requestMap.put(658, topic);
		submit(0, InsSwipe.SWIPE_SET_LAND_TOPIC, requestMap, new TopicEditCallback(this, topic));
	}
	
	private void checkAndSubmit() {
		// Trimming makes input of only spaces count as empty, so no request is sent for it.
		String topic = topicEdit.getText().toString().trim();
		if (TextUtils.isEmpty(topic)) {
			ToastUtil.toast("内容不可为空");
			return;
		}
		submitTopic(topic);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			checkAndSubmit();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_swipe);
		
		landCode = getIntent().getLongExtra("intent_land_code", 0);
		
		initTitleBar();
		
		surplusNumberTv = (TextView) findViewById(R.id.surplus_number_tv);
		surplusNumberTv.setText("可以输入15个字");
		topicEdit = (EditText) findViewById(R.id.topic_edit);
		topicEdit.addTextChangedListener(new TopicLengthWatcher(this));
	}
	
}
