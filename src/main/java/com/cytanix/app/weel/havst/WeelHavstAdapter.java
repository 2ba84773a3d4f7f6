/*
 * Backs a three-column grid of harvest entries, each a CytanixMap record. setItems and
 * setItemsFlagged copy a new data set into the adapter's own list and trigger a redraw. getCount
 * also shows or hides the activity's noDataLayout, so the empty-state view follows the list each
 * time the grid asks for its size. getView reuses cell holders, picks divider visibility from the
 * cell's row and column, and sizes the head icon from the shared iconSize. That size is measured
 * once by WeelHavstIconSizeListener and then reused for every cell.
 */
package com.cytanix.app.weel.havst;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.heshan.jingwu.app.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 收获界面的GridView适配器
 */
public class WeelHavstAdapter extends BaseAdapter {
	
	/**
	 * Set from the constructor's context, so the grid can only be built inside a
	 * WeelHavstActivity.
	 */
	private WeelHavstActivity activity;
	/**
	 * Created once in the constructor and only cleared and refilled, so the grid never shares the
	 * caller's list object.
	 */
	private ArrayList<CytanixMap> items;
	private boolean flagged = false;
	
	/**
	 * Zero until WeelHavstIconSizeListener stores the measured background height; after that every
	 * cell uses it directly.
	 */
	int iconSize;
	
	public WeelHavstAdapter(Context context) {
		// A context that is not a WeelHavstActivity throws ClassCastException here.
		activity = (WeelHavstActivity) context;
		items = new ArrayList<CytanixMap>();
	}

	/** 刷新表格的方法 */
	public void setItems(ArrayList<CytanixMap> dataSet) {
		// clear before addAll replaces the old rows rather than appending; a null data set leaves
		// an empty grid.
		items.clear();
		if (dataSet != null) {
			items.addAll(dataSet);
		}

		this.notifyDataSetChanged();
	}

	public void setItemsFlagged(ArrayList<CytanixMap> dataSet, boolean flag) {
		
		// The flag is stored before the refresh so the redraw sees it.
		this.flagged = flag;
		
		items.clear();
		if (dataSet != null) {
			items.addAll(dataSet);
		}

		this.notifyDataSetChanged();

	}
	
	@Override
	public int getCount() {
		int resultCount = 0;
		// An empty list shows the no-data layout and returns 0; otherwise it hides the layout and
		// returns the size.
		if (items == null || items.size() == 0) {
			activity.noDataLayout.setVisibility(View.VISIBLE);
		}else {
			resultCount = items.size();
			activity.noDataLayout.setVisibility(View.GONE);
		}
		return resultCount;
	}

	@Override
	public Object getItem(int position) {
		return items == null ? new CytanixMap() : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WeelHavstGridHolder holder;
		// Only a new cell is inflated and has its views looked up; a recycled cell gets its holder
		// back from the tag.
		if (convertView == null) {
			holder = new WeelHavstGridHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.griditem_weel_havst_inflater, null);
			holder.leftDiv = convertView.findViewById(R.id.weel_gv_item_left_div);
			holder.topDiv = convertView.findViewById(R.id.weel_gv_item_top_div); // 上分隔线
			holder.rightDiv = convertView.findViewById(R.id.weel_gv_item_right_div);
			holder.bottomDiv = convertView.findViewById(R.id.weel_gv_item_bottom_div);
			
			holder.headIv = (ImageView) convertView.findViewById(R.id.weel_havst_gv_item_head_iv);
			holder.bgIv = (ImageView) convertView.findViewById(R.id.weel_havst_gv_item_bg_iv);
			holder.fishIv	= (ImageView) convertView.findViewById(R.id.weel_havst_gv_item_fish_iv);
			holder.weightTv = (TextView) convertView.findViewById(R.id.weel_havst_inflater_item_tv);
			convertView.setTag(holder);
		}else {
			holder = (WeelHavstGridHolder) convertView.getTag();
		}
		
		// 开始设置分隔线显示及位置，共三列
		// 第一行添加上方分隔线
		switch (position) {
		case 0:
		case 1:
		case 2:
			holder.topDiv.setVisibility(View.VISIBLE);
			break;

		default:
			holder.topDiv.setVisibility(View.GONE);
			break;
		}
		// The column is position % 3. Columns 0 and 1 show a right divider and column 2 shows
		// none, so position 5 (column 2) has no right divider. The left divider is hidden in all
		// columns.
		switch (position % 3) {
		case 0:
			holder.leftDiv.setVisibility(View.GONE);
			holder.rightDiv.setVisibility(View.VISIBLE);
			break;
		case 1:
			holder.leftDiv.setVisibility(View.GONE);
			holder.rightDiv.setVisibility(View.VISIBLE);
			break;
		case 2:
			holder.leftDiv.setVisibility(View.GONE);
			holder.rightDiv.setVisibility(View.GONE);
			break;

		default:
			break;
		}
		
		//设置外层图片大小
		final ViewGroup.LayoutParams params = holder.headIv.getLayoutParams();
		// Once a size is known it is applied at once. Until then each cell drawn registers a
		// listener on its background image, which measures that image after layout.
		if (iconSize > 0){
			params.width = iconSize;
			params.height = iconSize;
			holder.headIv.setLayoutParams(params);
		}else{
			final WeakReference<ImageView> bgRef = new WeakReference<ImageView>(holder.bgIv);
			final WeakReference<ImageView> headRef = new WeakReference<ImageView>(holder.headIv);
			bgRef.get().getViewTreeObserver().addOnGlobalLayoutListener(new WeelHavstIconSizeListener(this, bgRef, params, headRef));
		}
		CytanixMap item = (CytanixMap) getItem(position);
		CytanixApp.getInfoLoader().setIcon(holder.headIv, item.getLong(368), R.drawable.ic_default);
		// The value under key 4866 is divided by 1000 with integer division, so 2500 shows "2g"
		// and 999 gives 0 and shows "<1g".
		long intWeight = item.getLong(4866) / 1000L;
		if (intWeight < 1){
			holder.weightTv.setText("<1g");
		}else{
			holder.weightTv.setText(intWeight + "g");
		}
		// 设置鱼图，金鱼
		holder.fishIv.setImageResource(R.drawable.ic_weel_fish_golden);
		
		return convertView;
	}
}
