/*
 * Screen for the system letters of one target. onCreate reads the target code, registers for
 * broadcasts, builds the list with a GroupAssistantAdapter, and then loads the first 15 letters. A
 * letter update broadcast that matches type 24 and this target goes to the LetterDataLoader, and
 * the callback only signals SystemMessageHandler on the main looper. Leaving returns the target
 * code with RESULT_OK, and the right icon sends a request that SystemDeleteCallback handles.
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

import com.cytanix.app.letter.LetterMessageBaseActivity;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.loader.LetterDataLoader;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class SystemMessageActivity extends LetterMessageBaseActivity {
	
	private ListView messageListView;
	
	GroupAssistantAdapter adapter;
	ArrayList<LetterMessage> messages;
	PullToRefreshBase refreshView;
	
	LetterDataLoader broadcastHandler;
	/**
	 * Built on the main looper, so the signal from broadcastCallback is handled on the UI thread.
	 */
	private Handler uiHandler = new SystemMessageHandler(this, Looper.getMainLooper());
	private LetterRequester dataManager;
	private long targetCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friendmessage);
		// Defaults to 0 when the intent has no letter_target; the same code is used for broadcast
		// matching, the right icon request and the returned result.
		targetCode = this.getIntent().getLongExtra("letter_target", 0);
		registerBroadcast();
		initView();
		loadLetters(0, 0, 15);
	}
	
	private void initView() {		
		((TextView) findViewById(R.id.app_title_tv)).setText(R.string.string_system_msg);
		findViewById(R.id.app_back_iv).setOnClickListener(this);
		findViewById(R.id.app_right_iv).setOnClickListener(this);
		initRefresh();
		messageListView = (ListView) findViewById(R.id.message_lv);
		messageListView.setScrollingCacheEnabled(false);
			

		broadcastHandler = new LetterDataLoader();
		messages = new ArrayList<LetterMessage>();
		dataManager = new LetterRequester();
		
		adapter = new GroupAssistantAdapter(this, null, messages, broadcastHandler, dataManager, messageListView);
		messageListView.setAdapter(adapter);
	}
	
	private void initRefresh() {
		refreshView = (PullToRefreshBase) findViewById(R.id.refresh_letter);
		refreshView.setLoadMoreEnabled(true);
		refreshView.setRefreshEnabled(false);
		// Only load-more is enabled; SystemMessageRefreshListener handles it.
		refreshView.setRefreshListener(new SystemMessageRefreshListener(this));
	}
	
	private void sendLetterRequest() {
		dataLoader.loadLetter(targetCode, new SystemDeleteCallback(this));
	}
	
	@Override
	public void onClick(View v){
		// super.onClick runs first here, before the back branch calls finish().
		super.onClick(v);
		switch (v.getId()){
			case R.id.app_back_iv:
				//把本页打开的信才传回
				Intent intent = new Intent();
				intent.putExtra("letter_target", targetCode);
				setResult(Activity.RESULT_OK, intent);
				finish();
				break;
			case R.id.app_right_iv: //清空信
				sendLetterRequest();
				break;
			default:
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
	public void onBackPressed() { 
		//把本页打开的信才传回
		Intent intent = new Intent();
		// Matches the back icon's result, so the caller gets the target code whichever way the
		// screen is left.
		intent.putExtra("letter_target", targetCode);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	@Override
	public Object broadcastHandleMethod(BroadcastAction action, Object intent) {
		// Type 24 and the target code decide whether this screen takes the broadcast; the intent
		// is returned when taken and null otherwise.
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(action)
				&& matchesLetter(24, action, intent, targetCode)) {
			broadcastHandler.onLetterBroadcast(24, action, intent);
			return intent;
		}
		return null;
	}
	
	@Override
	public void broadcastCallback(BroadcastAction action, Object callback) {
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(action)) {
			// No data is read from the callback; the handler is only signalled.
			uiHandler.sendEmptyMessage(0);
		}
	}

}
