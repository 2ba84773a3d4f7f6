/*
 * Row layout for a scale share. It inflates one title view. When binding, it hides the name and
 * time, labels the link and shows the share's scale in grams. The praise area is filled only when
 * praises exist, and mismatched holder or item types are ignored.
 */
package com.cytanix.app.circle.circletide.layout;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.ScaleShare;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 拼鱼
 */
public class ScaleShareLayout extends BaseShareLayout {

	public ScaleShareHolder mScaleShareViewHolder;

	public ScaleShareLayout(Context context, TideReplyCallback replyCallback) {
		super(context, replyCallback);
	}

	@Override
	public BaseViewHolder createViewHolder() {
		mScaleShareViewHolder = new ScaleShareHolder(this);
		return mScaleShareViewHolder;
	}

	@Override
	protected View createContentView(ExtendedShareHolder viewHolder) {
		ScaleShareHolder holder = (ScaleShareHolder) viewHolder;
		View view = mInflater.inflate(R.layout.include_cycle_tide_share_scale_content_view, null);
		holder.titleView5 = (TextView) view.findViewById(R.id.tide_share_scale_tv);
		return view;
	}

	@Override
	protected void setCustomContentView(ExtendedShareHolder evh, TideContent item) {
		if (!(evh instanceof ScaleShareHolder) || !(item instanceof ScaleShare)) {
			return;
		}

		ScaleShareHolder holder = (ScaleShareHolder) evh;
		ScaleShare share = (ScaleShare) item;
		
		holder.nameView.setVisibility(View.GONE);
		holder.timeView.setVisibility(View.GONE);
		holder.priceView.setVisibility(View.VISIBLE);
		holder.linkText.setText("拼鱼");
		// The scale gets a gram suffix, so a scale of 250 displays as 250g.
		holder.titleView5.setText(share.scale + "g");
		holder.spacerView.setVisibility(View.GONE);
		
		// An empty praise list hides the content and price areas; one or more praises shows them
		// and hands off to showPraiseView.
		if (share.praises.size() < 1) {
			holder.priceView.setText("");
			holder.contentView.setVisibility(View.GONE);
			holder.priceView.setVisibility(View.GONE);
		} else {
			holder.priceView.setVisibility(View.VISIBLE);
			holder.contentView.setVisibility(View.VISIBLE);
			
			showPraiseView(holder, share);
		}
	}

}
