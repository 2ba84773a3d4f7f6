/*
 * Handles the reply to the edit screen's photo-list request. Field 262 holds a packed byte array,
 * which DataUtil.getLongArray unpacks into nine rows of two longs. Each non-empty row becomes a
 * PhotoItem, and the sorted items go to the activity's photo adapter. Success always hides the
 * loading indicator, even when the map or field 262 is missing. Any non-zero result toasts and
 * closes the screen.
 */
package com.cytanix.app.swipe;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.swipe.a.PhotoItem;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Loads the user's existing photos into the edit grid, or closes the screen if the load fails.
 */
class EditPhotoListCallback extends EngineCallback {
    final SwipeEditPhotoActivity activity;

    EditPhotoListCallback(SwipeEditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        switch (result) {
            case 0:
                // A null map or a missing field leaves the grid unchanged, but control still falls
                // through to hiding the loading indicator.
                if (data != null) {
                    byte[] photos = data.getByteArray(262);
                    if (photos != null) {
                        ArrayList<PhotoItem> photoList = new ArrayList<PhotoItem>();
                        // nine slots of (photo id, info) pairs; empty slots have id 0
                        long[][] list = DataUtil.getLongArray(9, 2, photos);
                        // Example: ids 5, 0 and 7 in slots 0 to 2 give two items, with count 0 and
                        // count 2.
                        for (int i = 0; i < list.length; i++) {
                            long[] item = list[i];
                            // Slots with id 0 are skipped, yet each kept photo keeps its slot
                            // index as its position.
                            if (item[0] != 0L) {
                                PhotoItem photo = new PhotoItem();
                                photo.key = item[0];
                                photo.time = item[1];
                                photo.count = i;
                                photoList.add(photo);
                            }
                        }
                        // Sorting uses PhotoItem's own ordering before the photos are added to the
                        // adapter.
                        Collections.sort(photoList);
                        // The photos are appended without clearing, so a second successful load
                        // would list them twice.
                        activity.photoAdapter.addPhotos(photoList);
                    }
                }

                activity.hideLoading();
                break;
            // Any failure closes the activity once the loading indicator is hidden.
            default:
                activity.hideLoading();
                ToastUtil.toast("获取资料失败!");
                activity.finish();
                break;
        }
    }

	@Override
	public void callbackFinish() {
	}
}
