/*
 * Supplies thumbnail cells to one row's image grid. CycleAdapter hands it ChatBaseData items
 * through setData and then calls refresh. Each cell is sized to the owning adapter's square
 * imageSize and loaded with ImageLoader, using the owner's shared options and a URI built from the
 * item and its position.
 */
package com.cytanix.app.circle.circlerank;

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

	final CycleAdapter rankAdapter;
	
	private List<ChatBaseData> images = new ArrayList<ChatBaseData>();
	private LayoutInflater inflater;
	/**
	 * Holds whichever holder getView made or fetched last; it is overwritten on each call.
	 */
	private NineImageHolder holder;

	public NineImageAdapter(CycleAdapter rankAdapter, Context context) {
		this.rankAdapter = rankAdapter;
		inflater = LayoutInflater.from(context);
	}

	public void refresh() {
		this.notifyDataSetChanged();
	}

	/**
	 * Copies the elements into this adapter's own list without notifying; refresh must follow
	 * before the grid redraws.
	 */
	public void setData(List<? extends ChatBaseData> images) {
		this.images.clear();
		this.images.addAll(images);
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the image.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		holder = new NineImageHolder(this);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.griditem_cycle_original_nineimage_pic_item, null);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.cycle_original_nineimage_container_view);
			holder.picView = (ImageView) convertView.findViewById(R.id.cycle_original_nineimage_pic_view);
			
			ViewGroup.LayoutParams lp = holder.container.getLayoutParams();
			lp.height = rankAdapter.imageSize;
			lp.width = rankAdapter.imageSize;
			holder.container.setLayoutParams(lp);
			convertView.setTag(holder);
		} else {
			holder = (NineImageHolder) convertView.getTag();
		}
		
		ImageLoader.getInstance().displayImage(ThumbUris.mediaThumbUri(images.get(position), position), holder.picView, rankAdapter.imageOptions, 
				new SimpleImageLoadingListener());
		return convertView;
	}

}
