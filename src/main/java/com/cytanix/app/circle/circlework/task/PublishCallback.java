/*
 * Turns the reply to a publish request into user feedback. Each listed error code shows its own
 * toast message. Code 0 shows a success toast and finishes the activity with RESULT_OK, returning
 * the entity given at construction under "entity". Any other code shows a generic failure toast
 * that includes the code.
 */
package com.cytanix.app.circle.circlework.task;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PublishCallback extends EngineCallback {

	final TaskPublishActivity activity;
	final long entity;
	
	PublishCallback(TaskPublishActivity activity, long entity) {
		this.activity = activity;
		this.entity = entity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		switch (code) {
		case 517: activity.toast("没有描述"); break;
		case 566: activity.toast("描述太长"); break;
		case 518: activity.toast("没有标题"); break;
		case 567: activity.toast("名字太长"); break;
		case 532: activity.toast("您不是知道审核人"); break;
		case 523: activity.toast("无此积分"); break;
		case 522: activity.toast("您不是成员"); break;
		case 521: activity.toast("请填写报警电话"); break;
		case 536: activity.toast("请设置速度"); break;
		case 534: activity.toast("经纬度为0"); break;
		case 535: activity.toast("开始时间不可大于结束时间"); break;
		case 338: activity.toast("添加记录失败"); break;
		case 533: activity.toast("核准所需级别不够"); break;
		case 1795: activity.toast("您的职位不够"); break;
		
		case 0:
			activity.toast("任务发布成功");
			Intent data = new Intent();
			data.putExtra("entity", entity);
			// The returned entity is the value fixed when this callback was created, not a value
			// read from result.
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
			break;
			
		default:
			activity.toast("发布失败", code);
			break;
		}
	}

}
