/*
 * AsyncTask that decodes the model's mRawBitmap on a background thread. onPostExecute runs on the
 * UI thread, where it stores any result on the model and opens the dialog.
 */
package com.cytanix.app.widgets.image.preview.model;

import android.os.AsyncTask;

import com.cytanix.app.zxing.activity.DecodeResult;
import com.cytanix.app.zxing.activity.ImageDecoder;

/**
 * Decodes the cached bitmap off the UI thread, then shows the long-press dialog either way.
 */
class CycleQrDecodeTask extends AsyncTask<Void, Void, DecodeResult> {

	final CyclePreviewModel model;

	CycleQrDecodeTask(CyclePreviewModel model) {
		this.model = model;
	}

	@Override
	protected DecodeResult doInBackground(Void... params) {
		ImageDecoder decoder = new ImageDecoder();
		DecodeResult result = null;
		// The bitmap may already have been cleared by a newer long press.
		if (model.mRawBitmap != null) {
			result = decoder.decodeBitmap(model.mRawBitmap, 0.0F);
		}
		return result;
	}

	@Override
	protected void onPostExecute(DecodeResult result) {
		if (result != null) {
			// A null result leaves the flag false, so the dialog has no scan entry.
			model.mIsQrCodePic = true;
			// Kept for CycleDialogItemClickListener, which passes it to handleDecodeResult when
			// the scan entry is chosen.
			model.mDecodeResult = result;
		}
		model.showLongDialog();
	}

}
