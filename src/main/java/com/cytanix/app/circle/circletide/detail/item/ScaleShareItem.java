/*
 * Scale variant of a share item. The base class calls createContentView to inflate a single text
 * into the ScaleShareHolder made here, and calls bindContent to show only the praise label, set
 * the type text and scale value, and bind the praise count.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.ScaleShare;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Share item showing a scale value; the tide must be a ScaleShare.
 */
public class ScaleShareItem extends ShareItem {
	
	public ScaleShareItem(Context context, TideContent tide, TideReplyCallback callback) {
		super(context, tide, callback);
	}
	
	@Override
	protected View createContentView(ShareItemHolder holder) {
		ScaleShareHolder mHolder = (ScaleShareHolder) holder;
		View view = inflater.inflate(R.layout.include_cycle_tide_share_scale_content_view, null);
		mHolder.scaleText = (TextView) view.findViewById(R.id.tide_share_scale_tv);
		return view;
	}
	
	@Override
	public DetailHolder createHolder() {
		// Goes through newHolder so the public holder field always refers to the latest holder.
		return newHolder();
	}

	public ShareItemHolder newHolder() {
		holder = new ScaleShareHolder(this);
		return holder;
	}
	
	/**
	 * Replaced whenever newHolder runs.
	 */
	public ScaleShareHolder holder;

	@Override
	protected void bindContent(ShareItemHolder holder) {
		ScaleShareHolder mHolder = (ScaleShareHolder) holder;
		// Throws ClassCastException if the constructor was given a tide other than a ScaleShare.
		ScaleShare scale = (ScaleShare) tide;
		mHolder.feedText.setVisibility(View.GONE);
		mHolder.actionText.setVisibility(View.GONE);
		mHolder.praiseText.setVisibility(View.VISIBLE);
		mHolder.typeText.setText("拼鱼");
		// Shows the scale value with a gram suffix, e.g. 250 becomes "250g".
		mHolder.scaleText.setText(scale.scale + "g");
		bindPraiseCount(mHolder);
	}
}
