/*
 * Renders a fixed grid of ten selectable symbol labels for the paste screen. Each cell's species
 * comes from the activity's selectedType and the cell's 1-based number. A single
 * PasteClickListener, shared by all cells, updates selectedIndex from the tapped cell's tag and
 * re-renders, so the highlighted cell follows the last tap.
 */
package com.cytanix.app.friend.symbol;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cytanix.nemo.util.constant.AttributeConstant;
import cn.cytanix.nemo.util.constant.EngineConstant;

import com.cytanix.heshan.jingwu.app.R;

class PasteSymbolAdapter extends BaseAdapter {
	
	final FriendSymbolPasteActivity activity;
	
	/**
	 * 0-based index of the highlighted cell; it starts at 0, so the first cell is selected until a
	 * tap.
	 */
	int selectedIndex;
	
	private View.OnClickListener clickListener = new PasteClickListener(this);
	
	/**
	 * Converts to the 1-based number used for species lookup, e.g. selectedIndex 3 gives 4,
	 * matching the position + 1 passed to getSymbolSpecies.
	 */
	final int getSelectedPosition() {
		return selectedIndex + 1;
	}
	
	PasteSymbolAdapter(FriendSymbolPasteActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Re-binds every cell, so labels are recomputed from the activity's current selectedType.
	 */
	final void refresh() {
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return 10;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup root) {
		PasteViewHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.griditem_friend_symbol_paste, root, false);
			holder = new PasteViewHolder(this);
			holder.label = (TextView) convertView.findViewById(R.id.griditem_symbol_paste_tv);
			holder.label.setOnClickListener(clickListener);
			convertView.setTag(holder);
		} else {
			holder = (PasteViewHolder) convertView.getTag();
		}
		// The click listener reads the cell's position from this tag, set on every bind.
		holder.label.setTag(position);
		int species = EngineConstant.getSymbolSpecies(activity.selectedType, position + 1);
		holder.label.setText(AttributeConstant.getSymbolLabelWithSpecies(species));
		if (position == selectedIndex) {
			holder.label.setTextColor(activity.getResources().getColor(R.color.common_blue_color));
			holder.label.setBackgroundResource(R.drawable.btn_symbol_paste_selected);
        } else {
        	holder.label.setTextColor(activity.getResources().getColor(R.color.common_text_unable_color));
			holder.label.setBackgroundResource(R.drawable.btn_symbol_paste_nor);
        }
		return convertView;
	}

}
