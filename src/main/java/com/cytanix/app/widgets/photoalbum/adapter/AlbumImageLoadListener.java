/*
 * Image-load callback that marks a PhotoItem as loaded once its thumbnail finishes, so the adapter
 * can tell ready items from pending or broken ones.
 */
package com.cytanix.app.widgets.photoalbum.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.cytanix.app.widgets.photoalbum.data.PhotoItem;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class AlbumImageLoadListener extends SimpleImageLoadingListener {

    final PhotoAlbumAdapter adapter;
    final PhotoItem item;

    AlbumImageLoadListener(PhotoAlbumAdapter adapter, PhotoItem item) {
        this.adapter = adapter;
        this.item = item;

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // Set only on success; a failed or cancelled load leaves the flag false.
        this.item.loaded = true;
    }
}
