/*
 * Row layout for a tower share. The content view holds floor and fish texts and a build button.
 * Binding fills the common header and praise area, then shows floors and height; holders or items
 * of another type are ignored.
 */
package com.cytanix.app.circle.circletide.layout;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.app.circle.circletide.model2.TowerShare;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 鱼塔
 */
public class TowerShareLayout extends BaseShareLayout {

	public TowerShareHolder mTowerShareViewHolder;

	public TowerShareLayout(Context context, TideReplyCallback replyCallback) {
		super(context, replyCallback);
	}

	@Override
	public BaseViewHolder createViewHolder() {
		mTowerShareViewHolder = new TowerShareHolder(this);
		return mTowerShareViewHolder;
	}

	@Override
	protected View createContentView(ExtendedShareHolder viewHolder) {
		TowerShareHolder holder = (TowerShareHolder) viewHolder;
		
		View view = mInflater.inflate(R.layout.include_cycle_tide_share_tower_content_view, null);
		holder.titleView7 = (TextView) view.findViewById(R.id.tide_share_tower_floor_tv);
		holder.subtitleView2 = (TextView) view.findViewById(R.id.tide_share_tower_fish_tv);
		holder.buildButton = (Button) view.findViewById(R.id.tide_share_tower_build_btn);
		return view;
	}

	@Override
	protected void setCustomContentView(ExtendedShareHolder evh, TideContent item) {
		if (!(evh instanceof TowerShareHolder) || !(item instanceof TowerShare)) {
			return;
		}

		TowerShareHolder holder = (TowerShareHolder) evh;
		TowerShare share = (TowerShare) item;
		
		holder.nameView.setVisibility(View.GONE);
		holder.timeView.setVisibility(View.GONE);
		holder.priceView.setVisibility(View.VISIBLE);
		holder.linkText.setText("鱼塔");
		holder.spacerView.setVisibility(View.GONE);
		
		// No praises clears and hides the praise area; otherwise showPraiseView fills it.
		if (share.praises.size() < 1) {
			holder.priceView.setText("");
			holder.contentView.setVisibility(View.GONE);
			holder.priceView.setVisibility(View.GONE);
		} else {
			holder.priceView.setVisibility(View.VISIBLE);
			holder.contentView.setVisibility(View.VISIBLE);
			
			showPraiseView(holder, share);
		}
		
		// Floors get a floor suffix and height a gram suffix, so 3 floors and a height of 500 show
		// as 3层 and 500g.
		holder.titleView7.setText(share.floors + "层");
		holder.subtitleView2.setText(share.height + "g");
		// A new build listener is attached on every bind, replacing any set on a recycled row; it
		// receives only the layout, not the share.
		holder.buildButton.setOnClickListener(new TowerBuildClickListener(this));
	}

}
