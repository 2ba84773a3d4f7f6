/*
 * Reads the target from "letter_target", registers for broadcasts, builds a pull-to-load list with
 * its adapter, and then asks the base class for letters with loadLetters(0L, 0L, 15).
 * broadcastHandleMethod merges matching broadcasts for targetId into messageManager.
 * broadcastCallback then copies messageManager's data into messages and redraws. The right icon
 * calls dataLoader.loadLetter with RoomDeleteCallback, and leaving by the back icon or the back
 * key returns targetId with RESULT_OK.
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
 * Room customer letters for the "letter_target" target. It is built like GiftMessageActivity but
 * uses RoomCustomerMessageAdapter and kind 33.
 */
public class RoomCustomerMessageActivity extends LetterMessageBaseActivity {

	private ListView messageListView;
	PullToRefreshBase refreshView;

	LetterDataLoader messageManager;
	/**
	 * Shared with the adapter, this list is refilled only by messageManager.copyDataList.
	 */
	ArrayList<LetterMessage> messages;
	private LetterRequester messageSource;
	RoomCustomerMessageAdapter adapter;

	private long targetId;

	private void initViews() {
		TextView titleTv = (TextView) findViewById(R.id.app_title_tv);
		titleTv.setText(R.string.string_roomcustomer_msg);
		findViewById(R.id.app_back_iv).setOnClickListener(this);
		findViewById(R.id.app_right_iv).setOnClickListener(this);

		initRefreshView();

		messageListView = (ListView) findViewById(R.id.message_lv);
		messageListView.setScrollingCacheEnabled(false);

		messageManager = new LetterDataLoader();
		messages = new ArrayList<LetterMessage>();
		messageSource = new LetterRequester();
		adapter = new RoomCustomerMessageAdapter(this, null, messages,
				messageManager, messageSource, messageListView);
		messageListView.setAdapter(adapter);
	}

	private void initRefreshView() {
		refreshView = (PullToRefreshBase) findViewById(R.id.refresh_letter);
		refreshView.setPullLoadEnabled(true);
		// Pull-down refresh is off, so RoomMessageRefreshListener is reached only through
		// pull-to-load.
		refreshView.setPullRefreshEnabled(false);
		refreshView.setOnRefreshListener(new RoomMessageRefreshListener(RoomCustomerMessageActivity.this));
	}

	private void loadMessages() {
		dataLoader.loadLetter(targetId, new RoomDeleteCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friendmessage);

		// If the extra is absent, targetId is 0L.
		targetId = getIntent().getLongExtra("letter_target", 0L);

		registerBroadcast();
		initViews();

		// Runs after initViews, so the adapter and lists that receive the data already exist.
		loadLetters(0L, 0L, 15);
	}

	@Override
	public void onClick(View v) {
		// super.onClick is never called here, unlike on the gift screen, so the base class does
		// not see these clicks.
		switch (v.getId()) {
		case R.id.app_right_iv:
			loadMessages();
			break;

		case R.id.app_back_iv:
			Intent intent = new Intent();
			intent.putExtra("letter_target", targetId);
			setResult(RESULT_OK, intent);
			finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			adapter.clear();
		}
	}

	@Override
	public void broadcastCallback(BroadcastAction ba, Object object) {
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(ba)) {
			// The copy must come before the notify, because the adapter draws from messages.
			messageManager.copyDataList(messages);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction ba, Object data) {
		// Updates of this action for another target are not merged.
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(ba) && matchesLetter(33, ba, data, targetId)) {
			messageManager.onLetterBroadcast(33, ba, data);
			return data;
		}
		// Null is returned for any other action, or for an update that belongs to another target.
		return null;
	}

	@Override
	public void onBackPressed() {
		// Mirrors the back icon, so the caller gets targetId either way.
		Intent intent = new Intent();
		intent.putExtra("letter_target", targetId);
		setResult(RESULT_OK, intent);
		finish();
	}

}
