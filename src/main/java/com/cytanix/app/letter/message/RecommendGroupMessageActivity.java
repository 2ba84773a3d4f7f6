/*
 * Lists recommended-group letters for the base class's roomCode, using the same layout as the
 * recommended-friend screen. onCreate registers for broadcasts, builds the list and
 * RecommendGroupAdapter, and then requests data through updateTag with RecommendGroupCallback.
 * broadcastHandleMethod merges matching kind-18 broadcasts into messageManager. broadcastCallback
 * only posts an empty message to uiHandler on the main looper. Closing the screen returns roomCode
 * as "letter_target".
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

public class RecommendGroupMessageActivity extends LetterMessageBaseActivity {

	private ListView messageListView;

	LetterDataLoader messageManager;
	ArrayList<LetterMessage> messages;
	private LetterRequester messageSource;
	RecommendGroupAdapter adapter;

	/**
	 * Tied to the main looper when the field is initialised, so what it receives runs on the UI
	 * thread.
	 */
	private Handler uiHandler = new RecommendGroupHandler(this, Looper.getMainLooper());

	private void initViews() {
		TextView titleTv = (TextView) findViewById(R.id.app_title_tv);
		titleTv.setText(R.string.string_recommandgroup_msg);
		findViewById(R.id.app_back_iv).setOnClickListener(this);
		findViewById(R.id.app_right_iv).setVisibility(View.GONE);

		messageListView = (ListView) findViewById(R.id.message_lv);
		messageListView.setScrollingCacheEnabled(false);

		messageManager = new LetterDataLoader();
		messages = new ArrayList<LetterMessage>();
		messageSource = new LetterRequester();
		adapter = new RecommendGroupAdapter(this, null, messages,
				messageManager, messageSource, messageListView);
		messageListView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommandfriendmessage);

		registerBroadcast();
		initViews();

		loadGroups();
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
			// The result carries roomCode as the target.
			intent.putExtra("letter_target", roomCode);
			setResult(RESULT_OK, intent);
			finish();
			break;
		}
		super.onClick(v);
	}

	private void loadGroups() {
		// The third argument is the long 4294967295, because the L suffix keeps 0XFFFFFFFF from
		// being the int -1.
		messageSource.updateTag(roomCode, 0L, 0XFFFFFFFFL,
				new RecommendGroupCallback(this));
	}

	@Override
	public void broadcastCallback(BroadcastAction ba, Object object) {
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(ba)) {
			// Only the empty message what = 0 is posted, and RecommendGroupHandler does the work
			// on the main thread.
			uiHandler.sendEmptyMessage(0);
		}
	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction ba, Object data) {
		// Only kind 18 updates for roomCode are merged and returned, and any other broadcast
		// yields null.
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(ba) && matchesLetter(18, ba, data, roomCode)) {
			messageManager.onRecommendBroadcast(18, ba, data);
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
