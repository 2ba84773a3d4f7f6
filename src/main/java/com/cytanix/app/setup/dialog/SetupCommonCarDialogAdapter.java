/*
 * Builds one pager page for each string in the list. Each page shows the name, an "n of total"
 * label when there are several items, and a multiple label when the single flag is off. Left and
 * right arrows move the pager through PrevClickListener and NextClickListener. Pages are inflated
 * fresh each time, and getItemPosition returns POSITION_NONE, so a data change rebuilds every
 * page.
 */
package com.cytanix.app.setup.dialog;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class SetupCommonCarDialogAdapter extends PagerAdapter {
	private Context context;
	ViewPager pager;
	private ArrayList<String> items;
	private boolean single;
	private LayoutInflater inflater;

	public SetupCommonCarDialogAdapter(ArrayList<String> items, Context context, ViewPager pager, boolean isSingle) {
		this.items = items;
		this.context = context;
		this.single = isSingle;
		inflater = LayoutInflater.from(this.context);
		this.pager = pager;
	}
	
	/**
	 * Maps a width to a scale through descending bands, where the first match wins: 600 is below
	 * 1400 and at least 500, giving 1.6f, and anything below 60 gives 1.1f.
	 */
	private float getScaleForWidth(int width) {
		return width >= 1400 ? 1.7f :
			   width < 1400 && width >= 500 ? 1.6f :
			   width < 500 && width >= 300 ? 1.5f :
			   width < 300 && width >= 200 ? 1.4f :
			   width < 200 && width >= 180 ? 1.35f :
			   width < 180 && width >= 150 ? 1.3f :
			   width < 150 && width >= 120 ? 1.25f :
			   width < 120 && width >= 90 ? 1.2f :
			   width < 90 && width >= 60 ? 1.15f : 1.1f;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the same view that instantiateItem added and returned.
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		LinearLayout view = (LinearLayout) inflater
				.inflate(R.layout.vp_item_common_today_car, null);
		
		ImageView iv_left = (ImageView) view.findViewById(R.id.iv_left);
		ImageView iv_right = (ImageView) view.findViewById(R.id.iv_right);
		((ImageView)view.findViewById(R.id.setup_common_dialog_car_iv)).setImageResource(R.drawable.ic_chat_face_nor);
		((TextView)view.findViewById(R.id.dialog_car_name_tv)).setText(items.get(position));
		if (items.size() > 1) {
			TextView optional = (TextView)view.findViewById(R.id.dialog_car_optional_tv);
			// Uses position + 1 so pages count from one: position 2 of 5 items shows 3 and 5.
			optional.setText(context.getResources().getString(R.string.setup_common_dialog_optional, (position + 1), items.size()));
		}
		if (!single) {
			TextView multiple = (TextView)view.findViewById(R.id.dialog_car_multiple_tv);
			multiple.setVisibility(View.VISIBLE);
			// The width is always 600, so this label always shows 1.6.
			multiple.setText(context.getResources().getString(R.string.setup_common_dialog_multiple, getScaleForWidth(600)));
		} 
		container.addView(view);
		// With fewer than two items both arrows are hidden; the edge checks below then hide the
		// outer arrows of longer lists.
		if (items.size() < 2) {
			iv_left.setVisibility(View.INVISIBLE);
			iv_right.setVisibility(View.INVISIBLE);
		} else {
			iv_left.setVisibility(View.VISIBLE);
			iv_right.setVisibility(View.VISIBLE);
		}
		// Edge arrows are hidden and get no listener, so Prev never moves below page 0 and Next
		// never moves past the last page.
		if (position == 0) {
			iv_left.setVisibility(View.INVISIBLE);
		} else {
			iv_left.setOnClickListener(new PrevClickListener(this, position));
		}
		if (position == items.size() - 1) {
			iv_right.setVisibility(View.INVISIBLE);
		} else {
			iv_right.setOnClickListener(new NextClickListener(this, position));
		}
		return view;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// A page is its own key, since instantiateItem returns the view itself.
		return arg0 == arg1;
	}

}
