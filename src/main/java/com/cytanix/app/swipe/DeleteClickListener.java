/*
 * Handles the delete action from the photo popup for one photo id. It closes the popup if one is
 * held, then builds a confirmation dialog whose OK button is a ConfirmDeleteListener holding this
 * listener, so the adapter and photo id travel on to the deletion.
 */
package com.cytanix.app.swipe;

import android.view.View;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class DeleteClickListener implements View.OnClickListener {
    final PhotoGridAdapter adapter;
    final long photoId;

    DeleteClickListener(PhotoGridAdapter adapter, long photoId) {
        this.adapter = adapter;
        this.photoId = photoId;
    }

    @Override
    public void onClick(View v) {
        if (adapter.photoPopup != null) {
            adapter.photoPopup.dismiss();
        }
        final ConfigurableDialog deleteImageDialog = new ConfigurableDialog(adapter.activity, 1);
        deleteImageDialog.setHint("确定删除该照片吗，\n删除后该照片内的标签将被清空");
        deleteImageDialog.setOkClickListener(new ConfirmDeleteListener(this, deleteImageDialog));
    }
}
