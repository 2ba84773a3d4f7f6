/*
 * Renders a paper share as a tide detail card with a title and an image. createHolder makes a
 * UrlShareHolder and createContentView inflates the URL layout into it. bindContent shows the
 * action and praise texts with their counts and labels the type 资讯. It then has the app's info
 * loader fill the title and image from the share's startTime and endTime, and makes the container
 * open the paper.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.PaperShare;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.heshan.jingwu.app.R;

public class UrlShareItem extends ShareItem {

	private UrlShareHolder holder;
	
	public UrlShareItem(Context context, TideContent TideContent, TideReplyCallback replyCallback) {
		super(context, TideContent, replyCallback);
	}

	@Override
	protected View createContentView(ShareItemHolder holder) {
		UrlShareHolder urlHolder = (UrlShareHolder) holder;
		View view = inflater.inflate(R.layout.include_cycle_tide_share_url_content_view, null);
		urlHolder.container = view.findViewById(R.id.cycle_tide_share_url_view);
		urlHolder.imageView = (ImageView) view.findViewById(R.id.cycle_tide_share_url_iv);
		urlHolder.titleView = (TextView) view.findViewById(R.id.cycle_tide_share_url_tv);
		return view;
	}

	@Override
	public DetailHolder createHolder() {
		holder = new UrlShareHolder(this);
		return holder;
	}

	@Override
	protected void bindContent(ShareItemHolder holder) {
		UrlShareHolder urlHolder = (UrlShareHolder) holder;
		PaperShare share = (PaperShare) tide;

		urlHolder.feedText.setVisibility(View.GONE);
		urlHolder.actionText.setVisibility(View.VISIBLE);
		urlHolder.praiseText.setVisibility(View.VISIBLE);
		
		urlHolder.typeText.setText("");
		
		bindPraiseCount(urlHolder);
		bindActionCount(urlHolder);
		
		// This label overwrites the empty text set above, so it is the one the card shows.
		urlHolder.typeText.setText("资讯");
		
		CytanixApp.getInfoLoader().setPaperTitle(urlHolder.titleView, urlHolder.imageView, share.startTime, share.endTime);
		
		// The listener is set on the container rather than on the image or title, so the whole
		// content area is the tap target.
		urlHolder.container.setOnClickListener(new UrlShareClickListener(this, share));
	}
	
}
