/*
 * Shows a shared link entry as a card inside a share row. createContentView inflates the card and
 * stores its views in a ShareUrlHolder, which bindContent then fills. When parsePaperCodes finds
 * codes in the link text, the info loader fills the title and icon from those codes. Otherwise the
 * icon comes from a local file and the title from the author or the link text. Tapping the card
 * goes to ShareUrlClickListener, which makes the same choice.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.message.ChatMessageHelper;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.app.circle.circletide.model2.UrlShare;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ShareUrlItem extends ShareItem {
	
	/**
	 * The placeholder shows while loading, decoded bitmaps are kept in memory, and images are
	 * decoded with an integer subsampling factor to limit their size.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_chat_listitem_url)
			.cacheInMemory(true)  
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
			.build();
	
	private ShareUrlHolder holder;
	
	public ShareUrlItem(Context context, TideContent tideContent, TideReplyCallback host) {
		super(context, tideContent, host);
	}

	@Override
	protected View createContentView(ShareItemHolder shareItemHolder) {
		ShareUrlHolder holder = (ShareUrlHolder) shareItemHolder;
		
		View v = inflater.inflate(R.layout.include_cycle_tide_share_url_content_view, null);
		holder.container = v.findViewById(R.id.cycle_tide_share_url_view);
		holder.iconView = (ImageView) v.findViewById(R.id.cycle_tide_share_url_iv);
		holder.titleView = (TextView) v.findViewById(R.id.cycle_tide_share_url_tv);
		holder.locationView = (TextView) v.findViewById(R.id.cycle_location_tv);
		return v;
	}

	@Override
	public DetailHolder createHolder() {
		return newHolder();
	}
	
	public ShareItemHolder newHolder() {
		holder = new ShareUrlHolder(this);
		return holder;
	}

	@Override
	protected void bindContent(ShareItemHolder shareItemHolder) {
		ShareUrlHolder holder = (ShareUrlHolder) shareItemHolder;
		UrlShare share = (UrlShare) tide;

		holder.feedText.setVisibility(View.GONE);
		holder.actionText.setVisibility(View.VISIBLE);
		holder.praiseText.setVisibility(View.VISIBLE);

		holder.typeText.setText("");
		
		bindPraiseCount(holder);
		bindActionCount(holder);
		
		holder.typeText.setText("");
		long[] params = ChatMessageHelper.parsePaperCodes(share.shareTitle);
		if (params != null) {
			// Index 1 is passed as the store code and index 0 as the paper code.
			long storeCode = params[1];
			long paperCode = params[0];
			
			// 链接中含有编码时，按编码加载标题和图标
			CytanixApp.getInfoLoader().setPaperTitle(holder.titleView, holder.iconView, storeCode, paperCode);
		} else {
			ImageLoader.getInstance().displayImage("file://" + share.qrFilePath, holder.iconView, displayOptions, new SimpleImageLoadingListener());
			
			// The author is used whenever it is non-empty, so shareTitle is shown only as a
			// fallback.
			if (!TextUtils.isEmpty(share.shareAuthor)) {
				holder.titleView.setText(share.shareAuthor);
			} else {
				holder.titleView.setText(share.shareTitle);
			}
		}
		
		holder.container.setOnClickListener(new ShareUrlClickListener(this, share));
		
		// 设置描述
		if (!TextUtils.isEmpty(share.description)) {
			// Visibility is set on both branches, so a reused holder never keeps an earlier row's
			// description.
			holder.locationView.setVisibility(View.VISIBLE);
			holder.locationView.setText(share.description);
		} else {
			holder.locationView.setVisibility(View.GONE);
		}
	}
	
}
