/*
 * Screen for the store letters of one letter room. onCreate reads the room code, registers for
 * broadcasts, builds the list and adapter, and then loads the first 15 letters. A letter update
 * broadcast that matches type 5 and this room goes to the LetterDataLoader, and the callback
 * queues any ChatCommonData in pendingChats and signals StoreMessageHandler on the main looper.
 * Leaving by the back icon or the back key returns the room code with RESULT_OK, and the right
 * icon sends a request whose result StoreDeleteCallback handles.
 */
package com.cytanix.app.letter.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;

import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.letter.LetterMessageBaseActivity;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.loader.LetterDataLoader;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class StoreMessageActivity extends LetterMessageBaseActivity {
	
	private ListView messageListView;
	
	StoreMessageAdapter adapter;
	ArrayList<LetterMessage> messages;
	PullToRefreshBase refreshView;
	
	LetterDataLoader broadcastHandler;
	private LetterRequester dataManager;
	
	/**
	 * Filled by broadcastCallback; the handler is signalled even when a broadcast brought no chat.
	 */
	ArrayList<ChatCommonData> pendingChats = new ArrayList<ChatCommonData>();
	/**
	 * Built on the main looper, so messages sent from broadcastCallback are handled on the UI
	 * thread.
	 */
	private Handler uiHandler = new StoreMessageHandler(this, Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friendmessage);
		roomCode = this.getIntent().getLongExtra("letter_target", 0);
		registerBroadcast();
		initView();
		// The first load passes zero cursors and a count of 15; later pages come from
		// StoreMessageRefreshListener with a count of 10.
		loadLetters(0, 0, 15);
	}
	
	private void initView() {		
		((TextView) findViewById(R.id.app_title_tv)).setText(R.string.string_store_msg);
		findViewById(R.id.app_back_iv).setOnClickListener(this);
		findViewById(R.id.app_right_iv).setOnClickListener(this);
		initRefresh();
		messageListView = (ListView) findViewById(R.id.message_lv);
		messageListView.setScrollingCacheEnabled(false);

		broadcastHandler = new LetterDataLoader();
		messages = new ArrayList<LetterMessage>();
		dataManager = new LetterRequester();
		
		adapter = new StoreMessageAdapter(this, null, messages, broadcastHandler, dataManager, messageListView);
		messageListView.setAdapter(adapter);
	}
	
	private void initRefresh() {
		refreshView = (PullToRefreshBase) findViewById(R.id.refresh_letter);
		refreshView.setLoadMoreEnabled(true);
		// Only load-more is enabled; pull-down refresh is switched off.
		refreshView.setRefreshEnabled(false);
		refreshView.setRefreshListener(new StoreMessageRefreshListener(this));
	}
	
	private void sendLetterRequest() {
		dataLoader.loadLetter(roomCode, new StoreDeleteCallback(this));
	}
	
	@Override
	public void onClick(View v){
		switch (v.getId()){
			case R.id.app_back_iv:
				//把本页打开的信才传回
				Intent intent = new Intent();
				intent.putExtra("letter_target", roomCode);
				setResult(Activity.RESULT_OK, intent);
				finish();
				break;
			case R.id.app_right_iv: //清空信
				sendLetterRequest();
				break;
			default:
				break;
		}
		// super.onClick runs after the switch, so on the back branch it runs after finish() has
		// been called.
		super.onClick(v);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers a destroy that happens before initView has created the adapter.
		if (adapter != null) {
			adapter.clear();
		}
	}
	
	@Override
	public void onBackPressed() { 
		//把本页打开的信才传回
		Intent intent = new Intent();
		intent.putExtra("letter_target", roomCode);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	@Override
	public Object broadcastHandleMethod(BroadcastAction action, Object intent) {
		// The broadcast is taken only when it is the letter update action and matchesLetter
		// accepts type 5 for this room; the intent is returned when taken and null otherwise.
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(action)
				&& matchesLetter(5, action, intent, roomCode)) {
			broadcastHandler.onLetterBroadcast(5, action, intent);
			return intent;
		}
		return null;
	}
	
	@Override
	public void broadcastCallback(BroadcastAction action, Object callback) {
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(action)) {
			Bundle bundle = (Bundle) callback;
			// The cast expects the callback to be a Bundle carrying the chat under "chat_map"; a
			// missing chat is skipped rather than queued.
			ChatCommonData ccd = (ChatCommonData)bundle.getSerializable("chat_map");
			if (ccd != null) {
				pendingChats.add(ccd);
			}
			uiHandler.sendEmptyMessage(0);
		}
	}

}
