/*
 * Shows the gift letters for one target, whose id arrives as the "letter_target" extra and is
 * handed back in the result when the screen closes. onCreate registers for broadcasts, builds the
 * list and its adapter, and then asks for the first letters. Broadcast updates are filtered and
 * merged into messageManager by broadcastHandleMethod. broadcastCallback then copies
 * messageManager's data into the messages list that the adapter reads, and redraws the list.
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

public class GiftMessageActivity extends LetterMessageBaseActivity {

	private ListView messageListView;
	PullToRefreshBase refreshView;

	LetterDataLoader messageManager;
	/**
	 * This list is shared with the adapter and changes only through messageManager.copyDataList,
	 * so every copy must be followed by notifyDataSetChanged.
	 */
	ArrayList<LetterMessage> messages;
	private LetterRequester messageSource;
	GiftMessageAdapter adapter;

	private long targetId;

	private void initViews() {
		TextView titleTv = (TextView) findViewById(R.id.app_title_tv);
		titleTv.setText(R.string.string_gift_msg);
		findViewById(R.id.app_back_iv).setOnClickListener(this);
		findViewById(R.id.app_right_iv).setOnClickListener(this);

		initRefreshView();

		messageListView = (ListView) findViewById(R.id.message_lv);
		messageListView.setScrollingCacheEnabled(false);

		messageManager = new LetterDataLoader();
		messages = new ArrayList<LetterMessage>();
		messageSource = new LetterRequester();
		adapter = new GiftMessageAdapter(this, null, messages,
				messageManager, messageSource, messageListView);
		messageListView.setAdapter(adapter);
	}

	private void initRefreshView() {
		refreshView = (PullToRefreshBase) findViewById(R.id.refresh_letter);
		refreshView.setPullLoadEnabled(true);
		// Only pull-to-load is enabled here, and pull-down refresh is turned off.
		refreshView.setPullRefreshEnabled(false);
		refreshView.setOnRefreshListener(new GiftRefreshListener(GiftMessageActivity.this));
	}

	private void loadMessages() {
		dataLoader.loadLetter(targetId, new GiftDeleteCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friendmessage);

		// If the extra is missing, the target is 0L.
		targetId = getIntent().getLongExtra("letter_target", 0L);

		registerBroadcast();
		initViews();

		// This must run after initViews, because the list, manager and adapter that it feeds must
		// already exist.
		loadLetters(0L, 0L, 15);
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
		// The base class gets each click first, and this switch then handles only the back and
		// right icons.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_back_iv:
			Intent intent = new Intent();
			intent.putExtra("letter_target", targetId);
			setResult(RESULT_OK, intent);
			finish();
			break;

		case R.id.app_right_iv:
			loadMessages();
			break;
		}
	}

	@Override
	public void broadcastCallback(BroadcastAction ba, Object object) {
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(ba)) {
			// The adapter reads messages, so the copy has to come before the notify or the rows
			// stay stale.
			messageManager.copyDataList(messages);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction ba, Object data) {
		// Only this action, for kind 13 and matching targetId, is merged.
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(ba) && matchesLetter(13, ba, data, targetId)) {
			messageManager.onLetterBroadcast(13, ba, data);
		} else {
			// Any other action, or one for another target, gets null back instead of its data.
			data = null;
		}
		return data;
	}

	/**
	 * Gives the same result as the back icon, so the caller gets targetId whichever way the screen
	 * is left.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("letter_target", targetId);
		setResult(RESULT_OK, intent);
		finish();
	}

}
