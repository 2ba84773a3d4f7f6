/*
 * Binds album buckets to rows of the directory list, showing each bucket's name, item count and
 * cover thumbnail, plus a check mark on the bucket the listener reports as selected. Each bind
 * attaches a click listener that carries that row's bucket, so a tap reports it back through
 * AlbumDirListener.
 */
package com.cytanix.app.widgets.photoalbum.directory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.widgets.imageloader.ThumbUris;
import com.cytanix.app.widgets.photoalbum.adapter.BaseListAdapter;
import com.cytanix.app.widgets.photoalbum.data.AlbumBucket;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class AlbumDirAdapter extends BaseListAdapter<AlbumBucket>{

	AlbumDirListener listener;
	public AlbumDirAdapter(Context context, ArrayList<AlbumBucket> beans, AlbumDirListener listener) {
		super(context, beans);
		this.listener = listener;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// inflater and imageOptions come from BaseListAdapter, and a recycled row reuses its
		// tagged holder.
		AlbumDirViewHolder holder = new AlbumDirViewHolder(this);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_photo_album_dir, null);
			holder.root = convertView.findViewById(R.id.totalView);
			holder.icon = (ImageView) convertView.findViewById(R.id.photo_album_dir_item_icon_iv);
			holder.countText = (TextView) convertView.findViewById(R.id.photo_album_dir_item_num_tv);
			holder.nameText = (TextView) convertView.findViewById(R.id.photo_album_dir_item_name_tv);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.photo_album_dir_item_check_iv);
			convertView.setTag(holder);
		} else {
			holder = (AlbumDirViewHolder) convertView.getTag();
		}
		
		AlbumBucket item = (AlbumBucket) getItem(position);
		// A count of 12 shows as "(12)".
		holder.countText.setText("(" + item.count + ")");
		holder.nameText.setText(item.name);
		// getSelectedDirId must return non-null because equals is called on it; INVISIBLE keeps
		// the icon's space so the rows stay aligned.
		if(listener.getSelectedDirId().equals(item.bucketId)) {
			holder.checkIcon.setVisibility(View.VISIBLE);
			holder.checkIcon.setImageResource(R.drawable.ic_checked);
		} else {
			holder.checkIcon.setVisibility(View.INVISIBLE);
		}
		// The cover uses the bucket's first item, with id and path for images and the path alone
		// for videos.
		String thumbUri = item.isImage ? ThumbUris.albumThumbUri(item.firstId, item.firstPath) : ThumbUris.albumVideoThumbUri(item.firstPath);
		ImageLoader.getInstance().displayImage(thumbUri, holder.icon, imageOptions);
		
		// A new listener on each bind replaces the one left by the row's previous bucket.
		AlbumDirClickListener clickListener = new AlbumDirClickListener(this, item);
		holder.root.setOnClickListener(clickListener);
		return convertView;
	}
}
