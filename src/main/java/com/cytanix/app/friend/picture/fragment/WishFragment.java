/*
 * Shows one picture produced by WishPicture in an image view. onCreateView creates the WishPicture
 * and finds the view, so it must run before onDataLoaded. onDataLoaded gets the bitmap through
 * computeScale and shows it when it is not null.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.picture.PictureBaseFragment;
import com.cytanix.heshan.jingwu.app.R;

public class WishFragment extends PictureBaseFragment {
	
	private WishPicture bitmapCreator;
	private ImageView contentView;
	
	private Bitmap bitmap;
	
	@Override
	public void onDataLoaded(CytanixMap result) {
		super.onDataLoaded(result);
		
		result.getList_CytanixMap(27);
		
		bitmap = bitmapCreator.computeScale(); 
		
		if (null != bitmap) {
			contentView.setImageBitmap(bitmap);
		}
		
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.yuyou_fragment_picture_wish, container, false); 
		
		DeviceUtil.getScreenHeight();
		
		bitmapCreator = new WishPicture();
		
		contentView = (ImageView) rootView.findViewById(R.id.content_iv);
		
		return rootView;
	}

	@Override
	public void onDestroyView() {
		if(null != bitmap && !bitmap.isRecycled()) {
			// Android throws when drawing a recycled bitmap, so the view lets go of it before
			// recycle.
			contentView.setImageDrawable(null);
			bitmap.recycle();
		}
		super.onDestroyView();
	}
}
