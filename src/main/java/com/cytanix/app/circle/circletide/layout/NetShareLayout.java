/*
 * Fills the net card of a tide item. createContentView inflates the net layout and finds its image
 * and button. setCustomContentView shows the fixed 鱼网 label, with only the price view visible in
 * the header, then shows the praise area if praises has entries.
 */
package com.cytanix.app.circle.circletide.layout;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.NetShare;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.heshan.jingwu.app.R;

public class NetShareLayout extends BaseShareLayout {

	public NetShareViewHolder mNetShareViewHolder;

	public NetShareLayout(Context context, TideReplyCallback callback) {
		super(context, callback);
	}

	@Override
	protected View createContentView(ExtendedShareHolder holder) {
		NetShareViewHolder netHolder = (NetShareViewHolder) holder;
		View view = mInflater.inflate(R.layout.include_cycle_tide_share_net_content_view, null);
		netHolder.netIv = (ImageView) view.findViewById(R.id.tide_share_net_iv);
		netHolder.netBtn = (Button) view.findViewById(R.id.tide_share_net_btn);

		return view;
	}

	@Override
	public BaseViewHolder createViewHolder() {
		mNetShareViewHolder = new NetShareViewHolder(this);
		return mNetShareViewHolder;
	}
	
	@Override
	protected void setCustomContentView(ExtendedShareHolder holder, TideContent content) {
		// A holder or content of the wrong type returns early with no views changed.
		if (!(holder instanceof NetShareViewHolder) || !(content instanceof NetShare)) {
			return;
		}

		NetShareViewHolder netHolder = (NetShareViewHolder) holder;
		NetShare net = (NetShare) content;

		netHolder.nameView.setVisibility(View.GONE);
		netHolder.actionView.setVisibility(View.GONE);
		netHolder.priceView.setVisibility(View.VISIBLE);
		netHolder.linkText.setText("鱼网");
		netHolder.spacerView.setVisibility(View.GONE);

		// With no praises, the price text is cleared and both praise views are hidden. Otherwise
		// showPraiseView fills them.
		if (net.praises.size() < 1) {
			netHolder.priceView.setText("");
			netHolder.priceView.setVisibility(View.GONE);
			netHolder.contentView.setVisibility(View.GONE);
		} else {
			netHolder.contentView.setVisibility(View.VISIBLE);
			netHolder.priceView.setVisibility(View.VISIBLE);
			showPraiseView(netHolder, net);
		}
		
		// The listener is built from the layout alone; no field of the NetShare is passed to it.
		netHolder.netBtn.setOnClickListener(new NetClickListener(this));
	}
	
}
