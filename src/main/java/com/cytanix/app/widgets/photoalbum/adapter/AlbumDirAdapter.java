/*
 * Feeds a list of album folders to a list view. Each row shows one AlbumBucket: a cover image
 * taken from its first item, its name, and its item count in parentheses. Covers load through
 * Universal Image Loader from an image or a video thumbnail URI. Tapping a row hands that folder
 * to the PhotoSelectionHost through an AlbumDirClickListener.
 */
package com.cytanix.app.widgets.photoalbum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.widgets.imageloader.ThumbUris;
import com.cytanix.app.widgets.photoalbum.data.AlbumBucket;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class AlbumDirAdapter extends BaseAdapter {
	/**
	 * Holds the caller's list by reference, so rows reflect that list's current contents when
	 * rebound.
	 */
	private ArrayList<AlbumBucket> albums;
	protected DisplayImageOptions imageOptions;
	private LayoutInflater inflater;
	PhotoSelectionHost callback;

	public AlbumDirAdapter(Context ctx, ArrayList<AlbumBucket> list, PhotoSelectionHost host) {
		albums = list;
		callback = host;
		inflater = LayoutInflater.from(ctx);

		// All rows share these options: a loading placeholder, memory caching, and decoding
		// downsampled by a whole-number sample size.
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_image_loading).cacheInMemory(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
	}

	public int getCount() {
		return albums.size();
	}

	public Object getItem(int position) {
		return albums.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so ids follow positions rather than folders.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder is built on every call, but it is discarded when a recycled view already
		// carries one in its tag.
		AlbumDirViewHolder holder = new AlbumDirViewHolder(this);

		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.listitem_photo_album_dir, null);

			holder.rootView = convertView.findViewById(R.id.totalView);
			holder.icon = (ImageView) convertView.findViewById(R.id.photo_album_dir_item_icon_iv);
			holder.countView = (TextView) convertView.findViewById(R.id.photo_album_dir_item_num_tv);
			holder.nameView = (TextView) convertView.findViewById(R.id.photo_album_dir_item_name_tv);

			// Storing the holder in the tag lets a recycled row skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (AlbumDirViewHolder) convertView.getTag();
		}

		final AlbumBucket albumInfo = this.albums.get(position);

		holder.countView.setText("(" + albumInfo.count + ")");
		holder.nameView.setText(albumInfo.name);
		
		String imagePath;
		// Image folders build the cover URI from the first item's id and path, while video folders
		// use only the path.
		if (albumInfo.isImage) {
			imagePath = ThumbUris.albumThumbUri(albumInfo.firstId, albumInfo.firstPath);
		} else {
			imagePath = ThumbUris.albumVideoThumbUri(albumInfo.firstPath);
		}
		
		ImageLoader.getInstance().displayImage(imagePath, holder.icon, imageOptions);

		// A new listener is set on every bind, so a recycled row opens the folder it shows now and
		// not the one it showed before.
		AlbumDirClickListener listener = new AlbumDirClickListener(this, albumInfo);
		holder.rootView.setOnClickListener(listener);

		return convertView;
	}
}
