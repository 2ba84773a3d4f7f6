/*
 * Runs ImageDecoder.decodePath on CaptureActivity.photoPath in the background, then passes the
 * result to handleDecode on the main thread.
 */
package com.cytanix.app.zxing.activity;

import android.os.AsyncTask;

/**
 * Decodes the picture chosen in the scanner off the main thread.
 */
class CaptureDecodeTask extends AsyncTask<Void, Void, DecodeResult> {

	final CaptureActivity activity;

	CaptureDecodeTask(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	protected DecodeResult doInBackground(Void... voids) {
		// Reads photoPath when the task runs, not when it was created.
		return new ImageDecoder().decodePath(activity.photoPath, 0.0F);
	}

	@Override
	protected void onPostExecute(DecodeResult result) {
		activity.handleDecode(result);
	}
}
