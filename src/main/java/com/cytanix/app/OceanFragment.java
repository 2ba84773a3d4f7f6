/*
 * Builds the application tab with rows for circle, entertainment, live, QR scanning, game and
 * more, hiding rows according to entity info flags. showCircleUnread and showEntertainmentUnread
 * set a count badge and also broadcast the count and code as an Intent. showCircleDot and tryLoad
 * reveal dot markers. Tapping circle or live opens the circle screen, and tapping entertainment
 * opens the tide screen; each passes counts taken from MainSimpleActivity, clears the dot, and
 * submits a request. Views are looked up on first use and cached in fields, so onCreateView must
 * have run by then.
 */
package com.cytanix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cytanix.nemo.logic.request.EntityInfo;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlerank.CycleMainFragment;
import com.cytanix.app.circle.circletide.CircleTideFragment;
import com.cytanix.app.widgets.CommonMainActivity;
import com.cytanix.app.widgets.LazyFragment;
import com.cytanix.app.zxing.activity.CaptureActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 应用
 * 
 */
public class OceanFragment extends LazyFragment implements BroadcastHandler {

	/**
	 * Set in onCreate by casting the host, so any host other than MainSimpleActivity throws
	 * ClassCastException there.
	 */
	private MainSimpleActivity mainActivity;
	
	private View rootView;
	
	private View circleDot;
	private View entertainmentDot;
	
	
	private TextView circleCountTv;
	private TextView entertainmentCountTv;
	
	/**
	 * A positive count finds the badge on first use and shows the number. Zero or less hides the
	 * badge only if it was found earlier. The broadcast is sent in both cases, so listeners also
	 * receive zero counts.
	 */
	public void showCircleUnread(int count, long code){
		if (count > 0) {
			if (circleCountTv == null) {
				circleCountTv = (TextView) rootView.findViewById(R.id.circle_unread_count_tv);
			}
			circleCountTv.setText("" + count);
			circleCountTv.setVisibility(View.VISIBLE);
		} else {
			if (circleCountTv != null) {
				circleCountTv.setVisibility(View.GONE);
			}
		}
		Intent broadcast = new Intent("com.cytanix.app.cycle_messageCount");
		broadcast.putExtra("count", count);
		broadcast.putExtra("code", code);
		// Sent through the main activity, which requires onCreate to have set mainActivity.
		mainActivity.sendBroadcast(broadcast);
	}
	
	@Override
	public void dispatch(BroadcastAction action, Object result) {
		
	}

	@Override
	public boolean canHandle(BroadcastAction action) {
		return false;
	}

	@Override
	public Object handle(BroadcastAction action, Object extra) {
		return null;
	}
	
	public void showCircleDot() {
		if (circleDot == null) {
			circleDot = rootView.findViewById(R.id.circle_unread_iv);
		}
		circleDot.setVisibility(View.VISIBLE);
	}
	
	

	public void showEntertainmentUnread(int count, long code) {
		if (count > 0) {
			if (entertainmentCountTv == null) {
				entertainmentCountTv = (TextView) rootView.findViewById(R.id.entertainment_unread_count_tv);
			}
			entertainmentCountTv.setText("" + count);
			entertainmentCountTv.setVisibility(View.VISIBLE);
		} else {
			if (entertainmentCountTv != null) {
				entertainmentCountTv.setVisibility(View.GONE);
			}
		}
		Intent broadcast = new Intent("com.cytanix.app.tide_messageCount");
		broadcast.putExtra("count", count);
		broadcast.putExtra("code", code);
		mainActivity.sendBroadcast(broadcast);
	}
	
