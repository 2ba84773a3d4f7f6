/*
 * Binds link-style rank cards whose entries are RankQrEntry: initViews looks up the child views,
 * then bind fills them for one entry. bind shows the title when it is non-empty and branches on
 * the entry type. Type 21 loads a paper title and image through the app info loader and sends
 * clicks to MallClickListener. Type 1 shows a local image file and name and sends clicks to
 * UrlClickListener.
 */
package com.cytanix.app.circle.circlerank.detail.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankQrEntry;
import com.cytanix.app.widgets.ExpandableTextView;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class UrlCardHolder extends BaseItem {
	ExpandableTextView showMoreText;
	TextView urlText;
	ImageView image;
	RelativeLayout urlLayout;
	public TextView locationText;
	/**
	 * bind passes 0 as the key every time, so all entries bound here share one expanded or
	 * collapsed state.
	 */
	private SparseBooleanArray collapsedStatus = new SparseBooleanArray();
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_chat_listitem_url)
			.cacheInMemory(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
	public UrlCardHolder(Context context) {
		super(context);
	}

	@Override
	public void initViews(View view) {
		urlLayout = (RelativeLayout) view.findViewById(R.id.cycle_url_rl);
		showMoreText = (ExpandableTextView) view.findViewById(R.id.cycle_showmore_tv);
		urlText = (TextView) view.findViewById(R.id.cycle_url_tv);
		image = (ImageView) view.findViewById(R.id.cycle_url_iv);
		locationText = (TextView) view.findViewById(R.id.cycle_location_tv);
	}

	@Override
	public void bind(RankEntry entry) {
		RankQrEntry qrEntry = (RankQrEntry) entry;
		// Hidden first so a reused card does not keep an earlier entry's title when this one has
		// none.
		showMoreText.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(qrEntry.title)) {
			showMoreText.setVisibility(View.VISIBLE);
			showMoreText.setText(qrEntry.title, collapsedStatus, 0);
		}
		// Other type values leave the link text, image, click listener and location line as an
		// earlier bind set them.
		if (qrEntry.type == 21) {
			CytanixApp.getInfoLoader().setPaperTitle(urlText, image, 
					qrEntry.qrTime, qrEntry.qrCode);
			urlLayout.setOnClickListener(new MallClickListener(this, qrEntry));
			locationText.setVisibility(View.GONE);
		} else if (qrEntry.type == 1) {
			ImageLoader.getInstance().displayImage("file://" + qrEntry.qrPath, image, imageOptions,	new SimpleImageLoadingListener());
			urlText.setText(qrEntry.qrName);
			final String url = qrEntry.qrText;
			urlLayout.setOnClickListener(new UrlClickListener(this, url));
			if (!TextUtils.isEmpty(entry.text)) {
				locationText.setVisibility(View.VISIBLE);
				locationText.setText(entry.text);
			} else {
				locationText.setVisibility(View.GONE);
			}
		}
	}

}
