/*
 * Lists items for PoolSetDialog and tracks one selected position. setSelected clears flag 2565 on
 * the previous item, sets it on the new one and refreshes, and getView draws flagged items with a
 * selection background and a blue count. getSelectedId returns the selected item's 662 value as an
 * int, or -1 before any selection. The list passed in is kept as is, so the flag writes land in
 * the caller's maps.
 */
package com.cytanix.app.pool.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 选择器具界面
 */
class PodEqAdapter extends BaseAdapter {
	
	final PoolSetDialog host;
	
    // 器具集合
    private ArrayList<CytanixMap> items;
    
    /**
     * -1 means nothing selected; only setSelected changes it.
     */
    private int selected = -1;
	
	@SuppressWarnings("unchecked")
	public PodEqAdapter(PoolSetDialog host, @SuppressWarnings("rawtypes") ArrayList items) {
		this.host = host;
        this.items = items;
	}
	
	public int getSelectedId() {
		return selected == -1 ? -1 : (int) items.get(selected).getLong(662);
	}
	
	/**
	 * position must be within the list. Selecting 2 and then 0 leaves only item 0 flagged.
	 */
	public void setSelected(int position) {
        // Clearing the previous item first keeps at most one item flagged.
        if (this.selected >= 0) items.get(selected).put(2565, false);
        
        items.get(position).put(2565, true);
        this.selected = position;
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
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    PodEqHolder holder = null;
		if (convertView == null) {
			holder = new PodEqHolder(this);
			convertView = View.inflate(host.getContext(), R.layout.listitem_pool_podeq, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.eq_iv);
            holder.count = (TextView) convertView.findViewById(R.id.num_tv);
			convertView.setTag(holder);
		} else {
			holder = (PodEqHolder) convertView.getTag();
		}
		CytanixMap item = (CytanixMap) getItem(position);
		holder.icon.setImageResource((int) item.getLong(261));
		
		holder.count.setText(item.getLong(669) + "");
		if (item.getBoolean(2565)) {
		    holder.icon.setBackgroundResource(R.drawable.ic_pool_podeq_select);
		    holder.count.setTextColor(host.getContext().getResources().getColor(R.color.common_blue_color));
        } else {
            // Both branches set background and color because a recycled row would otherwise keep
            // the previous item's look.
            holder.icon.setBackgroundDrawable(null);
            holder.count.setTextColor(host.getContext().getResources().getColor(R.color.common_item_text_value_color));
        }
		return convertView;
	}

}
