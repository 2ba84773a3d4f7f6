/*
 * Fills the pond card of a tide item. createContentView inflates the pond layout and finds three
 * text views and a fish button. setCustomContentView writes labelled values from a PondShare into
 * them and shows the fixed 鱼塘 label. It also shows the praise area only when praises has entries
 * and attaches a listener built from the same PondShare.
 */
package com.cytanix.app.circle.circletide.layout;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.PondShare;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.heshan.jingwu.app.R;

public class PondShareLayout extends BaseShareLayout {

	public PondShareHolder mPondShareViewHolder;
	
	public PondShareLayout(Context context, TideReplyCallback callback) {
		super(context, callback);
	}
	
	@Override
	protected View createContentView(ExtendedShareHolder holder) {
		PondShareHolder pondHolder = (PondShareHolder) holder;
		View view = mInflater.inflate(R.layout.include_cycle_tide_share_pond_content_view, null);
		pondHolder.pondTv = (TextView) view.findViewById(R.id.tide_share_pond_tv);
		pondHolder.pondCountTv = (TextView) view.findViewById(R.id.tide_share_pond_count);
		pondHolder.pondTimeTv = (TextView) view.findViewById(R.id.tide_share_pond_time);
		pondHolder.fishBtn = (ImageView) view.findViewById(R.id.tide_share_pond_fish_btn);
		
		return view;
	}
	
	@Override
	public BaseViewHolder createViewHolder() {
		mPondShareViewHolder = new PondShareHolder(this);
		return mPondShareViewHolder;
	}
	
	@Override
	protected void setCustomContentView(ExtendedShareHolder holder, TideContent content) {
		// A holder or content of the wrong type returns early, leaving the views unchanged.
		if (!(holder instanceof PondShareHolder) || !(content instanceof PondShare)) {
			return;
		}
		
		PondShareHolder pondHolder = (PondShareHolder) holder;
		PondShare pond = (PondShare) content;
		
		pondHolder.nameView.setVisibility(View.GONE);
		pondHolder.actionView.setVisibility(View.VISIBLE);
		pondHolder.priceView.setVisibility(View.VISIBLE);
		pondHolder.linkText.setText("鱼塘");
		// Each label is fixed text plus the raw value. level gets a g suffix, fishCount is shown
		// as it is, and itemId is formatted by DateUtil.getPondDate.
		pondHolder.pondTv.setText("加鱼数:" + pond.level + "g");
		pondHolder.pondCountTv.setText("位置:" + pond.fishCount);
		pondHolder.pondTimeTv.setText("时间:" + DateUtil.getPondDate(pond.itemId));
		pondHolder.spacerView.setVisibility(View.GONE);
		
		// Empty praises clear the price text and hide it together with the content view. Otherwise
		// showPraiseView fills them.
		if (pond.praises.size() < 1) {
			pondHolder.priceView.setText("");
			pondHolder.priceView.setVisibility(View.GONE);
			pondHolder.contentView.setVisibility(View.GONE);
		} else {
			pondHolder.contentView.setVisibility(View.VISIBLE);
			pondHolder.priceView.setVisibility(View.VISIBLE);
			showPraiseView(pondHolder, pond);
		}
		
		pondHolder.fishBtn.setOnClickListener(new PondShareClickListener(this, pond));
	}
	
}
