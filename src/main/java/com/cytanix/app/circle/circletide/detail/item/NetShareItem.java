/*
 * Renders a net share as a tide detail card with an image and a button. createHolder makes a
 * NetShareHolder, and createContentView inflates the net layout and stores the image and button in
 * it. bindContent labels the type 鱼网, binds the praise and action counts and sets the button's
 * toast listener.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.NetShare;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.heshan.jingwu.app.R;

public class NetShareItem extends ShareItem {

	public NetShareHolder holder;
	
	public NetShareItem(Context context, TideContent TideContent, TideReplyCallback replyCallback) {
		super(context, TideContent, replyCallback);
	}

	@Override
	protected View createContentView(ShareItemHolder holder) {
		NetShareHolder netHolder = (NetShareHolder) holder;
		View view = inflater.inflate(R.layout.include_cycle_tide_share_net_content_view, null);
		netHolder.imageView = (ImageView) view.findViewById(R.id.tide_share_net_iv);
		netHolder.button = (Button) view.findViewById(R.id.tide_share_net_btn);
		return view;
	}
	
	@Override
	public DetailHolder createHolder() {
		return newHolder();
	}
	
	public ShareItemHolder newHolder() {
		holder = new NetShareHolder(this);
		return holder;
	}
	
	@Override
	protected void bindContent(ShareItemHolder holder) {
		NetShareHolder netHolder = (NetShareHolder) holder;
		NetShare share = (NetShare) tide;
		
		// Only the praise text stays visible; the feed and action texts are hidden.
		netHolder.feedText.setVisibility(View.GONE);
		netHolder.actionText.setVisibility(View.GONE);
		netHolder.praiseText.setVisibility(View.VISIBLE);
		
		netHolder.typeText.setText("鱼网");
		
		bindPraiseCount(netHolder);
		bindActionCount(netHolder);
		
		netHolder.button.setOnClickListener(new NetShareClickListener(this));
	}
	
}
