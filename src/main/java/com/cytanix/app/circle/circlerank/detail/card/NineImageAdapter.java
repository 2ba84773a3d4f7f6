/*
 * Grid adapter for an entry's pictures: setItems copies the list and refresh redraws it. getView
 * sizes each cell to the owner's cellWidth and loads its thumbnail with the owner's display
 * options.
 */
package com.cytanix.app.circle.circlerank.detail.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.widgets.imageloader.ThumbUris;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

class NineImageAdapter extends BaseAdapter {
	final ImageItem owner;
	
	/**
	 * A private copy, so changes to the caller's list after setItems do not reach the grid.
	 */
	private List<ChatBaseData> items = new ArrayList<ChatBaseData>();
	private NineImageHolder holder;
	private LayoutInflater inflater;
	
	public NineImageAdapter(ImageItem owner, Context context) {
		super();
		this.owner = owner;
		
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Must be called after setItems, which does not notify observers itself.
	 */
	public void refresh() {
		this.notifyDataSetChanged();
	} 

	public void setItems(List<? extends ChatBaseData> items) {
		this.items.clear();
		this.items.addAll(items);
	};

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the picture; ImageItemClickListener relies on positions only.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder is kept only when a new cell is inflated; a recycled view brings back its
		// own holder from the tag.
		holder = new NineImageHolder(this);

		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.griditem_cycle_original_nineimage_pic_item, null);

			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.cycle_original_nineimage_container_view);
			holder.picture = (ImageView) convertView
					.findViewById(R.id.cycle_original_nineimage_pic_view);

			// Square sizing is done only on inflation, since a recycled cell keeps the size set
			// here.
			ViewGroup.LayoutParams param = holder.container.getLayoutParams();
			param.height = owner.cellWidth;
			param.width = owner.cellWidth;
			holder.container.setLayoutParams(param);

			convertView.setTag(holder);
		} else {
			holder = (NineImageHolder) convertView.getTag();
		}

		
		// The position is passed to mediaThumbUri along with the picture.
		ImageLoader.getInstance().displayImage(ThumbUris.mediaThumbUri(items.get(position), position), holder.picture, owner.imageOptions, new SimpleImageLoadingListener());
		return convertView;
	}
}
