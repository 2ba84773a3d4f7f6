/*
 * Finishes an add-photo request on the edit screen. Success builds a PhotoItem from the new id
 * under key 262, with the grid position as its count, adds it to the grid, submits privacy with
 * true and flags the photos as changed. Failure clears the selected photo and toasts.
 */
package com.cytanix.app.swipe;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.swipe.a.PhotoItem;

class PhotoAddCallback extends EngineCallback {
    final SwipeEditPhotoActivity activity;
    final int position;

    PhotoAddCallback(SwipeEditPhotoActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        if (result == 0 && data != null) {
            long photoId = data.getLong(262);
            PhotoItem photo = new PhotoItem();
            photo.key = photoId;
            photo.count = position;
            activity.photoAdapter.addPhoto(photo);
            activity.submitPrivacy(true);
            activity.photoChanged = true;
        } else {
            activity.selectedPhoto = null;
            ToastUtil.toast("添加图片失败!");
        }
        // The loading indicator is hidden on both paths.
        activity.hideLoading();
    }

	@Override
	public void callbackFinish() {
	}
}
