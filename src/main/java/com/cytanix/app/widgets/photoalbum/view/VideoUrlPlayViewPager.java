/*
 * Shows one video per page from the PhotoAlbumInfo list in items. The adapter wires each page's
 * video view to prepared, completion and touch listeners, and these listeners share the adapter's
 * playing flag. getAdapter returns the public adapter field, so callers must set that field. The
 * adapter reads items through its pager field, which must be set before the pager asks for the
 * count.
 */
package com.cytanix.app.widgets.photoalbum.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cytanix.app.widgets.photoalbum.data.PhotoAlbumInfo;
import com.cytanix.app.widgets.video.CustomVideoView;
import com.cytanix.heshan.jingwu.app.R;

import java.util.List;

/**
 * 视频播放列表
 */
public class VideoUrlPlayViewPager extends ViewPager {
	private Context context;
	public VideoUrlPlayAdapter adapter;	//保存此viewPager关联的adapter，用于getAdapter(getAdapter返回类型是PagerAdapter，没法获取到自定的adapter，继而获得自定的元素)
	List<PhotoAlbumInfo> items;	//各页面对应的视频信息
	
	public VideoUrlPlayViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}
	
	
	private void initialize(Context context) {
		this.context = context;
		// Keeps up to three pages on each side of the current one alive, so up to seven video
		// views can exist at once.
		setOffscreenPageLimit(3);
	}
	
	public VideoUrlPlayAdapter currentAdapter() {
		return adapter;
	}
	
	@Override
	public PagerAdapter getAdapter() {
		return currentAdapter();
	}

	public static class VideoUrlPlayAdapter extends PagerAdapter {
		private LayoutInflater inflater;
		private SparseArray<CustomVideoView> videoViews;
		private SparseArray<ImageView> pauseIcons;
		
		VideoUrlPlayViewPager pager;
		/**
		 * One flag covers every page; the touch and completion listeners read and flip it.
		 */
		boolean playing;
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page layout itself as the page's key, so a page matches
			// only its own layout.
			return view == object;
		}

		@Override
		public int getCount() {
			return pager.items.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The layout is inflated without a parent and then added to the container below.
			RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.viewpager_item_video_play, null);
			
			CustomVideoView videoView = (CustomVideoView) layout.findViewById(R.id.display_cvv);
			ImageView pauseIconView = (ImageView) layout.findViewById(R.id.pause_iv);

			videoView.setVideoPath(pager.items.get(position).path);
			videoView.setOnPreparedListener(new VideoPreparedListener(this, videoView));
			videoView.setOnCompletionListener(new VideoCompletionListener(this, videoView, pauseIconView));
			videoView.setOnTouchListener(new VideoTouchListener(this, videoView, pauseIconView));
			
			container.addView(layout);
			// The video view and pause icon are kept in the two sparse arrays, keyed by page
			// position.
			videoViews.put(position, videoView);
			pauseIcons.put(position, pauseIconView);
			
			return layout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			View view = (View) object;
			container.removeView(view);
		}
	}
}
