/*
 * Adapter for the entity list of the push entity activity, taking its row count and row kinds
 * straight from the activity's entities list. Each entity's viewType, 0, 1 or 2, picks one of
 * three row builders. Each builder inflates a row layout when no recycled view is passed and tags
 * it with a view holder for the head image and name text. Otherwise it hands the recycled view
 * back as it is.
 */
package com.cytanix.app.net.push;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.net.boat.FishNetPushInfo;
import com.cytanix.heshan.jingwu.app.R;

class EntityListAdapter extends BaseAdapter {

    final FishNetPushEntityActivity activity;

	EntityListAdapter(FishNetPushEntityActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * A null view means no recycled row exists, so a fresh gift row is inflated and given a
	 * holder.
	 */
	private View getGiftItemView(View view) {
		EntityViewHolder viewHolder;
		if (null == view) {
			view = View.inflate(activity, R.layout.listitem_fishnet_push_gift, null);
			viewHolder = new EntityViewHolder(this);
			viewHolder.headImage = (ImageView) view.findViewById(R.id.head_iv);
			viewHolder.nameText = (TextView) view.findViewById(R.id.name_tv);
			view.setTag(viewHolder);
		} else {
			viewHolder = (EntityViewHolder) view.getTag();
		}
		return view;
	}
	
	/**
	 * Uses the same gift layout as getGiftItemView, so card rows and gift rows share one look
	 * unless the layout changes here.
	 */
	private View getGiftCardView(View view) {
		EntityViewHolder viewHolder;
		if (null == view) {
			view = View.inflate(activity, R.layout.listitem_fishnet_push_gift, null);
			viewHolder = new EntityViewHolder(this);
			viewHolder.headImage = (ImageView) view.findViewById(R.id.head_iv);
			viewHolder.nameText = (TextView) view.findViewById(R.id.name_tv);
			view.setTag(viewHolder);
		} else {
			viewHolder = (EntityViewHolder) view.getTag();
		}
		return view;
	}
	
	/**
	 * Same pattern as the gift rows, but inflates the ticket layout.
	 */
	private View getTicketItemView(View view) {
		EntityViewHolder viewHolder;
		if (null == view) {
			view = View.inflate(activity, R.layout.listitem_fishnet_push_ticket, null);
			viewHolder = new EntityViewHolder(this);
			viewHolder.headImage = (ImageView) view.findViewById(R.id.head_iv);
			viewHolder.nameText = (TextView) view.findViewById(R.id.name_tv);
			view.setTag(viewHolder);
		} else {
			viewHolder = (EntityViewHolder) view.getTag();
		}
		return view;
	}
	
	@Override
	public int getCount() {
		return activity.entities.size();
	}
	
	@Override
	public Object getItem(int position) {
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Android expects this value to lie from 0 to getViewTypeCount() minus 1, so every
		// entity's viewType must be 0, 1 or 2.
		final FishNetPushInfo entity = activity.entities.get(position);
		return entity.viewType;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Any other type leaves the passed view unchanged, and that view is null for a row that
		// was never drawn.
		switch (getItemViewType(position)) {
			case 0:
				view = getGiftItemView(view);
				break;
			case 1:
				view = getGiftCardView(view);
				break;
			case 2:
				view = getTicketItemView(view);
				break;
		}
		return view;
	}
	
	@Override
	public int getViewTypeCount() {
		// Must match the three cases handled in getView; raise it if a new view type is added.
		return 3;
	}
	
}
