/*
 * Adapter behind DragonboatMgrActivity's match list, drawing one of two row layouts by each
 * record's kind. Ongoing matches (DetailedRecord) show days left, matches left today and eight
 * rank rewards; finished ones (SimpleRecord) show totals. On an ongoing card the add button
 * reaches showCountDialog, the dialog's CountSelectListener calls addCount, and AddCountCallback
 * updates the activity's ongoingItems and calls notifyDataSetChanged here. setItems keeps the
 * caller's list itself, so later changes the activity makes to that list appear on the next
 * redraw.
 */
package com.cytanix.app.dragonboat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsBoat;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.dragonboat.dialog.AddMatchDialog;
import com.cytanix.app.dragonboat.model.DetailedRecord;
import com.cytanix.app.dragonboat.model.IndexedRecord;
import com.cytanix.app.dragonboat.model.ScoreCalculator;
import com.cytanix.app.dragonboat.model.SimpleRecord;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class BoatListAdapter<T extends IndexedRecord> extends BaseAdapter {
	/**
	 * Used by listeners and callbacks to reach the activity's lists and to submit requests.
	 */
	final DragonboatMgrActivity activity;

	private ArrayList<T> items = new ArrayList<T>();
	private LayoutInflater inflater;
	/**
	 * Replaced on each showCountDialog call, so only the latest dialog is held.
	 */
	private AddMatchDialog countDialog;

	public BoatListAdapter(DragonboatMgrActivity account, Context context) {
		activity = account;
		inflater = LayoutInflater.from(context);
	}

	void showCountDialog(DetailedRecord entry) {
		countDialog = new AddMatchDialog(activity, entry, new CountSelectListener(this, entry));
		countDialog.show();
	}

	/**
	 * Puts the record id under key 50, the constant 1 under 739 and the chosen count under 696.
	 * The same count goes to AddCountCallback so it can update the local tallies without a reload.
	 */
	final void addCount(DetailedRecord entry, int count) {
		CytanixMap data = new CytanixMap();
		data.put(50, entry.id);
		data.put(739, 1L);
		data.put(696, count);
		activity.submit(1, InsBoat.BOAT_ENTITY_BOAT_ADD, data, new AddCountCallback(this, entry, count));
	}

	public void setItems(ArrayList<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The item id is just the position, so ids do not follow a record across setItems.
		return position;
	}
    
	// kind 0 is an ongoing match, any other kind a finished one
	@Override
	public int getItemViewType(int position) {
		return items.get(position).kind == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is made on every call but is kept only when a view is inflated; for a
		// recycled view it is replaced by the stored tag.
		BoatListItemViewHolder helper = new BoatListItemViewHolder(this);
		IndexedRecord entry = items.get(position);
		if (convertView == null) {
			// Because getItemViewType splits on the same kind test, a recycled convertView always
			// has the layout for this entry's kind, so the holder fields used below were set for
			// it.
			if (entry.kind == 0) {
				convertView = inflater.inflate(R.layout.listitem_dragon_boat_manager_gaming, null);
				helper.detailView = (RelativeLayout) convertView.findViewById(R.id.boat_manager_gaming_detail_view);
				helper.headView = (ImageView) convertView.findViewById(R.id.boat_manager_gaming_head_iv);
				helper.nameView = (TextView) convertView.findViewById(R.id.boat_manager_gaming_name_tv);
				helper.matchAddView = (TextView) convertView.findViewById(R.id.boat_manager_gaming_match_add_tv);
				helper.matchNameView = (TextView) convertView.findViewById(R.id.boat_manager_gaming_match_name_tv);
				helper.dayView = (TextView) convertView.findViewById(R.id.boat_manager_gaming_day_tv);
				helper.dayLeftView = (TextView) convertView.findViewById(R.id.boat_manager_gaming_day_left_tv);
				helper.countView = (TextView) convertView.findViewById(R.id.boat_manager_gaming_count_tv);
				helper.countLeftView = (TextView) convertView.findViewById(R.id.boat_manager_gaming_count_left_tv);
				helper.awardLevelView = (TextView) convertView.findViewById(R.id.boat_manager_gaming_award_level_tv);
				helper.rankView1 = (TextView) convertView.findViewById(R.id.dragon_boat_publish_award_rank_1_tv);
				helper.rankView2 = (TextView) convertView.findViewById(R.id.dragon_boat_publish_award_rank_2_tv);
				helper.rankView3 = (TextView) convertView.findViewById(R.id.dragon_boat_publish_award_rank_3_tv);
				helper.rankView4 = (TextView) convertView.findViewById(R.id.dragon_boat_publish_award_rank_4_tv);
				helper.rankView5 = (TextView) convertView.findViewById(R.id.dragon_boat_publish_award_rank_5_tv);
				helper.rankView6 = (TextView) convertView.findViewById(R.id.dragon_boat_publish_award_rank_6_tv);
				helper.rankView7 = (TextView) convertView.findViewById(R.id.dragon_boat_publish_award_rank_7_tv);
				helper.rankView8 = (TextView) convertView.findViewById(R.id.dragon_boat_publish_award_rank_8_tv);
				helper.addCountButton = (Button) convertView.findViewById(R.id.boat_manager_gaming_add_count_btn);
			} else {
				convertView = inflater.inflate(R.layout.listitem_dragon_boat_manager_history, null);
				helper.headView = (ImageView) convertView.findViewById(R.id.boat_manager_history_head_iv);
				helper.nameView = (TextView) convertView.findViewById(R.id.boat_manager_history_name_tv);
				helper.historyAwardCountView = (TextView) convertView.findViewById(R.id.boat_manager_history_award_count_tv);
				helper.historyTotalCountView = (TextView) convertView.findViewById(R.id.boat_manager_history_total_count_tv);
				helper.historyPersonCountView = (TextView) convertView.findViewById(R.id.boat_manager_history_person_count_tv);
			}
			convertView.setTag(helper);
		} else {
			helper = (BoatListItemViewHolder) convertView.getTag();
		}
		// Name and icon are bound from entry.id in both layouts, so both layouts must provide
		// nameView and headView.
		CytanixApp.getInfoLoader().setName(helper.nameView, entry.id, 1.0F);
		CytanixApp.getInfoLoader().setIcon(helper.headView, entry.id, R.drawable.ic_chat_fishcanon_load);
		if (entry.kind == 0) {
			DetailedRecord plainEntry = (DetailedRecord) entry;
			helper.matchNameView.setText(plainEntry.label);
			// Base plus added matches per day; for example 10 base and 2 added shows "12场/天".
			helper.countView.setText("" + (plainEntry.wins + plainEntry.losses) + "场/天");
			if (plainEntry.losses > 0) {
				helper.matchAddView.setText("今日已增加" + plainEntry.losses + "场比赛");
				helper.matchAddView.setVisibility(View.VISIBLE);
			} else {
				helper.matchAddView.setVisibility(View.GONE);
			}
			// entry.index is compared with the current epoch seconds, so diff is the seconds since
			// the start; a negative diff means the start is still ahead and the full number of
			// days remains.
			int diff = (int) (System.currentTimeMillis() / 1000 - entry.index);
			helper.dayView.setText("" + (plainEntry.points) + "天");
			if (diff < 0) {
				helper.dayLeftView.setText("剩余" + (plainEntry.points) + "天");
			} else {
				// Only whole elapsed days count: with 216000 s elapsed and 7 days, 216000 / 86400
				// = 2, so 5 days remain; the result is clamped at 0 once the match is over.
				int day = diff / (3600 * 24);
				day = plainEntry.points - day;
				day = Math.max(day, 0);
				helper.dayLeftView.setText("剩余" + day + "天");
			}
			int left = plainEntry.draws / 8;
			helper.countLeftView.setText("当天剩余" + left + "场");
			// Steps 0 and 1 have their own labels and any other value gets the top label; the same
			// steps value picks the rewards below.
			if (plainEntry.steps == 0) {
				helper.awardLevelView.setText("初级比赛");
			} else if (plainEntry.steps == 1) {
				helper.awardLevelView.setText("中级比赛");
			} else {
				helper.awardLevelView.setText("高级比赛");
			}
			// Ranks 0 to 7 fill the eight reward views in order.
			helper.rankView1.setText(ScoreCalculator.scoreFor(plainEntry.steps, 0) + "g/人");
			helper.rankView2.setText(ScoreCalculator.scoreFor(plainEntry.steps, 1) + "g/人");
			helper.rankView3.setText(ScoreCalculator.scoreFor(plainEntry.steps, 2) + "g/人");
			helper.rankView4.setText(ScoreCalculator.scoreFor(plainEntry.steps, 3) + "g/人");
			helper.rankView5.setText(ScoreCalculator.scoreFor(plainEntry.steps, 4) + "g/人");
			helper.rankView6.setText(ScoreCalculator.scoreFor(plainEntry.steps, 5) + "g/人");
			helper.rankView7.setText(ScoreCalculator.scoreFor(plainEntry.steps, 6) + "g/人");
			helper.rankView8.setText(ScoreCalculator.scoreFor(plainEntry.steps, 7) + "g/人");

			// A new listener is bound on every call so a recycled card acts on the record it
			// currently shows.
			BoatCardClickListener listener = new BoatCardClickListener(this, plainEntry);
			helper.addCountButton.setOnClickListener(listener);
			helper.detailView.setOnClickListener(listener);
		} else {
			// Any nonzero kind is cast to SimpleRecord.
			SimpleRecord simpleEntry = (SimpleRecord) entry;
			helper.historyAwardCountView.setText("" + simpleEntry.misses + "g");
			helper.historyTotalCountView.setText("" + simpleEntry.hits + "场");
			helper.historyPersonCountView.setText("" + simpleEntry.streak + "人");
		}
		return convertView;
	}
	
	@Override
	public int getViewTypeCount() {
		// Must match the two values that getItemViewType returns.
		return 2;
	}
}
