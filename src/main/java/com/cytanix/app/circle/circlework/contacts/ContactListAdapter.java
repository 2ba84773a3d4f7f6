/*
 * Supplies the rows of a contact list that mixes person rows (nonzero accountCode) and group rows
 * (accountCode 0, showing a name and a count). Each person row slides sideways to reveal call, SMS
 * and, when companyType is 6, a more action. The constructor starts an asynchronous lookup that
 * later sets companyType, so rows built before the reply use the default 0. The adapter also
 * listens to list scrolling and to row slide-open events, and it keeps at most one open row in
 * scrollView. Every click listener holds this adapter and reads the row position from the tag set
 * in getView.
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

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.InfoLoader;
import cn.cytanix.nemo.util.constant.EngineConstant;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.icon.DetailInfo;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class ContactListAdapter extends BaseAdapter implements AbsListView.OnScrollListener, HorizontalSlideScrollView.OnScrollOpen {
	
	CytanixActivity activity;
	
	/**
	 * Backs both row kinds; indices into this list are the position tags that the click listeners
	 * resolve.
	 */
	ArrayList<DetailInfo> employees;
	
	private View.OnClickListener moreClickListener;
	private View.OnClickListener callClickListener;
	private View.OnClickListener smsClickListener;
	private View.OnClickListener profileClickListener;
	
	private HorizontalSlideScrollView scrollView;	// 当前打开的列表项
	/**
	 * Sum of the measured action widths, computed once from the first person row inflated; 0 means
	 * not yet measured.
	 */
	private int actionsWidth;
	/**
	 * One screen wide, so a row's content fills the viewport and its actions stay off-screen until
	 * the row is slid open.
	 */
	private LinearLayout.LayoutParams itemLayoutParams;
	
	long groupId;
	
	/**
	 * Set to 1 at once when the group type is not 2; otherwise EmployeeInfoCallback sets it later,
	 * and it stays 0 until then.
	 */
	int companyType;

	public ContactListAdapter(CytanixActivity activity, ArrayList<DetailInfo> employees, long groupId, ListView listView) {
		moreClickListener = new TaskMoreClickListener(this);
		callClickListener = new ContactCallClickListener(this);
		smsClickListener = new ContactSmsClickListener(this);
		profileClickListener = new ProfileClickListener(this);
		this.activity = activity;
		this.employees = employees;
		this.groupId = groupId;
		// May return before companyType is known, because for type 2 the value arrives through a
		// callback.
		loadCompanyType();
		
		DisplayMetrics dm = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		itemLayoutParams = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.FILL_PARENT);
		
		// Registering here lets any list scroll close an open row through onScrollStateChanged.
		listView.setOnScrollListener(this);
	}
	
	private void loadCompanyType() {
		if (CodeUtil.getType(groupId) == 2) {
			// This cached object goes to the callback, which fills in its name fields on a
			// matching reply.
			final CytanixString info = CytanixApp.getInfoLoader().getCytanixString(groupId);
			
			CytanixMap param = new CytanixMap();
			param.put(48, groupId);
			param.put(-30432, 4L);
			// EmployeeInfoCallback handles the reply and always writes adapter.companyType, using
			// 2 when the lookup yields nothing usable.
			CytanixApp.getEngineLoader().submit(0, InsInfo.INFO_NAME, param, new EmployeeInfoCallback(this, info));
		} else {
			companyType = 1;
		}
	}
	
	public void closeOpenedItem() {
		// Only scrolls back when offset; the reference is kept so handle can tell whether the same
		// row reopens.
		if (scrollView != null && scrollView.getScrollX() != 0) {
			scrollView.smoothScrollTo(0, 0);
		}
	}

	@Override
	public int getCount() {
		return employees.size();
	}

	@Override
	public Object getItem(int position) {
		return employees.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they change whenever the list contents shift.
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Returns 1 for a group row (accountCode 0) and 0 for a person row; both stay within the
		// two types from getViewTypeCount.
		return employees.get(position).accountCode == 0 ? 1 : 0;
	}
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EmployeeViewHolder holder = null;
		// ListView recycles views per type, so a convertView always has the layout and holder of
		// this row's type.
		int itemType = getItemViewType(position);
		if (convertView == null) {
			View itemView = null;
			switch (itemType) {
			case 0:
				/** set view */
				itemView = View.inflate(activity, R.layout.listitem_circlework_empoyee, null);
				/** init layout holder */
				holder = new EmployeeViewHolder(this);
				holder.itemLayout = itemView.findViewById(R.id.item_rly);
				holder.headImage = (ImageView) itemView.findViewById(R.id.head_iv);
				holder.nameText = (TextView) itemView.findViewById(R.id.name_tv);
				holder.telText = (TextView) itemView.findViewById(R.id.tel_tv);
				holder.telLayout = itemView.findViewById(R.id.tel_rly);
				holder.messageLayout = itemView.findViewById(R.id.message_rly);
				holder.roleText = (TextView) itemView.findViewById(R.id.role_tv);
				holder.moreLayout = itemView.findViewById(R.id.more_rly);
				// Visibility is fixed when the row is inflated; recycled rows keep it even if
				// companyType changes afterwards.
				if (companyType != 6) {
					holder.moreLayout.setVisibility(View.GONE);
				}
				// The person layout's root must be the slide view for this cast to succeed.
				HorizontalSlideScrollView slideView = (HorizontalSlideScrollView) itemView;
				slideView.setOverScrollMode(HorizontalSlideScrollView.OVER_SCROLL_NEVER);
				
				/************************************************ actionsWidth start ********************************************************/
				if (actionsWidth == 0) {
					/** 获取拨号和短信的宽度 */
					int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
					int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
					// Unspecified specs give natural sizes, e.g. call 120 + SMS 120 = 240 px, plus
					// a 120 px more area = 360 when companyType is 6.
					holder.telLayout.measure(widthSpec, heightSpec);
					holder.messageLayout.measure(widthSpec, heightSpec);
					
					actionsWidth = holder.telLayout.getMeasuredWidth() + holder.messageLayout.getMeasuredWidth();
					
					if (companyType == 6) {
						holder.moreLayout.measure(widthSpec, heightSpec);
						actionsWidth += holder.moreLayout.getMeasuredWidth();
					}
				}
				/************************************************ actionsWidth end ********************************************************/
				
				slideView.setOnScrollStopListner(actionsWidth, this);
				
				holder.itemLayout.setLayoutParams(itemLayoutParams);// 设置页面宽度
				
				holder.moreLayout.setOnClickListener(moreClickListener);
				holder.telLayout.setOnClickListener(callClickListener);
				holder.messageLayout.setOnClickListener(smsClickListener);
				
				// Tapping the content area, not an action, opens the profile through
				// ProfileClickListener.
				holder.itemLayout.setOnClickListener(profileClickListener);
				
				break;
				
			// Group rows need only a name and a count and get no click listeners.
			case 1:
				holder = new EmployeeViewHolder(this);
				itemView = View.inflate(activity, R.layout.listitem_workcycle_department, null);
				holder.nameText = (TextView) itemView.findViewById(R.id.name_tv);
				holder.numText = (TextView) itemView.findViewById(R.id.num_tv);
				
				itemView.setTag(holder);
				
				break;
				
			}
			// The holder rides on the view so a recycled row skips inflation and lookups.
			itemView.setTag(holder);
			convertView = itemView;
		} else {
			holder = (EmployeeViewHolder) convertView.getTag();
		}
		DetailInfo data = employees.get(position);
		
		switch (itemType) {
		case 0:
			// Tags are reset on every bind so that a recycled row reports its current position to
			// the listeners.
			holder.moreLayout.setTag(position);
			holder.telLayout.setTag(position);
			holder.messageLayout.setTag(position);
			holder.itemLayout.setTag(position);
			
			InfoLoader infoLoader = CytanixApp.getInfoLoader();
			infoLoader.setIcon(holder.headImage, data.accountCode, R.drawable.ic_default);
			infoLoader.setWorkEmployeeName(holder.nameText, groupId, data.accountCode, 0.0F);
			// The else branch blanks the field so that a recycled row does not keep an earlier
			// value.
			if (data.ownerFlag == 0) {
				holder.telText.setText(String.valueOf(data.time2));
			} else {
				holder.telText.setText("");
			}
			holder.roleText.setText(EngineConstant.getWorkEmplyeeName(companyType, data.grade));
			
			break;
			
		case 1:
			holder.nameText.setText(data.name);
			// Shows the count followed by a unit suffix.
			holder.numText.setText(data.count + "人");
			break;
			
		}
		return convertView;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Any scroll state change closes the open row.
		closeOpenedItem();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
	}

	/**
	 * Reopening the tracked row changes nothing; otherwise the previous row is closed if it is
	 * offset, and the new row becomes the tracked one.
	 */
	@Override
	public void handle(HorizontalSlideScrollView horizontalSlideScrollView) {
		if (scrollView != null) {
			if (scrollView == horizontalSlideScrollView) {
				return;
			}
			
			if (scrollView.getScrollX() != 0) {
				scrollView.smoothScrollTo(0, 0);
			}
		}
		scrollView = horizontalSlideScrollView;
	}
	
}
