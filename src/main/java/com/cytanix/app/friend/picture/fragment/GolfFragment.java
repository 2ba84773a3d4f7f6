/*
 * Shows a picture built from a fixed array of twenty ints. onDataLoaded passes the loaded map only
 * to the base class, then builds a bitmap from the array and shows it. The builder and image view
 * come from onCreateView, and onDestroyView detaches and recycles the bitmap.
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

public class GolfFragment extends PictureBaseFragment {

	private GolfPicture maker;
	
	private ImageView contentImage;
	
	private Bitmap bitmap;
	
	@Override
	public void onDataLoaded(CytanixMap dataMap) {
		super.onDataLoaded(dataMap);
		// The same twenty values are passed on every load, whatever the loaded map holds.
		int[] array = new int[]{2, 1, 1, 1234, 4, 0, 10, 234, 1, 1, 10, 1, 5, 1, 10, 1, 12, 10, 1, 10};
		bitmap = maker.createPicture(array);
		if(null != bitmap) contentImage.setImageBitmap(bitmap);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.yuyou_fragment_picture_golf, container, false);

		maker = new GolfPicture();
		
		contentImage = (ImageView) view.findViewById(R.id.content_iv);
		
		return view;
	}
	
	@Override
	public void onDestroyView() {
		if(null != bitmap && !bitmap.isRecycled()){
			// The image is detached first so the view never draws the recycled bitmap.
			contentImage.setImageDrawable(null);
			bitmap.recycle();
		}
		super.onDestroyView();
	}

}
