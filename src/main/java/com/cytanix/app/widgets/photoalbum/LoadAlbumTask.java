/*
 * Loads the album folders and the item list into the AlbumManager host's dirs and photos fields in
 * the background. Back on the UI thread it sends handler message 1, and it shows a photo or video
 * toast when no folders were found.
 */
package com.cytanix.app.widgets.photoalbum;

import android.os.AsyncTask;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;

import com.cytanix.app.widgets.photoalbum.data.AlbumBucket;
import com.cytanix.heshan.jingwu.app.R;

//关键AsyncTask用于加载，加载完成post一个消息
class LoadAlbumTask extends AsyncTask<Void, Void, Void> {
	@Override
	protected Void doInBackground(Void... params) {
		try {
			host.dirs = AlbumBucket.queryBuckets(host.context, host.photoMode);
			// photoMode chooses between the photo query and the video query; the toasts below
			// follow the same split.
			host.photos = AlbumBucket.queryItems(host.context, 11, host.photoMode);
		} catch (Exception e) {
			// An exception is only logged, so dirs and photos keep whatever they held before and
			// onPostExecute still runs.
			DebugUtil.printe("Exception", "Exception:" + e);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// Message 1 goes out before the empty check, so the host is notified even when nothing was
		// found.
		host.handler.sendEmptyMessage(1);
		
		if (host.dirs.size() == 0) {
			if (host.photoMode) {
				ToastUtil.toast(host.context.getResources().getString(R.string.photo_album_no_photo_now));
			} else {
				ToastUtil.toast(host.context.getResources().getString(R.string.photo_album_no_video_now));
			}
		}
	}

	final AlbumManager host;

	LoadAlbumTask(AlbumManager host) {
		this.host = host;
	}
}
