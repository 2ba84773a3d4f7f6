/*
 * Shows one generated picture. onCreateView inflates the layout, creates the drawer and finds the
 * image view. onDataLoaded then takes an int array from the loaded data, draws a bitmap from it
 * and shows it, so the view must be created before data arrives. onDestroyView releases the
 * bitmap.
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

public class AnimalsFragment extends PictureBaseFragment {

	private AnimalPictureDrawer animalMaker;
	
	private ImageView contentImage;
	
	private Bitmap bitmap;
	
	@Override
	public void onDataLoaded(CytanixMap dataMap) {
		super.onDataLoaded(dataMap);
		// The array is read from int-array key 19 inside the nested map stored under key 19 of the
		// loaded map.
		int[] randomData = dataMap.getCytanixMap(19).getIntArray(19);
		bitmap = animalMaker.drawPicture(randomData);
		// A null result leaves whatever image was shown before in place.
		if(null != bitmap) contentImage.setImageBitmap(bitmap);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.yuyou_fragment_picture_animals, container, false);

		animalMaker = new AnimalPictureDrawer();
		
		contentImage = (ImageView) view.findViewById(R.id.content_iv);
		
		return view;
	}
	
	@Override
	public void onDestroyView() {
		// The image is cleared before the bitmap is recycled, so the ImageView never draws it
		// recycled.
		if(null != bitmap && !bitmap.isRecycled()){
			if(null != contentImage) contentImage.setImageDrawable(null);
			bitmap.recycle();
		}
		super.onDestroyView();
	}
}
