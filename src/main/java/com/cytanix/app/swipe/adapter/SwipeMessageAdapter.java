/*
 * Feeds a list view with an optional payment summary header followed by time-sorted swipe
 * messages. bindSummary sets the header and headerCount together, and addRecords merges and
 * re-sorts the records. getView shifts every position by headerCount, so row 0 is the header when
 * one is bound. Each record row shows a date divider only where its day differs from the row
 * above, and each row gets a click listener for its item.
 */
package com.cytanix.app.swipe.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.swipe.a.GameRecord;
import com.cytanix.app.swipe.a.SwipeCallMsg;
import com.cytanix.app.swipe.a.SwipeSummary;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Collections;

public class SwipeMessageAdapter extends BaseAdapter {

	/**
	 * Package-visible so that both click listeners can launch screens from it.
	 */
	CytanixActivity activity;
	private LayoutInflater inflater;
	/**
	 * Kept newest first after each addRecords, through the natural order of SwipeCallMsg.
	 */
	private ArrayList<SwipeCallMsg> records = new ArrayList<SwipeCallMsg>();
	
	/**
	 * The current header data, or null when no summary is bound; SummaryClickListener reads it.
	 */
	SwipeSummary summary;
	
	/**
	 * Always 0 or 1, and it changes together with summary, because positions below it are treated
	 * as the header row.
	 */
	private int headerCount = 0;
	
	public SwipeMessageAdapter(CytanixActivity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(this.activity);
	}

	/**
	 * Sends no change notification, so the list only redraws on the next bind, add or update call.
	 */
	public void clear() {
		this.records.clear();
		this.summary = null;
		headerCount = 0;
	}
	
	/**
	 * A null map, or a map without an amount string, removes the header. Otherwise the amount gets
	 * a yuan prefix (for example, "12.50" becomes "¥ 12.50"), createTime is overwritten from the
	 * map, and an empty or null remark is stored as "".
	 */
	public void bindSummary(CytanixMap map) {
		if(map != null){
			String money = map.getString(669);
			String msg = map.getString(338);
			if(money != null){
				
				this.summary = new SwipeSummary();
				this.summary.amountText = "¥ " + money;
				this.summary.payerCode = map.getLong(178);
				this.summary.payeeCode = map.getLong(177);
				this.summary.createTime = map.getLong(1687);
				
				if (TextUtils.isEmpty(msg)) {
					this.summary.remark = "";
				} else {
					this.summary.remark = msg;
				}
				
				headerCount = 1;
			} else {
				this.summary = null;
				headerCount = 0;
			}
		} else {
			this.summary = null;
			headerCount = 0;
		}
		notifyDataSetChanged();
	}

