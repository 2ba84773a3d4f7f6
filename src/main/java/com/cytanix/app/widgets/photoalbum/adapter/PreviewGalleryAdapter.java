/*
 * Feeds full-size previews of the chosen PhotoAlbumInfo list to a gallery. Each cell holds a
 * GestureImageView, with rotation and gallery behaviour turned on, plus a loading layer and
 * progress text. The raw file URI loads through Universal Image Loader. A PreviewLoadListener made
 * on each bind tells the selection host when the image at its current index has finished loading.
 */
package com.cytanix.app.widgets.photoalbum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.widget.gestureImageView.GestureImageView;

import com.cytanix.app.widgets.imageloader.ThumbUris;
import com.cytanix.app.widgets.image.preview.gallery.GalleryItemHolder;
import com.cytanix.app.widgets.photoalbum.data.PhotoAlbumInfo;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class PreviewGalleryAdapter extends BaseAdapter {
	/**
	 * Holds the caller's list by reference; the count and items follow that list.
	 */
	private ArrayList<PhotoAlbumInfo> photos;
	protected DisplayImageOptions imageOptions;
	private LayoutInflater inflater;

	PhotoSelectionHost callback;

	public PreviewGalleryAdapter(Context ctx, ArrayList<PhotoAlbumInfo> list, PhotoSelectionHost host) {
		photos = list;
		callback = host;
		inflater = LayoutInflater.from(ctx);

		// Same options as the other adapters: placeholder, memory cache and whole-number
		// downsampling.
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_image_loading).cacheInMemory(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
	}



	public int getCount() {
		return this.photos.size();
	}

	public Object getItem(int position) {
		return this.photos.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	public View getView(int position, View convertView, final ViewGroup parent) {
		GalleryItemHolder holder;

		if (convertView == null) {
			holder = new GalleryItemHolder();
			convertView = this.inflater.inflate(R.layout.view_easy_image_loading, null);
			holder.image = (GestureImageView) convertView.findViewById(R.id.easy_image_loading_iv);
			holder.loadingLayout = (LinearLayout) convertView.findViewById(R.id.easy_image_loading_lly);
			holder.progressText = (TextView) convertView.findViewById(R.id.easy_image_loading_progress_tv);

			// Rotation and gallery mode are set once at inflation, and recycled cells keep them.
			holder.image.setIsCanRomate(true);
			holder.image.setIsGalleryView(true);
			convertView.setTag(holder);
		} else {
			holder = (GalleryItemHolder) convertView.getTag();
		}

		PhotoAlbumInfo info = this.photos.get(position);
		// The listener carries this bind's position, so a load that finishes late reports the
		// position it was started for.
		ImageLoader.getInstance().displayImage(ThumbUris.albumRawUri(info.path), holder.image, imageOptions, new PreviewLoadListener(this, info, position, holder));

		return convertView;
	}
}
