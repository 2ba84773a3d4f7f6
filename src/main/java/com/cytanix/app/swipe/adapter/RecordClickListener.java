/*
 * Opens a detail screen when a record row is tapped. Type 0 opens the call detail screen. Type 2
 * converts the game record into a SyncRecord for the card-game detail screen. Type 1 does nothing.
 */
package com.cytanix.app.swipe.adapter;

import android.content.Intent;
import android.view.View;

import cn.cytanix.nemo.logic.base.SyncRecord;

import com.cytanix.app.chat.poker.result.Game13DetailActivity;
import com.cytanix.app.swipe.a.GameRecord;
import com.cytanix.app.swipe.a.SwipeCallMsg;
import com.cytanix.app.swipe.SwipeCallDetailActivity;
import com.cytanix.heshan.jingwu.app.R;

class RecordClickListener implements View.OnClickListener {
	
	final SwipeMessageAdapter adapter;
	
	private SwipeCallMsg msg;
	
	public RecordClickListener(SwipeMessageAdapter swipeMessageAdapter, SwipeCallMsg msg) {
		adapter = swipeMessageAdapter;
		this.msg = msg;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.listitem_swipe_message_totalview:
			if (msg.type == 0) {
				SwipeCallDetailActivity.start(adapter.activity, msg, 250);
			} else if (msg.type == 2) {
				GameRecord gameRecord = (GameRecord) msg;
				SyncRecord syncRecord = new SyncRecord();
				// The array is fixed at four slots, so game.ids must hold at most four entries;
				// unused slots stay 0.
				long[] s=new long[4];
				for (int i = 0; i < gameRecord.game.ids.length; i++) {
					s[i]=gameRecord.game.ids[i];
				}
				syncRecord.levels = gameRecord.seats;
				syncRecord.stamps = s;
				//牌数据第52位起的4个字节
				syncRecord.key = new byte[4];
				for (int i = 0; i < 4; i++) {
					syncRecord.key[i] = gameRecord.game.tagB[i + 52];
				}
				// The first 52 bytes of tagB fill four rows of 13, with row i taking bytes i*13 to
				// i*13+12; for example, row 2 starts at byte 26. Together with the key bytes, tagB
				// must hold at least 56 bytes.
				byte[][] data = new byte[4][13];
				for (int i = 0; i < 4; i++) {
					for (int j = 0; j < 13; j++) {
						data[i][j] = gameRecord.game.tagB[i * 13 + j];
					}
				}
				syncRecord.matrix = data;
				
				Intent intent = new Intent(adapter.activity, Game13DetailActivity.class);
				intent.putExtra("chat_msg_data", syncRecord);
				adapter.activity.startActivity(intent);
			}
			break;
		default:
			break;
		}
	}
	
}
