/*
 * Backs the outbox ListView with a single list of OutboxItem that the adapter owns. setItems
 * copies into that list rather than replacing it, so the reference returned by getItems stays
 * valid, and OutboxActivity removes rows from it directly. getView reuses rows through a
 * ViewHolder stored as the view tag and shows or hides the content line according to the item
 * type. Callers call notifyDataSetChanged after each change.
 */
package com.cytanix.app.circle.circlerank.outbox;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.OutboxItem;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class OutboxAdapter extends BaseAdapter {

	/**
	 * Never reassigned; clear and addAll change it in place.
	 */
	private ArrayList<OutboxItem> items = new ArrayList<OutboxItem>();

	private Context context;

	public OutboxAdapter(Context context) {
		super();
		this.context = context;

	}
	
	/**
	 * A linear scan that returns the first item whose id matches, or null when none does.
	 */
	public OutboxItem findById(long id){
		for(OutboxItem item : items){
			if(item.id == id){
				return item;
			}
		}
		return null;
	}

	public ArrayList<OutboxItem> getItems() {
		return items;
	}

	/**
	 * Passing this adapter's own list would clear it before the copy, leaving it empty.
	 */
	public void setItems(ArrayList<OutboxItem> items) {
		this.items.clear();

		this.items.addAll(items);
	}

	public void clearItems() {
		this.items.clear();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Row ids are positions, so a row's id changes when an earlier row is removed.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OutboxItem timeLineItem = items.get(position);

		ViewHolder holder;
		// A new row is inflated and its views are looked up once; a recycled row takes them back
		// from its tag.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = View.inflate(context,
					R.layout.listitem_cycle_outbox, null);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.cycle_usericon_iv);
			holder.typeView = (TextView) convertView
					.findViewById(R.id.cycle_publishtype_tv);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.cycle_publishcontent_tv);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.cycle_publishdate_tv);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.cycle_publish_pb);
            holder.failIcon = (ImageView) convertView.findViewById(R.id.cycle_publishfail_iv);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		int t = timeLineItem.type;
		CytanixApp.getInfoLoader().setIcon(holder.iconView, timeLineItem.iconId, R.drawable.ic_default);

		holder.typeView.setText(timeLineItem.typeText);
		holder.dateView.setText(timeLineItem.dateText);

		// Recycled views keep their last visibility, so it is reset before types 1 and 3 may hide it.
		holder.contentView.setVisibility(View.VISIBLE);
		// Types 1 and 3 show the content line only for non-empty text, using contentText and
		// replyContent respectively; types 2 and 4 always show contentText.
		switch (t) {
        case 1:
            holder.contentView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(timeLineItem.contentText)) {
                holder.contentView.setVisibility(View.VISIBLE);
                holder.contentView.setText(timeLineItem.contentText);
            }
            break;
        case 2:
            holder.contentView.setText(timeLineItem.contentText);
            break;
        case 3:
            holder.contentView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(timeLineItem.replyContent)) {
                holder.contentView.setVisibility(View.VISIBLE);
                holder.contentView.setText(timeLineItem.replyContent);
            }
            break;
		case 4:
			holder.contentView.setText(timeLineItem.contentText);
			break;

		default:
			break;
		}

		return convertView;
	}
}
