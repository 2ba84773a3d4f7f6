/*
 * Fills the paper card of a tide item. createContentView inflates the url content layout and finds
 * its container, image and text views. setCustomContentView shows the praise area when praises has
 * entries and sets the fixed 資讯 label. It then passes startTime and endTime, together with the
 * text and image views, to the info loader's setPaperTitle.
 */
package com.cytanix.app.circle.circletide.layout;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.PaperShare;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.heshan.jingwu.app.R;

public class PaperShareLayout extends BaseShareLayout {

	private PaperShareHolder mPaperShareHolder;
	
	public PaperShareLayout(Context context, TideReplyCallback callback) {
		super(context, callback);
	}

	@Override
	protected View createContentView(ExtendedShareHolder holder) {
		PaperShareHolder paperHolder = (PaperShareHolder) holder;
		View view = mInflater.inflate(R.layout.include_cycle_tide_share_url_content_view, null);
		paperHolder.urlView = view.findViewById(R.id.cycle_tide_share_url_view);
		paperHolder.urlIv = (ImageView) view.findViewById(R.id.cycle_tide_share_url_iv);
		paperHolder.urlTv = (TextView) view.findViewById(R.id.cycle_tide_share_url_tv);
		
		return view;
	}
	
	@Override
	public BaseViewHolder createViewHolder() {
		mPaperShareHolder = new PaperShareHolder(this);
		return mPaperShareHolder;
	}
	
	@Override
	protected void setCustomContentView(ExtendedShareHolder holder, TideContent content) {
		// Any other holder or content type is ignored, and the views keep what they showed before.
		if (!(holder instanceof PaperShareHolder) || !(content instanceof PaperShare)) {
			return;
		}
		
		PaperShareHolder paperHolder = (PaperShareHolder) holder;
		PaperShare paper = (PaperShare) content;
		
		paperHolder.nameView.setVisibility(View.GONE);
		paperHolder.actionView.setVisibility(View.VISIBLE);
		paperHolder.priceView.setVisibility(View.VISIBLE);
		// The label is cleared here and set to 资讯 after the praise branch, so the final label is
		// always 资讯.
		paperHolder.linkText.setText("");
		
		if (paper.praises.size() < 1) {
			paperHolder.priceView.setText("");
			paperHolder.priceView.setVisibility(View.GONE);
			paperHolder.contentView.setVisibility(View.GONE);
		} else {
			paperHolder.contentView.setVisibility(View.VISIBLE);
			paperHolder.priceView.setVisibility(View.VISIBLE);
			showPraiseView(paperHolder, paper);
		}
		
		paperHolder.linkText.setText("资讯");
		CytanixApp.getInfoLoader().setPaperTitle(paperHolder.urlTv, paperHolder.urlIv, paper.startTime, paper.endTime);
		
		// The click target is the whole url container, not just its image or text, and the
		// listener is built from this PaperShare.
		paperHolder.urlView.setOnClickListener(new MallClickListener(this, paper));
	}
	
}
