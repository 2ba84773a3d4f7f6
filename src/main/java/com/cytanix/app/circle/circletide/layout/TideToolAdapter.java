/*
 * Backs a grid of at most five tool cells for a tide row, each showing an icon plus a count and a
 * grab total. When there are more than five items, the fifth cell shows a more icon with the
 * totals of every item from the fifth on.
 */
package com.cytanix.app.circle.circletide.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytanix.app.circle.circletide.model.TideCount;
import com.cytanix.app.circle.circletide.model.ToolIconResolver;
import com.cytanix.app.circle.circletide.view.ToolAddTextView;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

class TideToolAdapter extends BaseAdapter {

	final TideLayout layout;
	private TideToolHolder holder;

	private List<TideCount> items = new ArrayList<TideCount>();

	public TideToolAdapter(TideLayout layout, Context context) {
		this.layout = layout;
	}

	public void setItems(ArrayList<TideCount> items) {
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// With 3 items the grid shows 3 cells; with 8 it shows 5.
		return Math.min(items.size(), 5);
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
		TideCount tool = items.get(position);
		int tempIc = 0;
		int count = 0;
		int cost = 0;

		// A new holder is made on every call, but for a recycled view it is replaced by the one in
		// the view's tag.
		holder = new TideToolHolder(this);

		if (convertView == null) {
			convertView = layout.mInflater.inflate(R.layout.griditem_cycle_tide_tools_simple_view, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.griditem_cycle_tide_tool_iv);
			holder.countView = (ToolAddTextView) convertView.findViewById(R.id.griditem_cycle_tide_tool_count_tv);

			convertView.setTag(holder);
		} else {
			holder = (TideToolHolder) convertView.getTag();
		}

		// the last cell sums up every tool beyond the first four
		if (position >= 4 && items.size() > 5) {
			int n = 0;
			for (TideCount item : items) {
				if (n > 3) {
					count += item.count;
					cost += item.grabCount;
				}
				n++;
			}
			tempIc = R.drawable.ic_tools_more_big;
		} else {
			tempIc = ToolIconResolver.getBigIconRes(tool.type);
			count = tool.count;
			cost = tool.grabCount;
		}

		holder.iconView.setImageResource(tempIc);
		holder.countView.setCount(count, cost, false);

		return convertView;
	}

}
