/*
 * Release variant of a share item. The base class calls createContentView to inflate an image and
 * a text into the ReleaseShareHolder made here, and calls bindContent to hide the feed and action
 * labels, set fixed texts and bind the praise count.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.ReleaseShare;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Share item for a release entry; the tide must be a ReleaseShare or bindContent throws.
 */
public class ReleaseShareItem extends ShareItem {

	public ReleaseShareItem(Context context, TideContent tide, TideReplyCallback callback) {
		super(context, tide, callback);
	}

	@Override
	protected View createContentView(ShareItemHolder holder) {
		ReleaseShareHolder mHolder = (ReleaseShareHolder) holder;
		View view = inflater.inflate(R.layout.include_cycle_tide_share_release_content_view, null);
		mHolder.releaseImage = (ImageView) view.findViewById(R.id.tide_share_release_iv);
		mHolder.releaseText = (TextView) view.findViewById(R.id.tide_share_release_tv);
		return view;
	}

	@Override
	public DetailHolder createHolder() {
		holder = new ReleaseShareHolder(this);
		return holder;
	}
	
	/**
	 * Latest holder made by createHolder, replaced on each call.
	 */
	public ReleaseShareHolder holder;

	@Override
	protected void bindContent(ShareItemHolder holder) {
		ReleaseShareHolder mHolder = (ReleaseShareHolder) holder;
		// The cast checks the tide type even though no field of it is read below.
		ReleaseShare release = (ReleaseShare) tide;
		// Only the praise label stays visible in this variant.
		mHolder.feedText.setVisibility(View.GONE);
		mHolder.actionText.setVisibility(View.GONE);
		mHolder.praiseText.setVisibility(View.VISIBLE);
		mHolder.typeText.setText("鱼塘");
		// This amount is a constant and does not depend on the tide.
		mHolder.releaseText.setText("1000g");
		// Action count is not bound here, matching actionText being hidden above.
		bindPraiseCount(mHolder);
	}
	
}
