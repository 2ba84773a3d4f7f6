/*
 * Backs the sticker picker grid, where each cell is one level shown with its owned count and an
 * icon whose style reflects selection and availability. setData loads the counts and the number of
 * levels already pasted, and clears the selection. setSelected marks one cell. getIconRes picks
 * each icon in a fixed order: the selected cell first, then levels below pastedCount, then levels
 * in stock, then the rest.
 */
package com.cytanix.app.friend.paste;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class PasteSelectAdapter extends BaseAdapter {

	/**
	 * Owned count for each level, indexed by grid position.
	 */
	private ArrayList<Long> items;
	private LayoutInflater inflater;

	/**
	 * Position of the chosen cell; setData sets it to -1, which means nothing is chosen.
	 */
	private int selected;
	/**
	 * Positions below this value are levels that are already used.
	 */
	private int pastedCount;

	public PasteSelectAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
		items = new ArrayList<Long>();
	}

	/**
	 * count only matters once the selected and pasted checks fail. Example: pastedCount 2,
	 * selected 4, counts [1,0,3,0,2] give checked at 4, grey at 0 and 1 as pasted, yellow at 2 and
	 * grey at 3.
	 */
	private int getIconRes(Long count, int position) {
		int id = R.drawable.ic_friend_paste_conch_grey;
		
		// Selection beats every other state; any position past 7 falls back to the null icon.
		if(position == selected){
			switch (position) {
			case 0:
				id = R.drawable.ic_friend_paste_conch_checked;
				break;
			case 1:
				id = R.drawable.ic_friend_paste_shell_checked;
				break;
			case 2:
				id = R.drawable.ic_friend_paste_starfish_checked;
				break;
			case 3:
				id = R.drawable.ic_friend_paste_month_checked;
				break;
			case 4:
				id = R.drawable.ic_friend_paste_sun_checked;
				break;
			case 5:
				id = R.drawable.ic_friend_paste_star_checked;
				break;
			case 6:
				id = R.drawable.ic_friend_paste_galaxy_checked;
				break;
			case 7:
				id = R.drawable.ic_friend_paste_yudi_checked;
				break;
			default:
				id = R.drawable.ic_friend_paste_null;
				break;
			}
			return id;
		}
		
		
		// Levels that are already pasted stay grey even when stock remains.
		if(position < pastedCount){
			switch (position) {
			case 0:
				id = R.drawable.ic_friend_paste_conch_grey;
				break;
			case 1:
				id = R.drawable.ic_friend_paste_shell_grey;
				break;
			case 2:
				id = R.drawable.ic_friend_paste_starfish_grey;
				break;
			case 3:
				id = R.drawable.ic_friend_paste_month_grey;
				break;
			case 4:
				id = R.drawable.ic_friend_paste_sun_grey;
				break;
			case 5:
				id = R.drawable.ic_friend_paste_star_grey;
				break;
			case 6:
				id = R.drawable.ic_friend_paste_galaxy_grey;
				break;
			case 7:
				id = R.drawable.ic_friend_paste_yudi_grey;
				break;
			default:
				id = R.drawable.ic_friend_paste_null;
				break;
			}
			return id;
		}
		
		// Levels that can be chosen and have stock are shown in yellow.
		if(count > 0){
			switch (position) {
			case 0:
				id = R.drawable.ic_friend_paste_conch_yellow;
				break;
			case 1:
				id = R.drawable.ic_friend_paste_shell_yellow;
				break;
			case 2:
				id = R.drawable.ic_friend_paste_starfish_yellow;
				break;
			case 3:
				id = R.drawable.ic_friend_paste_month_yellow;
				break;
			case 4:
				id = R.drawable.ic_friend_paste_sun_yellow;
				break;
			case 5:
				id = R.drawable.ic_friend_paste_star_yellow;
				break;
			case 6:
				id = R.drawable.ic_friend_paste_galaxy_yellow;
				break;
			case 7:
				id = R.drawable.ic_friend_paste_yudi_yellow;
				break;
			default:
				id = R.drawable.ic_friend_paste_null;
				break;
			}
			return id;
		}
		
		switch (position) {
		case 0:
			id = R.drawable.ic_friend_paste_conch_grey;
			break;
		case 1:
			id = R.drawable.ic_friend_paste_shell_grey;
			break;
		case 2:
			id = R.drawable.ic_friend_paste_starfish_grey;
			break;
		case 3:
			id = R.drawable.ic_friend_paste_month_grey;
			break;
		case 4:
			id = R.drawable.ic_friend_paste_sun_grey;
			break;
		case 5:
			id = R.drawable.ic_friend_paste_star_grey;
			break;
		case 6:
			id = R.drawable.ic_friend_paste_galaxy_grey;
			break;
		case 7:
			id = R.drawable.ic_friend_paste_yudi_grey;
			break;
		default:
			id = R.drawable.ic_friend_paste_null;
			break;
		}
		return id;
	}

	public int getSelected() {
		return selected;
	}

	public void setSelected(int selected) {
		this.selected = selected;
		notifyDataSetChanged();
	}

	/**
	 * Copies the list, so later changes to the caller's list do not alter the grid; a null list
	 * makes addAll throw.
	 */
	void setData(ArrayList<Long> items, int pastedCount) {
		this.items.clear();
		this.items.addAll(items);
		this.pastedCount = pastedCount;
		// Resetting the selection here means the dialog's paste button refuses until a new cell is
		// tapped.
		selected = -1;
		notifyDataSetChanged();
	}

	public Long getCountAt(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		// At most seven cells are drawn; any further items are kept but never shown.
		return items.size() <= 7 ? items.size() : 7;
	}

	@Override
	public Object getItem(int position) {
		return getCountAt(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = inflater.inflate(R.layout.griditem_paste_select, parent, false);
		ImageView iv = (ImageView) convertView.findViewById(R.id.icon_iv);
		Long count = getCountAt(position);
		iv.setImageResource(getIconRes(count, position));
		
		TextView numTv = (TextView) convertView.findViewById(R.id.count_tv);
		// Zero counts get the lighter grey text and non-zero counts the darker grey.
		if (count == 0) {
			numTv.setTextColor(0xff999999);
		} else {
			numTv.setTextColor(0xff333333);
		}
		numTv.setText(count + "\u4e2a");
		
		return convertView;
	}

}
