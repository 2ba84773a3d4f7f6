/*
 * Inflates a grid of the host's recent items and gives it a PhotoAlbumAdapter, which both fills
 * the grid and handles item taps. The host is the attached activity, which must implement
 * PhotoSelectionHost. refresh redraws the grid after the selection changes.
 */
package com.cytanix.app.widgets.photoalbum;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.app.widgets.photoalbum.adapter.PhotoAlbumAdapter;
import com.cytanix.app.widgets.photoalbum.adapter.PhotoSelectionHost;
import com.cytanix.heshan.jingwu.app.R;

/**
 * The album's first page: a take-photo (or record) tile and the most recent items.
 */
public class PhotoMainFragment extends CytanixFragment {

	private PhotoSelectionHost host;
	private PhotoAlbumAdapter adapter;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the activity does not implement PhotoSelectionHost.
		host = (PhotoSelectionHost) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_photo_main, container, false);
		GridView gridView = (GridView) view.findViewById(R.id.photo_main_gv);
		adapter = new PhotoAlbumAdapter(getActivity(), host.getPhotos(), gridView, host);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(adapter);
		return view;
	}

	/** Shows the selection as it is now. */
	public void refresh() {
		// adapter stays null until onCreateView runs, so an earlier call does nothing.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
}
