/*
 * Lays out a list of CytanixMap books three to a row, with row 0 in a taller head layout and every
 * other row in the default layout. Each bind looks up its row's three items and clears the slots.
 * It then sets the names and tags the name views with their items, so BookClickListener can open
 * the shared popup. It also asks fragment.model.renderShelf for a cover drawn from the item's
 * count after splitCounts. setItems replaces the data and triggers a redraw, while clearItems
 * drops the list.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class EncyclopediaAdapter extends BaseAdapter {

	/**
	 * Flat list in display order; each row indexes into it by position times three.
	 */
	private ArrayList<CytanixMap> items;
	private LayoutInflater inflater;
	/**
	 * One listener instance is shared by all name views; it reads the item from the clicked view's
	 * tag.
	 */
	private View.OnClickListener clickListener = new BookClickListener(this);
	final EncyclopediaFragment fragment;
	/**
	 * Created lazily by BookClickListener and reused for every later tap.
	 */
	BookDetailPopup popup;
	
	public EncyclopediaAdapter(EncyclopediaFragment fragment) {
		this.fragment = fragment;
		this.inflater = this.fragment.activity.getLayoutInflater();
		this.items = new ArrayList<CytanixMap>();
	}
	
	@Override
	public int getViewTypeCount() {
		// Two layouts exist, head and default; getView still checks each recycled row's holder
		// type before reusing it.
		return 2;
	}

    @Override
    public View getView(int position, View row, ViewGroup parent) {
    	CytanixMap item = null;
    	// Only the first row uses the head layout, yet it still shows items 0 to 2 like any other
    	// row.
    	if(position == 0) {
    		return this.getHeadView(position, row, parent, item);
    	} else {
    		return this.getBookRowView(position, row, parent, item);	
    	}
    }

	private View getHeadView(int position, View row, ViewGroup parent, CytanixMap item) {
    	HeadViewHolder holder;
    	// A recycled row is reused only if it carries a HeadViewHolder; a row built from the
    	// default layout fails this check and a fresh head row is inflated.
    	if (row == null || !(row.getTag() instanceof HeadViewHolder)) {
    		row = this.inflater.inflate(R.layout.listitem_picture_encyclopedia_head, parent, false);
			holder = new HeadViewHolder(this);
			holder.cover1 = (ImageView) row.findViewById(R.id.book_iv01);
			holder.cover2 = (ImageView) row.findViewById(R.id.book_iv02);
			holder.cover3 = (ImageView) row.findViewById(R.id.book_iv03);
			holder.name1 = (TextView) row.findViewById(R.id.name_tv01);
			holder.name2 = (TextView) row.findViewById(R.id.name_tv02);
			holder.name3 = (TextView) row.findViewById(R.id.name_tv03);
			row.setTag(holder);
    	} else {
    		holder = (HeadViewHolder) row.getTag();
    	}    	
    	// The height is set on every bind: 303 units times the fragment's scale, so the head row
    	// stays taller than the 237-unit default rows.
    	row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (303 * this.fragment.scale)));
		holder.name1.setOnClickListener(this.clickListener);
		holder.name2.setOnClickListener(this.clickListener);
		holder.name3.setOnClickListener(this.clickListener);
		
		// Clearing first keeps a recycled row from showing the previous row's names, covers or
		// click targets when its new slots fall past the end of the list.
		clearSlot(holder.name1, holder.cover1);
		clearSlot(holder.name2, holder.cover2);
		clearSlot(holder.name3, holder.cover3);
		CytanixMap item1 = null;
		CytanixMap item2 = null;
		CytanixMap item3 = null;
		int len = this.items.size();
		// Row p shows items 3p, 3p+1 and 3p+2; missing slots are left empty.
		if((position * 3) < len) {
			item1 = this.items.get(position*3);
			holder.name1.setTag(item1);
		}
		if((position * 3 + 1) < len) {
			item2 = this.items.get(position * 3 + 1);
			holder.name2.setTag(item2);
		}
		if((position * 3 + 2) < len) {
			item3 = this.items.get(position*3 + 2);
			holder.name3.setTag(item3);
		}
		if(item1 != null) {
			String name = item1.getString(256);
			holder.name1.setText(name);
			long count = item1.getLong(669);
			int[] countArray = splitCounts(count);
			// The cover keeps its cleared state when renderShelf returns null.
			Bitmap book = fragment.model.renderShelf(countArray);
			if(book != null) {
				holder.cover1.setImageBitmap(book);
			}
		}
		if(item2 != null) {
			String name = item2.getString(256);
			holder.name2.setText(name);
			long count = item2.getLong(669);
			int[] countArray = splitCounts(count);
			Bitmap book = fragment.model.renderShelf(countArray);
			if(book != null) {
				holder.cover2.setImageBitmap(book);
			}
		}
		if(item3 != null) {
			String name = item3.getString(256);
			holder.name3.setText(name);
			long count = item3.getLong(669);
			int[] countArray = this.splitCounts(count);
			Bitmap book = fragment.model.renderShelf(countArray);
			if(book != null) {
				holder.cover3.setImageBitmap(book);
			}
		}
		return row;
    }
    
    private View getBookRowView(int position, View row, ViewGroup parent, CytanixMap item) {
    	RowViewHolder holder;
    	// Same reuse check as the head row, but with the default layout and RowViewHolder.
    	if (row == null || !(row.getTag() instanceof RowViewHolder)) {
    		row = this.inflater.inflate(R.layout.listitem_picture_encyclopedia_default, parent, false);
			holder = new RowViewHolder(this);
			holder.cover1 = (ImageView) row.findViewById(R.id.book_iv01);
			holder.cover2 = (ImageView) row.findViewById(R.id.book_iv02);
			holder.cover3 = (ImageView) row.findViewById(R.id.book_iv03);
			holder.name1 = (TextView) row.findViewById(R.id.name_tv01);
			holder.name2 = (TextView) row.findViewById(R.id.name_tv02);
			holder.name3 = (TextView) row.findViewById(R.id.name_tv03);
			row.setTag(holder);
    	} else {
    		holder = (RowViewHolder) row.getTag();
    	} 
    	// Default rows are 237 units tall before scaling.
    	row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (237 * this.fragment.scale)));
		holder.name1.setOnClickListener(this.clickListener);
		holder.name2.setOnClickListener(this.clickListener);
		holder.name3.setOnClickListener(this.clickListener);
		
		clearSlot(holder.name1, holder.cover1);
		clearSlot(holder.name2, holder.cover2);
		clearSlot(holder.name3, holder.cover3);
		CytanixMap item1 = null;
		CytanixMap item2 = null;
		CytanixMap item3 = null;
		int len = this.items.size();
		if((position * 3) < len) {
			item1 = this.items.get(position * 3);
			holder.name1.setTag(item1);
		}
		if((position * 3 + 1) < len) {
			item2 = this.items.get(position * 3 + 1);
			holder.name2.setTag(item2);
		}
		if((position * 3 + 2) < len) {
			item3 = this.items.get(position * 3 + 2);
			holder.name3.setTag(item3);
		}
		if(item1 != null) {
			String name = item1.getString(256);
			holder.name1.setText(name);
			long count = item1.getLong(669);
			int[] countArray = splitCounts(count);
			Bitmap book = fragment.model.renderShelf(countArray);
			if(book != null) {
				holder.cover1.setImageBitmap(book);
			}
		}
		if(item2 != null) {
			String name = item2.getString(256);
			holder.name2.setText(name);
			long count = item2.getLong(669);
			int[] countArray = splitCounts(count);
			Bitmap book = fragment.model.renderShelf(countArray);
			if(book != null) {
				holder.cover2.setImageBitmap(book);
			}
		}
		if(item3 != null) {
			String name = item3.getString(256);
			holder.name3.setText(name);
			long count = item3.getLong(669);
			int[] countArray = splitCounts(count);
			Bitmap book = fragment.model.renderShelf(countArray);
			if(book != null) {
				holder.cover3.setImageBitmap(book);
			}
		}
		return row;
    }

	/**
	 * Empties a slot: the text and tag become null, so a click on it fails the instanceof check in
	 * BookClickListener, and the cover drawable is removed.
	 */
	private static void clearSlot(TextView name, ImageView cover) {
		name.setText(null);
		name.setTag(null);
		cover.setImageDrawable(null);
	}

	@Override
	public int getCount() {
		// Fewer than 19 items still gives six rows, room for 18 items, with unused slots left
		// blank.
		if(this.items.size() < 19) {
			return 6;
		} else {
			// From 19 items up the count is size / 3 + 1: 19 or 20 items give 7 rows, while 21
			// items give 8 with the last row blank.
			return (this.items.size() / 3) + 1;
		}
	}

	@Override
	public Object getItem(int position) {
		// A row covers three items, so no single item or id is returned for a position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	public void clearItems() {
		if(this.items != null) {
			// After this the field is null; getCount, getView and setItems all read it, so none of
			// them may run afterwards.
			this.items.clear();
			this.items = null;
		}
	}
	
	public void setItems(ArrayList<CytanixMap> items) {
		// Copies the given items into the adapter's own list and then empties the caller's list,
		// so the caller must not rely on its contents afterwards.
		this.items.clear();
		this.items.addAll(items);
		items.clear();
		this.notifyDataSetChanged();
	}
	
	/**
	 * Splits a count into groups of 200, groups of 20 and a remainder, stored in counts[0],
	 * counts[1] and counts[2].
	 */
	private int[] splitCounts(long count) {
		int[] counts = new int[3];
		// The tests are strict: 457 gives 2 groups of 200 leaving 57, then 2 of 20 leaving 17, so
		// {2, 2, 17}. An exact 200 gives {0, 10, 0}, and 20 gives {0, 0, 20}.
		if(count > 200) {
			counts[0] = (int) (count / 200);
			count -= counts[0] * 200;
		}
		if(count > 20) {
			counts[1] = (int) (count / 20);
			count -= counts[1] * 20;
		}
		// For non-negative input, what is left here is at most 20.
		counts[2] = (int) count;
		return counts;
	}

}
