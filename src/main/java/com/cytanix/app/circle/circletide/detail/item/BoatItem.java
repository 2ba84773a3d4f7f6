/*
 * Shows a shared boat entry and runs the boat actions behind its two buttons. bindContent makes
 * the boat name a link, fills the counters and enables each button from a bit of rowerCount. It
 * then attaches listeners that call back into enterMatch or refuel. enterMatch shows a loading
 * window and sends a join check; on success its callback calls joinBoat, whose own callback hides
 * the window. refuel sends its request directly and reports through RefuelCallback, and
 * createContentView must have run on a holder before bindContent uses its buttons.
 */
package com.cytanix.app.circle.circletide.detail.item;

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
import com.cytanix.app.circle.span.FriendClickSpan;
import com.cytanix.app.circle.circletide.TideReplyCallback;
import com.cytanix.app.circle.circletide.model2.BoatTide;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.heshan.jingwu.app.R;

public class BoatItem extends ShareItem {

	public BoatHolder boatHolder;

	public BoatItem(Context context, TideContent tideContent, TideReplyCallback host) {
		super(context, tideContent, host);
	}

	/**
	 * Shows the loading window before submitting; BoatMatchCallback hides it, or, after a
	 * successful check, BoatJoinCallback does.
	 */
	void enterMatch(BoatTide boat) {
		CytanixMap param = new CytanixMap();
		param.put(50, boat.shipCode);
		LoadingWindow.getInstance().showLoading(1);
		CytanixApp.getEngineLoader().submit(0, InsBoat.BOAT_GAME_BOAT_JOIN_CHECK, param, new BoatMatchCallback(this, boat));
	}

	/**
	 * Called by BoatMatchCallback after the join check returns state 0, so it shows no loading
	 * window of its own while the one from enterMatch is still up.
	 */
	void joinBoat(BoatTide boat) {
		CytanixMap param = new CytanixMap();
		param.put(50, boat.shipCode);
		param.put(821, boat.raceCode);
		param.put(660, 1L);
		param.put(290, boat.accountCode);
		param.put(691, boat.mainCode);
		CytanixApp.getEngineLoader().submit(0, InsBoat.BOAT_ENTITY_BOAT_MEMBER, param, new BoatJoinCallback(this, boat));
	}

	/**
	 * Unlike enterMatch, no loading window is shown here, and RefuelCallback hides none.
	 */
	void refuel(BoatTide boat) {
		CytanixMap param = new CytanixMap();
		param.put(739, 0L);
		param.put(50, boat.shipCode);
		param.put(660, 1L);
		param.put(821, boat.raceCode);
		param.put(700, boat.raceTime);
		param.put(51, boat.accountCode);
		param.put(290, boat.accountCode);
		param.put(691, boat.mainCode);
		CytanixApp.getEngineLoader().submit(1, InsBoat.BOAT_GAME_BOAT_UP, param, new RefuelCallback(this, boat));
	}

	@Override
	protected View createContentView(ShareItemHolder shareItemHolder) {
		BoatHolder holder = (BoatHolder) shareItemHolder;
		View v = inflater.inflate(R.layout.include_cycle_tide_share_boat_content_view, null);
		holder.gameButton = (ImageView) v.findViewById(R.id.tide_share_boat_game_btn);
		holder.oilButton = (ImageView) v.findViewById(R.id.tide_share_boat_oil_btn);
		return v;
	}

	@Override
	public DetailHolder createHolder() {
		return newHolder();
	}

	public ShareItemHolder newHolder() {
		// Each call replaces boatHolder, so the field refers to the most recently created holder.
		boatHolder = new BoatHolder(this);
		return boatHolder;
	}

	@Override
	protected void bindContent(ShareItemHolder shareItemHolder) {
		BoatHolder holder = (BoatHolder) shareItemHolder;
		BoatTide boat = (BoatTide) tide;

		holder.feedText.setVisibility(View.GONE);
		holder.actionText.setVisibility(View.VISIBLE);
		holder.praiseText.setVisibility(View.VISIBLE);

		CytanixString name = CytanixApp.getInfoLoader().getName(boat.shipCode);
		SpannableString span = new SpannableString(name.toString());
		// The span covers the whole name, which makes it clickable for shipCode and tints it with
		// the common blue color.
		span.setSpan(new FriendClickSpan(boat.shipCode, context.getResources().getColor(R.color.common_blue_color)), 0, name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		holder.typeText.setText(span);

		bindPraiseCount(holder);
		bindActionCount(holder);

		// Bit 1 of rowerCount disables the game button and bit 2 disables the oil button. For
		// example, rowerCount 2 leaves the game button enabled and the oil button disabled, and 3
		// disables both. The callbacks OR these same bits into the status they send with
		// sendRankNotice.
		holder.gameButton.setEnabled((boat.rowerCount & 1) == 0);
		holder.oilButton.setEnabled((boat.rowerCount & 2) == 0);

		// New listeners are set on every bind, so a reused holder's buttons act on the boat of the
		// current bind.
		holder.gameButton.setOnClickListener(new BoatGameClickListener(this, boat));
		holder.oilButton.setOnClickListener(new BoatOilClickListener(this, boat));
	}

}
