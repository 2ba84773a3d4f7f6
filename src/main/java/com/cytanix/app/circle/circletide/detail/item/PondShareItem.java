/*
 * Pond variant of a share item. The base ShareItem drives the row, calling createContentView to
 * inflate the pond body into the holder and bindContent to fill it. Both hooks cast to
 * PondShareHolder, so the holder must be the one made here. bindContent shows the action and
 * praise labels, writes the pond values, binds both counts and wires the fish button.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.PondShare;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Share item for a pond entry; bindContent casts the tide to PondShare, so this item must only
 * be built with a PondShare.
 */
public class PondShareItem extends ShareItem {
	
	public PondShareItem(Context context, TideContent tide, TideReplyCallback callback) {
		super(context, tide, callback);
	}

	@Override
	protected View createContentView(ShareItemHolder holder) {
		// The holder passed in must come from createHolder below, which always makes a
		// PondShareHolder, or this cast fails.
		PondShareHolder mHolder = (PondShareHolder) holder;
		// The four pond views are looked up once here, so binding can set them without further
		// lookups.
		View view = inflater.inflate(R.layout.include_cycle_tide_share_pond_content_view, null);
		mHolder.contentText = (TextView) view.findViewById(R.id.tide_share_pond_tv);
		mHolder.countText = (TextView) view.findViewById(R.id.tide_share_pond_count);
		mHolder.timeText2 = (TextView) view.findViewById(R.id.tide_share_pond_time);
		mHolder.fishButton = (ImageView) view.findViewById(R.id.tide_share_pond_fish_btn);
		return view;
	}

	@Override
	public DetailHolder createHolder() {
		holder = new PondShareHolder(this);
		return holder;
	}
	
	/**
	 * Latest holder from createHolder, replaced on each call.
	 */
	public PondShareHolder holder;

	@Override
	protected void bindContent(ShareItemHolder holder) {
		PondShareHolder mHolder = (PondShareHolder) holder;
		// Throws ClassCastException if the tide given to the constructor is not a PondShare.
		PondShare pond = (PondShare) tide;
		// The feed label is hidden while action and praise are shown, since this variant binds
		// both counts.
		mHolder.feedText.setVisibility(View.GONE);
		mHolder.actionText.setVisibility(View.VISIBLE);
		mHolder.praiseText.setVisibility(View.VISIBLE);
		mHolder.typeText.setText("鱼塘");
		// The label text is fixed while the value comes from pond.level, so changing either side
		// alone shifts what the row shows.
		mHolder.contentText.setText("加鱼数:" + pond.level + "g");
		mHolder.countText.setText("位置:" + pond.fishCount);
		// The date is formatted from itemId, not from a timestamp field.
		mHolder.timeText2.setText("时间:" + DateUtil.getPondDate(pond.itemId));
		bindPraiseCount(mHolder);
		bindActionCount(mHolder);
		// A new listener is set on every bind so the button always opens the pond of the tide
		// bound last.
		mHolder.fishButton.setOnClickListener(new PondClickListener(this, pond));
	}
}
