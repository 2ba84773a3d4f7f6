/*
 * Lists the letters of one target, fed by broadcasts that pass matchesLetter with type 12. The
 * target id comes from the "letter_target" extra. onCreate registers for broadcasts, builds the
 * views and starts the first load. Each update callback copies loader data into messages and
 * notifies the adapter directly. The right title icon sends a request through sendMessage, and
 * both exit paths return the target id as an OK result.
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
 * 游戏消息
 *
 */
public class GameMessageActivity extends LetterMessageBaseActivity {

	private long targetId;
	
	PullToRefreshBase refreshLayout;
	private ListView messageList;
	GameMessageAdapter adapter;
	ArrayList<LetterMessage> messages;
	LetterDataLoader loader;
	private LetterRequester letterStore;

	//=========================================================================================
	//广播机制使用
	//=========================================================================================
	
	@Override
	public void broadcastCallback(BroadcastAction action, Object obj) {
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(action)) { 
			// The list refilled here is the adapter's backing list from initViews, so the
			// notification redraws the updated rows.
			loader.copyDataList(messages);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction action, Object intent) {
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(action)) {
			// A broadcast rejected for type 12 and this target returns null and loader is not fed.
			if (!matchesLetter(12, action, intent, targetId)) return null;
			loader.onLetterBroadcast(12, action, intent);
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
		adapter = new GameMessageAdapter(this, null, messages, loader, letterStore, messageList);
		messageList.setAdapter(adapter);
	}

	private void initRefresh() {

		refreshLayout = (PullToRefreshBase) findViewById(R.id.refresh_letter);
		// Only pull-to-load is enabled. GameRefreshListener, given this activity, handles the
		// pulls.
		refreshLayout.setPullLoadEnabled(true);
		refreshLayout.setPullRefreshEnabled(false);
		refreshLayout.setOnRefreshListener(new GameRefreshListener(this));
	}

	private void requestMessages() {
		// Passes targetId with 0 and 128 to sendMessage. DeleteCallback, given this activity,
		// receives the response.
		dataLoader.sendMessage(targetId, 0, 128, new DeleteCallback(this));
	}

	@Override
	public void onBackPressed() {

		// Gives the same result as the back icon in onClick, so either exit hands the target id
		// back.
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
