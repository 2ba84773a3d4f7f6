/*
 * Adapts the editor's bitmap list to a DragGridView, drawing each entry as a fixed-size ImageView
 * and applying drag reorders to the list itself. Because the list is the one held in
 * EditActivity.bitmaps, the swaps made here are what EditLongClickListener sees.
 */
package com.cytanix.app.circle.circlerank.publish;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.widget.draggridview.DragGridBaseAdapter;

import java.util.ArrayList;
import java.util.Collections;

class EditImageAdapter extends BaseAdapter implements DragGridBaseAdapter {
	final EditActivity activity;
	private Context context;
	private ArrayList<Bitmap> bitmaps;
	/**
	 * Index drawn invisible during a drag; -1 matches no position, so nothing is hidden.
	 */
	private int hidePosition = -1;

	public EditImageAdapter(EditActivity activity, Context context, ArrayList bitmaps) {
		this.activity = activity;
		this.context = context;
		this.bitmaps = bitmaps;
	}

	@Override
	public int getCount() {
		return bitmaps.size();
	}

	@Override
	public Object getItem(int position) {
		return bitmaps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A fresh 100dp square view is built on each call; the recycled view argument is not used.
		ImageView iv = new ImageView(context);
		AbsListView.LayoutParams param = new AbsListView.LayoutParams((int) DeviceUtil.dip2px(100f), (int) DeviceUtil.dip2px(100f));
		iv.setLayoutParams(param);
		iv.setImageBitmap(bitmaps.get(position));
		iv.setVisibility(View.VISIBLE);
		if (position == hidePosition) {
			iv.setVisibility(View.INVISIBLE);
		} else {
			iv.setVisibility(View.VISIBLE);
		}
		return iv;
	}

	/**
	 * 重写拖动监听的交换位置方法
	 */
	@Override
	public boolean reorderItems(int oldPosition, int newPosition) {
		// The last index holds the add button and stays fixed. With seven entries, reorderItems(2,
		// 6) leaves the list unchanged, while reorderItems(2, 4) swaps the two entries and
		// redraws. True is returned in both cases.
		if (oldPosition != bitmaps.size() - 1 && newPosition != bitmaps.size() - 1) {
			Collections.swap(bitmaps, oldPosition, newPosition);
			notifyDataSetChanged();
		}
		return true;
	}

	/**
	 * 拖动变化 设置移动到当前位置时，让当前位置不显示
	 */
	@Override
	public void setHideItem(int hidePosition) {
		this.hidePosition = hidePosition;
		notifyDataSetChanged();
	}
}
