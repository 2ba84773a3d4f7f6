/*
 * Shows one grid cell per day of a stored week of stickers. setData turns a byte array into a list
 * of sticker levels and records which day was stuck first, then getView draws each cell with a
 * weekday name and an icon. getIconRes uses the yellow icon only for the cell whose one-based
 * position equals the activity's firstPastePosition, and the grey icon for every other cell.
 * Levels outside 1 to 8 show the empty icon. The first-paste position is kept on the activity
 * rather than on the adapter, so both read and write it there.
 */
package com.cytanix.app.friend.paste;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 好友贴章适配器
 */
class FriendPasteAdapter extends BaseAdapter {
	
	final FriendPasteActivity activity;
	
	private String[] weekNames;
	private ArrayList<Integer> values;
	
	public FriendPasteAdapter(FriendPasteActivity activity) {
		super();
		this.activity = activity;
		
		weekNames = activity.getResources().getStringArray(R.array.week_list);
		values = new ArrayList<Integer>();
		
	}
	
	/**
	 * Example: with firstPastePosition 3 and value 5, position 2 gives the yellow sun icon and
	 * position 0 gives the grey one; a value of 0 or 9 gives the null icon in either case.
	 */
	private int getIconRes(int value, int position){
		int imageId = R.drawable.ic_friend_paste_null;
		
		if((position + 1) == activity.firstPastePosition){
			switch (value) {
			case 1:
				imageId = R.drawable.ic_friend_paste_conch_yellow;
				break;
			case 2:
				imageId = R.drawable.ic_friend_paste_shell_yellow;
				break;
			case 3:
				imageId = R.drawable.ic_friend_paste_starfish_yellow;
				break;
			case 4:
				imageId = R.drawable.ic_friend_paste_month_yellow;
				break;
			case 5:
				imageId = R.drawable.ic_friend_paste_sun_yellow;
				break;
			case 6:
				imageId = R.drawable.ic_friend_paste_star_yellow;
				break;
			case 7:
				imageId = R.drawable.ic_friend_paste_galaxy_yellow;
				break;
			case 8:
				imageId = R.drawable.ic_friend_paste_yudi_yellow;
				break;
			default:
				break;
			}
		} else{
			switch (value) {
			case 1:
				imageId = R.drawable.ic_friend_paste_conch_grey;
				break;
			case 2:
				imageId = R.drawable.ic_friend_paste_shell_grey;
				break;
			case 3:
				imageId = R.drawable.ic_friend_paste_starfish_grey;
				break;
			case 4:
				imageId = R.drawable.ic_friend_paste_month_grey;
				break;
			case 5:
				imageId = R.drawable.ic_friend_paste_sun_grey;
				break;
			case 6:
				imageId = R.drawable.ic_friend_paste_star_grey;
				break;
			case 7:
				imageId = R.drawable.ic_friend_paste_galaxy_grey;
				break;
			case 8:
				imageId = R.drawable.ic_friend_paste_yudi_grey;
				break;
			default:
				break;
			}
		}
		
		return imageId;
	}
	
	public Integer getValue(int position) {
		return values.get(position);
	}
	
	/**
	 * Element 0 of stickerarray is skipped, so a 9-byte array yields 8 values, with array index i
	 * stored at list position i-1; the long date is narrowed to int and stored as the one-based
	 * first-paste position.
	 */
	public void setData(byte[] stickerarray, long firstpastestickerdate) {
		values.clear();
		for (int i = 1; i < stickerarray.length; i++) {
			values.add((int) stickerarray[i]);
		}
		activity.firstPastePosition = (int) firstpastestickerdate;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return values.size();
	}

	@Override
	public Object getItem(int position) {
		return getValue(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new cell is inflated on every call and convertView is never reused.
		convertView = activity.getLayoutInflater().inflate(R.layout.griditem_friend_paste, parent, false);
		
		TextView dayTv = (TextView) convertView.findViewById(R.id.day_tv);
		ImageView pasteIv = (ImageView) convertView.findViewById(R.id.paste_iv);
		
		// weekNames needs at least getCount() entries, otherwise this indexes past the end of the
		// array.
		dayTv.setText(weekNames[position]);
		pasteIv.setImageResource(getIconRes(values.get(position), position));
		
		return convertView;
	}
	
}
