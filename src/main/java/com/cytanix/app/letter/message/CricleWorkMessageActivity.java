/*
 * Lists the letters of one target, fed by broadcasts that pass matchesLetter with type 21. It also
 * lets a row be marked handled when a screen started with request code 101 returns. The target id
 * comes from the "letter_target" extra and is returned as an OK result through either the back key
 * or the back icon. On an update callback, loader copies its data into messages and the adapter is
 * notified directly on the calling thread, with no Handler in between. The title is the issuer
 * entity's name followed by "消息".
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
import com.cytanix.app.letter.loader.LetterDataLoader;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class CricleWorkMessageActivity extends LetterMessageBaseActivity {

	private long targetId;
	
	PullToRefreshBase refreshLayout;
	private ListView messageList;
	CricleWorkAdapter adapter;
	ArrayList<LetterMessage> messages;
	LetterDataLoader loader;
	private LetterRequester letterStore;

	//=========================================================================================
	//广播机制使用
	//=========================================================================================
	
	@Override
	public void broadcastCallback(BroadcastAction action, Object obj) {
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(action)) { 
			// messages is the list the adapter was built on in initViews. It is filled from loader
			// first, so notifyDataSetChanged redraws from the new data.
			loader.copyDataList(messages);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction action, Object intent) {
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(action)) {
			// A broadcast that matchesLetter rejects for type 21 and this target returns null and
			// leaves loader untouched.
			if (!matchesLetter(21, action, intent, targetId)) return null;
			loader.onLetterBroadcast(21, action, intent);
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
		// Needs mApplication.getEntityIssuer() to be non-null when the screen opens, or reading
		// name throws.
		titleTV.setText(mApplication.getEntityIssuer().name+"消息");

		findViewById(R.id.app_back_iv).setOnClickListener(this);
		findViewById(R.id.app_right_iv).setOnClickListener(this);
		initRefresh();
		messageList = (ListView) findViewById(R.id.message_lv);
		messageList.setScrollingCacheEnabled(false);
		loader = new LetterDataLoader();
		messages = new ArrayList<LetterMessage>();
		letterStore = new LetterRequester();
		adapter = new CricleWorkAdapter(this, null, messages, loader, letterStore, messageList);
		messageList.setAdapter(adapter);
	}

	private void initRefresh() {

		refreshLayout = (PullToRefreshBase) findViewById(R.id.refresh_letter);
		refreshLayout.setPullLoadEnabled(true);
		refreshLayout.setPullRefreshEnabled(false);
		refreshLayout.setOnRefreshListener(new RefreshListener(this));
	}

	private void requestMessages() {
		// Passes targetId with 0 and 128 to sendMessage. The response goes to
		// DeleteMessageCallback, which is given this activity.
		dataLoader.sendMessage(targetId, 0, 128, new DeleteMessageCallback(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 101:
			if (resultCode == RESULT_OK) {
				// A missing "position" extra selects row 0. For example, position 7 with row 5 as
				// the first visible row gives child 2.
				int index = data.getIntExtra("position", 0);
				// getChildAt counts from the first visible row; a row scrolled off screen has no view.
				View v = messageList.getChildAt(index - messageList.getFirstVisiblePosition());
				if (v != null) {
					// Only the on-screen row view changes here: the confirm button is hidden and
					// result_tv is shown. messages itself is not modified.
					v.findViewById(R.id.comfirm_btn).setVisibility(View.GONE);
					v.findViewById(R.id.result_tv).setVisibility(View.VISIBLE);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {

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
