/*
 * Posted back after each download attempt, it delivers the result to the views waiting on that
 * coordinate key. The bitmap is read back from memory or the disk file, and matching views get it
 * or a default icon. The key's pending entry and view list are then removed.
 */
package com.cytanix.app.chat.media.map;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

class MapImageApplyTask implements Runnable {

	final MapImageDownloadTask task;
	
	MapImageApplyTask(MapImageDownloadTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		Bitmap bitmap = task.owner.getBitmap(task.orientationLatitude, task.orientationLongitude, task.latitude, task.longitude);
		// Skips everything once the loader is destroyed, since its collections are then null.
		if (!task.owner.recycled) {
			task.owner.pendingUrls.remove(task.owner.makeKey(task.orientationLatitude, task.orientationLongitude, task.latitude, task.longitude));
			ArrayList<ImageView> array = task.owner.viewsByKey.get(task.owner.makeKey(task.orientationLatitude, task.orientationLongitude, task.latitude, task.longitude));
			if (array != null) {
				for (ImageView imageView : array) {
					Object tag = imageView.getTag();
					// A tag holding another key means the view was reused for other coordinates,
					// so it is skipped.
					if (tag != null && !tag.equals(task.owner.makeKey(task.orientationLatitude, task.orientationLongitude, task.latitude, task.longitude))) {
						continue;
					}
					if (bitmap != null && !bitmap.isRecycled()) {
						try {
							imageView.setImageBitmap(bitmap);
						} catch (Exception e) {
							
						}
					} else {
						imageView.setImageResource(R.drawable.ic_chat_listitem_map);
					}
				}
				task.owner.viewsByKey.remove(task.owner.makeKey(task.orientationLatitude, task.orientationLongitude, task.latitude, task.longitude));
			}
		} 
	}
	
}
