/*
 * Builds one list row per entry in record.stamps. Each row shows the player's name (looked up
 * within the group when a group id is set), an optional running total, this round's level change,
 * an optional special-hand label and 13 card images. The card images are decoded from the packed
 * values in record.matrix. Row views are recycled through a ViewHolder stored as the view's tag.
 */
package com.cytanix.app.chat.poker.result;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.logic.base.SyncRecord;
import cn.cytanix.nemo.util.base.BaseActivity;
import cn.cytanix.nemo.util.base.BaseApp;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.poker.PokerDialog;
import com.cytanix.app.chat.poker.PokerSpecialNames;
import com.cytanix.app.chat.poker.widge.PokerGridAdapter;
import com.cytanix.heshan.jingwu.app.R;

public class Game13DetailAdapter extends BaseAdapter {

	private BaseActivity activity;
	private SyncRecord record;
	private long groupId;
	
	/**
	 * Holds the holder of the row bound most recently. getView reassigns it on every call, so it
	 * carries no state from one row to the next.
	 */
	private ViewHolder holder;
    
    public Game13DetailAdapter(BaseActivity activity, SyncRecord record, long groupId) {
    	this.activity = activity;
    	this.record = record;
    	this.groupId = groupId;
    }
	
	@Override
	public int getCount() {
		// The row count comes from stamps alone. levels, key, matrix and, when present, scores are
		// read at the same position, so each needs at least as many entries.
		return record.stamps.length;
	}

	@Override
	public Object getItem(int position) {
		// Rows expose no item objects or ids. The activity reads stamps directly when a row is
		// tapped.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row view gets its holder built and stored as the tag. A recycled view returns its
		// holder through getTag, so the findViewById lookups run once per row view.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = View.inflate(activity, R.layout.game13result_detail_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.totalView = (TextView) convertView.findViewById(R.id.tv_total);
			holder.resultView = (TextView) convertView.findViewById(R.id.tv_result);
			holder.specialView = (TextView) convertView.findViewById(R.id.tv_special);
			
			holder.cardViews[0] = (ImageView) convertView.findViewById(R.id.iv_00);
			holder.cardViews[1] = (ImageView) convertView.findViewById(R.id.iv_01);
			holder.cardViews[2] = (ImageView) convertView.findViewById(R.id.iv_02);
			holder.cardViews[3] = (ImageView) convertView.findViewById(R.id.iv_03);
			holder.cardViews[4] = (ImageView) convertView.findViewById(R.id.iv_04);
			holder.cardViews[5] = (ImageView) convertView.findViewById(R.id.iv_05);
			holder.cardViews[6] = (ImageView) convertView.findViewById(R.id.iv_06);
			holder.cardViews[7] = (ImageView) convertView.findViewById(R.id.iv_07);
			holder.cardViews[8] = (ImageView) convertView.findViewById(R.id.iv_08);
			holder.cardViews[9] = (ImageView) convertView.findViewById(R.id.iv_09);
			holder.cardViews[10] = (ImageView) convertView.findViewById(R.id.iv_10);
			holder.cardViews[11] = (ImageView) convertView.findViewById(R.id.iv_11);
			holder.cardViews[12] = (ImageView) convertView.findViewById(R.id.iv_12);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A group id of 0 looks up the plain name. Any other value looks the player up as a member
		// of that group.
		if (groupId == 0) {
			CytanixApp.getInfoLoader().setName(holder.nameView, record.stamps[position], 1.0F);
		} else{
			CytanixApp.getInfoLoader().setMemberName(holder.nameView, groupId, record.stamps[position], 1.0F);
		}
		
		// scores may be null, and then the total line is hidden. A positive value gets an explicit
		// plus sign, so 5 shows "+5", -3 shows "-3" and 0 shows "0".
		if (record.scores != null) {
			holder.totalView.setVisibility(View.VISIBLE);
			holder.totalView.setText("总积分：" + (record.scores[position] > 0 ? ("+" + record.scores[position]) : record.scores[position]));
		} else {
			holder.totalView.setVisibility(View.GONE);
		}
		// Uses the same sign rule with an L suffix, so a level of 2 shows "+2L" and -1 shows
		// "-1L".
		holder.resultView.setText("本局：" + (record.levels[position] > 0 ? ("+" + record.levels[position]) : record.levels[position]) + "L");
		
		// A key of 0 hides the special label. Any other key is passed to
		// PokerSpecialNames.getSpecialName for the text.
		if (record.key[position] == 0) {
			holder.specialView.setVisibility(View.GONE);
		} else {
			holder.specialView.setVisibility(View.VISIBLE);
			holder.specialView.setText(PokerSpecialNames.getSpecialName((record.key[position])));
		}
		
		int[] pokeSuits = new int[13];//每张牌的花色
		int[] pokeRanks = new int[13];//每张牌的点数
		for (int i = 0; i < 13; i++) {
			// Each matrix entry packs one card. The low two bits hold the suit and the next four
			// bits the rank, so 45 gives suit 45 & 3 = 1 and rank (45 >> 2) & 15 = 11.
			pokeSuits[i] = record.matrix[position][i] & 0x03;
			pokeRanks[i] = (record.matrix[position][i] >> 2) & 0x0F;
			// The scale factor is read from a string resource and parsed once for every card. A
			// resource value that is not a number makes parseFloat throw NumberFormatException.
			float ss=Float.parseFloat(BaseApp.getApplication().getResources().getString(R.string.chat_poker_detail_size));
			holder.cardViews[i].setImageBitmap(PokerGridAdapter.loadScaledBitmap(activity, PokerDialog.getPukeImageName(pokeSuits[i], pokeRanks[i]), ss));
		}
		
		return convertView;
	}
}
