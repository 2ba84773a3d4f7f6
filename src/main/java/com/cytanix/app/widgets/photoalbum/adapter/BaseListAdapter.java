/*
 * Supplies the shared parts of list adapters over a typed list: the context, the inflater, the
 * items, and one set of display options. Those options are a loading placeholder, memory caching
 * and whole-number downsampling. The count and item lookup read the list directly, and the
 * position doubles as the id; subclasses supply getView.
 */
package com.cytanix.app.widgets.photoalbum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected DisplayImageOptions imageOptions;
	protected LayoutInflater inflater;
	protected List<T> items;
	protected Context context;

	public BaseListAdapter(Context context, List<T> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);

		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_image_loading).cacheInMemory(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}


}
