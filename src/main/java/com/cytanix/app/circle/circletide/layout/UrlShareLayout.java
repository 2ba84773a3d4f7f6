/*
 * Row layout for a web link share. Binding hides the name, shows the time and fills the praise
 * area when praises exist, then picks one of two ways to show the link. If the share title parses
 * to paper codes, the info loader sets the title and image. Otherwise the image is loaded from the
 * local QR file path, and the title is the author or, when that is empty, the share title. A
 * description line appears only when the description is non-empty.
 */
package com.cytanix.app.circle.circletide.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.app.circle.circletide.model2.UrlShare;
import com.cytanix.app.chat.message.ChatMessageHelper;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 网页分享
 */
public class UrlShareLayout extends BaseShareLayout {

	private UrlShareHolder mUrlShareHolder;

	public UrlShareLayout(Context context, TideReplyCallback replyCallback) {
		super(context, replyCallback);
	}

	@Override
	public BaseViewHolder createViewHolder() {
		mUrlShareHolder = new UrlShareHolder(this);
		return mUrlShareHolder;
	}

	@Override
	protected View createContentView(ExtendedShareHolder viewHolder) {
		UrlShareHolder holder = (UrlShareHolder) viewHolder;
		View view = mInflater.inflate(R.layout.include_cycle_tide_share_url_content_view, null);
		holder.rootView = view.findViewById(R.id.cycle_tide_share_url_view);
		holder.imageView = (ImageView) view.findViewById(R.id.cycle_tide_share_url_iv);
		holder.titleView8 = (TextView) view.findViewById(R.id.cycle_tide_share_url_tv);
		holder.subtitleView3 = (TextView) view.findViewById(R.id.cycle_location_tv);
		return view;
	}

	/**
	 * Shows a link placeholder while loading, caches in memory and subsamples by an integer
	 * factor.
	 */
	private DisplayImageOptions mOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_chat_listitem_url) // 正在加载的图片
			.cacheInMemory(true) // 开启缓存
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

	@Override
	protected void setCustomContentView(ExtendedShareHolder evh, TideContent item) {
		if (!(evh instanceof UrlShareHolder) || !(item instanceof UrlShare)) {
			return;
		}

		UrlShareHolder holder = (UrlShareHolder) evh;
		UrlShare share = (UrlShare) item;
		holder.nameView.setVisibility(View.GONE);
		holder.timeView.setVisibility(View.VISIBLE);
		holder.priceView.setVisibility(View.VISIBLE);

		holder.linkText.setText("");

		if (share.praises.size() < 1) {
			holder.priceView.setText("");
			holder.priceView.setVisibility(View.GONE);
			holder.contentView.setVisibility(View.GONE);
		} else {
			holder.priceView.setVisibility(View.VISIBLE);
			holder.contentView.setVisibility(View.VISIBLE);

			showPraiseView(holder, share);
		}

		holder.linkText.setText("");

		// A null result means the title holds no paper codes; index 1 is taken as the main code
		// and index 0 as the paper code.
		long[] paperCodes = ChatMessageHelper.parsePaperCodes(share.shareTitle);
		if (paperCodes != null) {
			long mainCode = paperCodes[1];
			long paperCode = paperCodes[0];
			CytanixApp.getInfoLoader().setPaperTitle(holder.titleView8, holder.imageView, mainCode, paperCode);
		} else {
			ImageLoader.getInstance().displayImage("file://" + share.qrFilePath, holder.imageView, mOptions, new SimpleImageLoadingListener());

			if (!TextUtils.isEmpty(share.shareAuthor)) {
				holder.titleView8.setText(share.shareAuthor);
			} else {
				holder.titleView8.setText(share.shareTitle);
			}
		}

		// The link area's listener is rebuilt on every bind so it refers to the current share.
		holder.rootView.setOnClickListener(new UrlShareClickListener(this, share));

		// An empty or null description hides the line so it takes no space.
		if (!TextUtils.isEmpty(share.description)) {
			holder.subtitleView3.setVisibility(View.VISIBLE);
			holder.subtitleView3.setText(share.description);
		} else {
			holder.subtitleView3.setVisibility(View.GONE);
		}

	}

}
