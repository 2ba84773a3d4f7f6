/*
 * Shows a picture built from 26 random values. Each load fills a new array and passes it to the
 * builder created in onCreateView, then shows the result in the image view. onDestroyView recycles
 * the last bitmap.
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

public class EnglishFragment extends PictureBaseFragment {

	private EnglishBottlePicture maker;
	
	private ImageView contentImage;
	
	private Bitmap bitmap;
	
	@Override
	public void onDataLoaded(CytanixMap dataMap) {
		super.onDataLoaded(dataMap);
		int[] array = new int[26];
		for(int i = 0; i < 26; i++){
			// Math.random() is in [0, 1), so each value is an int from 0 to 149. For example,
			// 0.999 * 150 = 149.85 truncates to 149.
			array[i] = (int) (Math.random() * 150);
		}
		// Fresh values are drawn on every load, so each load passes the builder a different array.
		bitmap = maker.createPicture(array);
		if(null != bitmap) contentImage.setImageBitmap(bitmap);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.yuyou_fragment_picture_english, container, false);

		maker = new EnglishBottlePicture();
		
		contentImage = (ImageView) view.findViewById(R.id.content_iv);
		
		return view;
	}
	
	@Override
	public void onDestroyView() {
		if(null != bitmap && !bitmap.isRecycled()){
			bitmap.recycle();
		}
		super.onDestroyView();
	}

}
