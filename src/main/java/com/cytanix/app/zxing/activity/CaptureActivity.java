/*
 * Lets the user pick a picture from the album and reads a QR code from it. The album button opens
 * the picker under REQUEST_ALBUM. onActivityResult keeps the first chosen path in photoPath and
 * starts CaptureDecodeTask. That task reads the field off the main thread and hands its result
 * back to handleDecode, so photoPath must be set before the task starts.
 */
package com.cytanix.app.zxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.media.MediaNavigator;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.app.zxing.AccountQrContent;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 扫一扫：解析二维码并打开对应界面。The camera preview is a plain stand-in view (no camera
 * here); a code is read from a picture chosen in the album.
 */
public class CaptureActivity extends CytanixActivity implements View.OnClickListener {

	private static final int REQUEST_ALBUM = 1;

	/**
	 * Package-visible so CaptureDecodeTask can read it; holds the latest chosen picture.
	 */
	String photoPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zxing_capture);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.zxing_capture_title);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.zxing_capture_album_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.zxing_capture_album_btn:
			// The choice comes back through onActivityResult under REQUEST_ALBUM.
			MediaNavigator.openPhotoAlbumOnce(this, REQUEST_ALBUM, false);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks, other requests and missing data are ignored, and the scanner stays
		// open.
		if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null) {
			@SuppressWarnings("unchecked")
			ArrayList<AlbumLabels> list = (ArrayList<AlbumLabels>) data.getSerializableExtra("photo_album_choose_result");
			if (list != null && list.size() > 0 && list.get(0).path != null) {
				// Only the first chosen picture is decoded.
				photoPath = list.get(0).path;
				new CaptureDecodeTask(this).execute();
			}
		}
	}

	/**
	 * A decoded code opens its screen and closes the scanner.
	 */
	void handleDecode(DecodeResult result) {
		// False means the result was null or had no text, so no code was found in the picture.
		if (AccountQrContent.handleDecodeResult(result)) {
			// RESULT_OK tells the screen that opened the scanner that a code was handled.
			setResult(RESULT_OK);
			finish();
		} else {
			toast("未发现二维码");
		}
	}
}
