/*
 * Lists the letters of one target, fed by broadcasts that pass matchesLetter with type 31. On
 * opening it also submits an engine ticket through CytanixApp's engine loader. When a screen
 * started with request code 102 returns OK, the row at the returned position swaps its confirm
 * button for the other button. A recommendation request for that message is then sent through
 * letterStore. Update callbacks copy loader data into messages and notify the adapter on the
 * calling thread. The target id is returned as an OK result when the screen closes.
 */
package com.cytanix.app.letter.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.transmit.ins.InsTicket;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.letter.LetterMessageBaseActivity;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.loader.LetterDataLoader;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.letter.text.LetterViewHolder;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class FoodMessageActivity extends LetterMessageBaseActivity {

	private long targetId;
	
	PullToRefreshBase refreshLayout;
	private ListView messageList;
	FoodMessageAdapter adapter;
	ArrayList<LetterMessage> messages;
	LetterDataLoader loader;
	private LetterRequester letterStore;

	@Override
	public void broadcastCallback(BroadcastAction action, Object obj) {
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(action)) { 
			// The list refilled here is the one the adapter was built on, so the notification
			// redraws the rows from it.
			loader.copyDataList(messages);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction action, Object intent) {
		if (BroadCastConstants.gActionLetterSecondUpdateMsg.isCurrentAction(action)) {
			// Type-31 updates for a different target are dropped before reaching the loader.
			if (!matchesLetter(31, action, intent, targetId)) return null;
			loader.onLetterBroadcast(31, action, intent);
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
		
		// Sits in onCreate, so every time the activity is created, including after recreation, the
		// ticket is submitted again.
		CytanixApp.getEngineLoader().submit(2, InsTicket.TICKET_PLAYER_FOOD_BAILRECYCLE, null, null);
	}


	private void initViews() {
		
		TextView titleTV = (TextView) findViewById(R.id.app_title_tv);
		titleTV.setText(R.string.string_food_msg);

		findViewById(R.id.app_back_iv).setOnClickListener(this);
		findViewById(R.id.app_right_iv).setOnClickListener(this);
		initRefresh();
		messageList = (ListView) findViewById(R.id.message_lv);
		messageList.setScrollingCacheEnabled(false);
		loader = new LetterDataLoader();
		messages = new ArrayList<LetterMessage>();
		letterStore = new LetterRequester();
		// Uses the same messages and letterStore that onActivityResult later reads to build the
		// recommendation request.
		adapter = new FoodMessageAdapter(this, null, messages, loader, letterStore, messageList);
		messageList.setAdapter(adapter);
	}

	private void initRefresh() {

		refreshLayout = (PullToRefreshBase) findViewById(R.id.refresh_letter);
		// Only pull-to-load is enabled. MessageRefreshListener, given this activity, handles the
		// pulls.
		refreshLayout.setPullLoadEnabled(true);
		refreshLayout.setPullRefreshEnabled(false);
		refreshLayout.setOnRefreshListener(new MessageRefreshListener(this));
	}

	private void requestMessages() {
		// Clears all letters of this target; the result arrives through DeleteResultCallback.
		dataLoader.loadLetter(targetId, new DeleteResultCallback(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 102:
			if (resultCode == RESULT_OK) {
				// The handled row's index in messages; getChildAt counts from the first visible row,
				// and a row scrolled off screen has no view.
				int index = data.getIntExtra("position", 0);
				View v = messageList.getChildAt(index - messageList.getFirstVisiblePosition());
				if (v != null) {
				// The row's tag must be a LetterViewHolder or the cast throws. Both buttons are
				// looked up again and stored in the holder before their visibility is swapped.
				LetterViewHolder holder = (LetterViewHolder) v.getTag();
				holder.acceptButton = (Button) v.findViewById(R.id.comfirm_btn);
				holder.refuseButton = (Button) v.findViewById(R.id.comfirm_unable_btn);
				holder.acceptButton.setVisibility(View.GONE);
				holder.refuseButton.setVisibility(View.VISIBLE);
				}
				// Runs even when the row is off screen and v is null. index must be a valid
				// position in messages or get throws IndexOutOfBoundsException. For position 4,
				// messages.get(4) supplies targetCode and msgCode, with 1 as the third argument.
				LetterMessage msg = messages.get(index);
				letterStore.sendRecommend(msg.targetCode, msg.msgCode, 1, new IgnoreResultCallback(FoodMessageActivity.this));
			}
			break;
		default:
			break;
		}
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

		// adapter is null if initViews never ran, so clear is skipped in that case.
		if (null != adapter) {
			adapter.clear();
		}
	}

}
