/*
 * Fetches preview info for a URL off the main thread and fills the share screen with it.
 * doInBackground asks the link previewer for a title, description and downloaded image path,
 * passing the activity's temp file path. onPostExecute then fills in the text and the thumbnail,
 * each only where the activity has none of its own. It always makes the extra image view visible.
 */
package com.cytanix.app.circle.circlerank;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DataUtil;

import com.cytanix.app.chat.link.LinkInfo;
import com.cytanix.app.chat.link.LinkPreviewer;

class LinkInfoTask extends AsyncTask {

	final UrlShareActivity activity;

	ImageView imageView, bitmapView;
	TextView textView;
	String url;

	LinkInfoTask(UrlShareActivity activity, ImageView bitmapView, TextView textView, ImageView imageView, String url) {
		this.activity = activity;
		this.imageView = imageView;
		this.textView = textView;
		this.bitmapView = bitmapView;
		this.url = url;
	}

	/**
	 * Exceptions are printed and swallowed, so a failed fetch yields null.
	 */
	protected LinkInfo fetchInfo(String... unused) {
		LinkInfo linkInfo = null;
		try {
			linkInfo = LinkPreviewer.fetchLinkInfo(url, activity.tempFilePath);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return linkInfo;
	}

	protected void showInfo(LinkInfo linkInfo) {
		if (linkInfo != null && DataUtil.isEmpty(activity.urlTitle) && DataUtil.isEmpty(activity.urlArticle)) {
			// The title takes priority over the description; if both are empty, the text is left
			// unchanged.
			if (DataUtil.isNotEmpty(linkInfo.title)) {
				textView.setText(linkInfo.title);
			} else if (DataUtil.isNotEmpty(linkInfo.description)) {
				textView.setText(linkInfo.description);
			}
		}

		if ((activity.urlThumb == null || activity.urlThumb.length < 1)
				&& linkInfo != null && DataUtil.isNotEmpty(linkInfo.localPath)) {
			Bitmap bitmap = BitmapUtil.getBitmap(linkInfo.localPath);
			if (bitmap != null) {
				bitmapView.setImageBitmap(bitmap);
			}
		}

		imageView.setVisibility(View.VISIBLE);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return fetchInfo((String[]) params);
	}

	@Override
	protected void onPostExecute(Object linkInfo) {
		showInfo((LinkInfo) linkInfo);
	}

}
