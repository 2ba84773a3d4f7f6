/*
 * Backs the photo grid, where position 0 is a fixed camera tile and every later position maps to
 * albums.get(position - 1). getView inflates one of two layouts by view type. In multi-select mode
 * it tags each check icon with the item's data and its overlay, so the one shared check click
 * listener can act on any cell. onItemClick sends the camera tile to photo or video capture, and
 * sends other cells to preview, crop, load or multi-select paging, all chosen by the
 * PhotoSelectionHost flags. The crop path runs only once AlbumImageLoadListener has recorded a
 * successful thumbnail load.
 */
package com.cytanix.app.widgets.photoalbum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.widget.SquareLayout;

import com.cytanix.app.widgets.imageloader.ThumbUris;
import com.cytanix.app.widgets.media.MediaNavigator;
import com.cytanix.app.widgets.photoalbum.PhotoAlbumMainActivity;
import com.cytanix.app.widgets.photoalbum.data.PhotoAlbumInfo;
import com.cytanix.app.widgets.photoalbum.data.PhotoItem;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class PhotoAlbumAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

	/**
	 * Two row layouts; the type values 0 and 1 must stay below typeCount, as the list view
	 * requires.
	 */
	private final int typeCount = 2;
	private final int typeNormal = 0;
	private final int typeTakePic = 1;

	protected Context context;
	protected AbsListView listView;
	protected DisplayImageOptions displayOptions;
	private LayoutInflater inflater;

	PhotoSelectionHost picker;
	private ArrayList<PhotoItem> albums;

	public PhotoAlbumAdapter(Context context, ArrayList<PhotoItem> albums, GridView listView, PhotoSelectionHost picker) {
		this.context = context;
		this.albums = albums;
		this.picker = picker;
		this.context = context;
		this.listView = listView;
		inflater = LayoutInflater.from(this.context);

		// Shows a placeholder while loading, caches decoded thumbnails in memory and decodes with
		// an integer sample factor to keep memory down.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_image_loading) // 默认图片为下载中图
				.cacheInMemory(true)												// 加载完缓存内存
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.build();
	}

	@Override
	public int getCount() {
		// One extra slot for the camera tile, so an empty album still shows a single cell; for
		// example, 5 photos give a count of 6.
		return albums.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// The camera tile has no data item, so position 0 returns null.
		return position != 0 ? albums.get(position - 1) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return typeCount;
	}

	@Override
	public int getItemViewType(int position) {
		// Separate types stop the recycler from handing a camera-tile view to a photo cell, whose
		// holder would then lack photoIcon.
		return position == 0 ? typeTakePic : typeNormal;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is built on each call, but the tagged one replaces it when a view is
		// recycled.
		ViewHolder holder = new ViewHolder(this);

		if (convertView == null) {
			if (position == 0) {
				convertView = inflater.inflate(R.layout.listitem_photo_main_takepic, null);
				holder.takePicIcon = (ImageView) convertView.findViewById(R.id.photo_main_takepic_iv);
				holder.takePicText = (TextView) convertView.findViewById(R.id.photo_main_takepic_tv);
			} else {
				convertView = inflater.inflate(R.layout.listitem_photo_check, null);
				holder.photoIcon = (ImageView) convertView.findViewById(R.id.photo_check_item_image_iv);
				holder.checkIcon = (ImageView) convertView.findViewById(R.id.photo_check_item_check_chb);
				holder.videoIcon = (ImageView) convertView.findViewById(R.id.photo_check_item_video_iv);
				holder.itemLayout = (SquareLayout) convertView.findViewById(R.id.photo_check_bg);
				// The check and video badge visibility is set only at inflation from the picker's
				// flags and is not reapplied on rebind.
				if (!picker.isMultiSelect()) {
					holder.checkIcon.setVisibility(View.GONE);
				}
				if (picker.isPhotoMode()) {
					holder.videoIcon.setVisibility(View.GONE);
				} else {
					holder.videoIcon.setVisibility(View.VISIBLE);
				}
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (position == 0) {
			// The camera tile's icon and text follow photo or video mode.
			if (picker.isPhotoMode()) {
				holder.takePicIcon.setImageResource(R.drawable.ic_take_photo);
				holder.takePicText.setText(R.string.photo_album_take_photo);
			} else {
				holder.takePicIcon.setImageResource(R.drawable.ic_photo_main_take_video);
				holder.takePicText.setText(R.string.photo_album_take_camera);
			}
		} else {
			// Shifts past the camera tile, so position 3 binds albums.get(2).
			PhotoItem info = albums.get(position - 1);
			/* 选中标示 */
			if (picker.isMultiSelect()) {
				// The check icon carries a new PhotoAlbumInfo and the overlay layout as tags, so
				// the shared checkClickListener can find the data and overlay of whichever cell
				// was tapped.
				PhotoAlbumInfo item2 = new PhotoAlbumInfo(info.path, info.id, false, info.size);
				holder.checkIcon.setTag(R.id.photo_data, item2);
				holder.checkIcon.setTag(R.id.photo_check_bg, holder.itemLayout);
				holder.checkIcon.setOnClickListener(checkClickListener);
				// Selection is keyed by file path, and the overlay layout is shown only for
				// selected items.
				if (picker.getSelectedMap().containsKey(info.path)) {
					holder.checkIcon.setImageResource(R.drawable.chb_photo_choose_checked);
					holder.itemLayout.setVisibility(View.VISIBLE);
				} else {
					holder.checkIcon.setImageResource(R.drawable.chb_photo_choose_normal);
					holder.itemLayout.setVisibility(View.GONE);
				}
			}
			// Images use a thumbnail URI built from id and path; videos use one built from the
			// path alone.
			String thumbUri = info.isImage ? ThumbUris.albumThumbUri(info.id, info.path) : ThumbUris.albumVideoThumbUri(info.path);
			// The listener sets info.loaded on success, which onItemClick checks before cropping.
			ImageLoader.getInstance().displayImage(thumbUri, holder.photoIcon, displayOptions, new AlbumImageLoadListener(this, info));
		}
		return convertView;
	}

	/**
	 * One listener instance serves every check icon and reads the tapped cell's data from that
	 * icon's tags.
	 */
	private View.OnClickListener checkClickListener = new PhotoAlbumCheckClickListener(this);

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// host is set only when the context is a PhotoAlbumMainActivity, and it is passed as the
		// launcher to every MediaNavigator call below.
		PhotoAlbumMainActivity host = null;
		if (this.context instanceof PhotoAlbumMainActivity) {
			host = (PhotoAlbumMainActivity) this.context;
		}
		if (position == 0) { // 照相选中
			if (picker.isPhotoMode()) {
				MediaNavigator.takePhoto(host, 981, picker.isCropCircle(), picker.getCameraPath());
			} else {
				MediaNavigator.startVideoCapture(host, 984);
			}
		} else {
			// From here on, position indexes albums directly.
			position -= 1; // 去除照相位置
			if (picker.isMultiSelect()) {
				// In multi-select mode a tap opens paging at this item instead of toggling it; the
				// step differs between photo and video mode.
				picker.setCurrentPosition(position);
				picker.setMode(2);
				if (picker.isPhotoMode()) {
					picker.setStep(2);
				} else {
					picker.setStep(3);
				}
			} else { // 直接单选
				String photoPath = albums.get(position).path;
				long id2 = albums.get(position).id;
				if (picker.isPhotoMode()) {
					if (this.context instanceof PhotoAlbumMainActivity) {
						host = (PhotoAlbumMainActivity) this.context;
					}
					// In photo mode, single mode previews the whole list at this index, non-album
					// mode hands the photo straight to the picker, and album mode crops it.
					if (picker.isSingle()) {
						MediaNavigator.previewRecentAlbum(host, 982, position, albums, picker.hasLimit());
					} else if (!picker.isAlbumMode()) {
						picker.loadPhoto(photoPath, id2);
					} else { // 通过选中，来启动裁剪
						// Cropping is refused until this item's thumbnail has loaded successfully.
						if (albums.get(position).loaded) {
							MediaNavigator.cropMedia(host, 980, picker.isCropCircle(), false, photoPath, picker.getStartX(), picker.getStartY());
						} else { // 照片缩略图未加载完，或者加载失败
							ToastUtil.toast(R.string.photo_album_photo_is_broken);
						}
					}
				} else {
					// Video mode always hands the chosen file to the picker.
					picker.loadPhoto(photoPath, id2);
				}

			}
		}
	}

}
