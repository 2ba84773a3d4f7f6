/*
 * Decodes a QR code from the image at the activity's photoPath on a background thread. Back on the
 * UI thread, a result goes to handleScanResult, and a null result calls showQrInvalid.
 */
package com.cytanix.app.login;

import android.os.AsyncTask;

import com.cytanix.app.zxing.activity.DecodeResult;
import com.cytanix.app.zxing.activity.ImageDecoder;

/*==============  解析相册二维码  =====================*/
class QrCodeTask extends AsyncTask<Void, Void, DecodeResult> {

	final RegisterSetPwdActivity activity;
	QrCodeTask(RegisterSetPwdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected DecodeResult doInBackground(Void... voids) {
		return decodeInBackground(voids);
	}

	@Override
	protected void onPostExecute(DecodeResult rawResult) {
		onDecodeResult(rawResult);
	}

	/**
	 * Runs on the AsyncTask worker thread, so it reads only photoPath and must not touch views.
	 */
	protected DecodeResult decodeInBackground(Void... voids) {
		return new ImageDecoder().decodePath(activity.photoPath, 0.0F);
	}

	protected void onDecodeResult(DecodeResult rawResult) {
		if (rawResult != null) {
			activity.handleScanResult(rawResult);
		} else {
			activity.showQrInvalid();
		}
	}

}