	/**
	 * Copies the state onto the first record with the same record code. If nothing matches, the
	 * list is only refreshed.
	 */
	public void updateStatus(SwipeCallMsg info) {
		for (SwipeCallMsg msg : records) {
			if (msg.recordCode == info.recordCode) {
				msg.handleState = info.handleState;
				break;
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Duplicates are not filtered, so a record added twice is shown twice.
	 */
	public void addRecords(ArrayList<SwipeCallMsg> list) {
		records.addAll(list);
		Collections.sort(records);
		notifyDataSetChanged();
	}
	
	/**
	 * Because the list is sorted newest first, this is the code of the oldest record, or 0 when
	 * there are no records.
	 */
	public long getLastRecordCode() {
		long code = 0;
		if(this.records.size() > 0){
			code = this.records.get(records.size() - 1).recordCode;	
		}
		return code;
	}
	
	@Override
	public int getCount() {
		// Counts the header row plus the records; for example, 5 records with a summary give 6.
		return records.size() + headerCount;
	}

	@Override
	public Object getItem(int position) {
		// When headerCount is 1, position 0 is the summary and record positions move down by one.
		return position < headerCount ? this.summary : records.get(position - headerCount);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Type 1 is the header and type 0 is a record, so a recycled view is only reused for its
		// own layout; getViewTypeCount must stay 2 to match.
		return (position < headerCount) ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is made on every call, but it is replaced by the tagged holder when the
		// view is recycled.
		ItemHolder holder = new ItemHolder(this);
		if (convertView == null) {
			if(position < headerCount){
				// In the header layout, time, remark and amount go into headIcon, likeIcon and
				// titleText.
				convertView = inflater.inflate(R.layout.listitem_swipe_result_bluetooth_info, parent, false);
				holder.root = convertView.findViewById(R.id.listitem_swipe_bluetooth_info_total_view);
				holder.headIcon = (TextView) convertView.findViewById(R.id.swipe_result_bluetooth_info_time_tv);
				holder.likeIcon = (TextView) convertView.findViewById(R.id.swipe_result_bluetooth_info_location_tv);
				holder.titleText = (TextView) convertView.findViewById(R.id.swipe_result_bluetooth_info_money_tv);
			} else {
				// In the record layout, the holder field names do not match their views; for
				// example, dateText holds the avatar image and icon holds the date divider.
				convertView = inflater.inflate(R.layout.listitem_swipe_message_default, parent, false);
				holder.icon = (TextView) convertView.findViewById(R.id.date_tv);
				holder.root = convertView.findViewById(R.id.listitem_swipe_message_totalview);
				holder.sealIcons = (TextView) convertView.findViewById(R.id.title_tv);
				holder.nameText = (TextView) convertView.findViewById(R.id.score_tv);
				holder.headIcon = (TextView) convertView.findViewById(R.id.time_tv);
				holder.dateText = (ImageView) convertView.findViewById(R.id.head_iv);
				holder.contentText = (TextView) convertView.findViewById(R.id.name_tv);
				holder.titleText = (TextView) convertView.findViewById(R.id.content_tv);
				holder.countText = (TextView) convertView.findViewById(R.id.result_tv);
			}
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		
		// In the header row, the remark view is hidden when the remark is empty, and a new click
		// listener is attached on every bind.
		if(position < headerCount){
			holder.headIcon.setText(DateUtil.getChatDate(summary.createTime));
			if (TextUtils.isEmpty(summary.remark)) {
				holder.likeIcon.setVisibility(View.GONE);
			} else {
				holder.likeIcon.setVisibility(View.VISIBLE);
				holder.likeIcon.setText(summary.remark);
			}
			holder.titleText.setText(summary.amountText);
			holder.root.setOnClickListener(new SummaryClickListener(this));
		} else {
			SwipeCallMsg msg = records.get(position - headerCount);
			
			// The divider is shown for the first record. After that it appears only when the day
			// differs from the previous record, so two records on the same day share one divider.
			if (position - headerCount < 1) {
				holder.icon.setVisibility(View.VISIBLE);
			} else {
				long time = records.get(position - headerCount - 1).time;
				if (DateUtil.isTheSameDay(msg.time, time)) {
					holder.icon.setVisibility(View.GONE);
				} else {
					holder.icon.setVisibility(View.VISIBLE);
				}
			}
			
			// Today's records show a fixed label, and older records show the month and day.
			if (DateUtil.isCurrentDay(msg.time)) {
				holder.icon.setText("今天");
			} else {
				holder.icon.setText(DateUtil.getStrDateMd(msg.time));
			}
			holder.headIcon.setText(DateUtil.getStrDateHm(msg.time));
			
			CytanixApp.getInfoLoader().setName(holder.contentText, msg.senderCode, 1.0f);
			
			// Type 0 is a greeting sent to the user. Its status shows blue when handleState is 1,
			// grey when it is 2, and is hidden for any other value.
			if (msg.type == 0) {//打招呼
				holder.nameText.setVisibility(View.GONE);
				holder.sealIcons.setText("打招呼");
				CytanixApp.getInfoLoader().setIcon(holder.dateText, msg.senderCode, R.drawable.ic_default);
				String fish = CytanixApp.getInfoLoader().getName(msg.peerCode).toString();
				holder.titleText.setVisibility(View.VISIBLE);
				holder.titleText.setText("送您一条" + fish);

				if (msg.handleState == 1) {
					holder.countText.setVisibility(View.VISIBLE);
					holder.countText.setText(Html.fromHtml("<font color=#16a8ef>已领取</font>"));
				} else if (msg.handleState == 2) {
					holder.countText.setVisibility(View.VISIBLE);
					holder.countText.setText(Html.fromHtml("<font color=#999999>已过期</font>"));
				} else {
					holder.countText.setVisibility(View.GONE);
				}
			} else if (msg.type == 1) {//打招呼
				holder.countText.setVisibility(View.GONE);
				holder.nameText.setVisibility(View.GONE);
				holder.sealIcons.setText("打招呼");
				CytanixApp.getInfoLoader().setIcon(holder.dateText, msg.senderCode, R.drawable.ic_default);
				
				String fish = CytanixApp.getInfoLoader().getName(msg.peerCode).toString();
				holder.titleText.setVisibility(View.VISIBLE);
				holder.titleText.setText("接受了您的" + fish);
				
			} else {//水牌
				// Any type other than 0 or 1 is cast to GameRecord, and fromMap only guarantees
				// that cast for type 2.
				holder.nameText.setVisibility(View.GONE);
				holder.countText.setVisibility(View.VISIBLE);
				GameRecord recentRecord = (GameRecord) msg;
				holder.sealIcons.setText("水牌");
				CytanixApp.getInfoLoader().setIcon(holder.dateText, msg.senderCode, R.drawable.ic_chat_fishcanon_load);
				
				// On a win, the unit follows codeB: 0, 1, or anything else.
				if (recentRecord.result == 0) {
					// A win shows codeC followed by the unit label; for example, codeC 30 with
					// codeB 1 uses the second label. A loss hides the title.
					holder.titleText.setVisibility(View.VISIBLE);
					String fishtype;
					if (recentRecord.game.codeB == 0) {
						fishtype = "g鱼";
					} else if (recentRecord.game.codeB == 1) {
						fishtype = "g银鱼";
					} else {
						fishtype = "股股票";
					}
					holder.titleText.setText(Html.fromHtml("<font color=#16a8ef>获得" + recentRecord.game.codeC + fishtype + "</font>"));
					holder.countText.setText(Html.fromHtml("<font color=#16a8ef>本局赢</font>"));
				} else {
					holder.titleText.setVisibility(View.GONE);
					holder.countText.setText(Html.fromHtml("<font color=#f44336>本局输</font>"));
				}
			}

			// A new listener on each bind ties the recycled row to the record it now shows.
			RecordClickListener listener = new RecordClickListener(this, msg);
			holder.root.setOnClickListener(listener);
		}
		return convertView;
	}

	/** The views of one row: the summary header's or a record's, each of the class the row casts it to. */
	static class ItemHolder {
		final SwipeMessageAdapter owner;
		View root;
		TextView headIcon;
		TextView likeIcon;
		TextView titleText;
		TextView icon;
		TextView sealIcons;
		TextView nameText;
		ImageView dateText;
		TextView contentText;
		TextView countText;

		ItemHolder(SwipeMessageAdapter owner) {
			this.owner = owner;
		}
	}
}
