/*
 * Finishes a delete-photo request on the edit screen. Result 0 or 522 removes the photo id from
 * the grid, submits privacy with false and flags the photos as changed. Any other result only
 * toasts a failure, and loading is hidden either way.
 */
package com.cytanix.app.swipe;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PhotoDeleteCallback extends EngineCallback {
    final SwipeEditPhotoActivity activity;
    final long photoId;

    PhotoDeleteCallback(SwipeEditPhotoActivity activity, long photoId) {
        this.activity = activity;
        this.photoId = photoId;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        if (result == 0 || result == 522) {
            activity.photoAdapter.removePhoto(photoId);
            activity.submitPrivacy(false);
            activity.photoChanged = true;
        } else {
            ToastUtil.toast("删除图片失败!");
        }
        activity.hideLoading();
    }

    @Override
    public void callbackFinish() {
    }
}
