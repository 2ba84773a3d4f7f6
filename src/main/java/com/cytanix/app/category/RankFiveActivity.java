/*
 * Shows a list of rank entries fed from two sources. The first is engine requests, sent on create,
 * on refresh and on a title long press. The second is broadcasts for the rank-list action
 * registered in onCreate. Each broadcast Intent is unpacked, its byte arrays are turned into lists
 * of maps from fixed-size records, and the result is added to the adapter, followed by a scroll to
 * the end and a vibration. Tapping the title opens RankFiveDetailActivity, and back or the left
 * icon returns the last target id as the result.
 */
package com.cytanix.app.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.logic.request.ChatHistoryRequest;
import cn.cytanix.nemo.logic.request.ChatMessageRequest;
import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.IBroadcastMethod;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.a.MediaPlayUtil;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class RankFiveActivity extends CytanixActivity implements OnLongClickListener, IBroadcastCallback, IBroadcastMethod {

	RankFiveAdapter rankAdapter;
	
	ListView rankList;
	
	/**
	 * Set from key 290 of each broadcast map; it stays 0 until a broadcast arrives.
	 */
	long targetId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_road_rank);

		TextView tv_title = (TextView) findViewById(R.id.app_common_bar_title_tv);
		tv_title.setText("排行榜");
		// The activity itself handles both gestures on the title: a tap opens the detail screen,
		// and a long press loads the user's own rank.
		findViewById(R.id.app_common_bar_title_tv).setOnLongClickListener(this);
		findViewById(R.id.app_common_bar_title_tv).setOnClickListener(this);
		
		ImageView iv_right = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		iv_right.setImageResource(R.drawable.ic_titlebar_afresh);
		iv_right.setOnClickListener(this);
		iv_right.setVisibility(View.VISIBLE);

		rankList = (ListView) findViewById(R.id.road_rank_lv);
		rankList.setScrollingCacheEnabled(false);
		rankAdapter = new RankFiveAdapter(this);
		rankList.setAdapter(rankAdapter);
		
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		// The first load asks for rank type 10 under key 706.
		requestRankType(10);
		
		//为了显示新榜
		CytanixBroadCastManager.getInstance().registerBroadManager(this, getUniqueId(), this, this).registerBroad(BroadCastConstants.gActionRankListRank, true, 1);
	}
	
	/**
	 * Each request builds a fresh map of numeric keys and submits it to the engine loader with a
	 * callback holding this activity. The first argument is 0 here and 2 in loadRankList and
	 * loadOwnRank.
	 */
	private void requestRankType(int rankType) {// 单项排行榜
		CytanixMap values = new CytanixMap();
		values.put(-30432, 0L);
		values.put(706, rankType);
		CytanixApp.getEngineLoader().submit(0, InsInfo.INFO_GET_FIVERANK, values, new RankFiveLoadCallback(RankFiveActivity.this));
	}
	
	private void loadRankList() {// 养鱼排行榜
		CytanixMap values = new CytanixMap();
		values.put(739, 1L);
		CytanixApp.getEngineLoader().submit(2, InsInfo.INFO_GET_OMENUP, values, new RankFiveRefreshCallback(RankFiveActivity.this));
	}
	
	/**
	 * Package-visible, unlike the other requests. It sends 2 under key -30432 and the given code
	 * under 656, and the result goes to RankFiveLetterCallback.
	 */
	void requestLetter(long targetCode) {
		CytanixMap values = new CytanixMap();
		values.put(-30432, 2L);
		values.put(656, targetCode);
		CytanixApp.getEngineLoader().submit(0, InsInfo.INFO_GET_FIVERANK_UP, values, new RankFiveLetterCallback(this));
	}
	
	private void loadOwnRank() {
		CytanixMap values = new CytanixMap();
		values.put(739, 2L);
		CytanixApp.getEngineLoader().submit(2, InsInfo.INFO_GET_OMENUP, values, new RankFiveYesterdayCallback(this));
	}
	
	private void returnResult() {
		// If no broadcast has set targetId, the id the caller passed under letter_target is
		// returned unchanged, or 0 if there was none.
		if (targetId == 0L) {
			targetId = getIntent().getLongExtra("letter_target", 0L);
		}
		Intent intent = new Intent();
		intent.putExtra("letter_target", targetId);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {// BACK事件
		// Back is consumed so the result is set before finishing; other keys keep default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			returnResult();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Splits the buffer into 32-byte records and decodes each with a ChatHistoryRequest into its
	 * own map. For example, 70 bytes give two maps and the last 6 bytes are ignored; null or fewer
	 * than 32 bytes give an empty list.
	 */
	final ArrayList<CytanixMap> parseRecord32(byte[] extra) {
		ArrayList<CytanixMap> datas = new ArrayList<CytanixMap>();
		if (extra != null) {
			for (int i = 0; i < extra.length / 32; i++) {
				byte[] temp = new byte[32];
				System.arraycopy(extra, temp.length * i, temp, 0, temp.length);

				ChatHistoryRequest historyRequest = new ChatHistoryRequest();
				historyRequest.setData(temp);
				datas.add(historyRequest.getMap());
			}
		}
		return datas;
	}
	
	/**
	 * Same splitting with 24-byte records decoded by ChatMessageRequest; for example, 48 bytes
	 * give two maps.
	 */
	ArrayList<CytanixMap> parseRank24(byte[] extra) {
		ArrayList<CytanixMap> datas = new ArrayList<CytanixMap>();
		if (extra != null) {
			for (int i = 0; i < extra.length / 24; i++) {
				byte[] temp = new byte[24];
				System.arraycopy(extra, temp.length * i, temp, 0, temp.length);

				ChatMessageRequest historyRequest = new ChatMessageRequest();
				historyRequest.setData(temp);
				datas.add(historyRequest.getMap());
			}
		}
		return datas;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			returnResult();
			break;
			
		case R.id.app_common_bar_right_iv:// 刷新
			loadRankList();
			break;
			
		case R.id.app_common_bar_title_tv:// 跳转
			Intent intent = new Intent(this, RankFiveDetailActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	public boolean onLongClick(View v) {// 长按：个人排行
		switch (v.getId()) {
		case R.id.app_common_bar_title_tv:
			loadOwnRank();
			break;
		}
		// Returns true, so the long press is consumed and the title's tap does not also open the
		// detail when the finger lifts.
		return true;
	}

	@Override
	public void broadcastCallback(BroadcastAction action, Object map) {
		if (map instanceof Intent) {
			Intent intent = (Intent) map;
			// The intent must carry a CytanixMap under info, or getLong fails.
			CytanixMap values = (CytanixMap) intent.getSerializableExtra("info");
			targetId = values.getLong(290);
			// A missing type gives 0, which adds nothing but still scrolls and vibrates.
			int where = intent.getIntExtra("type", 0);// 从不同消息获取的同一种数据不同

			switch (where) {
			case 1:// 登录
			case 2:// 无缝
				// For types 1 and 2, the byte arrays under these keys are replaced in place by
				// decoded lists before the map reaches the adapter. Key 696 uses 24-byte records,
				// and keys 651 to 655 use 32-byte ones.
				values.putList_CytanixMap(696, parseRank24(values.getByteArray(696)));
				values.putList_CytanixMap(651, parseRecord32(values.getByteArray(651)));// 豪气
				values.putList_CytanixMap(652, parseRecord32(values.getByteArray(652)));// 福气
				values.putList_CytanixMap(653, parseRecord32(values.getByteArray(653)));// 魅力
				values.putList_CytanixMap(654, parseRecord32(values.getByteArray(654)));// 运气
				values.putList_CytanixMap(655, parseRecord32(values.getByteArray(655)));// 体力
				rankAdapter.add(values);// 待排序
				break;
				
			case 3:// 新榜
				// Type 3 instead carries a nested map under 651, which is tagged with 1 under key
				// 739 before being added.
				CytanixMap data = values.getCytanixMap(651);
				data.put(739, 1L);
				rankAdapter.add(data);
			}

			// Selects the last row so new entries show; with 5 rows, index 4 is selected.
			rankList.setSelection(rankList.getCount() - 1);
			
			// Waits 1000 ms, vibrates for 1000 ms, then runs two zero-length steps; -1 plays the
			// pattern once.
			MediaPlayUtil.vibrate(RankFiveActivity.this, new long[]{1000, 1000 , 0, 0}, -1);
		}
	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction bd, Object map) {
		return map;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters with the same unique id used in onCreate, so broadcasts stop reaching a
		// destroyed activity.
		CytanixBroadCastManager.getInstance().unregisterBroadManager(this, getUniqueId());
		if (rankAdapter != null) {
			rankAdapter.clear();
		}
	}

}
