/*
 * Reacts to events on the sound page photo grid by editing the fragment's path and photo lists, or
 * by opening the album or the picture preview.
 */
package com.cytanix.app.circle.circlehook.publish;

import android.os.Bundle;
import android.view.View;

import com.cytanix.app.widgets.easygridview.OnGridEventListener;
import com.cytanix.app.widgets.image.preview.PicturePreviewActivity;
import com.cytanix.app.widgets.image.preview.model.PublishPreviewModel;
import com.cytanix.app.widgets.media.MediaNavigator;

class SoundGridListener implements OnGridEventListener {

    final PublishSoundFragment fragment;

    SoundGridListener(PublishSoundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.gridView.enterEditMode();
    }

    @Override
    public void onItemLongClick(int position) {
        // Removes the same index from both lists, which must stay aligned, then swaps the grid for
        // the add-picture view.
        fragment.photoPaths.remove(position);
        fragment.selectedPhotos.remove(position);
        fragment.gridView.setVisibility(View.GONE);
        fragment.addPicView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataChanged() {
        // Always asks for one photo under request code 102, however many are already chosen.
        MediaNavigator.openFragmentPhotoAlbum(fragment, 102, 1, true, true);
    }

    @Override
    public void onItemRemove(int position) {
        Bundle args = new Bundle();
        args.putSerializable("intent_publish_preview_path_list", fragment.selectedPhotos);
        // The preview opens at the tapped position with request code 11 and the whole selected
        // list.
        PicturePreviewActivity.openForResult(fragment, 11, position, PublishPreviewModel.class, args);
    }
}
