/*
 * Runs model.initData off the main thread and, once it returns, sends the empty message 10 to
 * model.mHandler from the main thread.
 */
package com.cytanix.app.widgets.image.preview.model;

import android.os.AsyncTask;

class InitDataTask extends AsyncTask<Void, Void, Void> {

	final AbsPicturePreviewModel model;
	
	InitDataTask(AbsPicturePreviewModel model) {
		this.model = model;
	}

	@Override
	protected Void doInBackground(Void... params) {
		model.initData();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		model.mHandler.sendEmptyMessage(10);
	}

}
