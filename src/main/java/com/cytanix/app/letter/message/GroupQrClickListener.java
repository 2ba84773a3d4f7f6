/*
 * Opens GroupQrCodeReslutActivity for the group in a tapped recommended-group row. It reads the
 * LetterMessage that RecommendGroupAdapter tags on the row view and passes the group code and the
 * message code as extras.
 */
package com.cytanix.app.letter.message;

import android.content.Intent;
import android.view.View;

import com.cytanix.app.group.detail.GroupQrCodeReslutActivity;
import com.cytanix.app.letter.data.LetterMessage;

/**
 * 查看群信息监听
 */
class GroupQrClickListener implements View.OnClickListener {

	final private RecommendGroupAdapter adapter;
	
	public GroupQrClickListener(RecommendGroupAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		// A view without a LetterMessage tag starts nothing.
		if (tag instanceof LetterMessage) {
			LetterMessage message = (LetterMessage) tag;
			Intent intent = new Intent(adapter.activity, GroupQrCodeReslutActivity.class);
			intent.putExtra("groupCode",message.targetCode);
			intent.putExtra("groupmsgcode", message.msgCode);
			intent.putExtra("comeFrom", 1);
			adapter.activity.startActivity(intent);
		}
	}

}
