/*
 * Backs a drag grid of DragItem cells. Each cell is a 24x36dp TextView with centred white text
 * showing the item's flag over its background resource. The drag grid hides the dragged cell
 * through setHideItem and calls reorderItems on drop. Dropping onto an item of the same taste
 * merges the flags; otherwise the two items swap places. The list passed in is kept as the same
 * reference, so changes also appear in the caller's list.
 */
package com.cytanix.app.friend.picture.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.widget.draggridview.DragGridBaseAdapter;

import com.cytanix.app.widgets.dragview.DragItem;

import java.util.ArrayList;
import java.util.Collections;

class TasteGridAdapter extends BaseAdapter implements DragGridBaseAdapter {

	private ArrayList<DragItem> items;
	private Context context;
	/**
	 * -1 means no cell is hidden.
	 */
	private int hiddenPosition = -1;
	
	final TasteFragment tasteFragment;
	
	public TasteGridAdapter(TasteFragment fragment, Context context, ArrayList items) {
		tasteFragment = fragment;
		this.context = context;
		this.items = items;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView text = new TextView(context);
		AbsListView.LayoutParams params = 
				new AbsListView.LayoutParams((int) DeviceUtil.dip2px(24.0F), (int) DeviceUtil.dip2px(36.0F));
		text.setTextColor(Color.WHITE);
		text.setGravity(Gravity.CENTER);
		text.setLayoutParams(params);
		text.setText(items.get(position).getFlag() + "");
		text.setBackgroundResource(items.get(position).getBackgroundResource());
		text.setVisibility(View.VISIBLE);
		// Hiding keeps the cell's space in the grid while its content is invisible.
		if (position == hiddenPosition) {
			
			text.setVisibility(View.INVISIBLE);
		} else {
			
			text.setVisibility(View.VISIBLE);
		}
		return text;
	}

	@Override
	public boolean reorderItems(int oldPosition, int newPosition) {
		
		// Dragging flag 2 onto a same-taste flag 3 leaves 5 at newPosition and sets the dragged
		// item's taste to 0; neither item changes position.
		if (items.get(oldPosition).getTaste() == items.get(newPosition).getTaste()) {
			int oldFlag = items.get(oldPosition).getFlag();
			int newFlag = items.get(newPosition).getFlag();
			items.get(newPosition).setFlag(oldFlag + newFlag);
			items.get(oldPosition).setTaste(0);
			notifyDataSetChanged();
		} else {
			// Items of different taste simply trade places.
			Collections.swap(items, oldPosition, newPosition);
			notifyDataSetChanged();
		}
		
		return true;
	}

	@Override
	public void setHideItem(int hidePosition) {
		this.hiddenPosition = hidePosition;
		notifyDataSetChanged();
	}

}
