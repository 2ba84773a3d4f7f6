/*
 * Lists the letters for the target id in the "letter_target" extra, accepting only broadcasts that
 * pass matchesLetter with type 3. onCreate registers for broadcasts, builds the views and starts
 * the first load. Each update callback copies loader data into messages and refreshes the adapter
 * on the calling thread. The right title icon starts requestMessages, and both exit paths return
 * the target id as an OK result.
 */
package com.cytanix.app.letter.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

import com.cytanix.app.letter.LetterMessageBaseActivity;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.loader.LetterDataLoader;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 好友消息
 *
 */
public class FriendMessageActivity extends LetterMessageBaseActivity {

	private long targetId;
	
	PullToRefreshBase refreshLayout;
	private ListView messageList;
	FriendMessageAdapter adapter;
	ArrayList<LetterMessage> messages;
	LetterDataLoader loader;
	private LetterRequester letterStore;

	//=========================================================================================
	//广播机制使用
	//=========================================================================================
	
	@Override
	public void broadcastCallback(BroadcastAction action, Object obj) {
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(action)) { 
			// messages is the list handed to the adapter in initViews. Refilling it before
			// notifyDataSetChanged makes the rows show loader's current data.
			loader.copyDataList(messages);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction action, Object intent) {
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(action)) {
			// A broadcast rejected for type 3 and this target returns null without reaching
			// loader.
			if (!matchesLetter(3, action, intent, targetId)) return null;
			loader.onLetterBroadcast(3, action, intent);
		} else {
			intent = null;
		}
		return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friendmessage);

		// A missing extra leaves the target at 0, and that value is then used for filtering and
		// for the result.
		targetId = getIntent().getLongExtra("letter_target", 0);
		
		registerBroadcast();
		
		initViews();
		
		loadLetters(0, 0, 15);
		
	}


	private void initViews() {
		
		TextView titleTV = (TextView) findViewById(R.id.app_title_tv);
		titleTV.setText(R.string.string_friend_msg);

		findViewById(R.id.app_back_iv).setOnClickListener(this);
		findViewById(R.id.app_right_iv).setOnClickListener(this);
		initRefresh();
		messageList = (ListView) findViewById(R.id.message_lv);
		messageList.setScrollingCacheEnabled(false);
		loader = new LetterDataLoader();
		messages = new ArrayList<LetterMessage>();
		letterStore = new LetterRequester();
		// Built with null as the second argument and the messages, loader, letterStore and list
		// view created just above.
		adapter = new FriendMessageAdapter(this, null, messages, loader, letterStore, messageList);
		messageList.setAdapter(adapter);
	}

	private void initRefresh() {

		refreshLayout = (PullToRefreshBase) findViewById(R.id.refresh_letter);
		// Only pull-to-load is enabled. PullRefreshListener, given this activity, receives the
		// pulls.
		refreshLayout.setPullLoadEnabled(true);
		refreshLayout.setPullRefreshEnabled(false);
		refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
	}

	private void requestMessages() {
		// Removes every letter for this target; FriendMessageDeleteCallback handles the outcome.
		dataLoader.loadLetter(targetId, new FriendMessageDeleteCallback(this));
	}

	@Override
	public void onBackPressed() {

		// Gives the same result as the back icon in onClick, so the caller gets the target id
		// however the screen closes.
		Intent data = new Intent();
		data.putExtra("letter_target", targetId);
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.app_back_iv:

			Intent intent = new Intent();
			intent.putExtra("letter_target", targetId);
			setResult(RESULT_OK, intent);
			finish();

			break;
		case R.id.app_right_iv:
			requestMessages();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// adapter is null if initViews never ran, so clear is called only on a built adapter.
		if (null != adapter) {
			adapter.clear();
		}
	}

}
