/*
 * Adapts a list of holding maps to list rows. setItems replaces the adapter's own copy of the rows
 * after sorting them with HoldingComparator. getView reuses row views through ViewHolder and fills
 * each row's icon, name and tier label from the row's map.
 */
package com.cytanix.app.stock;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.stock.holder.ViewHolder;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Collections;

public class StockListAdapter extends BaseAdapter {
	
	/**
	 * The adapter owns this list; it is refilled only by setItems and is never handed out.
	 */
	private ArrayList<CytanixMap> items;
	
	CytanixActivity activity;
	/**
	 * This is a public value that the adapter itself never reads.
	 */
	public int viewType = 111;
	/**
	 * A single listener is shared by every row; getView puts each row's map on the row view so
	 * that the listener's view argument carries it.
	 */
	private View.OnClickListener clickListener = new EntityItemClickListener(this);
	
	public StockListAdapter(CytanixActivity activity) {
		this.activity = activity;
		this.items = new ArrayList<CytanixMap>();
	}
	
	/**
	 * Maps the tier number under key 692 to a label. Values 0 to 5 each have their own label, and
	 * any other value falls back to the same label as 0, so 3 gives "金牌股东" and 9 gives "散户".
	 */
	final String getTypeName(CytanixMap data) {
		String typeName;
		switch ((int) data.getLong(692)) {
		case 0:
			typeName = "散户";
			break;
		case 1:
			typeName = "铜牌股东";
			break;
		case 2:
			typeName = "银牌股东";
			break;
		case 3:
			typeName = "金牌股东";
			break;
		case 4:
			typeName = "钻石股东";
			break;
		case 5:
			typeName = "董事";
			break;
		default:
			typeName = "散户";
			break;
		}
		return typeName;
	}
	
	private void bindItem(ViewHolder holder, CytanixMap data) {
		// The entity code under key 48 drives both the icon and the name, which are loaded through
		// the shared info loader.
		long entityCode = data.getLong(48);
		CytanixApp.getInfoLoader().setIcon(holder.iconView, entityCode, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setName(holder.nameView, entityCode, 1f);
		holder.countView.setText(getTypeName(data));
	}
	
	/**
	 * Collections.sort sorts the list it is given in place, so the caller's list is reordered as
	 * well.
	 */
	private void sortItems(ArrayList<CytanixMap> items) {
		Collections.sort(items, new HoldingComparator(this));
	}
	
	/**
	 * The passed list must not be null. It is sorted first and then copied into the adapter's own
	 * list, so later changes to the caller's list do not reach the adapter until setItems is
	 * called again.
	 */
	public void setItems(ArrayList<CytanixMap> items) {
		this.items.clear();
		sortItems(items);
		this.items.addAll(items);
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
		// The position is used as the id, so ids shift whenever setItems reorders or replaces the
		// rows.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CytanixMap data = items.get(position);
		ViewHolder holder;
		// The views of a new row are looked up once and cached in a ViewHolder stored as the row's
		// tag. A recycled row gets them back from that tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(this.activity, R.layout.listitem_group_select_header, null);
			holder.itemView = convertView.findViewById(R.id.item);
			holder.itemView.setOnClickListener(clickListener);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			holder.countView = (TextView) convertView.findViewById(R.id.count_tv);
			holder.headlineView = (TextView) convertView.findViewById(R.id.headline_tv);
			holder.dividerView = convertView.findViewById(R.id.tv_divider_line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The divider is hidden only on the first row, so no line is drawn above the top item.
		if (position == 0) {
			holder.dividerView.setVisibility(View.GONE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
		}
		
		// The headline and the red label colour are set on every bind because a recycled row may
		// have been styled differently before.
		holder.headlineView.setVisibility(View.GONE);
		
		holder.countView.setTextColor(activity.getResources().getColor(R.color.category_cycle_red));
		holder.itemView.setTag(data);
		bindItem(holder, data);
		return convertView;
	}
	
}
