/*
 * Handles the publish-topic reply for SwipeAddTopicActivity. On code 0 it reads the new topic code
 * from field 48. Four known error codes get their own toast, and any other code gets none. The
 * result always wraps the topic code, which stays 0 unless the reply succeeded with data, together
 * with the text that was sent.
 */
package com.cytanix.app.swipe;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.swipe.a.SwipeTopicResult;

/**
 * 发布主题
 */
class TopicEditCallback extends EngineCallback {

	final SwipeAddTopicActivity activity;
	final String topic;
	
	TopicEditCallback(SwipeAddTopicActivity activity, String topic) {
		this.activity = activity;
		this.topic = topic;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap data) {
		long topicCode = 0;
		switch (errorCode) {
		case 0:
			if (data != null) {
				topicCode = data.getLong(48);
			}
			break;
		case 553:
			ToastUtil.toast("编辑失败");
			break;
		case 517:
			ToastUtil.toast("主题字数错误");
			break;
		case 558:
			ToastUtil.toast("主题已满");
			break;
		case 575:
			ToastUtil.toast("内容被举报，无法编辑");
			break;
		}
		
		// The activity finishes on every outcome, with RESULT_OK only when the topic was set.
		Intent resultData = new Intent();
		resultData.putExtra("add_swpic_topic_result", new SwipeTopicResult(topicCode, this.topic));
		this.activity.setResult(errorCode == 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, resultData);
		this.activity.finish();
	}

}
