/*
 * Shows a picture that BridgePicture builds with no arguments. onCreateView creates the builder
 * and finds the image view, then onDataLoaded builds the bitmap and shows it, so the view must
 * exist first. onDestroyView recycles the last bitmap.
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

public class BridgeFragment extends PictureBaseFragment {

	private BridgePicture maker;
	
	private ImageView contentImage;
	
	private Bitmap bitmap;
	
	@Override
	public void onDataLoaded(CytanixMap dataMap) {
		super.onDataLoaded(dataMap);
		dataMap.getCytanixMap(28);
		// The builder takes no input, so the loaded data does not shape the bitmap.
		bitmap = maker.buildBridgePicture();
		if(null != bitmap) contentImage.setImageBitmap(bitmap);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.yuyou_fragment_picture_bridge, container, false);

		maker = new BridgePicture();
		
		contentImage = (ImageView) view.findViewById(R.id.content_iv);
		
		return view;
	}
	
	@Override
	public void onDestroyView() {
		// Only a bitmap that was built and is not already recycled is released.
		if(null != bitmap && !bitmap.isRecycled()){
			bitmap.recycle();
		}
		super.onDestroyView();
	}

}
