/*
 * Boat variant of the share row: it adds a join button and an oil button, shows the ship's name as
 * a clickable link, and reuses the shared praise line. Two low bits of rowerCount set whether each
 * button is enabled. The three request methods each build a CytanixMap of numeric keys from the
 * BoatTide and submit it to the engine with a callback bound to the same tide; only joinCheck
 * shows a loading window first.
 */
package com.cytanix.app.circle.circletide.layout;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;

import cn.cytanix.nemo.util.LoadingWindow;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsBoat;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.BoatTide;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.app.circle.span.FriendClickSpan;
import com.cytanix.heshan.jingwu.app.R;

public class BoatShareLayout extends BaseShareLayout {

	public BoatShareLayout(Context context, TideReplyCallback mCommentAction) {
		super(context, mCommentAction);
	}
	
	/**
	 * Holds the holder from the latest createViewHolder call; each call overwrites it.
	 */
	public BoatShareHolder mBoatShareViewHolder;
	
	@Override
	public BaseViewHolder createViewHolder() {
		mBoatShareViewHolder = new BoatShareHolder(this);
		return mBoatShareViewHolder;
	}

	/**
	 * The holder must be the BoatShareHolder from createViewHolder, or the cast throws.
	 */
	@Override
	protected View createContentView(ExtendedShareHolder holder) {
		BoatShareHolder boatHolder = (BoatShareHolder) holder;
		View linkView = mInflater.inflate(R.layout.include_cycle_tide_share_boat_content_view, null);
		boatHolder.iconView = (ImageView) linkView.findViewById(R.id.tide_share_boat_game_btn);
		boatHolder.markView = (ImageView) linkView.findViewById(R.id.tide_share_boat_oil_btn);
		return linkView;
	}

	/**
	 * Does nothing unless both the holder and the content are the boat types.
	 */
	@Override
	protected void setCustomContentView(ExtendedShareHolder holder, TideContent content) {
		if (holder instanceof BoatShareHolder && content instanceof BoatTide) {
			BoatShareHolder boatHolder = (BoatShareHolder) holder;
			final BoatTide boatTide = (BoatTide) content;

			CytanixString shipName = CytanixApp.getInfoLoader().getName(boatTide.shipCode);
			SpannableString name = new SpannableString(shipName.toString());
			// The link span covers the whole ship name and is coloured with common_blue_color.
			name.setSpan(new FriendClickSpan(boatTide.shipCode, mContext.getResources().getColor(R.color.common_blue_color)), 0, 
					shipName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			boatHolder.linkText.setText(name);
			
			boatHolder.nameView.setVisibility(View.GONE);
			boatHolder.timeView.setVisibility(View.VISIBLE);
			boatHolder.priceView.setVisibility(View.VISIBLE);

			boatHolder.spacerView.setVisibility(View.GONE);
			
			
			// With no praises, the count and the praise line are both hidden; otherwise
			// showPraiseView fills them.
			if (boatTide.praises.size() < 1) {
				boatHolder.priceView.setText("");
				boatHolder.priceView.setVisibility(View.GONE);
				boatHolder.contentView.setVisibility(View.GONE);
			} else {
				boatHolder.contentView.setVisibility(View.VISIBLE);
				boatHolder.priceView.setVisibility(View.VISIBLE);
				showPraiseView(boatHolder, boatTide);
			}
			
			// Bit 0 set disables the join button and bit 1 disables the oil button: rowerCount 3
			// disables both, 2 disables only oil.
			boolean rowJoin = (boatTide.rowerCount & (1 << 0)) != 0;
			boatHolder.iconView.setEnabled(!rowJoin);
			boolean oilJoin = (boatTide.rowerCount & (1 << 1)) != 0;
			boatHolder.markView.setEnabled(!oilJoin);
			
			boatHolder.iconView.setOnClickListener(new BoatJoinClickListener(this, boatTide));
			boatHolder.markView.setOnClickListener(new BoatOilClickListener(this, boatTide));
		}
	}
	
	/**
	 * Sends ship, race, account and main codes with 660 set to 1; BoatJoinCallback gets the same
	 * tide.
	 */
	final void doRobMember(BoatTide info) {
		final CytanixMap param = new CytanixMap();
		param.put(50, info.shipCode);
		param.put(821, info.raceCode);
		param.put(660, 1L);
		param.put(290, info.accountCode);
		param.put(691, info.mainCode);
		CytanixApp.getEngineLoader().submit(0, InsBoat.BOAT_ENTITY_BOAT_MEMBER, param, new BoatJoinCallback(this, info));
	}
	
	/**
	 * Like doRobMember but adds raceTime and sends accountCode under two keys, 51 and 290; it
	 * submits with 1 as the first argument instead of 0.
	 */
	final void doAddOil(BoatTide info) {
		final CytanixMap param = new CytanixMap();
		param.put(739, 0L);
		param.put(660, 1L);
		param.put(50, info.shipCode);
		param.put(821, info.raceCode);
		param.put(700, info.raceTime);
		param.put(51, info.accountCode);
		param.put(290, info.accountCode);
		param.put(691, info.mainCode);
		CytanixApp.getEngineLoader().submit(1, InsBoat.BOAT_GAME_BOAT_UP, param, new BoatFuelCallback(this, info));
	}
	
	
	/**
	 * Only the ship code is sent; the loading window is shown before submitting.
	 */
	final void joinCheck(BoatTide info) {
		final CytanixMap param = new CytanixMap();
		param.put(50, info.shipCode);
		LoadingWindow.getInstance().showLoading(1);
		CytanixApp.getEngineLoader().submit(0, InsBoat.BOAT_GAME_BOAT_JOIN_CHECK, param, new BoatRobCallback(this, info));
	}
}
