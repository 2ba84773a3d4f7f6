/*
 * Full-screen dropdown with three filter chips that can be toggled. Each chip keeps its state as a
 * Boolean tag, starting on, and toggleFilter flips that tag together with its blue or grey style.
 * Confirm packs the chip states into a bit mask, hands it to the listener and closes. Cancel and
 * taps on the background close without reporting anything.
 */
package com.cytanix.app.swipe;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytanix.app.widgets.popup.FilterSelectListener;
import com.cytanix.heshan.jingwu.app.R;

public class TopFilterPopup extends PopupWindow implements View.OnClickListener {

	private Context context;
	/**
	 * The order of the chips fixes their bits: index 0 is bit value 1, index 1 is 2, and index 2
	 * is 4.
	 */
	private TextView[] filterViews;
	private FilterSelectListener listener;

	public TopFilterPopup(Context context, FilterSelectListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;

		View view = LayoutInflater.from(context).inflate(R.layout.popwin_swipe_message_top, null);
		view.setOnClickListener(new DismissClickListener(this));
		setContentView(view);

		this.initFilters(view);
		view.findViewById(R.id.cancel_tv).setOnClickListener(this);
		view.findViewById(R.id.confirm_tv).setOnClickListener(this);

		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可获取焦点
		this.setFocusable(true);
		BitmapDrawable dw = new BitmapDrawable();
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		this.setOutsideTouchable(false);
	}
	
	/**
	 * Adds 2^i for each chip whose tag is true. Example: chips 0 and 2 on and chip 1 off give 1 +
	 * 4 = 5; all on gives 7, and none gives 0.
	 */
	private int getSelectedFlags() {
		int flags = 0;
		// 每个选中的筛选项占一位
		for (int i = 0; i < this.filterViews.length; i++) {
			if ((Boolean) this.filterViews[i].getTag()) {
				flags += Math.pow(2, i);
			}
		}
		return flags;
	}
	
	private void initFilters(View view) {
		this.filterViews = new TextView[3];
		
		this.filterViews[0] = (TextView) view.findViewById(R.id.hello_tv);
		this.filterViews[1] = (TextView) view.findViewById(R.id.wind_tv);
		this.filterViews[2] = (TextView) view.findViewById(R.id.water_tv);
		
		for (int i = 0; i < this.filterViews.length; i++) {
			this.filterViews[i].setOnClickListener(this);
			// Every chip starts selected, so confirming without changes reports 7.
			this.filterViews[i].setTag(true);
			this.filterViews[i].setBackgroundResource(R.drawable.bg_round_item_blue);
			this.filterViews[i].setTextColor(context.getResources().getColor(R.color.common_blue_color));
		}
	}

	private void toggleFilter(View filterView) {
		// The tag must already be a Boolean; initFilters sets it on all three chips, which are the
		// only views routed here.
		boolean toggled = !(Boolean) filterView.getTag();
		Resources resources = context.getResources();
		if (toggled) {
			filterView.setBackgroundResource(R.drawable.bg_round_item_blue);
			((TextView) filterView).setTextColor(resources.getColor(R.color.common_blue_color));
		} else {
			filterView.setBackgroundResource(R.drawable.bg_round_item_grey);
			((TextView) filterView).setTextColor(resources.getColor(R.color.common_text_color));
		}
		filterView.setTag(toggled);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_tv:
			// Cancel closes without calling the listener. The chip states stay as toggled for the
			// next showing, because the activity reuses this popup.
			super.dismiss();
			break;
		case R.id.hello_tv:
		case R.id.wind_tv:
		case R.id.water_tv:
			this.toggleFilter(v);
			break;
		case R.id.confirm_tv:
			if (listener != null) {
				listener.onFilterSelected(getSelectedFlags());
			}
			// TopFilterCallback has already dismissed the popup; dismissing a PopupWindow that is
			// not showing does nothing.
			super.dismiss();
			break;
		default:
			break;
		}
	}
	
}
