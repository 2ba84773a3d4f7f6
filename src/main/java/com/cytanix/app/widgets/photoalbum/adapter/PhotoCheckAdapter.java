/*
 * Shows one folder's items as a grid of thumbnails and routes taps to the PhotoSelectionHost. In
 * multi-select mode each cell has a check box whose state mirrors the host's selected map,
 * CheckClickListener does the toggling, and a cell tap opens a preview step. In single-select mode
 * a tap acts at once: it opens a preview list, opens a crop screen or loads the item, as the
 * host's flags decide. Thumbnails load through Universal Image Loader, which also marks each item
 * as loaded.
 */
package com.cytanix.app.widgets.photoalbum.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.widget.SquareLayout;

import com.cytanix.app.widgets.imageloader.ThumbUris;
import com.cytanix.app.widgets.media.MediaNavigator;
import com.cytanix.app.widgets.photoalbum.PhotoAlbumMainActivity;
import com.cytanix.app.widgets.photoalbum.data.PhotoAlbumInfo;
import com.cytanix.app.widgets.photoalbum.data.PhotoItem;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PhotoCheckAdapter extends BaseListAdapter<PhotoItem> implements AdapterView.OnItemClickListener {

	protected PhotoSelectionHost callback;
	/**
	 * Holds the holder bound last; getView reassigns it before each use.
	 */
	private CheckViewHolder holder;

	public PhotoCheckAdapter(Context ctx, ArrayList<PhotoItem> list, PhotoSelectionHost host) {
		super(ctx, list);
		callback = host;
	}

	/**
	 * One listener serves every check box and reads what it needs from the tags set in getView.
	 */
	private android.view.View.OnClickListener clickListener = new CheckClickListener(this);

	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_photo_check, null);

			holder = new CheckViewHolder(this);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.photo_check_item_image_iv);
			holder.checkBox = (ImageView) convertView.findViewById(R.id.photo_check_item_check_chb);
			holder.videoIcon = (ImageView) convertView.findViewById(R.id.photo_check_item_video_iv);
			holder.bgLayout = (SquareLayout) convertView.findViewById(R.id.photo_check_bg);

			// Check box and badge visibility are set only when a cell is inflated, so a recycled
			// cell keeps the values the flags had then.
			if (!callback.isMultiSelect()) {
				holder.checkBox.setVisibility(View.GONE);
			}

			if (callback.isPhotoMode()) {
				holder.videoIcon.setVisibility(View.GONE);
			} else {
				holder.videoIcon.setVisibility(View.VISIBLE);
			}

			convertView.setTag(holder);
		} else {
			holder = (CheckViewHolder) convertView.getTag();
		}

		final PhotoItem photo = items.get(position);
		PhotoAlbumInfo info = null;
		if (callback.isMultiSelect()) {
			// A new PhotoAlbumInfo is made on each bind, so the check box tag always describes the
			// item now in this cell.
			info = new PhotoAlbumInfo(photo.path, photo.id, false, photo.size);
			holder.checkBox.setTag(R.id.photo_data, info);
			holder.checkBox.setTag(R.id.photo_check_bg, holder.bgLayout);
			holder.checkBox.setOnClickListener(clickListener);


			// Check state is taken again from the host's map by path, because a recycled cell may
			// still show another item's state.
			if (callback.getSelectedMap().containsKey(photo.path)) {
				holder.checkBox.setImageResource(R.drawable.chb_photo_choose_checked);
				holder.bgLayout.setVisibility(View.VISIBLE);
			} else {
				holder.checkBox.setImageResource(R.drawable.chb_photo_choose_normal);
				holder.bgLayout.setVisibility(View.GONE);
			}

		}

		
		holder.thumbnail.setTag(photo.path);
		String imagePath;
		// Image items build the thumbnail URI from id and path, while video items use only the
		// path.
		if (photo.isImage) {
			imagePath = ThumbUris.albumThumbUri(photo.id, photo.path);
		} else {
			imagePath = ThumbUris.albumVideoThumbUri(photo.path);
		}
		
		ImageLoader.getInstance().displayImage(imagePath, holder.thumbnail, imageOptions, new CheckImageLoadListener(this, photo));
		return convertView;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// In multi-select a tap opens the preview at the tapped position: step 2 in photo mode,
		// step 3 in video mode.
		if (callback.isMultiSelect()) {
			callback.setCurrentPosition(position);
			callback.setMode(0);

			if (callback.isPhotoMode()) {
				callback.setStep(2);
			} else {
				callback.setStep(3);
			}

		} else {
			String path = items.get(position).path;
			long id_ = items.get(position).id;

			if (callback.isPhotoMode()) {
				PhotoAlbumMainActivity instance = null;
				// instance is null when the context is not a PhotoAlbumMainActivity, and that null
				// is what the navigator calls receive.
				if (context instanceof PhotoAlbumMainActivity) {
					instance = (PhotoAlbumMainActivity) context;
				}

				if (callback.isSingle()) {
					// Previews this folder's items from the tapped one on.
					MediaNavigator.previewRecentAlbum(instance, 982, position, (ArrayList<PhotoItem>) items, callback.hasLimit());
				} else if (callback.isAlbumMode()) {
					// Only a thumbnail that finished loading lets the crop go ahead; otherwise the
					// user sees the broken-photo toast.
					if (items.get(position).loaded) {
						MediaNavigator.cropMedia(instance, 980, callback.isCropCircle(), false, path, callback.getStartX(),callback.getStartY());
					} else {
						ToastUtil.toast(R.string.photo_album_photo_is_broken);
					}
				} else {
					// Outside single and album mode the photo is loaded directly, as videos always
					// are.
					callback.loadPhoto(path, id_);
				}
			} else {
				callback.loadPhoto(path, id_);
			}
		}

	}
}
