/*
 * Builds the photo pager on the info screen from the engine's packed photo list. The byte array
 * under key 262 is split into rows of longs, and each row with a non-zero first value becomes a
 * PhotoItem. The items are sorted and handed to a new SwipePhotoPagerAdapter. When more than one
 * photo exists, one indicator dot per photo is shown, and InfoPageIndicatorListener moves the
 * selected dot.
 */
package com.cytanix.app.swipe;

import android.view.View;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.swipe.adapter.SwipePhotoPagerAdapter;
import com.cytanix.app.swipe.a.PhotoItem;

import java.util.ArrayList;
import java.util.Collections;

class InfoPhotosCallback extends EngineCallback {
    final SwipeInfoActivity activity;

    InfoPhotosCallback(SwipeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int result, CytanixMap data) {
        ArrayList<PhotoItem> photoList = new ArrayList<PhotoItem>();
        if (result == 0 && data != null) {
            byte[] photos = data.getByteArray(262);
            if (photos != null) {
                long[][] list = DataUtil.getLongArray(9, 2, photos);
                for (int i = 0; i < list.length; i++) {
                    long[] item = list[i];
                    // A zero first value marks an empty slot and is skipped. Because count keeps
                    // the row index, filled rows 0 and 2 give items with counts 0 and 2.
                    if (item[0] != 0L) {
                        PhotoItem photo = new PhotoItem();
                        photo.key = item[0];
                        photo.time = item[1];
                        photo.count = i;
                        photoList.add(photo);
                    }
                }
            }
        }
        // Sorting uses PhotoItem's own ordering and also runs when the list is empty.
        Collections.sort(photoList);
        if (activity.photoPager != null && activity.photoLayout != null) {
            // With no photos the adapter is not replaced and the empty view is left as it is.
            if (photoList.size() > 0) {
                activity.emptyPhotoView.setVisibility(View.GONE);
                activity.photoPager.setVisibility(View.VISIBLE);
                activity.photoAdapter = new SwipePhotoPagerAdapter(activity, photoList);
                activity.photoPager.setAdapter(activity.photoAdapter);
            }
            if (photoList.size() > 1) {
                activity.photoPointLayout.setVisibility(View.VISIBLE);
                // Dots beyond the photo count are hidden, so 3 photos with 5 dots show only the
                // first 3.
                for (int i = 0; i < activity.pointViews.length; i++) {
                    if (i < photoList.size()) {
                        activity.pointViews[i].setVisibility(View.VISIBLE);
                    } else {
                        activity.pointViews[i].setVisibility(View.GONE);
                    }
                }
                activity.photoPager.setOnPageChangeListener(new InfoPageIndicatorListener(activity));
                activity.photoPager.setCurrentItem(0);
                activity.selectPoint(0);
            } else {
                activity.photoPointLayout.setVisibility(View.GONE);
            }

        }
    }

}
