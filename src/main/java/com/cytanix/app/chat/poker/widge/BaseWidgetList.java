/*
 * A ListView that wraps any adapter it is given in a CheckableAdapter. It also keeps the shared
 * map of checked positions, which CheckChangeListener writes and CheckableAdapter reads, and
 * provides the view-tree walks that find check boxes and their labels in a row. Outside
 * CHOICE_MODE_NONE, item clicks are not delivered.
 */
package com.cytanix.app.chat.poker.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class BaseWidgetList extends ListView {

	private Context context;
	/**
	 * Keys are list positions. CheckableAdapter highlights any position that has an entry,
	 * whatever its Boolean value.
	 */
	HashMap<Integer, Boolean> checkedStates; // Boolean(true if Checked)
	
	public BaseWidgetList(Context context, AttributeSet attrs) {
		super(context, attrs);
		setContext(context);
	}

	public BaseWidgetList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setContext(context);
	}
	
	private void setContext(Context context) {
		this.context = context;
	}
	
	/**
	 * Walks the whole subtree depth-first and adds every MyCheckWidget in pre-order, including
	 * nested ones.
	 */
	final void collectCheckBoxes(ArrayList<MyCheckWidget> widgets, View current, int count) {
		if (current instanceof MyCheckWidget) {
			widgets.add((MyCheckWidget) current);
		}
		if (current instanceof ViewGroup) {
			int num = ((ViewGroup) current).getChildCount();
			for (int i = 0; i < num; ++i) {
				collectCheckBoxes(widgets, ((ViewGroup) current).getChildAt(i), count);
			}
		}
	}
	
	/**
	 * Collects text views by following only the last child of each view group.
	 */
	final void collectTextViews(ArrayList<TextView> textViews, View current, int count) {
		if (current instanceof TextView) {
			textViews.add((TextView) current);
		}
		if (current instanceof ViewGroup) {
			int num = ((ViewGroup) current).getChildCount();
			// With no children, index -1 returns null, which matches neither instanceof test, so
			// the recursion stops.
			int i = num - 1;
			collectTextViews(textViews, ((ViewGroup) current).getChildAt(i), count);
		}
	}
	
	/**
	 * In any choice mode other than none, the click is swallowed and returns false, so no
	 * OnItemClickListener fires.
	 */
	@Override
	public boolean performItemClick(View v, int position, long id) {
		if (getChoiceMode() == AbsListView.CHOICE_MODE_NONE) {
			return super.performItemClick(v, position, id);
		}
		return false;
	}
	
	/**
	 * A null adapter is passed through unwrapped, which clears the list.
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		if (adapter != null) {
			adapter = new CheckableAdapter(this, adapter);
		}
		
		// The map must exist before any row is bound, because CheckableAdapter.getView reads it
		// for every row. It is created once and kept across adapter changes.
		if (checkedStates == null) {
			checkedStates = new HashMap<Integer, Boolean>();
		}
		
		super.setAdapter(adapter);
	}
	
	@Override 
	public void setChoiceMode(int choiceMode) {
		super.setChoiceMode(choiceMode);
		// Rebuilds the visible rows so each check box is shown or hidden according to the new
		// mode.
		invalidateViews();
	}
}
