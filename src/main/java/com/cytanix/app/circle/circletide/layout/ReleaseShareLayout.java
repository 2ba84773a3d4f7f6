/*
 * Row layout for a release share. createViewHolder makes the holder, createContentView inflates
 * the extra content with an icon and a title, and setCustomContentView fills the shared header and
 * the praise area. The type checks make binding a no-op for any other holder or item type.
 */
package com.cytanix.app.circle.circletide.layout;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.ReleaseShare;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 鱼塘
 */
public class ReleaseShareLayout extends BaseShareLayout {

	public ReleaseShareHolder mReleaseShareViewHolder;
	
	public ReleaseShareLayout(Context context, TideReplyCallback replyCallback) {
		super(context, replyCallback);
	}

	@Override
	public BaseViewHolder createViewHolder() {
		mReleaseShareViewHolder = new ReleaseShareHolder(this);
		return mReleaseShareViewHolder;
	}

	@Override
	protected View createContentView(ExtendedShareHolder viewHolder) {
		ReleaseShareHolder holder = (ReleaseShareHolder) viewHolder;
		View view = mInflater.inflate(R.layout.include_cycle_tide_share_release_content_view, null);
		holder.iconView = (ImageView) view.findViewById(R.id.tide_share_release_iv);
		holder.titleView4 = (TextView) view.findViewById(R.id.tide_share_release_tv);
		return view;
	}

	@Override
	protected void setCustomContentView(ExtendedShareHolder evh, TideContent item) {
		if (!(evh instanceof ReleaseShareHolder) || !(item instanceof ReleaseShare)) {
			return;
		}

		ReleaseShareHolder holder = (ReleaseShareHolder) evh;
		ReleaseShare share = (ReleaseShare) item;
		
		holder.nameView.setVisibility(View.GONE);
		holder.timeView.setVisibility(View.GONE);
		holder.priceView.setVisibility(View.VISIBLE);
		holder.linkText.setText("鱼塘");
		// The weight text is a fixed value and is not taken from the share.
		holder.titleView4.setText("1000g");
		holder.spacerView.setVisibility(View.GONE);
		
		// With no praises, the price and content areas are cleared and hidden; otherwise
		// showPraiseView fills them from the share.
		if (share.praises.size() < 1) {
			holder.priceView.setText("");
			holder.priceView.setVisibility(View.GONE);
			holder.contentView.setVisibility(View.GONE);
		} else {
			holder.priceView.setVisibility(View.VISIBLE);
			holder.contentView.setVisibility(View.VISIBLE);
			
			showPraiseView(holder, share);
		}
	}

}
