/*
 * Feeds a drag-enabled grid of fish items and pads the cell count up to a multiple of three, so
 * the last row is full; padding cells stay invisible. Position 0 is drawn as the add cell, and
 * every other cell shows a count and a delete icon. The drag grid hides the dragged cell through
 * setHideItem, while reorderItems returns false and leaves the list unchanged. Each cell's height
 * comes from the screen height, so that two rows share the space that is left.
 */
package cn.cytanix.fishbowl.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.fishbowl.FishbowlIdsLayout;
import cn.cytanix.fishbowl.LayoutIds;
import cn.cytanix.fishbowl.ViewIds;
import cn.cytanix.fishbowl.model.FishItem;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.widget.draggridview.DragGridBaseAdapter;

import java.util.ArrayList;

public class BowlListAdapter extends BaseAdapter implements DragGridBaseAdapter {
	private ArrayList<FishItem> items;
	/**
	 * Position drawn invisible while being dragged; -1 matches no position, so nothing is hidden
	 * until setHideItem is called.
	 */
	private int hideItem = -1;
	private Context context;
	private int itemHeight;

	public BowlListAdapter(Context context, ArrayList<FishItem> items) {
		this.items = items;
		this.context = context;
		// Half of the screen height left after removing a dimension resource and 120 dip; for
		// example 1920 - 200 - 360 px gives 1360, so each cell is 680 px high.
		itemHeight = (int) ((DeviceUtil.getScreenHeight() - context.getResources().getDimension(FishbowlIdsLayout.RESOURCE_ID) - DeviceUtil.dip2px(120)) / 2);
	}

	@Override
	public int getCount() {
		int count = 0;
		if (items != null) {
			// Size modulo 3 is always 0, 1 or 2. For example, 4 items give 6 and 5 items give 6.
			switch (items.size() % 3) {
			case 0:
				count = items.size();
				break;
			case 1:
				count = items.size() + 2;
				break;
			case 2:
				count = items.size() + 1;
				break;
			default:
				break;
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// The padding cells past the list hold no item.
		return position < items.size() ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BowlViewHolder holder;
		if (convertView == null) {
			holder = new BowlViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(LayoutIds.BOWL_ITEM, parent, false);
			holder.icon = (ImageView) convertView.findViewById(ViewIds.ICON);
			holder.nameText = (TextView) convertView.findViewById(ViewIds.ITEM_NAME_TEXT);
			holder.descText = (TextView) convertView.findViewById(ViewIds.DESC_TEXT);
			holder.countLabel = (TextView) convertView.findViewById(ViewIds.COUNT_LABEL);
			holder.countText = (TextView) convertView.findViewById(ViewIds.COUNT_TEXT);
			holder.deleteIcon = (ImageView) convertView.findViewById(ViewIds.DELETE_ICON);
			holder.addIcon = (ImageView) convertView.findViewById(ViewIds.ADD_ICON);
			
			// A height of zero keeps the height given by the inflated layout.
			if (itemHeight != 0) {
				ViewGroup.LayoutParams params = convertView.getLayoutParams();
				params.height = itemHeight;
				convertView.setLayoutParams(params);
			}
			
			convertView.setTag(holder);
		} else {
			holder = (BowlViewHolder) convertView.getTag();
		}

		FishItem item = (FishItem) getItem(position);
		// A padding cell keeps its place in the row but shows nothing.
		if (item == null) {
			convertView.setVisibility(View.INVISIBLE);
			return convertView;
		}
		// Position 0 shows the add icon and hides the count and delete icon. Every other position
		// shows, except the one being dragged.
		if (position == 0) { // 添加鱼
			convertView.setVisibility(View.VISIBLE);
			holder.countText.setVisibility(View.GONE);
			holder.deleteIcon.setVisibility(View.GONE);
			
			holder.addIcon.setVisibility(View.VISIBLE);
			holder.countLabel.setVisibility(View.GONE);
		} else {
			// Every branch sets visibility, because a recycled view may arrive invisible from a
			// padding cell or a dragged cell.
			convertView.setVisibility(position == hideItem ? View.INVISIBLE : View.VISIBLE);
			holder.countText.setVisibility(View.VISIBLE);
			holder.deleteIcon.setVisibility(View.VISIBLE);
			
			holder.addIcon.setVisibility(View.GONE);	
			// The count shows the item's fishType field as text.
			holder.countText.setText("" + item.fishType); // 鱼数量
			holder.countLabel.setVisibility(View.VISIBLE);
		}
		
		holder.nameText.setText(item.title);
		// The item's amount field is used as the image resource id.
		holder.icon.setImageResource(item.amount);
		holder.descText.setText(item.description);
		return convertView;
	}

	@Override
	public boolean reorderItems(int oldPosition, int newPosition) {
		return false;
	}

	@Override
	public void setHideItem(int hidePosition) {
		this.hideItem = hidePosition;
		// Redraws the grid so the newly hidden cell turns invisible and the one hidden before
		// shows again.
		notifyDataSetChanged();
	}
}
