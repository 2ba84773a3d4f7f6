/*
 * Backs the fish grid with a list of FishRecord objects. getView inflates or reuses a row, sizes
 * it to a third of the available height, and fills the icon, score and name from the record. Each
 * bound row gets a FishClickListener that opens the detail screen for that record. Drag reordering
 * is declined.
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
import cn.cytanix.fishbowl.fishinfo.FishTypes;
import cn.cytanix.fishbowl.model.FishRecord;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.widget.draggridview.DragGridBaseAdapter;

import java.util.ArrayList;

public class FishGridAdapter extends BaseAdapter implements DragGridBaseAdapter {
	private ArrayList<FishRecord> fishItems;

	Context context;
	private int itemHeight;

	public FishGridAdapter(Context context, ArrayList<FishRecord> items) {
		this.fishItems = items;
		this.context = context;
		// Row height is (screen height minus a layout dimension minus 120dp in pixels) divided by
		// 3 and truncated. For example, 1920 - 144 - 360 = 1416 gives 472 pixels, so three rows
		// fill the remaining space.
		this.itemHeight = (int) ((DeviceUtil.getScreenHeight() - context.getResources().getDimension(FishbowlIdsLayout.RESOURCE_ID) - DeviceUtil
				.dip2px(120.0f)) / 3f);
	}

	@Override
	public int getCount() {
		return fishItems.size();
	}

	@Override
	public Object getItem(int position) {
		return fishItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FishHolder holder = null;
		if (convertView == null) {
			holder = new FishHolder(this);
			convertView = LayoutInflater.from(context).inflate(LayoutIds.itemFish, parent, false);
			holder.iconView = (ImageView) convertView.findViewById(ViewIds.fishIcon);
			holder.countView = (TextView) convertView.findViewById(ViewIds.fishCount);
			holder.nameView = (TextView) convertView.findViewById(ViewIds.fishName);
			// A computed height of 0 leaves the layout's own height in place. Layout params exist
			// at this point because inflate was given the parent.
			if (itemHeight != 0) {
				ViewGroup.LayoutParams lp = convertView.getLayoutParams();
				lp.height = itemHeight;
				convertView.setLayoutParams(lp);
			}
			convertView.setTag(holder);
		} else {
			holder = (FishHolder) convertView.getTag();
		}
		final FishRecord item = (FishRecord) getItem(position);
		// Only positive scores get a label, e.g. 25 shows "+25g". Otherwise the text is cleared,
		// so a recycled row does not keep an old value.
		if (item.score > 0) {
			holder.countView.setText("+" + item.score + "g");
		} else {
			holder.countView.setText("");
		}
		holder.iconView.setImageResource(item.rank);
		holder.nameView.setText(FishTypes.getFishName(item.level));
		// A new listener is set on every bind; without it, a recycled row would open the record it
		// showed before.
		convertView.setOnClickListener(new FishClickListener(this, item));
		return convertView;
	}

	@Override
	public boolean reorderItems(int oldPosition, int newPosition) {
		return false;
	}

	@Override
	public void setHideItem(int hidePosition) {
		notifyDataSetChanged();
	}

}
