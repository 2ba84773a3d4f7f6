/*
 * Lists group-assistant letters under a header that holds a no-network row and a search row.
 * onCreate registers for broadcasts, builds the views and adapter, and then calls
 * messageSource.deleteLetter(1). broadcastHandleMethod parses incoming gActionLetterUpdateMsg
 * bundles and either merges them into messageManager or, for dialog deletes, removes a target from
 * it. broadcastCallback then copies messageManager's data into messages and redraws the adapter. A
 * child screen that closes with request code 100 and RESULT_OK triggers a sendMessage for the
 * target it returns.
 */
package com.cytanix.app.letter.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.task.letter.LetterUpdateTask;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.letter.LetterAdapter;
import com.cytanix.app.letter.LetterMessageBaseActivity;
import com.cytanix.app.letter.LetterSearchActivity;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.app.letter.loader.LetterDataLoader;
import com.cytanix.app.letter.loader.LetterRequester;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class GroupAssistantMessageActivity extends LetterMessageBaseActivity {

	private ListView messageListView;
	private RelativeLayout noNetworkView;
	private PullToRefreshBase refreshView;
	private View searchView;

	LetterDataLoader messageManager;
	ArrayList<LetterMessage> messages;
	private LetterRequester messageSource;
	LetterAdapter adapter;

	private long targetId;

	/**
	 * The header must be added before setAdapter, because older ListView versions throw if a
	 * header is added after the adapter is set; initViews calls this first for that reason.
	 */
	private void addHeaderViews(ListView lv) {
		View headView = LayoutInflater.from(this).inflate(R.layout.letter_headview, null);
		noNetworkView = (RelativeLayout) headView.findViewById(R.id.letter_no_network_rly);
		// The switch in onClick has no case for this row, so its clicks reach only super.onClick.
		noNetworkView.setOnClickListener(this);
		searchView = headView.findViewById(R.id.search_lly);
		searchView.setOnClickListener(this);
		lv.addHeaderView(headView);
	}

	private void initViews() {
		TextView titleTv = (TextView) findViewById(R.id.app_title_tv);
		titleTv.setText(R.string.string_groupassistant_msg);
		findViewById(R.id.app_back_iv).setOnClickListener(this);
		// The right icon is hidden, which is why onClick has no case for it.
		findViewById(R.id.app_right_iv).setVisibility(View.GONE);

		refreshView = (PullToRefreshBase) findViewById(R.id.refresh_letter);
		// Both pull gestures are off and no refresh listener is set, so pulling never starts a
		// load.
		refreshView.setPullLoadEnabled(false);
		refreshView.setPullRefreshEnabled(false);

		messageListView = (ListView) findViewById(R.id.message_lv);
		messageListView.setScrollingCacheEnabled(false);
		messageManager = new LetterDataLoader();
		messages = new ArrayList<LetterMessage>();
		messageSource = new LetterRequester();
		// The header is added before the adapter below is created and set.
		addHeaderViews(messageListView);
		adapter = new LetterAdapter(this, null, messages, messageManager, messageSource, messageListView);
		messageListView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friendmessage);

		targetId = getIntent().getLongExtra("letter_target", 0L);

		registerBroadcast();
		initViews();

		messageSource.deleteLetter(1);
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
			intent.putExtra("letter_target", targetId);
			setResult(RESULT_OK, intent);
			finish();
			break;

		case R.id.search_lly:
			// The search screen gets the messages list as it stands at tap time, passed as the
			// "list" extra.
			startActivity(new Intent(this, LetterSearchActivity.class).putExtra("list", messages));
			break;
		}
		// super.onClick runs after the switch, so the base class sees each click, including a back
		// tap that has already called finish().
		super.onClick(v);
	}

	@Override
	protected void registerBroadcast() {
		super.registerBroadcast();
		// Adds gActionLetterUpdateMsg, handled by LetterUpdateTask, on top of whatever the base
		// class registers.
		CytanixBroadCastManager.getInstance().registerBroadManager(this, getUniqueId(), this, this)
				.registerBroad(BroadCastConstants.gActionLetterUpdateMsg, LetterUpdateTask.class, true, 1);
	}

	@Override
	public void broadcastCallback(BroadcastAction ba, Object object) {
		if (BroadCastConstants.gActionLetterUpdateMsg.isCurrentAction(ba)) {
			messageManager.copyDataList(messages);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction ba, Object data) {
		LetterMessage letter = null;
		if (BroadCastConstants.gActionLetterUpdateMsg.isCurrentAction(ba)) {
			// data is expected to be a Bundle holding a CytanixMap under "letter_msg". A null map
			// leaves letter null, and nothing is merged.
			CytanixMap dataMap = (CytanixMap) ((Bundle) data).getSerializable("letter_msg");
			if (dataMap != null) {

				// A dialog-delete bundle never adds a letter. It removes the target from
				// messageManager only when the nested type is 1, and it returns null for every
				// type.
				if (((Bundle) data).getBoolean("isDlgDel")) {
					CytanixMap map = dataMap.getCytanixMap(651);
					long target = map.getLong(48);
					long type = map.getLong(707);
					if (type == 1) {
						messageManager.removeByTarget(target);
					}
					return null;
				}
				letter = messageManager.parseLetterData(dataMap);
				// Session 16, session 4 and entries with time 0 are skipped: they are neither merged nor
				// returned.
				if (letter.session == 16 || letter.session == 4 || letter.time == 0) {
					// these letters are not listed here
					return null;
				}
				// Only letters that pass the skip check above reach the merge.
				messageManager.updateLetter(letter);
			}
		}
		// This is non-null only for a letter that was merged, and null for any other action or a
		// missing map.
		return letter;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100 && resultCode == RESULT_OK) {
			// This local targetId hides the field. It is the target that the child screen
			// returned, or 0L if none was returned.
			long targetId = data.getLongExtra("letter_target", 0L);
			messageSource.sendMessage(targetId, 0, 3, new ClearUnreadCallback(this, targetId));
		}
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("letter_target", targetId);
		setResult(RESULT_OK, intent);
		finish();
	}

}
