/*
 * Supplies 27 fixed index cells, "#" then A to Z, as plain centred text views, with at most one of
 * them highlighted. setSelectedPosition stores the index and forces a redraw. getLetter maps a
 * grid position back to its letter.
 */
package com.cytanix.app.friend.main;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 字母索引适配器: the # and A-Z cells of the index drawer's grid; the selected cell is highlighted.
 */
public class LetterAdapter extends BaseAdapter {

	private String[] letters = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
			"R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	private Context context;
	/**
	 * -1 matches no position, so no cell starts highlighted.
	 */
	private int selectedPosition = -1;

	public LetterAdapter(Context context) {
		this.context = context;
	}

	/** -1 clears the selection. */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	public String getLetter(int position) {
		// Positions run 0 to 26: 0 is "#" and 1 is "A". Any other value throws
		// ArrayIndexOutOfBoundsException.
		return letters[position];
	}

	@Override
	public int getCount() {
		return letters.length;
	}

	@Override
	public Object getItem(int position) {
		return letters[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView letterTv = (TextView) convertView;
		// Only a new cell needs gravity and size, because a recycled one keeps them. Text and
		// colours are set on every call, since a recycled cell may have been the selected one.
		if (letterTv == null) {
			letterTv = new TextView(context);
			letterTv.setGravity(Gravity.CENTER);
			letterTv.setTextSize(18);
		}
		letterTv.setText(letters[position]);
		if (position == selectedPosition) {
			letterTv.setTextColor(Color.WHITE);
			letterTv.setBackgroundColor(0xFFF5A623);
		} else {
			letterTv.setTextColor(Color.DKGRAY);
			letterTv.setBackgroundColor(Color.TRANSPARENT);
		}
		return letterTv;
	}
}
