/*
 * Grid events for PublishWordsFragment that keep its two picture lists in step. A click puts the
 * grid into edit mode. A long click removes that index from both lists. onDataChanged opens the
 * album for only the free slots. onItemRemove opens the preview screen with previewList under
 * request 11, and the fragment's onActivityResult applies what that screen returns.
 */
package com.cytanix.app.circle.circlework.publish;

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
	public void onItemClick(int position) {
		fragment.gridView.enterEditMode();
	}

	@Override
	public void onItemLongClick(int position) {
		fragment.gridPaths.remove(position);
		// Both lists must lose the same index, or later paths and labels would no longer match.
		fragment.previewList.remove(position);
	}

	@Override
	public void onDataChanged() {
		// Asks only for the free slots, for example 4 pictures leaves room for 5.
		MediaNavigator.openFragmentPhotoAlbum(fragment, 982, 9 - fragment.previewList.size(), true, true);
	}

	@Override
	public void onItemRemove(int position) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("intent_publish_preview_path_list", fragment.previewList);
		PicturePreviewActivity.startForResult(fragment, 11, position, PublishPreviewModel.class, bundle);
	}
	
}
