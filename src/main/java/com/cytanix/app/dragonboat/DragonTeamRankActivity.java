/*
 * Shows dragon boat race results handed over by start as a serialized DragonboatInfo plus a
 * special-award flag. onCreate binds the views, then loadResult turns the info into RankedEntry
 * objects. It drops entries whose id is 0, sorts the rest, numbers their ranks and fills the
 * header row with the current account's entry when there is one. The ranked entries stay in the
 * entries field, and a TeamRankAdapter built on this activity backs the list.
 */
package com.cytanix.app.dragonboat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.dragonboat.model.DragonboatInfo;
import com.cytanix.app.dragonboat.model.RankedEntry;
import com.cytanix.app.dragonboat.model.ScoreCalculator;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Collections;

public class DragonTeamRankActivity extends CytanixActivity {
	
	private ImageView backButton;
	private TextView titleText;
	private View awardLayout;
	
	private TextView rankText;
	private ImageView headIcon;
	private TextView nameText;
	private TextView awardText;
	private TextView countText;
	
	private ListView rankList;
	
	private TeamRankAdapter adapter;
	private boolean specialAward;
	
	private RankedEntry myEntry;
	ArrayList<RankedEntry> entries = new ArrayList<RankedEntry>();
	
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.app_common_bar_left_iv);
		titleText = (TextView) findViewById(R.id.app_common_bar_title_tv);
		awardLayout = findViewById(R.id.dragon_boat_rank_tec_award_lly);
		
		rankText = (TextView) findViewById(R.id.item_dragon_boat_team_rank_tv);
		headIcon = (ImageView) findViewById(R.id.item_dragon_boat_team_head_iv);
		nameText = (TextView) findViewById(R.id.item_dragon_boat_team_name_tv);
		awardText = (TextView) findViewById(R.id.item_dragon_boat_team_award_tv);
		countText = (TextView) findViewById(R.id.item_dragon_boat_team_count_tv);
		
		rankList = (ListView) findViewById(R.id.dragon_boat_team_rank_lv);

		titleText.setText("比赛结果");

		backButton.setOnClickListener(this);
	}
	
	/**
	 * Callers must pass a DragonboatInfo; if the extra is missing, loadResult shows a toast and
	 * finishes the activity.
	 */
	public static void start(Context context, DragonboatInfo body, boolean specialAward) {
		Intent intent = new Intent(context, DragonTeamRankActivity.class);
		intent.putExtra("intent_dragon_boat_result_data", body);
		intent.putExtra("intent_dragon_boat_special_award_code", specialAward);
		context.startActivity(intent);
	}
	
	private void loadResult() {
		DragonboatInfo info = (DragonboatInfo) getIntent().getSerializableExtra("intent_dragon_boat_result_data");
		if (info == null) {
			ToastUtil.toast("获取队伍信息失败");
			finish();
			return;
		} else {
			ArrayList<RankedEntry> cytanixInfos = new ArrayList<RankedEntry>();
			if (info.hasResult()) {
				// Member codes and scores are paired by index, so the scores list must be at least
				// as long as the codes list.
				for (int i = 0; i < info.getMemberCodes().size(); i++) {
					// getResultPosition is treated as 1-based.
					RankedEntry entry = new RankedEntry(info.getMemberCodes().get(i), info.getMemberScores().get(i),
							info.getMemberCodes().get(i).equals(info.getResultCodes().get(info.getResultPosition() - 1)));
					// Every entry gets the same value from scoreFor, computed from the race's
					// award total and award level.
					entry.lane = ScoreCalculator.scoreFor(info.getAwardTotal(), info.getAwardLevel());
					cytanixInfos.add(entry);
				}
			}
			
			specialAward = getIntent().getBooleanExtra("intent_dragon_boat_special_award_code", false);
			
			for (RankedEntry cytanixInfo : cytanixInfos) {
				// Entries with id 0 are left out of the ranking and of the header lookup.
				if (cytanixInfo.id != 0) {
					entries.add(cytanixInfo);
				}
			}
			
			// The order comes from RankedEntry's own comparison, which decides who ranks first.
			Collections.sort(entries);
			
			for (int i = 0; i < entries.size(); i++) {
				RankedEntry ranking = entries.get(i);
				// Ranks are 0-based here; the header adds 1, so the first sorted entry shows 1.
				ranking.rank = i;
				// The header uses the entry matching the account code; if several match, the last
				// one wins.
				if (ranking.id == CytanixApp.getInstance().getAccountCode()) {
					myEntry = ranking;
				}
			}
			
			// myEntry stays null when the account is not among the entries, and these lines are then
			// skipped.
			if (myEntry != null) {
				rankText.setText(Html.fromHtml("<font color='#f44336'>" + (myEntry.rank + 1) + "</font>"));
				CytanixApp.getInfoLoader().setIcon(headIcon, myEntry.id, R.drawable.ic_default);
				CytanixApp.getInfoLoader().setName(nameText, myEntry.id, 1.0f);
				awardText.setText(Html.fromHtml("奖金：" + "<font color='#ff9800'>" + myEntry.lane + "g</font>"));
				// Shows the score divided by 100, followed by the m suffix.
				countText.setText((myEntry.score / 100) + "m");
			}
			
			if (specialAward) {
				awardLayout.setVisibility(View.VISIBLE);
			} else {
				awardLayout.setVisibility(View.GONE);
			}
			
			adapter = new TeamRankAdapter(this);
			rankList.setAdapter(adapter);
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dragon_boat_team_rank);
		// initViews must run first because loadResult writes into the views it looks up.
		initViews();
		loadResult();
	}
}
