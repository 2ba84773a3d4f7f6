/*
 * On a folder tap, records the folder on the AlbumManager. It then has the selection host move to
 * step 1, open that folder and show its name as the title.
 */
package com.cytanix.app.widgets.photoalbum.adapter;

import android.view.View;

import com.cytanix.app.widgets.photoalbum.data.AlbumBucket;

class AlbumDirClickListener implements View.OnClickListener {

	final AlbumDirAdapter adapter;

	private AlbumBucket albumDir;

	public AlbumDirClickListener(AlbumDirAdapter ada, AlbumBucket ai) {
		adapter = ada;
		albumDir = ai;
	}

	public void onClick(View paramView) {
		this.adapter.callback.getHost().setDirInfo(albumDir);
		adapter.callback.setStep(1);
		adapter.callback.setAlbumDir(albumDir);
		adapter.callback.setTitlePath(albumDir.name);
	}

}
