/*
 * Pages through a list of photos. The constructor inflates one page view per photo up front, and
 * each page reuses its view by position. instantiateItem loads the photo's thumbnail into the
 * page's tag image view and attaches it, and destroyItem detaches the same view. A page is
 * identified by its view.
 */
package com.cytanix.app.swipe.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.cytanix.app.swipe.a.PhotoItem;
import com.cytanix.app.swipe.addtag.DragTagImageView;
import com.cytanix.app.widgets.imageloader.ThumbUris;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

public class SwipePhotoPagerAdapter extends PagerAdapter {
	/**
	 * The constructor's list is kept as given. Views are built only once, so the list must not
	 * grow after construction, or positions past views.size() would throw.
	 */
	private ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();
	
	private LayoutInflater inflater;
	protected DisplayImageOptions displayOptions;
	
	public SwipePhotoPagerAdapter(Context context, ArrayList<PhotoItem> photos) {
		this.photos = photos;
		inflater = LayoutInflater.from(context);
		// Shows a loading placeholder, caches in memory, and decodes at an integer sample size.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_swipe_image_loading)
				.cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
		// Field initialisers run before the constructor body, so views is already an empty list
		// here even though it is declared below.
		for (int step = 0; step < photos.size(); step ++) {
			View v = inflater.inflate(R.layout.swipe_viewpager_photo_item, null);
			views.add(v);
		}
	}
	
	private ArrayList<View> views = new ArrayList<View>();
	
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View v = views.get(position);
		DragTagImageView iv = (DragTagImageView) v.findViewById(R.id.swipe_tag_iv);
		// The image is requested again each time a page is attached; the memory-cache option in
		// displayOptions serves repeats.
		ImageLoader.getInstance().displayImage(ThumbUris.photoWallUri(photos.get(position).key, 1), iv, displayOptions,
				new SimpleImageLoadingListener());
		((ViewPager) container).addView(views.get(position));
		// Returning the view itself is what lets isViewFromObject match by identity.
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	/**
	 * No state is saved, and restoreState ignores whatever it receives.
	 */
	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

}
