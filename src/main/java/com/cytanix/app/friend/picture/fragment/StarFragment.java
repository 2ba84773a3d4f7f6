/*
 * Shows one star picture. onDataLoaded takes an int array from a nested map, hands it to the
 * drawer and shows the result; onDestroyView recycles that bitmap.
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

//每颗星星的照片
public class StarFragment extends PictureBaseFragment {

	private ImageView contentView;
	private StarCircleBitmapDrawer starBitmapMaker;
	
	private Bitmap bitmap;
	
	@Override
	public void onDataLoaded(CytanixMap data) {
		super.onDataLoaded(data);
		
		// Both lookups use key 20: first the inner map under 20, then the int array under 20
		// inside it.
		int[] values = data.getCytanixMap(20).getIntArray(20);
		bitmap = starBitmapMaker.drawStars(values);
		if(bitmap != null) {
			contentView.setImageBitmap(bitmap);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.yuyou_fragment_picture_star, container, false);

		starBitmapMaker = new StarCircleBitmapDrawer();
		
		contentView = (ImageView) rootView.findViewById(R.id.content_iv);

		return rootView;
	}

	@Override
	public void onDestroyView() {
		if(bitmap != null && !bitmap.isRecycled()) {
			// The image is cleared before recycling so the view never draws a recycled bitmap.
			contentView.setImageDrawable(null);
			bitmap.recycle();
		}
		super.onDestroyView();
	}
	
	
}
