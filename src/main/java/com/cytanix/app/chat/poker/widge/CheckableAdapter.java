/*
 * Decorates a ListAdapter. Counts, items, ids, view types and enabled state all come from the
 * wrapped adapter, and getView lets that adapter build each row before styling it. The wrapper
 * keeps its own holder in the row's tag and swaps the wrapped adapter's tag in and out around each
 * call, so both adapters can recycle the same view. Registering an observer on the wrapper also
 * subscribes an AdapterObserver to the wrapped adapter, which passes its change events back up.
 */
package com.cytanix.app.chat.poker.widge;

import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * Wraps a list adapter and styles the MyCheckWidget check boxes and their
 * text views in each item view according to the list's checked states.
 */
public class CheckableAdapter extends BaseAdapter {
	final BaseWidgetList widgetList;
	/**
	 * A single instance is used for every registration and unregistration on the wrapped adapter.
	 */
	private AdapterObserver adapterObserver;
	private ListAdapter adapter;
    
    public CheckableAdapter(BaseWidgetList widgetList, ListAdapter adapter) {
    	this.widgetList = widgetList;
        this.adapter = adapter;
        this.adapterObserver = new AdapterObserver(this);
    }

    public boolean areAllItemsEnabled() {
        return this.adapter.areAllItemsEnabled();
    }

    public boolean isEnabled(int position) {
        return this.adapter.isEnabled(position);
    }

    public int getCount() {
        return this.adapter.getCount();
    }

    public Object getItem(int position) {
        return this.adapter.getItem(position);
    }

    public long getItemId(int position) {
        return this.adapter.getItemId(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
    	
    	WidgetViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new WidgetViewHolder(this);
		} else {
			// Before the view goes back to the wrapped adapter, its own tag is restored so that
			// adapter finds its holder where it left it.
			viewHolder = (WidgetViewHolder) convertView.getTag();
			convertView.setTag(viewHolder.tag);
		}
		View view = this.adapter.getView(position, convertView, parent);
		// After the wrapped adapter returns, its tag is saved in the holder and the holder takes
		// the tag slot.
		viewHolder.tag = view.getTag();
		view.setTag(viewHolder);
		// Check boxes and text views are collected only the first time a row view is seen, then
		// reused whenever that view is recycled.
		if (viewHolder.checkBoxes == null) {
			viewHolder.checkBoxes = new ArrayList<MyCheckWidget>();
			this.widgetList.collectCheckBoxes(viewHolder.checkBoxes, view, position);
		}
		if (viewHolder.textViews == null) {
			viewHolder.textViews = new ArrayList<TextView>();
			this.widgetList.collectTextViews(viewHolder.textViews, view, position);
		}
		
		// The i-th check box is paired with the i-th collected text view, so each row needs at
		// least as many text views as check boxes or get throws IndexOutOfBoundsException.
		for (int i = 0; i < viewHolder.checkBoxes.size(); ++i) {
			MyCheckWidget checkBox = viewHolder.checkBoxes.get(i);
			TextView textView = viewHolder.textViews.get(i);
			// A new listener is attached on every bind because a recycled view can show a
			// different position.
			checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, position));
			if (this.widgetList.getChoiceMode() != AbsListView.CHOICE_MODE_NONE) {
				checkBox.setVisibility(View.VISIBLE);
			} else {
				checkBox.setVisibility(View.GONE);
			}
			// Only the presence of a key is tested, so an entry stored as false still gets the
			// pressed drawable and the highlight color.
			if (this.widgetList.checkedStates.get(position) != null) {
				checkBox.setButtonDrawable(R.drawable.special_select_pressed);
				textView.setTextColor(Color.parseColor("#ff9900"));
			} else {
				checkBox.setButtonDrawable(R.drawable.special_select_nor);
				textView.setTextColor(Color.parseColor("#999999"));
			}
		}
		return view;
    }

    public boolean hasStableIds() {
        return this.adapter.hasStableIds();
    }

    public boolean isEmpty() {
        return this.adapter.isEmpty();
    }

    public int getItemViewType(int position) {
        return this.adapter.getItemViewType(position);
    }

    public int getViewTypeCount() {
        return this.adapter.getViewTypeCount();
    }

    /**
     * Each registration on the wrapper also subscribes the shared AdapterObserver to the wrapped
     * adapter, and unregistering mirrors this.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        this.adapter.registerDataSetObserver(this.adapterObserver);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        this.adapter.unregisterDataSetObserver(this.adapterObserver);
    }
}
