/*
 * Fetches link details for a URL in the background and writes them into the owning UrlSendDialog's
 * views and fields. doInBackground calls LinkPreviewer with the dialog's localImagePath and
 * returns null on any exception. onPostExecute runs on the UI thread and passes the result to
 * applyPreview. applyPreview fills the title, subtitle and icon, stores a compressed thumbnail's
 * bytes, and finally marks the dialog loaded and recolors its ok button.
 */
package com.cytanix.app.chat.dialog;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.constant.FilePath;

import com.cytanix.app.chat.link.LinkInfo;
import com.cytanix.app.chat.link.LinkPreviewer;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

class  UrlPreviewTask extends AsyncTask<String, Object, LinkInfo> {
	
	final UrlSendDialog owner;
	
	TextView titleTv;
	TextView subtitleTv;
	ImageView iconIv;
	String url;
	
	UrlPreviewTask(UrlSendDialog owner, TextView title, TextView subtitle, 
			ImageView icon, String url) {
		this.owner = owner;
		this.titleTv = title;
		this.subtitleTv = subtitle;
		this.iconIv = icon;
		this.url = url;
	}

	@Override
	protected LinkInfo doInBackground(String... params) {
		LinkInfo linkInfo = null;
		try {
			linkInfo = LinkPreviewer.fetchLinkInfo(url, owner.localImagePath);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return linkInfo;
	}
	
	@Override
	protected void onPostExecute(LinkInfo result) {
		// AsyncTask skips this call for a cancelled task, so loaded then stays false.
		applyPreview(result);
	}
	
	private void applyPreview(LinkInfo result) {
		// 获取链接信息失败时不更新界面
		if (result == null) {
			// Leaves loaded false and the ok button in its starting color.
			return;
		}
		if (DataUtil.isNotEmpty(result.title)) {
			titleTv.setText(result.title);
			owner.titleText = result.title;
			owner.titleTv.setVisibility(View.VISIBLE);
		}
		
		if (DataUtil.isNotEmpty(result.description)) {
			subtitleTv.setText(result.description);
			owner.subtitleText = result.description;
		} else {
			// With a title but no description the subtitle, which showed the raw URL, is cleared;
			// with neither, the URL stays.
			if (DataUtil.isNotEmpty(result.title)) {
				subtitleTv.setText("");
			}
		}
		
		if (DataUtil.isNotEmpty(result.localPath)) {
			Bitmap bitmap = BitmapUtil.getBitmap(result.localPath);
			if (bitmap != null) {
				iconIv.setImageBitmap(bitmap);
			}
			// The thumbnail goes to a second timestamped temp file, and imageBytes stays null if
			// compression reports failure.
			owner.previewImagePath = FilePath.getTempPath();
			long currentTime = System.currentTimeMillis();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
			Date date = new Date(currentTime);
			String fileName = "baiyu_" + dateFormat.format(date);
			
			owner.previewImagePath += fileName;
			if (BitmapUtil.compressBitmapThumb(result.localPath, owner.previewImagePath)) {
				owner.imageBytes = FileUtil.getBytes(owner.previewImagePath);
			}
		}
		
		if (DataUtil.isNotEmpty(result.iconUrl)) {
			owner.extraInfo = result.iconUrl;
		}
		
		// Set last, so isLoaded turns true only after every field above has been written.
		owner.loaded = true;
		owner.okBtn.setTextColor(owner.context.getResources().getColor(R.color.dialog_btn_content));
	}

}
