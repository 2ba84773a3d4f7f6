/*
 * Reacts to events on the words page photo grid by editing the fragment's path and photo lists, or
 * by opening the album or the preview for a result.
 */
package com.cytanix.app.circle.circlehook.publish;

import android.os.Bundle;
import android.view.View;

import com.cytanix.app.widgets.easygridview.OnGridEventListener;
import com.cytanix.app.widgets.image.preview.PicturePreviewActivity;
import com.cytanix.app.widgets.image.preview.model.PublishPreviewModel;
import com.cytanix.app.widgets.media.MediaNavigator;

class WordsGridListener implements OnGridEventListener {

    final PublishWordsFragment fragment;

    WordsGridListener(PublishWordsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.photoGrid.enterEditMode();
    }

    @Override
    public void onItemLongClick(int position) {
        // Both lists lose the same index, so they must stay aligned one to one.
        fragment.pathList.remove(position);
        fragment.selectedPhotos.remove(position);
        fragment.photoGrid.setVisibility(View.GONE);
        fragment.addPicImage.setVisibility(View.VISIBLE);
    }

    /**
     * Requests 1 minus the photos already chosen: with none chosen it asks for 1, with one chosen
     * it asks for 0.
     */
    @Override
    public void onDataChanged() {
    	//最多只能选取一张图片
        MediaNavigator.openFragmentPhotoAlbum(fragment, PublishWordsFragment.REQUEST_CODE_PICKPHOTO, 1 - fragment.selectedPhotos.size(), true, true);
    }

    @Override
    public void onItemRemove(int position) {
        Bundle args = new Bundle();
        // Request code 11 is the one the fragment's onActivityResult reads back as the previewed
        // list.
        args.putSerializable("intent_publish_preview_path_list", fragment.selectedPhotos);
        PicturePreviewActivity.openForResult(fragment, 11, position, PublishPreviewModel.class, args);
    }
}