	/**
	 * Despite its name, this only reveals the entertainment dot, finding the view on the first
	 * call.
	 */
	public void tryLoad() {
		if (entertainmentDot == null) {
			entertainmentDot = rootView.findViewById(R.id.entertainment_unread_iv);
		}
		entertainmentDot.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Passes the getTabCount0 and getTabTime2 values to the circle screen as count and code.
		case R.id.mine_main_circle_rlyt:
			Bundle bundle1 = new Bundle();
			bundle1.putInt("count", mainActivity.getTabCount0());
			bundle1.putLong("code", mainActivity.getTabTime2());
			CommonMainActivity.startFragment(mainActivity, CycleMainFragment.class, bundle1);
			if (circleDot != null) {
				circleDot.setVisibility(View.GONE);
			}
			// Clears dot (3, 0) in the main activity; the entertainment row clears (3, 1) instead.
			mainActivity.updateDot(3, 0, false);
			CytanixMap headMap2 = new CytanixMap();
			headMap2.put(-30457, 8218L);
			this.submitRequest(0
					, 131127, headMap2,null);
			break;
		case R.id.mine_main_entertainment_rlyt:
			Bundle bundle = new Bundle();
			bundle.putInt("count", mainActivity.getTabCount1());
			bundle.putLong("code", mainActivity.getTabTime3());
			CommonMainActivity.startFragment(mainActivity, CircleTideFragment.class, bundle);
			if (entertainmentDot != null) {
				entertainmentDot.setVisibility(View.GONE);
			}
			mainActivity.updateDot(3, 1, false);
			CytanixMap headMap = new CytanixMap();
			headMap.put(-30457, 8220L);
			this.submitRequest(0
					, 131127, headMap,null);
			break;
		// Behaves exactly like the circle row: same screen, same bundle values, same dot and same
		// request.
		case R.id.mine_main_live_rlyt:
			Bundle bundle2 = new Bundle();
			bundle2.putInt("count", mainActivity.getTabCount0());
			bundle2.putLong("code", mainActivity.getTabTime2());
			CommonMainActivity.startFragment(mainActivity, CycleMainFragment.class, bundle2);
			if (circleDot != null) {
				circleDot.setVisibility(View.GONE);
			}
			mainActivity.updateDot(3, 0, false);
			CytanixMap headMap3 = new CytanixMap();
			headMap3.put(-30457, 8218L);
			this.submitRequest(0
					, 131127, headMap3,null);
			break;
		case R.id.mine_main_qrcode_rlyt:
			startActivity(new Intent(mainActivity, CaptureActivity.class));
			break;
		case R.id.mine_main_game_rlyt:
			startActivity(new Intent(mainActivity, GameActivity.class));
			break;
		case R.id.mine_main_more_rlyt:
			startActivity(new Intent(mainActivity, MoreActivity.class));
			break;
		}
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = (MainSimpleActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_ocean_main, container, false);
		View leftView = rootView.findViewById(R.id.app_common_bar_left_iv);
		leftView.setVisibility(View.GONE);

		EntityInfo entityIssuer = app.getEntityIssuer();
		TextView titleTv = (TextView) rootView.findViewById(R.id.app_common_bar_title_tv);
		titleTv.setText(entityIssuer.oceanTitle);
		
		TextView circleTv = ((TextView) rootView.findViewById(R.id.mine_main_circle_tv));
		circleTv.setText(app.getEntityIssuer().circleTitle);
		
		rootView.findViewById(R.id.mine_main_circle_rlyt).setOnClickListener(this);
		if (entityIssuer.entertainmentFlag == 0) {
			rootView.findViewById(R.id.mine_main_entertainment_rlyt).setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.mine_main_entertainment_rlyt).setOnClickListener(this);
		}
		if (entityIssuer.liveFlag == 0) {
			rootView.findViewById(R.id.mine_main_live_rlyt).setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.mine_main_live_rlyt).setOnClickListener(this);
		}
		rootView.findViewById(R.id.mine_main_qrcode_rlyt).setOnClickListener(this);
		if (entityIssuer.gameFlag == 0) {
			rootView.findViewById(R.id.mine_main_game_rlyt).setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.mine_main_game_rlyt).setOnClickListener(this);
		}
		if (entityIssuer.moreFlag == 0) {
			rootView.findViewById(R.id.mine_main_more_rlyt).setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.mine_main_more_rlyt).setOnClickListener(this);
		}
		// The circle divider hides only when both the entertainment and live rows are off. The
		// entertainment divider below is always hidden, and the game divider follows the more
		// flag.
		if (entityIssuer.entertainmentFlag == 0) {
			if (entityIssuer.liveFlag == 0) {
				rootView.findViewById(R.id.view_circle_line).setVisibility(View.GONE);
			}
		}
		rootView.findViewById(R.id.view_entertainment_line).setVisibility(View.GONE);
		if (entityIssuer.moreFlag == 0) {
			rootView.findViewById(R.id.view_game_line).setVisibility(View.GONE);
		}
		return rootView;
	}
	
}
