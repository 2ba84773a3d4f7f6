/*
 * Shows a grid of media items for one folder, with PhotoCheckAdapter both feeding the grid and
 * handling its item clicks. The host activity, cast to PhotoSelectionHost in onAttach, supplies
 * the list and gets selection calls. Resuming sets the host into the grid state, and destroying
 * the fragment clears the host's selection view.
 */
package com.cytanix.app.widgets.photoalbum;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.app.widgets.photoalbum.adapter.PhotoCheckAdapter;
import com.cytanix.app.widgets.photoalbum.adapter.PhotoSelectionHost;
import com.cytanix.app.widgets.photoalbum.data.PhotoItem;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class PhotoChooseFragment extends CytanixFragment {
	
	GridView gridView;
	private PhotoCheckAdapter adapter;
	
	private PhotoSelectionHost callback;
	
	private ArrayList<PhotoItem> photos;
	
	private Activity activity;
	
	
	private void initViews(View view) {
		gridView = (GridView) view.findViewById(R.id.photo_choose_gv);
		
		adapter = new PhotoCheckAdapter(activity,photos, callback);
		
		gridView.setOnItemClickListener(adapter);
		gridView.setAdapter(adapter);
		
	}
	
	/**
	 * Does nothing before onCreateView has built the adapter; otherwise redraws and posts a scroll
	 * back to the top.
	 */
	public void refreshGrid() {
		if( adapter!= null ) {
			adapter.notifyDataSetChanged();
			gridView.post(new ScrollToTopRunnable(this));
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		// The activity must implement PhotoSelectionHost, or this cast throws ClassCastException.
		callback = (PhotoSelectionHost) activity;
		photos = callback.getVideos();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_photo_choose, null);
		initViews(view);
		return view;
	}
	
	@Override
	public void onDestroy() {
		
		callback.clearSelected();
		
		super.onDestroy();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	/**
	 * View type 1 equals the activity's grid state, so the title shows the folder arrow and
	 * becomes clickable.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// 进入照片选择状态
		callback.setViewType(1);
	}
}
