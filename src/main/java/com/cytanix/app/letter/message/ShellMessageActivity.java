/*
 * Shows a title and a SimpleMessageAdapter list without loading anything itself. Only
 * gActionLetterUpdateMsg gets through broadcastHandleMethod, with its data returned unchanged.
 */
package com.cytanix.app.letter.message;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

import com.cytanix.app.letter.LetterMessageBaseActivity;
import com.cytanix.heshan.jingwu.app.R;

public class ShellMessageActivity extends LetterMessageBaseActivity {

	private ListView messageListView;

	private SimpleMessageAdapter adapter;

	private void initViews() {
		TextView titleTv = (TextView) findViewById(R.id.app_title_tv);
		titleTv.setText(R.string.string_shell_msg);

		messageListView = (ListView) findViewById(R.id.message_lv);
		messageListView.setScrollingCacheEnabled(false);

		adapter = new SimpleMessageAdapter(this, messageListView);
		messageListView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shellmessage);

		// This screen keeps the base class's registerBroadcast, so the actions that arrive are set
		// there.
		registerBroadcast();
		initViews();
	}

	@Override
	public void broadcastCallback(BroadcastAction ba, Object object) {
		// The list is left as it is even when this action matches.
		if (BroadCastConstants.gActionLetterUpdateMsg.isCurrentAction(ba)) {

		}
	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction ba, Object data) {
		// Any action other than gActionLetterUpdateMsg gets null, and the matching one gets its
		// own data back.
		if (!BroadCastConstants.gActionLetterUpdateMsg.isCurrentAction(ba)) {
			return null;
		}
		return data;
	}
}
