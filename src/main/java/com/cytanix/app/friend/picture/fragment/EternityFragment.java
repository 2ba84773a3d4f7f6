/*
 * Shows a picture built from a list of byte arrays read from the nested map under key 26 of the
 * loaded data. onCreateView creates the builder and image view that onDataLoaded needs.
 * onDestroyView detaches and recycles the bitmap. The click listener is created with the fragment
 * itself, before any view exists.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.picture.PictureBaseFragment;
import com.cytanix.app.friend.picture.click.ClickListener;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class EternityFragment extends PictureBaseFragment {

	private EternityPicture maker;
	
	private ImageView contentImage;
	
	private Bitmap bitmap;
	
	/**
	 * Built at field initialisation and bound to this fragment instance.
	 */
	private ClickListener clickListener = new EternityClickListener(this);
	
	@Override
	public void onDataLoaded(CytanixMap dataMap) {
		super.onDataLoaded(dataMap);
		CytanixMap computeChange = dataMap.getCytanixMap(26);
		// Both the inner map and its byte-array list use key 26.
		ArrayList<byte[]> jwdt = computeChange.getList_ByteArray(26);
		bitmap = maker.createPicture(jwdt);
		// A null bitmap leaves the previous image shown.
		if(null != bitmap) contentImage.setImageBitmap(bitmap);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.yuyou_fragment_picture_eternity, container, false);

		maker = new EternityPicture();
		
		contentImage = (ImageView) view.findViewById(R.id.content_iv);
		
		return view;
	}
	
	@Override
	public void onDestroyView() {
		if(null != bitmap && !bitmap.isRecycled()){
			contentImage.setImageDrawable(null);
			bitmap.recycle();
		}
		super.onDestroyView();
	}

}
