/*
 * Feeds the activity's entity list to a ListView through two row layouts: a plain row, and a row
 * that slides sideways to reveal a delete area. A slide row reports through handle when it opens,
 * and the adapter remembers that one open row so that opening another row, or tapping delete,
 * slides it shut. A delete tap reaches deleteEntity through DeleteClickListener, and ExitCallback
 * shows the reply as a toast. Rows are recycled through ViewHolder, so per-row data is bound again
 * on every getView call.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.icon.TypeInfo;
import com.cytanix.heshan.jingwu.app.R;

class EntitySelectAdapter extends BaseAdapter implements HorizontalSlideScrollView.OnScrollOpen {

	final CircleWorkEntitySelectActivity activity;
	/**
	 * Every slide row shares this one listener, which finds its row through the position tag on
	 * the tapped view.
	 */
	private View.OnClickListener deleteListener = new DeleteClickListener(this);
	/**
	 * The one row currently slid open, or null; handle replaces it when a different row opens.
	 */
	private HorizontalSlideScrollView openedView;
	/**
	 * Makes the visible part of a slide row exactly one screen wide, so the delete area starts off
	 * screen.
	 */
	private android.widget.LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(DeviceUtil.getScreenWidth(),
			LinearLayout.LayoutParams.WRAP_CONTENT);
	/**
	 * Width of the hidden back area, measured when the first slide row is inflated and reused
	 * after that; zero means it has not been measured yet.
	 */
	private int backWidth;
	
	public EntitySelectAdapter(CircleWorkEntitySelectActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Sends the entity code under key 48, and ExitCallback handles the reply.
	 */
	final void deleteEntity(long entityCode) {
		CytanixMap datas = new CytanixMap();
		datas.put(48, entityCode);
		activity.submit(2, InsWork.WORK_INS_PLAYEROUT, datas, new ExitCallback(this));
	}
	
	
	/**
	 * Scrolls only when the row is actually displaced, so the call does nothing if no row is open.
	 */
	public void closeOpenedItem() {
		if (openedView != null && openedView.getScrollX() != 0) {
			openedView.smoothScrollTo(0,0);
		}
		
	}
	
	@Override
	public int getCount() {
		return activity.entities.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**普通条目*/
	private static final int TYPE_MY = 0;
	/**可滑动退出的条目*/
	private static final int TYPE_OTHERS = 1;

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		TypeInfo info = activity.entities.get(position);
		// A row slides only when the select mode reports type 1, the entity is not the logged-in
		// account, and CodeUtil gives its code type 0; every other row is plain.
		return activity.entitySelect.getEgType() == 1 
				&& CytanixApp.getInstance().getAccountCode() != info.code 
				&& CodeUtil.getType(info.code) == 0 ? TYPE_OTHERS : TYPE_MY;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(getItemViewType(position) == TYPE_MY) {
			return getMyView(position, convertView, parent);
		}
		return getOthersView(position, convertView, parent);
	}

	private View getMyView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		if (null == view) {
			view = View.inflate(activity, R.layout.listitem_circlework_entitylist, null);
			holder = new ViewHolder(this);
			view.setTag(holder);
			holder.headView = (ImageView) view.findViewById(R.id.head_iv);
			holder.nameView = (TextView) view.findViewById(R.id.name_tv);
			holder.companyView = (ImageView) view.findViewById(R.id.company_iv);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		TypeInfo info = activity.entities.get(position);
		CytanixApp.getInfoLoader().setWorkCompanyName(holder.nameView, info.code, 1.0F);
		CytanixApp.getInfoLoader().setWorkCompanyIcon(holder.headView, info.code, R.drawable.ic_default);
		holder.companyView.setImageResource(TypeInfo.getTypeIcon(info.sort));
		return view;
	}

	private View getOthersView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		if (null == view) {
			view = View.inflate(activity, R.layout.listitem_circlework_entity, null);
			HorizontalSlideScrollView scrollView = (HorizontalSlideScrollView) view;
			scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
			
			// Measuring with unspecified specs gives the back area's natural width, which becomes
			// the slide distance passed to the scroll listener.
			if(backWidth == 0) {
				int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
				int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
				View backView = view.findViewById(R.id.back);
				backView.measure(widthMeasureSpec, heightMeasureSpec);
				backWidth = backView.getMeasuredWidth();
			}
			
			scrollView.setOnScrollStopListner(backWidth, this);
			
			View itemView = view.findViewById(R.id.item_rly);
			itemView.setLayoutParams(itemLayoutParams);
			
			holder = new ViewHolder(this);
			holder.deleteView = view.findViewById(R.id.delete_rly);
			holder.deleteView.setOnClickListener(deleteListener);
			
			
			view.setTag(holder);
			holder.headView = (ImageView) view.findViewById(R.id.head_iv);
			holder.nameView = (TextView) view.findViewById(R.id.name_tv);
			holder.companyView = (ImageView) view.findViewById(R.id.company_iv);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		
		// Set on every bind, not only on inflation, because a recycled row may now show a
		// different position.
		holder.deleteView.setTag(position);
		
		TypeInfo info = activity.entities.get(position);
		CytanixApp.getInfoLoader().setWorkCompanyName(holder.nameView, info.code, 1.0F);
		CytanixApp.getInfoLoader().setWorkCompanyIcon(holder.headView, info.code, R.drawable.ic_default);
		holder.companyView.setImageResource(TypeInfo.getTypeIcon(info.sort));
		return view;
	}

	@Override
	public void handle(HorizontalSlideScrollView scrollView) {
		// Opening the same row again changes nothing; opening a different row first slides the
		// previous one back to zero.
		if(null != openedView) {
			if(openedView == scrollView) {
				return;
			}
			if(openedView.getScrollX() != 0) {
				openedView.smoothScrollTo(0, 0);
			}
		} 

		openedView = scrollView;
	}
}
