/*
 * Turns loaded surname codes into a follow-up request. onDataLoaded reads a short array from a
 * nested map and widens each entry to a long. It then sends them as a list through
 * requestSurnames, whose reply goes to a SurnameCallback that holds this fragment.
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
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class SurnameFragment extends PictureBaseFragment{

	SurnameBitmapDrawer surnameBitmapMaker;
	ImageView contentView;
	ImageView baseView;
	
	Bitmap bitmap;
	
	/**
	 * 以姓氏列表发起请求
	 */
	private void requestSurnames(ArrayList<Long> ids) {
		CytanixMap param = new CytanixMap();
		param.putList_Long(647, ids);
		// Sends the list under key 647 with request code 131092. The reply is handled by the
		// callback, not here.
		sendRequest(0, 131092, param, new SurnameCallback(this));
	}

	@Override
	public void onDataLoaded(CytanixMap data) {
		super.onDataLoaded(data);
		
		//取出姓氏列表
		CytanixMap groupValue = data.getCytanixMap(18);
		short[] surnames = groupValue.getShortArray(256);
		short[] variants = groupValue.getShortArray(669);
		
		ArrayList<Long> surnameIds;
		surnameIds= new ArrayList<Long>();
		
		for(int i=0; i< surnames.length; i++) {
			// Each short widens to a long with its sign kept, so -1 stays -1. An empty array still
			// sends a request, with an empty list.
			surnameIds.add((long)surnames[i]);
		}
		requestSurnames(surnameIds);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.yuyou_fragment_picture_surname, container, false);

		surnameBitmapMaker = new SurnameBitmapDrawer();
		
		contentView = (ImageView) rootView.findViewById(R.id.content_iv);
		baseView = (ImageView) rootView.findViewById(R.id.base_iv);

		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Recycles the bitmap only when it is set and not already recycled.
		if(bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		super.onDestroyView();
	}
	
	
}
