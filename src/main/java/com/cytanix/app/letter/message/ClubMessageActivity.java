/*
 * Shows club messages in a list backed by ClubMessageAdapter. It has no target filter and no
 * loading of its own. It registers for broadcasts before building the views and reacts only to
 * gActionLetterUpdateMsg.
 */
package com.cytanix.app.letter.message;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

import com.cytanix.app.letter.LetterMessageBaseActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 社团消息
 *
 */
public class ClubMessageActivity extends LetterMessageBaseActivity {

	private ListView messageList;
	private ClubMessageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clubmessage);

		registerBroadcast();

		initViews();
	}

	private void initViews() {
		
		TextView titleTV = (TextView) findViewById(R.id.app_title_tv);
		titleTV.setText(R.string.string_club_msg);
		
		messageList = (ListView) findViewById(R.id.message_lv);
		messageList.setScrollingCacheEnabled(false);
		adapter = new ClubMessageAdapter(this);
		messageList.setAdapter(adapter);
	}

	@Override
	public void broadcastCallback(BroadcastAction action, Object obj) {
		// The matching branch is empty, so this callback leaves the screen unchanged for every
		// action.
		if (BroadCastConstants.gActionLetterUpdateMsg.isCurrentAction(action)) {
		}
	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction action, Object intent) {
		// For gActionLetterUpdateMsg the broadcast object is passed back unchanged; any other
		// action gives null.
		if (BroadCastConstants.gActionLetterUpdateMsg.isCurrentAction(action)) {
			return intent;
		} else {
			return null;
		}
	}
}
