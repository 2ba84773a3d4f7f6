/*
 * Grid adapter for the group's admins. setItems copies the given admins, keeps the first five as
 * member cells and appends sentinel "add" and/or "sub" cells. getView draws member cells through
 * the info loader and sentinel cells as buttons. Every icon is tagged with its code (zero for
 * sentinels) and shares one click listener, which reads that tag and the editMode flag to choose
 * the action. Turning editMode on shows delete badges on member cells and hides the button cells.
 */
package com.cytanix.app.group.select;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class AdminGridAdapter extends BaseAdapter {
	
	final GroupAdminActivity activity;
	/**
	 * Shared with AdminGridClickListener, which flips it; getView reads it on each redraw.
	 */
	Boolean editMode = false;
	
	public AdminGridAdapter(GroupAdminActivity activity) {
		super();
		this.activity = activity;
	}
	
    /**
     * One listener serves every icon and tells cells apart by the tag and view id that getView
     * sets.
     */
    private View.OnClickListener clickListener = new AdminGridClickListener(this);
    
    private ArrayList<CytanixMap> items = new ArrayList<CytanixMap>();
    private ArrayList<CytanixMap> visibleItems = new ArrayList<CytanixMap>();
    
    // Shows at most five admins, followed by the "add" and/or "sub" button entries
    final void setItems(ArrayList<CytanixMap> list) {
    	// A null list leaves the grid as it is; an empty list still rebuilds it, leaving only the
    	// add cell.
    	if (null != list) {
	    	items.clear();
	    	if (list.size() > 0) {
				items.addAll(list);	
			}
	    	visibleItems.clear();
	    	if (items.size() > 0) {
				int count = 0;
				for (CytanixMap map : items) {
					if (count == 5) {
						break;
					}
					visibleItems.add(map);
					count++;
				}
			}
			
			// Example: 7 admins give 5 member cells plus sub, with no add cell; 0 admins give add
			// only; 3 admins give 3 member cells plus add and sub.
			if (visibleItems.size() == 5) {
				CytanixMap map = new CytanixMap();
				map.put(256, "sub");
				visibleItems.add(map);
			} else if(visibleItems.size() == 0) {
				CytanixMap map = new CytanixMap();
				map.put(256, "add");
				visibleItems.add(map);
			} else {
				CytanixMap map = new CytanixMap();
				map.put(256, "add");
				visibleItems.add(map);
				CytanixMap map1 = new CytanixMap();
				map1.put(256, "sub");
				visibleItems.add(map1);
			}
			
			notifyDataSetChanged();
    	}
    }
    
	@Override
	public int getCount() {
		return visibleItems.size();
	}
	
	@Override
	public Object getItem(int position) {
		// getView reads visibleItems directly rather than going through getItem or getItemId.
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AdminGridHolder holder;
		View view;
		if (convertView == null) {
			holder = new AdminGridHolder(this);
			view = activity.getLayoutInflater().inflate(R.layout.griditem_group_admin, parent, false);
			holder.iconView = (ImageView) view.findViewById(R.id.head_iv);
			holder.iconView.setOnClickListener(clickListener);
			holder.nameView = (TextView) view.findViewById(R.id.name_tv);
			holder.badgeView = (ImageView) view.findViewById(R.id.delete_iv);
			holder.container = (RelativeLayout) view.findViewById(R.id.group_admin_rlyt);  
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (AdminGridHolder) view.getTag();
		}
		
		CytanixMap item = visibleItems.get(position);
		// Sentinel maps hold only key 256, and a zero code is what routes a cell to the button
		// branch below.
		long code = item.getLong(48);
		holder.iconView.setTag(code);
		String state = item.getString(256);
        
        if (code != 0) {
        	holder.nameView.setVisibility(View.VISIBLE);
        	CytanixApp.getInfoLoader().setMemberName(holder.nameView, activity.groupCode, code, 0.0F);
        	CytanixApp.getInfoLoader().setIcon(holder.iconView, code, R.drawable.ic_default);
        	if (editMode) {
				holder.badgeView.setVisibility(View.VISIBLE);
			} else {
				holder.badgeView.setVisibility(View.GONE);
			}
        	
		} else {
			holder.nameView.setVisibility(View.GONE);
			if (DataUtil.isNotEmpty(state) && state.equals("add")) {
				CytanixApp.getInfoLoader().setImageView(holder.iconView, R.drawable.ic_group_add);
				// Ids 1 and 2 are the values AdminGridClickListener checks to choose between
				// opening the add screen and entering edit mode.
				holder.iconView.setId(1);
			} else if (DataUtil.isNotEmpty(state) && state.equals("sub")) {
				CytanixApp.getInfoLoader().setImageView(holder.iconView, R.drawable.ic_friend_category_edit_delete);
				holder.iconView.setId(2);
			}
			// In edit mode the add and sub cells are hidden, so only members with delete badges
			// stay visible.
			if (editMode) {
				holder.container.setVisibility(View.GONE);
			} else {
				holder.container.setVisibility(View.VISIBLE);
			}
			holder.badgeView.setVisibility(View.GONE);
		}
		return view;
	}
	
}
