/*
 * Turns grid events into picture edits for PublishWordsFragment. The add event opens the album for
 * the remaining slots, a tap enters edit mode, a long click drops that picture from both lists,
 * and a remove event opens the preview screen.
 */
package com.cytanix.app.circle.circlerank.publish;

import android.os.Bundle;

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
	public void onDataChanged() {
		// For example, with 7 in use the album is asked for 2; at 9 nothing opens.
		int count = 9 - fragment.imageCount;
		if (count > 0) {
			MediaNavigator.openFragmentPhotoAlbum(fragment, 982, count, true, true);
		}
	}

	@Override
	public void onItemClick(int position) {
		fragment.imageGrid.enterEditMode();
	}

	@Override
	public void onItemLongClick(int position) {
		fragment.imagePaths.remove(position);
		fragment.previewList.remove(position); //删除一行必须要删除preview
		fragment.imageCount--;
	}

	@Override
	public void onItemRemove(int position) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("intent_publish_preview_path_list", fragment.previewList);
		// Request code 11 routes the preview's result back to the fragment's list-replacing
		// branch.
		PicturePreviewActivity.startForResult(fragment, 11, position, PublishPreviewModel.class, bundle);
	}
}
