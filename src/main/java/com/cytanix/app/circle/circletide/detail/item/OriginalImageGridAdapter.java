/*
 * Supplies the cells of the multi-image grid on an original share card. OriginalShareItem calls
 * setItems with the converted images and then refresh to redraw. getView sizes each newly inflated
 * cell as a square from the owner's cellWidth and loads each thumbnail through the universal image
 * loader with the owner's display options.
 */
package com.cytanix.app.circle.circletide.detail.item;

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

/**
 * 用于显示多张图片(分享原创帖子)
 *
 */
class OriginalImageGridAdapter extends BaseAdapter {
	
	final OriginalShareItem owner;
	
	/**
	 * The adapter keeps its own list: setItems clears it and adds all given items but does not
	 * notify the grid, so refresh must follow.
	 */
	private List<ChatBaseData> items = new ArrayList<ChatBaseData>();
	private LayoutInflater inflater;
	private OriginalImageGridViewHolder holder;
	
	public OriginalImageGridAdapter(OriginalShareItem owner, Context context) {
		super();
		this.owner = owner;
		this.inflater = LayoutInflater.from(context);
	}

	
	public void refresh() {
		this.notifyDataSetChanged();
	}
	
	public void setItems(List<? extends ChatBaseData> data) {
		items.clear();
		items.addAll(data);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Returns the position, not the ChatBaseData, so callers get an Integer back.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		holder = new OriginalImageGridViewHolder(this);
		
		if (null == view) {
			view = inflater.inflate(R.layout.griditem_cycle_original_nineimage_pic_item, null);
			holder.container = (RelativeLayout) view.findViewById(R.id.cycle_original_nineimage_container_view);
			holder.imageView = (ImageView) view.findViewById(R.id.cycle_original_nineimage_pic_view);
			
			// 设置格子的宽高
			ViewGroup.LayoutParams params = holder.container.getLayoutParams();
			// The cell is made square at cellWidth only when first inflated; recycled views keep
			// the size they were given.
			params.height = owner.cellWidth;
			params.width = owner.cellWidth;
			holder.container.setLayoutParams(params);
			
			view.setTag(holder);
		} else {
			holder = (OriginalImageGridViewHolder) view.getTag();
		}
		
		// Runs on every call, including for recycled views, so each reused cell is pointed at the
		// image for its new position.
		ImageLoader.getInstance().displayImage(ThumbUris.mediaThumbUri(items.get(position), position),  
				holder.imageView, owner.imageOptions, new SimpleImageLoadingListener());
		return view;
	}
	
}
