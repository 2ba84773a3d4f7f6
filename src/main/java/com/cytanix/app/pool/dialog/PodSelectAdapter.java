/*
 * List adapter for choosing one pod from a list of CytanixMap items. getView inflates each row
 * once and reuses it through a PodViewHolder tag. bindView fills the name, the durability text and
 * the icon, and draws the check state from key 679. PodCheckListener changes selectedIndex and the
 * check flags directly, and getSelected returns the item at that index, or null before anything is
 * picked.
 */
package com.cytanix.app.pool.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.PoolLevelConfig;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class PodSelectAdapter extends BaseAdapter {
	/**选中的位置*/
	int selectedIndex = -1;
	
	private Context context;
	ArrayList<CytanixMap> items;
	
	public PodSelectAdapter(Context context, ArrayList<CytanixMap> items) {
		this.items = items;
		this.context = context;
	}
	
	private void bindView(PodViewHolder holder, int position){
		CytanixMap item = items.get(position);
		
		// The pod type indexes both PoolLevelConfig arrays, so it must be a valid index into each.
		int podType = (int) item.getLong(692);
		long podCode = item.getLong(659);
		long durableLeft = item.getLong(3075);
		long duable = item.getLong(4866);
		
		holder.nameText.setText(PoolLevelConfig.levelNames[podType]);
		// For example, 30 left of 100 shows as "30g/100g".
		holder.lifeText.setText(durableLeft + "g" + "/" + duable + "g");
		holder.iconImage.setImageResource(PoolLevelConfig.levelIcons[podType]);
		// A new listener on each bind captures this row's item and position, so a recycled row
		// acts on what it now shows.
		holder.checkImage.setOnClickListener(new PodCheckListener(this, item, position));
		
		boolean check = item.getBoolean(679);
		holder.checkImage.setImageResource(check ? R.drawable.ic_check_round_check : R.drawable.ic_check_round_uncheck);
	}
	
	public CytanixMap getSelected() {
		// Returns null only for -1; any other index is read from items as it is.
		return selectedIndex == -1 ? null : items.get(selectedIndex);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// With a null list, this returns a new empty map rather than null.
		return items == null ? new CytanixMap() : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PodViewHolder holder = null;
		// On first use the row is inflated and its views are cached in a holder stored as the tag.
		// Later calls reuse that holder and skip the findViewById lookups.
		if (convertView == null) {
			holder = new PodViewHolder(this);
			convertView = View.inflate(context, R.layout.listitem_pool_select_pod, null);
			
			holder.nameText = (TextView) convertView.findViewById(R.id.pod_name_tv);
			holder.lifeText = (TextView) convertView.findViewById(R.id.pod_life_tv);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.pod_iv);
			holder.checkImage = (ImageView) convertView.findViewById(R.id.pod_check_iv);
			
			convertView.setTag(holder);
		} else {
			holder = (PodViewHolder) convertView.getTag();
		}
		
		bindView(holder, position);

		return convertView;
	}

}
