/*
 * Shows the letters of one target in a pull-to-load list, taking the target id from the launching
 * intent's "letter_target" extra, which is 0 when the extra is absent. onCreate registers for
 * broadcasts, builds the views and then starts the first load. A gActionLetterSecondUpdateMsg
 * broadcast is checked with matchesLetter for type 17 and passed to loader. The follow-up callback
 * leaves the views alone and posts a message to a Handler on the main looper. Both exit paths, the
 * back key and the back icon, return the target id as an OK result.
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
import com.cytanix.app.letter.loader.LetterDataLoader;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 申请入群消息
 */
public class ApplyGroupMessageActivity extends LetterMessageBaseActivity {

	/**
	 * Set once in onCreate and used in three places: filtering broadcasts, the request in
	 * requestMessages, and the result handed back on exit.
	 */
	private long targetId;
	
	PullToRefreshBase refreshLayout;
	private ListView messageList;
	ArrayList<LetterMessage> messages;
	LetterDataLoader loader;
	LetterMessageAdapter adapter;
	private LetterRequester letterStore;

	//=========================================================================================
	//广播机制使用
	//=========================================================================================
	private Handler handler = new ApplyGroupMessageHandler(this, Looper.getMainLooper());
	
	/**
	 * Reacts only to gActionLetterSecondUpdateMsg. Empty message 0 goes to
	 * ApplyGroupMessageHandler, which was built on Looper.getMainLooper(), so its handling runs on
	 * the UI thread.
	 */
	@Override
	public void broadcastCallback(BroadcastAction action, Object obj) {
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(action)) { 
			handler.sendEmptyMessage(0);
		}
	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction action, Object intent) {
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(action)) {
			// A broadcast that matchesLetter rejects for type 17 and this target returns null at
			// once, and loader never sees it.
			if (!matchesLetter(17, action, intent, targetId)) return null;
			loader.onLetterBroadcast(17, action, intent);
		} else {
			intent = null;
		}
		return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friendmessage);

		targetId = getIntent().getLongExtra("letter_target", 0);
		
		registerBroadcast();
		
		initViews();

		loadLetters(0, 0, 15);
	}

	private void initViews() {
		
		TextView titleTV = (TextView) findViewById(R.id.app_title_tv);
		titleTV.setText(R.string.string_applygroup_msg);

		findViewById(R.id.app_back_iv).setOnClickListener(this);
		findViewById(R.id.app_right_iv).setOnClickListener(this);
		initRefresh();
		messageList = (ListView) findViewById(R.id.message_lv);
		messageList.setScrollingCacheEnabled(false);
		loader = new LetterDataLoader();
		messages = new ArrayList<LetterMessage>();
		letterStore = new LetterRequester();
		// Built with null as the second argument, plus the messages list, loader, letterStore and
		// the list view created just above.
		adapter = new LetterMessageAdapter(this, null, messages, loader, letterStore, messageList);
		messageList.setAdapter(adapter);
	}

	private void initRefresh() {

		refreshLayout = (PullToRefreshBase) findViewById(R.id.refresh_letter);
		// Only pull-to-load is switched on and pull-down refresh is off.
		// ApplyGroupRefreshListener, given this activity, handles the pulls.
		refreshLayout.setPullLoadEnabled(true);
		refreshLayout.setPullRefreshEnabled(false);
		refreshLayout.setOnRefreshListener(new ApplyGroupRefreshListener(this));
	}

	private void requestMessages() {
		// Triggered by the right title icon. The outcome goes to ApplyGroupDeleteCallback, which
		// is given this activity.
		dataLoader.loadLetter(targetId, new ApplyGroupDeleteCallback(this));
	}

	@Override
	public void onBackPressed() {

		// Gives the same result as the back icon in onClick, so the caller gets the target id
		// however the screen is closed.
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

		// adapter stays null if initViews never ran, so clear is called only on an adapter that
		// was built.
		if (null != adapter) {
			adapter.clear();
		}
	}

}
