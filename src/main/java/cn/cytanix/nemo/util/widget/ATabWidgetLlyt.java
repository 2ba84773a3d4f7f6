/*
 * setTabLayoutRes builds the whole row at once and must come before any other call, since the
 * arrays it fills back every other method. Each item gets width 0 and weight 1, so the tabs share
 * the width equally. A click goes first through setTabsDisplay, which marks the chosen text view
 * checked and selected and gives it its own selected colour, then to the listener. Per-tab
 * selected colours start equal and can be changed later.
 */
package cn.cytanix.nemo.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A row of tabs, each made from one item layout: a checkable text view with the tab's icon above
 * its text, and a badge image and a badge text beside it.
 */
public class ATabWidgetLlyt extends LinearLayout {

	public interface OnTabSelectedListener {
		void onTabSelected(int tab);
	}

	private OnTabSelectedListener mListener;
	private View[] mTabs = new View[0];
	private ImageView[] mIndicateImages;
	private TextView[] mIndicateTexts;
	private int[] mSelectedColors;
	private int mTextColor;
	private int mSelected;

	public ATabWidgetLlyt(Context context) {
		super(context);
	}

	public ATabWidgetLlyt(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Makes one tab per text. textSize (sp) and drawablePadding (px) of 0 keep the layout's.
	 */
	public void setTabLayoutRes(int layoutRes, int tabId, int indicateImageId, int indicateTextId, int[] drawableIds,
			String[] texts, int selected, int textColor, int selectedTextColor, int textSize, int drawablePadding) {
		// Rebuilding drops the previous items, so calling this again replaces the row rather than
		// adding to it.
		removeAllViews();
		int count = texts.length;
		mTabs = new View[count];
		mIndicateImages = new ImageView[count];
		mIndicateTexts = new TextView[count];
		mSelectedColors = new int[count];
		mTextColor = textColor;
		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (int i = 0; i < count; i++) {
			View item = inflater.inflate(layoutRes, this, false);
			addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
			TextView tab = (TextView) item.findViewById(tabId);
			tab.setText(texts[i]);
			// A shorter or null drawableIds array leaves the remaining tabs without an icon.
			if (drawableIds != null && i < drawableIds.length) {
				tab.setCompoundDrawablesWithIntrinsicBounds(0, drawableIds[i], 0, 0);
			}
			if (textSize != 0) {
				tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			}
			if (drawablePadding != 0) {
				tab.setCompoundDrawablePadding(drawablePadding);
			}
			final int index = i;
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setTabsDisplay(getContext(), index);
					if (mListener != null) {
						mListener.onTabSelected(index);
					}
				}
			});
			// Only the text view is kept, not the inflated item, so selection state and colours
			// are applied to the text view.
			mTabs[i] = tab;
			// These stay null when the item layout has no view with the given id.
			mIndicateImages[i] = (ImageView) item.findViewById(indicateImageId);
			mIndicateTexts[i] = (TextView) item.findViewById(indicateTextId);
			mSelectedColors[i] = selectedTextColor;
		}
		// An out-of-range selected value, such as -1, leaves every tab unselected and in the
		// normal colour.
		setTabsDisplay(getContext(), selected);
	}

	public void setOnTabSelectedListener(OnTabSelectedListener listener) {
		mListener = listener;
	}

	public void setSelectTextColor(int tab, int color) {
		// tab must be in 0..count-1; the row is redrawn at once, so a change to the current tab
		// shows immediately.
		mSelectedColors[tab] = color;
		setTabsDisplay(getContext(), mSelected);
	}

	/**
	 * Places the tab's text view by a RelativeLayout rule (when its parent is one) and a gravity.
	 */
	public void setRule(int tab, int verb, int gravity) {
		TextView view = (TextView) mTabs[tab];
		if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
			// addRule with only a verb sets that rule to true, for example ALIGN_PARENT_RIGHT; the
			// gravity below is applied whatever the parent is.
			params.addRule(verb);
			view.setLayoutParams(params);
		}
		view.setGravity(gravity);
	}

	public ImageView getIndicateImage(int tab) {
		return mIndicateImages[tab];
	}

	public TextView getIndicateTextView(int tab) {
		return mIndicateTexts[tab];
	}

	/**
	 * Shows the tab as the selected one, without telling the listener.
	 */
	public void setTabsDisplay(Context context, int tab) {
		mSelected = tab;
		for (int i = 0; i < mTabs.length; i++) {
			if (mTabs[i] instanceof Checkable) {
				((Checkable) mTabs[i]).setChecked(i == tab);
			}
			mTabs[i].setSelected(i == tab);
			((TextView) mTabs[i]).setTextColor(i == tab ? mSelectedColors[i] : mTextColor);
		}
	}
}
