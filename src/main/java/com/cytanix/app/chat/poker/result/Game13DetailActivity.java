/*
 * Shows the per-player results of one poker round. onCreate reads a SyncRecord and a group id from
 * the launching Intent, sets the title from the record's version, hides the finish and continue
 * views, and passes both values to Game13DetailAdapter to fill the list. Tapping a row opens the
 * detail for that row's entry in stamps, and the close icon finishes the activity.
 */
package com.cytanix.app.chat.poker.result;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.logic.base.SyncRecord;
import cn.cytanix.nemo.util.AndroidUtil;

import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class Game13DetailActivity extends CytanixActivity implements AdapterView.OnItemClickListener {

	private TextView titleView;
	private TextView finishView;
	private TextView continueView;
	
	private ListView listView;
	
	private SyncRecord chatMessage;
	private long groupId;
	
	@Override
	public void onClick(View v) {
		// Clicks are handled only when AndroidUtil.isFastClick returns false. Only the close icon
		// has a case, so taps on the finish and continue views fall to the default branch.
		if (!AndroidUtil.isFastClick()) {
			switch (v.getId()) {
			case R.id.iv_close://关闭
				finish();
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game13result_detail_activity);
		
		titleView = (TextView) findViewById(R.id.tv_title);
		listView = (ListView) findViewById(R.id.list);
		listView.setScrollingCacheEnabled(false);
		findViewById(R.id.iv_close).setOnClickListener(this);
		finishView = (TextView) findViewById(R.id.tv_finish);
		continueView = (TextView) findViewById(R.id.tv_continue);
		finishView.setOnClickListener(this);
		continueView.setOnClickListener(this);
		
		Intent intent = getIntent();
		// The extra must be present, because a missing record makes the version check below throw
		// NullPointerException. A missing group extra gives 0, which the adapter treats as having
		// no group.
		chatMessage = (SyncRecord) intent.getSerializableExtra("chat_msg_data");
		groupId = intent.getLongExtra("group", 0);
		// A version of 0 gets the generic title. Any other value is shown as the round number, so
		// version 3 puts 3 into the title.
		if (chatMessage.version != 0) {
			titleView.setText("第" + chatMessage.version + "局牌局详情");
		} else {
			titleView.setText("牌局详情");
		}
		
		//屏蔽掉其它按钮
		finishView.setVisibility(View.GONE);
		continueView.setVisibility(View.GONE);
		
		Game13DetailAdapter adapter = new Game13DetailAdapter(this, chatMessage, groupId);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row positions map straight onto stamps, because the adapter's count is stamps.length and
		// no header rows are added.
		FriendHelper.openDetailByCode(chatMessage.stamps[position]);
	}
}
