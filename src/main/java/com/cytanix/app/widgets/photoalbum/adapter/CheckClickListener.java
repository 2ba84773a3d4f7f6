/*
 * Toggles an item's selection when its check box is tapped. The item's PhotoAlbumInfo and its
 * highlight layer travel in the check box's tags, which PhotoCheckAdapter sets while binding. The
 * selection is keyed by file path in the host's selected map.
 */
package com.cytanix.app.widgets.photoalbum.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.widget.SquareLayout;

import com.cytanix.app.widgets.photoalbum.data.PhotoAlbumInfo;
import com.cytanix.heshan.jingwu.app.R;

class CheckClickListener implements android.view.View.OnClickListener {

	final PhotoCheckAdapter adapter;
	
	CheckClickListener(PhotoCheckAdapter pca) {
		adapter = pca;
	}

	public void onClick(View view) {
		ImageView chb = (ImageView) view;
		PhotoAlbumInfo info = (PhotoAlbumInfo) view.getTag(R.id.photo_data);
		SquareLayout bgView = (SquareLayout) view.getTag(R.id.photo_check_bg);
		String photoPath = info.path;
		
		if (adapter.callback.getSelectedMap().containsKey(photoPath)) {
			chb.setImageResource(R.drawable.chb_photo_choose_normal);
			bgView.setVisibility(View.GONE);
			adapter.callback.removeSelected(photoPath);
		} else {
			// The limit is checked only when adding, so a full selection can still be reduced.
			if (!adapter.callback.canSelectMore()) {
				return;
			}
			// In video mode an oversize file is refused before it is added.
			if (!adapter.callback.isPhotoMode() && info.isOversize()) {
				ToastUtil.toast("文件超过10M");
				return;
			}
			adapter.callback.addSelected(info);
			chb.setImageResource(R.drawable.chb_photo_choose_checked);
			bgView.setVisibility(View.VISIBLE);
		}

		// The host is notified only after a real change; both refusals return before this line.
		adapter.callback.notifyChanged();
	}

}
