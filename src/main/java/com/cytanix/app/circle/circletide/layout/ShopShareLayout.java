/*
 * Row layout for a shop share. The content view holds a four-column grid backed by a
 * ShopToolAdapter, which is created once per row. Each bind fills the common header, the praise
 * area and the grid items, and binding ignores holders or items of other types.
 */
package com.cytanix.app.circle.circletide.layout;

import android.content.Context;
import android.view.View;

import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.ShopShare;
import com.cytanix.app.circle.circletide.model2.TideContent;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.widget.gridview.MeasureGridView;

import com.cytanix.heshan.jingwu.app.R;

/**
 * 商城
 */
public class ShopShareLayout extends BaseShareLayout {

	/**
	 * Width of one of four cells: screen width minus 16dp of margins and three 4dp gaps, divided
	 * by four. On a 1080px screen where 16dp is 48px and 4dp is 12px, (1080-48-36)/4 gives 249.
	 */
	final int mItemWidth = (int) ((DeviceUtil.getScreenWidth() - DeviceUtil.dip2px(16.0F) - DeviceUtil.dip2px(4.0F) * 3.0F) / 4.0F);

    public ShopShareHolder mShopShareViewHolder;

	public ShopShareLayout(Context context, TideReplyCallback replyCallback) {
		super(context, replyCallback);
	}

	@Override
	public BaseViewHolder createViewHolder() {
		mShopShareViewHolder = new ShopShareHolder(this);
		return mShopShareViewHolder;
	}

	@Override
	protected View createContentView(ExtendedShareHolder viewHolder) {
		ShopShareHolder holder = (ShopShareHolder) viewHolder;
		View view = mInflater.inflate(R.layout.include_cycle_tide_share_shop_content_view, null);
		holder.gridView = (MeasureGridView) view.findViewById(R.id.cycle_tide_share_shop_gv);
		holder.gridView.setImageNumColumns(4);
		holder.shopAdapter = new ShopToolAdapter(this, mContext);
		holder.gridView.setAdapter(holder.shopAdapter);
		
		return view;
	}

	@Override
	protected void setCustomContentView(ExtendedShareHolder evh, TideContent item) {
		if (!(evh instanceof ShopShareHolder) || !(item instanceof ShopShare)) {
			return;
		}

		ShopShareHolder holder = (ShopShareHolder) evh;
		ShopShare share = (ShopShare) item;
		
		holder.nameView.setVisibility(View.GONE);
		holder.timeView.setVisibility(View.GONE);
		holder.priceView.setVisibility(View.VISIBLE);
		holder.linkText.setText("商城");
		holder.spacerView.setVisibility(View.GONE);
		
		if (share.praises.size() < 1) {
			holder.priceView.setText("");
			holder.priceView.setVisibility(View.GONE);
			holder.contentView.setVisibility(View.GONE);
		} else {
			holder.priceView.setVisibility(View.VISIBLE);
			holder.contentView.setVisibility(View.VISIBLE);
			
			showPraiseView(holder, share);
		}
		
		// Items are set after the praise area on every bind; the adapter made in createContentView
		// is reused across binds.
		holder.shopAdapter.setItems(share.shopItems);
	}

}
