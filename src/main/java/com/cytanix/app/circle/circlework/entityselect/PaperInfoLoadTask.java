/*
 * Fetches a link preview off the main thread, passing the activity's tempFilePath to the fetch,
 * then on the main thread fills the title and thumbnail only where the share request supplied
 * none, and finally shows the result view.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DataUtil;

import com.cytanix.app.chat.link.LinkInfo;
import com.cytanix.app.chat.link.LinkPreviewer;

class PaperInfoLoadTask extends AsyncTask<String, Integer, LinkInfo> {
	
	ImageView resultView, thumbView;
	TextView titleView;
	String url;
	final WorkUrlShareActivity activity;
	
	PaperInfoLoadTask(WorkUrlShareActivity activity, ImageView thumb, TextView title, ImageView result, String url) {
		super();
		this.activity = activity;
		this.resultView = result;
		this.titleView = title;
		this.thumbView = thumb;
		this.url = url;
	}

	@Override
	protected LinkInfo doInBackground(String... params) {
		LinkInfo linkInfo = null;
		try {
			linkInfo = LinkPreviewer.fetchLinkInfo(url, activity.tempFilePath);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return linkInfo;
	}

	@Override
	protected void onPostExecute(LinkInfo linkInfo) {
		if (linkInfo == null) {
			return;
		}
		
		// With title and description both present the title wins; the thumbnail is loaded from
		// linkInfo.localPath only when no thumbnail bytes came with the request.
		if (DataUtil.isEmpty(activity.urlTitle) && DataUtil.isEmpty(activity.urlArticle)) {
			if (DataUtil.isNotEmpty(linkInfo.title)) {
				titleView.setText(linkInfo.title);
			} else if (DataUtil.isNotEmpty(linkInfo.description)) {
				titleView.setText(linkInfo.description);
			}
		}
		
		if ((activity.urlThumb == null || activity.urlThumb.length < 1) && DataUtil.isNotEmpty(linkInfo.localPath)) {
			Bitmap bmp = BitmapUtil.getBitmap(linkInfo.localPath);
			if (bmp != null) {
				thumbView.setImageBitmap(bmp);
			}
		}
		
		resultView.setVisibility(View.VISIBLE);
	}
}
