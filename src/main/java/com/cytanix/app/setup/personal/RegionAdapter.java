/*
 * Backs a ListView of region maps, showing the string under key 256 of each map in one text view.
 * Each row uses one of two layouts chosen by getItemViewType. Each inflated row keeps a
 * RegionViewHolder in its tag, so a recycled row skips the view lookup.
 */
package com.cytanix.app.setup.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class RegionAdapter extends BaseAdapter {
	
	private Context context;
    private ArrayList<CytanixMap> items;
    private LayoutInflater inflater;

    public RegionAdapter(Context context) {
        this.context = context;
        items = new ArrayList<CytanixMap>();
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the argument list do not
     * show until the list is passed again.
     */
    public void setItems(ArrayList<CytanixMap> items) {
    	this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * Shows the given list itself, so entries added to it later show on the next refresh.
     */
    public void setData(ArrayList<CytanixMap> items) {
        this.items = items;
        this.notifyDataSetChanged();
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
		// Every row reports id 0.
		return 0;
	}

    @Override
    public int getItemViewType(int position) {
        // With three items, positions 0 and 1 get type 0 and position 2 gets type 1. A list of one
        // item keeps type 0.
        int count = this.getCount();
        // 0: item with divider, 1: last item without divider
        return ((count != 1) && (position == count - 1)) ? 1 : 0;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        RegionViewHolder holder;
		if (convertView == null) {
            holder = new RegionViewHolder(this);
            // The layout is picked only when a row is first inflated. A recycled view is handed
            // back for the same type, so it already has the matching layout.
            switch (this.getItemViewType(position)){
                case 0:
                    convertView = inflater.inflate(R.layout.listitem_setup_region_with_divider, null);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.listitem_setup_region, null);
                    break;
            }

            holder.nameView = (TextView) convertView.findViewById(R.id.setup_region_name_tv);

            convertView.setTag(holder);
		} else {
            holder = (RegionViewHolder) convertView.getTag();
		}

        // The holder supplies the view, so a recycled row only needs its text reset.
        String nakedName = items.get(position).getString(256);
        holder.nameView.setText(nakedName);
		return convertView;
	}

    @Override
    public int getViewTypeCount() {
        // This count must cover every type that getItemViewType returns, which here are 0 and 1.
        return 4;
    }

}
