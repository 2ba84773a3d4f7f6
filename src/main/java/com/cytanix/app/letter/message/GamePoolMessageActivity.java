/*
 * Lists the letters of one target, fed by broadcasts that pass matchesLetter with type 7. The
 * target id comes from the "letter_target" extra. onCreate registers for broadcasts, builds the
 * views and starts the first load. The update callback does not touch views itself but posts to
 * GamePoolRefreshHandler on the main looper. The right title icon calls loadLetter with a
 * GamePoolDeleteCallback, and both exit paths return the target id as an OK result.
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
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class GamePoolMessageActivity extends LetterMessageBaseActivity {

	private long targetId;
	
	PullToRefreshBase refreshLayout;
	private ListView messageList;
	GamePoolMessageAdapter adapter;
	ArrayList<LetterMessage> messages;
	LetterDataLoader loader;
	private LetterRequester letterStore;

	//=========================================================================================
	//广播机制使用
	//=========================================================================================
	
	private Handler handler = new GamePoolRefreshHandler(this, Looper.getMainLooper());
	
	@Override
	public void broadcastCallback(BroadcastAction action, Object obj) {
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(action)) { 
			// Empty message 0 is handled by GamePoolRefreshHandler, which was built with this
			// activity and Looper.getMainLooper(), so the work runs on the UI thread.
			handler.sendEmptyMessage(0);
		}
	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction action, Object intent) {
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(action)) {
			// A broadcast rejected for type 7 and this target returns null at once.
			if (!matchesLetter(7, action, intent, targetId)) return null;
			loader.onLetterBroadcast(7, action, intent);
		} else {
			intent = null;
		}
		return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friendmessage);

		// A missing extra gives target 0, which is then used for filtering, requests and the
		// result.
		targetId = getIntent().getLongExtra("letter_target", 0);
		
		registerBroadcast();
		
		initViews();
		
		loadLetters(0, 0, 15);
		
	}


	private void initViews() {
		
		TextView titleTV = (TextView) findViewById(R.id.app_title_tv);
		titleTV.setText(R.string.string_game_msg);

		findViewById(R.id.app_back_iv).setOnClickListener(this);
		findViewById(R.id.app_right_iv).setOnClickListener(this);
		initRefresh();
		messageList = (ListView) findViewById(R.id.message_lv);
		messageList.setScrollingCacheEnabled(false);
		loader = new LetterDataLoader();
		messages = new ArrayList<LetterMessage>();
		letterStore = new LetterRequester();
		// Built with null as the second argument and the messages, loader, letterStore and list
		// view created above.
		adapter = new GamePoolMessageAdapter(this, null, messages, loader, letterStore, messageList);
		messageList.setAdapter(adapter);
	}

	private void initRefresh() {

		// Only pull-to-load is enabled. GamePoolRefreshListener, given this activity, handles the
		// pulls.
		refreshLayout = (PullToRefreshBase) findViewById(R.id.refresh_letter);
		refreshLayout.setPullLoadEnabled(true);
		refreshLayout.setPullRefreshEnabled(false);
		refreshLayout.setOnRefreshListener(new GamePoolRefreshListener(this));
	}

	private void requestMessages() {
		// Started from the right title icon. GamePoolDeleteCallback, given this activity, receives
		// the outcome.
		dataLoader.loadLetter(targetId, new GamePoolDeleteCallback(this));
	}

	@Override
	public void onBackPressed() {

		// Gives the same result as the back icon in onClick, so the caller gets the target id on
		// either exit.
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
