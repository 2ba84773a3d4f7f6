/*
 * Shows up to six medal icons with amounts for one page, chosen by the position argument. onCreate
 * reads the position and content arguments. onCreateView then fills the icons from the icon row
 * for that position and the amounts from content. The arguments must be set before creation,
 * because getArguments returns null otherwise.
 */
package com.cytanix.app.friend.picture.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.heshan.jingwu.app.R;

public class WorkBottomFragment extends CytanixFragment {

	private int position;
	private int[] contents;
	/**
	 * One row per position: rows 0 and 1 hold six icons and row 2 only three, each set ordered
	 * golden, silvery, copper.
	 */
	private int[][] iconResIds = new int[][] {
			new int[] {
					R.drawable.ic_workpic_bottom_business_golden,
					R.drawable.ic_workpic_bottom_business_silvery,
					R.drawable.ic_workpic_bottom_business_copper,
					R.drawable.ic_workpic_bottom_benefit_golden,
					R.drawable.ic_workpic_bottom_benefit_silvery,
					R.drawable.ic_workpic_bottom_benefit_copper
			},
			new int[] {
					R.drawable.ic_workpic_bottom_police_golden,
					R.drawable.ic_workpic_bottom_police_silvery,
					R.drawable.ic_workpic_bottom_police_copper,
					R.drawable.ic_workpic_bottom_labor_golden,
					R.drawable.ic_workpic_bottom_labor_silvery,
					R.drawable.ic_workpic_bottom_labor_copper
			},
			new int[] {
					R.drawable.ic_workpic_bottom_party_golden,
					R.drawable.ic_workpic_bottom_party_silvery,
					R.drawable.ic_workpic_bottom_party_copper
			},
	};
	
	private void fillIcons(View rootView) {
		
		ImageView[] iconIvs = new ImageView[6];
		TextView[] amountTvs = new TextView[6];
		
		iconIvs[0] = (ImageView) rootView.findViewById(R.id.icon_01_iv);
		iconIvs[1] = (ImageView) rootView.findViewById(R.id.icon_02_iv);
		iconIvs[2] = (ImageView) rootView.findViewById(R.id.icon_03_iv);
		iconIvs[3] = (ImageView) rootView.findViewById(R.id.icon_04_iv);
		iconIvs[4] = (ImageView) rootView.findViewById(R.id.icon_05_iv);
		iconIvs[5] = (ImageView) rootView.findViewById(R.id.icon_06_iv);
		
		amountTvs[0] = (TextView) rootView.findViewById(R.id.amount_01_tv);
		amountTvs[1] = (TextView) rootView.findViewById(R.id.amount_02_tv);
		amountTvs[2] = (TextView) rootView.findViewById(R.id.amount_03_tv);
		amountTvs[3] = (TextView) rootView.findViewById(R.id.amount_04_tv);
		amountTvs[4] = (TextView) rootView.findViewById(R.id.amount_05_tv);
		amountTvs[5] = (TextView) rootView.findViewById(R.id.amount_06_tv);
		
		// position must be 0 to 2; for position 2 the last three slots are not touched and keep
		// the visibility the layout gives them.
		int[] resids = iconResIds[this.position];
		
		for (int t = 0; t < resids.length; t++) {
			iconIvs[t].setImageResource(resids[t]);
			// Amount t comes from contents[position * 6 + t], so position 1, slot 2 reads index 8,
			// and position 2 needs content to hold at least 15 entries.
			amountTvs[t].setText("" + contents[this.position * 6 + t]);
			
			iconIvs[t].setVisibility(View.VISIBLE);
			amountTvs[t].setVisibility(View.VISIBLE);
		}
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle args = getArguments();
		
		this.position = args.getInt("position");
		this.contents = args.getIntArray("content");
		
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.yuyou_fragment_picture_work_bottom, container, false); 
		
		fillIcons(rootView);
		
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
