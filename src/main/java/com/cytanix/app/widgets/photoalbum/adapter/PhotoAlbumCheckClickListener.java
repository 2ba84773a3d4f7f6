/*
 * Handles a tap on a grid item's check icon. A selected item is removed. Otherwise the item is
 * added only if the picker allows more and, outside photo mode, the file is not oversize. The icon
 * image and the overlay view change with the selection, and the picker is notified after any real
 * change.
 */
package com.cytanix.app.widgets.photoalbum.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.widget.SquareLayout;

import com.cytanix.app.widgets.photoalbum.data.PhotoAlbumInfo;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Toggles selection for a grid check icon, reading the item and overlay stored in the icon's tags
 * by the adapter.
 */
class PhotoAlbumCheckClickListener implements View.OnClickListener {

	final PhotoAlbumAdapter adapter;

	PhotoAlbumCheckClickListener(PhotoAlbumAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// item info , 主要记录数据
		ImageView checkbocIcon = (ImageView) v;
		// The adapter must have set both tags on the icon; a missing data tag leaves info null,
		// and reading info.path then throws.
		PhotoAlbumInfo info = (PhotoAlbumInfo) v.getTag(R.id.photo_data);
		SquareLayout parentView = (SquareLayout) v.getTag(R.id.photo_check_bg);
		// Deselecting is always allowed; the limit and size checks below apply only when adding.
		if (adapter.picker.getSelectedMap().containsKey(info.path)) {
			checkbocIcon.setImageResource(R.drawable.chb_photo_choose_normal);
			parentView.setVisibility(View.GONE);
			adapter.picker.removeSelected(info.path);
		} else {
			// At the limit the tap is ignored and nothing changes.
			if (!adapter.picker.canSelectMore() ) {
				return;
			}
			// The size limit applies only outside photo mode.
			if( !adapter.picker.isPhotoMode() && info.isOversize()) {
				// The oversize case shows a toast and leaves the selection, icon and overlay as
				// they were.
				ToastUtil.toast("文件超过10M");
				return;
			}
			adapter.picker.addSelected(info);
			checkbocIcon.setImageResource(R.drawable.chb_photo_choose_checked);
			parentView.setVisibility(View.VISIBLE);
		}
		// Runs only after an actual add or remove, since the early returns skip it.
		adapter.picker.notifyChanged();
	}
}
