/*
 * Shows the paper list activity's paperList, one row per entry, each built from the gift item
 * layout with a picture and a title. A null paperList counts as zero rows.
 */
package com.cytanix.app.net.push;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;

import com.cytanix.app.net.boat.NetPaperInfo;
import com.cytanix.heshan.jingwu.app.R;

class PaperListAdapter extends BaseAdapter {

	final FishNetPushPaperListActivity activity;

	PaperListAdapter(FishNetPushPaperListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.paperList != null ? activity.paperList.size() : 0;
	}
	
	@Override
	public Object getItem(int position) {
		// Reached only for valid positions, and getCount reports zero while paperList is null.
		return activity.paperList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		PaperListViewHolder viewHolder;
		if (null == view) {
			view = View.inflate(activity, R.layout.listitem_fishnet_push_gift, null);
			viewHolder = new PaperListViewHolder(this);
			viewHolder.headImage = (ImageView) view.findViewById(R.id.head_iv);
			viewHolder.contentText = (TextView) view.findViewById(R.id.content_tv);
			view.setTag(viewHolder);
		} else {
			viewHolder = (PaperListViewHolder) view.getTag();
		}
		
		NetPaperInfo item = activity.paperList.get(position);
		
		//图片,标题
		Bitmap bitmap = BitmapUtil.getBitmap(item.imageBytes);
		viewHolder.headImage.setImageBitmap(bitmap);
		viewHolder.contentText.setText(item.title);

		return view;
	}
	
}
