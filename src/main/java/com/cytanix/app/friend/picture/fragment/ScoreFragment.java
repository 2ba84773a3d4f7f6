/*
 * Shows a score picture and six category totals. onCreateView finds the views and creates the
 * drawer, onDataLoaded fills them, and onDestroyView releases the bitmap.
 */
package com.cytanix.app.friend.picture.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.picture.PictureBaseFragment;
import com.cytanix.heshan.jingwu.app.R;

//积分照片
public class ScoreFragment extends PictureBaseFragment {

	private ImageView contentView;
	private TextView attendCountView;
	private TextView graduateCountView;
	private TextView createFailCountView;
	private TextView fireCountView;
	private TextView dropoutCountView;
	private TextView createCountView;

	private ScoreBitmapDrawer scoreBitmapMaker;
	
	private Bitmap bitmap;
	
	@Override
	public void onDataLoaded(CytanixMap data) {
		super.onDataLoaded(data);
		
		// Thirty values, each 0 to 254 from Math.random rather than from the loaded map. The
		// totals below read them as five groups of six.
		int[] values = new int[30];
		for(int i=0; i< values.length; i++) {
			values[i] = (int)(Math.random()* 255); 
		}
		// Each total sums the five values at one offset, stepping by 6. Offsets 0 to 5 give
		// create, attend, graduate, fire, create-fail and dropout, so attend sums indices 1, 7,
		// 13, 19 and 25.
		createCountView.setText((values[0]+values[6]+values[12]+values[18]+values[24])+"");
		attendCountView.setText((values[1]+values[7]+values[13]+values[19]+values[25])+"");
		graduateCountView.setText((values[2]+values[8]+values[14]+values[20]+values[26])+"");
		fireCountView.setText((values[3]+values[9]+values[15]+values[21]+values[27])+"");
		createFailCountView.setText((values[4]+values[10]+values[16]+values[22]+values[28])+"");
		dropoutCountView.setText((values[5]+values[11]+values[17]+values[23]+values[29])+"");
		
		bitmap = scoreBitmapMaker.drawScore(values);
		// A null result leaves the image view showing what it had before.
		if(bitmap != null) {
			contentView.setImageBitmap(bitmap);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.yuyou_fragment_picture_score, container, false);

		scoreBitmapMaker = new ScoreBitmapDrawer();
		
		contentView = (ImageView) rootView.findViewById(R.id.content_iv);
		attendCountView = (TextView) rootView.findViewById(R.id.attend_count_tv);
		createFailCountView = (TextView) rootView.findViewById(R.id.createfail_count_tv);
		graduateCountView = (TextView) rootView.findViewById(R.id.graduate_count_tv);
		dropoutCountView = (TextView) rootView.findViewById(R.id.dropout_count_tv);
		createCountView = (TextView) rootView.findViewById(R.id.create_count_tv);
		fireCountView = (TextView) rootView.findViewById(R.id.fire_count_tv);

		return rootView;
	}


	@Override
	public void onDestroyView() {
		if(bitmap != null && !bitmap.isRecycled()) {
			// The image is cleared first so the view never draws a recycled bitmap.
			contentView.setImageDrawable(null);
			bitmap.recycle();
		}
		
		super.onDestroyView();
	}
	
	
}
