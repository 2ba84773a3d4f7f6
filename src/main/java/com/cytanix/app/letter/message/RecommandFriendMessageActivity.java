/*
 * Lists recommended-friend letters for the base class's roomCode. onCreate registers for
 * broadcasts, builds the list and adapter, and then requests data through updateTag with
 * RecommendFriendCallback. broadcastHandleMethod merges matching kind-4 broadcasts into
 * messageManager. broadcastCallback only posts an empty message to uiHandler, which runs on the
 * main looper. A return from request 111 with RESULT_OK copies the list again from messageManager
 * and redraws it, and leaving the screen returns roomCode as "letter_target".
 */
package com.cytanix.app.letter.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

import com.cytanix.app.letter.LetterMessageBaseActivity;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.loader.LetterDataLoader;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class RecommandFriendMessageActivity extends LetterMessageBaseActivity {

	private ListView messageListView;

	LetterDataLoader messageManager;
	ArrayList<LetterMessage> messages;
	private LetterRequester messageSource;
	RecommendPhoneAdapter adapter;

	/**
	 * The handler is bound to the main looper at construction, so its messages are handled on the
	 * UI thread whichever thread sends them.
	 */
	private Handler uiHandler = new RecommendFriendHandler(this, Looper.getMainLooper());

	private void initViews() {
		TextView titleTv = (TextView) findViewById(R.id.app_title_tv);
		titleTv.setText(R.string.string_recommandfriend_msg);
		findViewById(R.id.app_back_iv).setOnClickListener(this);
		findViewById(R.id.app_right_iv).setVisibility(View.GONE);

		messageListView = (ListView) findViewById(R.id.message_lv);
		messageListView.setScrollingCacheEnabled(false);

		messageManager = new LetterDataLoader();
		messages = new ArrayList<LetterMessage>();
		messageSource = new LetterRequester();
		adapter = new RecommendPhoneAdapter(this, null, messages,
				messageManager, messageSource, messageListView);
		messageListView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommandfriendmessage);

		registerBroadcast();
		initViews();

		loadFriends();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			adapter.clear();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_back_iv:
			Intent intent = new Intent();
			// The target reported back is roomCode, not a value read from the starting intent.
			intent.putExtra("letter_target", roomCode);
			setResult(RESULT_OK, intent);
			finish();
			break;
		}
		super.onClick(v);
	}

	private void loadFriends() {
		// 0XFFFFFFFFL is a long with the value 4294967295, not the -1 that the int literal
		// 0XFFFFFFFF would give.
		messageSource.updateTag(roomCode, 0L, 0XFFFFFFFFL,
				new RecommendFriendCallback(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 111 && resultCode == RESULT_OK) {
			// The adapter reads messages, so the copy has to come before the notify.
			messageManager.copyDataList(messages);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void broadcastCallback(BroadcastAction ba, Object object) {
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(ba)) {
			// Sends what = 0 with no payload, and RecommendFriendHandler handles it on the main
			// thread.
			uiHandler.sendEmptyMessage(0);
		}
	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction ba, Object data) {
		// Only this action, for kind 4 and roomCode, is merged and has its data returned;
		// everything else gets null.
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(ba) && matchesLetter(4, ba, data, roomCode)) {
			messageManager.onRecommendBroadcast(4, ba, data);
			return data;
		}
		return null;
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("letter_target", roomCode);
		setResult(RESULT_OK, intent);
		finish();
	}

}
