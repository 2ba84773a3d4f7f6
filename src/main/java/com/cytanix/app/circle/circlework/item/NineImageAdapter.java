/*
 * Grid adapter for the thumbnails of a nine-image item. setData replaces the list contents and
 * refresh notifies the grid, so callers must call setData and then refresh. Each cell's container
 * is sized to the layout's square mItemWidth when the cell is first inflated. Every bind loads the
 * thumbnail through the Universal Image Loader with the layout's display options.
 */
package com.cytanix.app.circle.circlework.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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

    final WorkNineImageLayout layout;

	private LayoutInflater inflater;
	/**
	 * The adapter owns this copy: setData clears and refills it, so later changes to the caller's
	 * list do not reach the grid.
	 */
	private List<ChatBaseData> items = new ArrayList<>();
	private NineImageItemHolder holder;
	
	public NineImageAdapter(WorkNineImageLayout layout, Context context) {
	    this.layout = layout;
		inflater = LayoutInflater.from(context);
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	public void setData(List<? extends ChatBaseData> list) {
		items.clear();
		items.addAll(list);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the data item.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A new holder is created on every call, but it is replaced by the stored tag when the
		// view is recycled; only the inflate path fills it.
		holder = new NineImageItemHolder(this);
		
		if (view == null) {
			view = inflater.inflate(R.layout.griditem_cycle_original_nineimage_pic_item, null);
			
			holder.container = (RelativeLayout) view.findViewById(R.id.cycle_original_nineimage_container_view);
			holder.image = (ImageView) view.findViewById(R.id.cycle_original_nineimage_pic_view);
			
			// Sizing runs only on inflate, so recycled cells keep the size they were created with;
			// a changed mItemWidth reaches only new cells.
			LayoutParams lp = holder.container.getLayoutParams();
	    	lp.height = layout.mItemWidth;
	    	lp.width = layout.mItemWidth;
	    	holder.container.setLayoutParams(lp);
			
			view.setTag(holder);
		} else {
			holder = (NineImageItemHolder) view.getTag();
		}
		
		ImageLoader.getInstance().displayImage(ThumbUris.mediaThumbUri(items.get(position), position), holder.image, layout.mOptions, new SimpleImageLoadingListener());
		return view;
	}

}
