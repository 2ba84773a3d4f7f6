/*
 * Shows the user's sticker stock as a fixed grid of eight kinds, each cell with an icon, a name
 * and a count. setCounts copies the counts from a reply and switches between the grid and the
 * activity's empty view, depending on whether any count is positive. getView reads the count for
 * each cell and falls back to 0 when none is available.
 */
package com.cytanix.app.friend.paste;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class MyPackageAdapter extends BaseAdapter {

	final MyPackageActivity activity;
	
	private String[] names;
	
	private ArrayList<Long> counts;
	
	/**
	 * Eight icons, in the same order as the paste_list names and the counts list; getCount returns
	 * this length, so the grid always has eight cells.
	 */
	private int[] icons = new int[] { R.drawable.ic_mypackage_conch, R.drawable.ic_mypackage_shell, R.drawable.ic_mypackage_starfish,
			R.drawable.ic_mypackage_month, R.drawable.ic_mypackage_sun, R.drawable.ic_mypackage_star, R.drawable.ic_mypackage_galaxy,
			R.drawable.ic_mypackage_yudi };
	
	public MyPackageAdapter(MyPackageActivity activity) {
		super();
		this.activity = activity;
		
		names = activity.getResources().getStringArray(R.array.paste_list);
		
		counts = new ArrayList<Long>();
	}
	
	/**
	 * The empty view is looked up once, and its shopping button is wired to the activity on the
	 * first show; hiding only touches views that are currently shown.
	 */
	private void showNoData(boolean show) {
		if (show) {
			if (activity.emptyView == null) {
				activity.emptyView = activity.findViewById(R.id.nodata_view);
				activity.findViewById(R.id.shopping_btn).setOnClickListener(activity);
			}
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.packageGrid.setVisibility(View.GONE);
		} else {
			if (activity.emptyView != null && activity.emptyView.isShown()) {
				activity.emptyView.setVisibility(View.GONE);
			}
			if (!activity.packageGrid.isShown()) {
				activity.packageGrid.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Example: [0, 0, 3] sets hasData and shows the grid, while [0, 0] or null shows the empty
	 * view without notifyDataSetChanged; the list passed in is empty after the call.
	 */
	public void setCounts(ArrayList<Long> counts) {
		this.counts.clear();
		boolean hasData = false;
		if (counts != null) {
			for (int i = 0; i < counts.size(); i++) {
				Long count = counts.get(i);
				if (count > 0) {
					hasData = true;
				}
				this.counts.add(count);
			}
			counts.clear();
			if (hasData) {
				showNoData(false);
				notifyDataSetChanged();
				return;
			}
		}
		showNoData(true);
	}

	@Override
	public int getCount() {
		return icons.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = activity.getLayoutInflater().inflate(R.layout.griditem_mypackage, parent, false);
		
		ImageView iconIv = (ImageView) convertView.findViewById(R.id.icon_iv);
		TextView nameTv = (TextView) convertView.findViewById(R.id.name_tv);
		TextView numTv = (TextView) convertView.findViewById(R.id.num_tv);
		
		iconIv.setImageResource(icons[position]);
		nameTv.setText(names[position]);
		
		// When counts has no entry at this position, the lookup throws and the cell shows 0.
		Long count = 0L;
		try {
			count = counts.get(position);
		} catch (Exception e) {
		}
		numTv.setText("\u5171" + count + "\u4e2a");
		
		return convertView;
	}

	

}
