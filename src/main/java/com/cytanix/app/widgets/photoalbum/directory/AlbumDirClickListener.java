/*
 * Click handler bound to one bucket; a tap forwards that bucket to the adapter's AlbumDirListener,
 * which decides what selecting it means.
 */
package com.cytanix.app.widgets.photoalbum.directory;

import android.view.View;

import com.cytanix.app.widgets.photoalbum.data.AlbumBucket;

class AlbumDirClickListener implements View.OnClickListener {

    final AlbumDirAdapter adapter;

    public AlbumDirClickListener(AlbumDirAdapter adapter, AlbumBucket dir) {
        this.adapter = adapter;
        this.dir = dir;
    }

    private AlbumBucket dir;

    @Override
    public void onClick(View v) {
        this.adapter.listener.onDirSelected(dir);
    }
}
