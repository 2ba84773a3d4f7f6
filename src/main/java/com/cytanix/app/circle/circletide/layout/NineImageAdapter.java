/*
 * Grid adapter for a post's thumbnails. setItems copies the list and refresh redraws the grid.
 * getView inflates a square cell sized by the layout's item width, then loads each thumbnail
 * through the shared image loader with the layout's display options.
 */
package com.cytanix.app.circle.circletide.layout;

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

	private LayoutInflater inflater;
	private List<ChatBaseData> items = new ArrayList<ChatBaseData>();
	private NineImageHolder holder;

	final OriginalLayout layout;

	public NineImageAdapter(OriginalLayout layout, Context context) {
		super();
		this.layout = layout;
		inflater = LayoutInflater.from(context);
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	/**
	 * Replaces the contents without notifying the grid, so callers must call refresh afterwards
	 * for it to redraw; an empty list gives zero cells.
	 */
	public void setItems(List<? extends ChatBaseData> items) {
		this.items.clear();
		this.items.addAll(items);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position index, not the data item.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh holder is made on every call but is only kept when a new cell is inflated;
		// recycled cells reuse the holder saved in their tag.
		holder = new NineImageHolder(this);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.griditem_cycle_original_nineimage_pic_item, null);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.cycle_original_nineimage_container_view);
			holder.imageView = (ImageView) convertView.findViewById(R.id.cycle_original_nineimage_pic_view);
			ViewGroup.LayoutParams layoutParams = holder.container.getLayoutParams();
			// Width and height both take mItemWidth, which keeps every cell square.
			layoutParams.height = layout.mItemWidth;
			layoutParams.width = layout.mItemWidth;
			holder.container.setLayoutParams(layoutParams);
			convertView.setTag(holder);
		} else {
			holder = (NineImageHolder) convertView.getTag();
		}
		ChatBaseData chatBase = items.get(position);
		// The position is passed along with the data when the thumbnail URI is built.
		String mediaUrl = ThumbUris.mediaThumbUri(chatBase, position);
		ImageLoader.getInstance().displayImage(mediaUrl, holder.imageView, layout.mOptions, new SimpleImageLoadingListener());

		return convertView;
	}

}
