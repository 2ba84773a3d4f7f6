/*
 * List adapter that shows department rows and slidable employee rows from one shared list, telling
 * them apart by accountCode. Three shared click listeners on each employee row find their entry
 * through the position stored in the view's tag. The adapter tracks the last row slid open and
 * closes it when another row opens or the list scrolls.
 */
package com.cytanix.app.circle.circlework.contacts;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.icon.DetailInfo;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class EmployeeAdapter extends BaseAdapter implements AbsListView.OnScrollListener, HorizontalSlideScrollView.OnScrollOpen {
	
	CircleWorkSelectEmployeeActivity activity;
	
	CytanixActivity activity2;

	ArrayList<DetailInfo> employees;
	
	private long teamId;
	
	/**
	 * Field initializers, including the three click listeners, run before this body even though
	 * they are declared below it.
	 */
	public EmployeeAdapter(CircleWorkSelectEmployeeActivity activity, CytanixActivity activity2, ArrayList employees, long teamId, ListView lv) {
		this.activity = activity;
		this.activity2 = activity2;
		this.employees = employees;
		this.teamId = teamId;
		DisplayMetrics dm = new DisplayMetrics();
		activity2.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		// The main area of every employee row gets the screen width in pixels, and all rows share
		// this one params object.
		itemLayoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
		lv.setOnScrollListener(this);
	}
	
	private HorizontalSlideScrollView scrollView;
	
	/**
	 * Scrolls the remembered row back to its start; does nothing if no row is open.
	 */
	public void closeSlide() {
		if (scrollView != null && scrollView.getScrollX() != 0) {
			scrollView.smoothScrollTo(0, 0);
		}
	}
	
	private View.OnClickListener callListener = new CallClickListener(this);
	
	private View.OnClickListener smsListener = new SmsClickListener(this);
	
	private View.OnClickListener selectListener = new SelectClickListener(this);
	
	private LinearLayout.LayoutParams itemLayoutParams;
	
	@Override
	public int getCount() {
		return this.employees.size();
	}

	@Override
	public Object getItem(int position) {
		return this.employees.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A nonzero accountCode marks an employee row (type 0), and zero marks a department row (type
	 * 1). For example, accountCode 0 gives type 1, so getView inflates the department layout.
	 */
	@Override
	public int getItemViewType(int position) {
		if (employees.get(position).accountCode != 0) {
			return 0;
		}
		return 1;
	}

	/**
	 * Must stay 2 to match the two types returned above, or recycled views could be handed to the
	 * wrong kind of row.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		int type = getItemViewType(position);
		
		if (convertView == null) {
			
			switch (type) {
			case 0:
				holder = new ViewHolder(this);
				convertView = View.inflate(activity2, R.layout.listitem_circlework_empoyee, null);
				holder.itemRow = convertView.findViewById(R.id.item_rly);
				holder.headIcon = (ImageView) convertView.findViewById(R.id.head_iv);
				holder.nameText = (TextView) convertView.findViewById(R.id.name_tv);
				holder.telText = (TextView) convertView.findViewById(R.id.tel_tv);
				holder.telRow = convertView.findViewById(R.id.tel_rly);
				holder.messageRow = convertView.findViewById(R.id.message_rly);
				HorizontalSlideScrollView slideView = (HorizontalSlideScrollView) convertView;
				slideView.setOverScrollMode(View.OVER_SCROLL_NEVER);
				// The slide distance is measured once, on the first employee row, as the call and
				// message widths added together; for example, 120 and 120 pixels give 240.
				if (slideOffset == 0) {
					int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
					int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
					holder.telRow.measure(widthMeasureSpec, heightMeasureSpec);
					holder.messageRow.measure(widthMeasureSpec, heightMeasureSpec);
					slideOffset = holder.telRow.getMeasuredWidth() + holder.messageRow.getMeasuredWidth();
				}
				// This adapter receives the open callback in handle.
				slideView.setOnScrollStopListner(slideOffset, this);
				
				holder.itemRow.setLayoutParams(itemLayoutParams);
				
				holder.telRow.setOnClickListener(callListener);
				holder.messageRow.setOnClickListener(smsListener);
				holder.itemRow.setOnClickListener(selectListener);
				
				break;
			case 1:
				holder = new ViewHolder(this);
				convertView = View.inflate(activity2, R.layout.listitem_workcycle_department, null);
				holder.nameText = (TextView) convertView.findViewById(R.id.name_tv);
				holder.numText = (TextView) convertView.findViewById(R.id.num_tv);
				convertView.setTag(holder);
				break;
			default:
				break;
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		DetailInfo employee = employees.get(position);
		
		switch (type) {
		case 0:
			// Positions are re-tagged on every bind because recycled views move between positions;
			// the click listeners read these tags.
			holder.telRow.setTag(Integer.valueOf(position));
			holder.messageRow.setTag(Integer.valueOf(position));
			holder.itemRow.setTag(Integer.valueOf(position));
			
			CytanixApp.getInfoLoader().setIcon(holder.headIcon, employee.accountCode);		
			CytanixApp.getInfoLoader().setWorkEmployeeName(holder.nameText, teamId, employee.accountCode, 1.0f);
			// The time2 value shows only when ownerFlag is 0; otherwise the text is blanked so a
			// recycled view keeps no old number.
			if (employee.ownerFlag == 0) {
				holder.telText.setText(String.valueOf(employee.time2));
			} else {
				holder.telText.setText("");
			}
			break;
		case 1:
			holder.nameText.setText(employee.name);
			holder.numText.setText(employee.memberCount + "人");			
			break;
		default:
			break;
		}
		
		return convertView;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {		
		closeSlide();
	}

	/**
	 * Zero until the first employee row is inflated, then fixed for all later rows.
	 */
	private int slideOffset;
	
	/**
	 * Called when a row slides open. A different row that is still open is scrolled back first,
	 * then v becomes the tracked row; the same row again is ignored.
	 */
	@Override
	public void handle(HorizontalSlideScrollView v) {
		if (scrollView != null) {			
			if (scrollView == v) {
				return;
			} else {
				if (scrollView.getScrollX() != 0) {
					scrollView.smoothScrollTo(0, 0);
				}
			}
		}
		scrollView = v;
	}
	
}
