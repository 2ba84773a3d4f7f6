/*
 * Backs the member grid of FriendCategoryEditDetailActivity and records member edits on that
 * activity. Member cells come first. Outside edit mode an add cell and then an edit-toggle cell
 * follow them; in edit mode a single exit cell follows. In edit mode, clicking a member removes it
 * and logs it in addedMembers or removedMembers.
 */
package com.cytanix.app.friend.main;

import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/*
 * 分组成员网格适配器
 */
class MemberGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	
	final FriendCategoryEditDetailActivity activity;
	
	MemberGridAdapter(FriendCategoryEditDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * The adapter's own list: setItems and appendItems copy into it and then empty their argument.
	 */
	private ArrayList<CytanixMap> items = new ArrayList<CytanixMap>();

	/** 主动释放当前对象 */
	final void release() {
		// Leaves items null, after which getCount and getView can no longer be used.
		if (items != null) {
			items.clear();
			items = null;
		}
	}
	
	public CytanixMap getMapAt(int position) {
		// Trailing add, toggle and exit cells have no map, so positions past the members give
		// null.
		return position < items.size() ? items.get(position) : null;
	}
	
	public ArrayList<CytanixMap> getItems() {
		return items;
	}
	
	public void setItems(ArrayList<CytanixMap> items) {
		this.items.clear();
		this.items.addAll(items);
		items.clear();
		notifyDataSetChanged();
	}
	
	public void toggleEditMode() {
		activity.editMode = !activity.editMode;
		notifyDataSetChanged();
	}
	
	/**
	 * Records each appended member code in addedMembers, so removing it later only undoes the
	 * addition instead of logging a removal.
	 */
	public void appendItems(ArrayList<CytanixMap> items) {
		if (activity.addedMembers == null){
			activity.addedMembers = new LongSparseArray<Long>();
		}
		for (int i = 0; i < items.size(); i++) {
			// Keyed and valued by the member's key-48 long, so a duplicate code just overwrites
			// its entry.
			activity.addedMembers.put(items.get(i).getLong(48), items.get(i).getLong(48));
			this.items.add(items.get(i));
		}
		items.clear();
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// With 3 members this gives 4 cells in edit mode (exit at 3) and 5 otherwise (add at 3,
		// toggle at 4).
		return activity.editMode ? items.size() + 1 : items.size() + 2;
	}

	@Override
	public Object getItem(int position) {
		return getMapAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position < items.size() ? items.get(position).getLong(48) : 0L;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MemberGridHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.griditem_friend_category_detail_edit, null);
			holder = new MemberGridHolder(this);
			holder.headIv = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.deleteIv = (ImageView) convertView.findViewById(R.id.delete_iv);
			holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
			convertView.setTag(holder);
		} else {
			holder = (MemberGridHolder) convertView.getTag();
		}
		
		CytanixMap am = getMapAt(position);
		
		if (activity.editMode) {
			// In edit mode only member cells show deleteIv; the trailing exit cell hides it.
			holder.deleteIv.setVisibility(position < items.size() ? View.VISIBLE : View.GONE);
		} else {
			holder.deleteIv.setVisibility(View.GONE);
		}
		
		if (position < items.size()) {
			holder.nameTv.setVisibility(View.VISIBLE);
			// Icon and name are looked up by the member id from getItemId, not read from the map.
			CytanixApp.getInfoLoader().setIcon(holder.headIv, getItemId(position), R.drawable.ic_default);
			CytanixApp.getInfoLoader().setName(holder.nameTv, getItemId(position), 0.0F);
		} else {
			if (activity.editMode) {
				holder.headIv.setImageResource(R.drawable.ic_friend_category_edit_exit);
				holder.nameTv.setVisibility(View.INVISIBLE);
			} else {
				if (position == items.size()) {
					holder.headIv.setImageResource(R.drawable.ic_friend_category_edit_add);
					holder.nameTv.setVisibility(View.INVISIBLE);
				} else {
					holder.headIv.setImageResource(R.drawable.ic_friend_category_edit_delete);
					holder.nameTv.setVisibility(View.INVISIBLE);
				}
			}
		}
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.editMode) {
			if (position < items.size()) {
				activity.modified = true;
				
				if (activity.addedMembers != null && activity.addedMembers.get(getItemId(position)) != null) {
					activity.addedMembers.remove(getItemId(position));
				} else {
					if (activity.removedMembers == null) {
						activity.removedMembers = new LongSparseArray<Long>();
					}
					activity.removedMembers.put(getItemId(position), getItemId(position));
				}
				
				// Later cells shift left, and the redraw moves the exit cell to the new end.
				items.remove(position);
				notifyDataSetChanged();
			} else {
				// The only non-member cell in edit mode is the exit cell.
				toggleEditMode();
			}
		} else {
			if (position == items.size()) {
				activity.modified = true;
				
				// Passes the adapter's own list rather than a copy, and modified is set before the
				// selection starts.
				activity.selectMembers(items);
			}
			
			// Checked separately from the add cell, so clicks on any other non-member position do
			// nothing.
			if (position == items.size() + 1) {
				toggleEditMode();
			}
		}
	}
}
