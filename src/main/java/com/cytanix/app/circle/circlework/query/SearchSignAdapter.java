/*
 * Binds the search result's employee ids to rows that slide sideways to reveal a care button. Each
 * row is a HorizontalSlideScrollView, and the adapter tracks the one row last opened so that
 * opening another, or tapping care, scrolls the previous one back. A single CareClickListener
 * serves all rows and finds the employee through the position tag on the care view.
 */
package com.cytanix.app.circle.circlework.query;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

class SearchSignAdapter extends BaseAdapter implements HorizontalSlideScrollView.OnScrollOpen {

	/**
	 * The row last reported open through handle; null until any row slides.
	 */
	private HorizontalSlideScrollView scrollView;
	private View.OnClickListener careClickListener = new CareClickListener(this);
	/**
	 * Width of the care button, measured once from the first inflated row and passed to every row
	 * as its slide distance.
	 */
	private int careWidth;
	final CircleWorkSearchSignResultActivity activity;
	/**
	 * Shared by all rows; it sizes each row's item area to the full screen width.
	 */
	private LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(DeviceUtil.getScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
	
	public SearchSignAdapter(CircleWorkSearchSignResultActivity activity) {
		this.activity = activity;
	}

	final void refresh() {
		this.notifyDataSetChanged();
	}

	/**
	 * Slides the tracked row back to the start; nothing happens when no row was opened or it is
	 * already closed.
	 */
	public void resetScroll() {
		if (scrollView != null && scrollView.getScrollX() != 0) {
			scrollView.smoothScrollTo(0, 0);
		}
	}

	@Override
	public int getCount() {
		return activity.employeeIds.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.employeeIds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = View.inflate(activity, R.layout.listitem_circlework_searchsign, null);
			holder.headView = (ImageView) convertView.findViewById(R.id.head_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			// The inflated root itself is the slide view, so this cast depends on the layout's
			// root type.
			HorizontalSlideScrollView slideScrollView = (HorizontalSlideScrollView) convertView;
			slideScrollView.setOverScrollMode(HorizontalSlideScrollView.OVER_SCROLL_NEVER);
			
			holder.careView = (RelativeLayout) convertView.findViewById(R.id.care_rly);
			holder.careView.setOnClickListener(this.careClickListener);
			// careWidth is 0 only before the first measure; UNSPECIFIED specs let the care view
			// report its natural width with no parent limit.
			if (careWidth == 0) {
				int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			    holder.careView.measure(w, h);
				careWidth = holder.careView.getMeasuredWidth();
			}
			// The adapter registers itself, so handle learns which row opened.
			slideScrollView.setOnScrollStopListner(careWidth, this);
			convertView.findViewById(R.id.item_rly).setLayoutParams(itemLayoutParams);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Set on every bind, recycled rows included, so the shared listener reads the current
		// position and not the one the view was first made for.
		holder.careView.setTag(position);
		
		long employeeId = activity.employeeIds.get(position);
		CytanixApp.getInfoLoader().setIcon(holder.headView, employeeId, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setWorkEmployeeName(holder.nameView, activity.searchParams.code, employeeId, 1.0f);
		
		return convertView;
	}

	@Override
	public void handle(HorizontalSlideScrollView view) {
		if (scrollView != null) {
			if (scrollView == view) {
				return;
			} else if (scrollView.getScrollX() != 0) {
				scrollView.smoothScrollTo(0, 0);
			}
		}
		scrollView = view;
	}
	
}
