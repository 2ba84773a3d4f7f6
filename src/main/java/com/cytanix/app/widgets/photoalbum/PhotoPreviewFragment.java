/*
 * Shows the preview list in an ImageGalleryView and keeps the host in step with the visible page.
 * The list is the manager's own infos list, taken on attach, so buildInfos must run before the
 * fragment attaches. The gallery's selection listener is given this fragment. showPhoto updates
 * the host's position, title and path for one page.
 */
package com.cytanix.app.widgets.photoalbum;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.app.widgets.image.preview.gallery.ImageGalleryView;
import com.cytanix.app.widgets.photoalbum.adapter.PhotoSelectionHost;
import com.cytanix.app.widgets.photoalbum.adapter.PreviewGalleryAdapter;
import com.cytanix.app.widgets.photoalbum.data.PhotoAlbumInfo;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * Pages through the photos the album manager last built for a preview, starting at the host's
 * current index; the host's title checkbox selects the one shown.
 */
public class PhotoPreviewFragment extends CytanixFragment {

	ArrayList<PhotoAlbumInfo> photos;
	private PhotoSelectionHost host;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		host = (PhotoSelectionHost) activity;
		// This is the manager's infos object, not a copy, so a later buildInfos changes what the
		// gallery pages through.
		photos = host.getHost().getInfos();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_photo_preview, container, false);
		ImageGalleryView gallery = (ImageGalleryView) view.findViewById(R.id.photo_preview_gallery);
		gallery.setAdapter(new PreviewGalleryAdapter(getActivity(), photos, host));
		gallery.setOnItemSelectedListener(new PhotoPreviewItemSelectedListener(this));
		// The host's current index must lie within the list.
		gallery.setSelection(host.getCurrentIndex());
		return view;
	}

	final void showPhoto(int position) {
		host.setCurrentPosition(position);
		// Positions count from 0 but the title counts from 1, so position 2 of 10 shows "3/10".
		host.setTitlePath((position + 1) + "/" + photos.size());
		host.setPathIndex(photos.get(position).path, position);
	}
}
