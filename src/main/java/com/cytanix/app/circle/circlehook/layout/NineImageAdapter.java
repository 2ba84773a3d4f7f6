/*
 * Grid adapter that shows one thumbnail per ChatBaseData item, each in a square cell whose side
 * comes from the owning HookNineImageLayout's mItemWidth. Cells are inflated once, tagged with an
 * ImageViewHolder and then reused through convertView. Images load asynchronously through
 * Universal Image Loader, using the layout's display options.
 */
package com.cytanix.app.circle.circlehook.layout;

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

	/**
	 * The adapter's own list; setItems copies into it rather than keeping the caller's list.
	 */
	private List<ChatBaseData> items = new ArrayList<ChatBaseData>();
	private ImageViewHolder holder;
	private LayoutInflater inflater;
	final HookNineImageLayout imageLayout;

	public NineImageAdapter(HookNineImageLayout layout, Context context) {
		this.imageLayout = layout;
		this.inflater = LayoutInflater.from(context);
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	/**
	 * Replaces the items without notifying the view, so callers must call refresh afterwards for
	 * the grid to redraw.
	 */
	public void setItems(List<? extends ChatBaseData> paths) {
		this.items.clear();
		this.items.addAll(paths);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		holder = new ImageViewHolder(this);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.griditem_cycle_original_nineimage_pic_item, null);
			holder.imageContainer = (RelativeLayout) convertView.findViewById(R.id.cycle_original_nineimage_container_view);
			holder.picView = (ImageView) convertView.findViewById(R.id.cycle_original_nineimage_pic_view);
			// Sets the container to mItemWidth by mItemWidth, so a width of 100 gives a 100x100
			// cell and cells stay square whatever the image size.
			ViewGroup.LayoutParams lp = holder.imageContainer.getLayoutParams();
			lp.height = imageLayout.mItemWidth;
			lp.width = imageLayout.mItemWidth;
			holder.imageContainer.setLayoutParams(lp);
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}

		// Runs for reused views too, so a recycled cell reloads the thumbnail for its new
		// position.
		ImageLoader.getInstance().displayImage(ThumbUris.mediaThumbUri(this.items.get(position), position),
				holder.picView, imageLayout.mOptions, new SimpleImageLoadingListener());

		return convertView;
	}
}
