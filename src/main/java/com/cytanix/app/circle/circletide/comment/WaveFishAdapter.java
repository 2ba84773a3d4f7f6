/*
 * Shows fish-catch records as lines of the user's name, the gram count and one of two fish labels
 * chosen by the record's success flag, capped at 15 rows. setFishes copies the given records into
 * the adapter's own list and refreshes. Later changes to the caller's list stay unseen until
 * setFishes is called again. The user's name is made clickable with an orange FriendClickSpan.
 */
package com.cytanix.app.circle.circletide.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.face.ExpressionUtil;
import cn.cytanix.nemo.util.widget.textview.LinkTextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.span.FriendClickSpan;
import com.cytanix.app.circle.circletide.model.TideFishGrab;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * {生活圈}获得鱼的记录显示管理器（最多显示15条）
 *
 */
public class WaveFishAdapter extends BaseAdapter {
	/**
	 * Owned by the adapter; only setFishes changes its contents.
	 */
	private List<TideFishGrab> fishes = new ArrayList<TideFishGrab>();
	private LayoutInflater inflater;
	protected final int highlightColor;
	private WaveFishHolder holder;
	
	public WaveFishAdapter(Context context) {
		highlightColor = context.getResources().getColor(R.color.common_orange_color);
        inflater = LayoutInflater.from(context);
	}

	public void setFishes(ArrayList<TideFishGrab> fishes) {
		// Clearing first makes each call replace the records rather than add to them.
		this.fishes.clear();
		this.fishes.addAll(fishes);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// For example, 20 records show 15 rows; fewer than 15 are all shown.
		return Math.min(fishes.size(), 15);
	}

	@Override
	public Object getItem(int position) {
		return fishes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TideFishGrab fishGrab = fishes.get(position);

		holder = new WaveFishHolder(this);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_cycle_tide_tools_wave_fish_view, null);
			holder.textView = (LinkTextView) convertView.findViewById(R.id.listitem_cycle_tide_tool_wave_fish_tv);
			convertView.setTag(holder);
		} else {
			holder = (WaveFishHolder) convertView.getTag();
		}
		CytanixString name = CytanixApp.getInfoLoader().getName(fishGrab.userId);
		// A true success flag picks the first label, otherwise the second; fishCount 30 gives the
		// name, "获得", "30g", then the label.
		String text = name + "获得" + fishGrab.fishCount + "g" + (fishGrab.success ? "踏浪鱼" : "银鱼");
		CharSequence expressionText = ExpressionUtil.getExpressionText(text, 1.0F);
		SpannableString sp = expressionText instanceof SpannableString ? (SpannableString) expressionText 
				: new SpannableString(text);
		// The span runs from 0 for name.length() characters, covering the place the name takes at
		// the front of the text.
		sp.setSpan(new FriendClickSpan(fishGrab.userId, highlightColor), 0, name.length(), SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
		holder.textView.setText(sp);
		return convertView;
	}
}
