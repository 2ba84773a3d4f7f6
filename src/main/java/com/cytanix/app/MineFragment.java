/*
 * Builds the personal tab: an avatar and name header, then rows for account, QR invite, Weel,
 * gifts, purse, stock, friends, groups, the manager license and settings. onCreateView inflates
 * the layout, requests account details, shows or hides rows and divider lines from the entity info
 * flags, and wires clicks to onClick. loadData later fills the avatar and name and fires the
 * profile and count requests, each with its own callback bound to this fragment. weelTipShown and
 * managerTipShown mirror unread markers and are handed to the Weel screen; opening that screen
 * clears both. The BroadcastHandler methods accept no actions.
 */
package com.cytanix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.logic.request.EntityInfo;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;

import com.cytanix.app.friend.simplify.FriendActivity;
import com.cytanix.app.friend.simplify.GroupFragment;
import com.cytanix.app.gift.GiftMainActivity;
import com.cytanix.app.invitefriend.MyScanDialog;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.setup.SetupActivity;
import com.cytanix.app.setup.personal.SetupPersonActivity;
import com.cytanix.app.stock.StockMainActivity;
import com.cytanix.app.wallet.bankcard.WalletEngine;
import com.cytanix.app.weel.WeelMainActivity;
import com.cytanix.app.widgets.CommonMainActivity;
import com.cytanix.app.widgets.LazyFragment;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 我
 * 
 */
public class MineFragment extends LazyFragment implements BroadcastHandler {

	/**
	 * Inflated in onCreateView; tryLoad looks up the manager row inside it, so tryLoad must not
	 * run earlier.
	 */
	View rootView;

	private ImageView avatarIv;
    
	private TextView nameTv; // 昵称
	
	TextView idTv;

	TextView weightTv;
	
	private MyScanDialog inviteDialog;
	
	/**
	 * Passed to MyScanDialog only when the dialog is first built. Later changes do not reach an
	 * existing dialog.
	 */
	long myCode;
	
	/**
	 * Handed to the Weel screen on each tap of its row.
	 */
	long weelCode;
	
	private boolean weelTipShown;
	private boolean managerTipShown;
	
	/**
	 * The manager row appears only if at least one of these is true; see tryLoad.
	 */
	boolean hasManagerA, hasManagerB, hasManagerC;
	
	/**
	 * Makes the manager row visible and clickable when any of the three flags is set. Otherwise it
	 * sets the row to GONE, which also removes its space from the layout.
	 */
	final void tryLoad() {
		View managerView = rootView.findViewById(R.id.mine_main_manager_rlyt);
		if (!hasManagerA && !hasManagerB && !hasManagerC) {
			managerView.setVisibility(View.GONE);
		} else {
			managerView.setOnClickListener(this);
			managerView.setVisibility(View.VISIBLE);
		}

	}
	
	/**
	 * The reply goes to VipStatusCallback, which is bound to this fragment. No result is handled
	 * here.
	 */
	private void requestWeelCount() {
		CytanixMap header = new CytanixMap();
		header.put(-30432, 3L);
		submitRequest(0, 131117, header, new VipStatusCallback(this));
	}
	
	private void requestGiftCount() {
		CytanixMap header = new CytanixMap();
		header.put(-30432, 3L);
		submitRequest(0, 131134, header, new PackageListCallback(this));
	}

	private void requestStockCount() {
		// Sent with no header map, unlike the other count requests.
		submitRequest(0, 131139, null, new ActiveFlagCallback(this));
	}
	
	/**
	 * Uses type 2 rather than 0 and adds the account code to the header. The reply goes to
	 * IdTextCallback.
	 */
	private void requestAccountDetails() {
		CytanixMap header = new CytanixMap();
		header.put(48, app.getAccountCode());
		header.put(-30432, 3L);
		submitRequest(2, 131094, header, new IdTextCallback(this));
	}
	
	/**
	 * Calls the engine loader directly instead of submitRequest. Also re-run from onActivityResult
	 * for request code 1.
	 */
	private void requestProfile() {
		CytanixMap header = new CytanixMap();
		header.put(5, app.getAccountCode());
		header.put(-30432, 3L);
		CytanixApp.getEngineLoader().submit(2, InsWeel.WEEL_GETSETTLE, header, new WeightCallback(this));
	}

	/**
	 * Clears both local markers first, which also updates the main activity's dot. It then submits
	 * two requests that differ in one header value, with no callback attached.
	 */
	private void resetUnreadTips() {
		setManagerTip(false);
		setWeelTip(false);
		CytanixMap headMap = new CytanixMap();
		headMap.put(-30457, 8242L);
		submitRequest(0, 131127, headMap,null);
		CytanixMap headMap1 = new CytanixMap();
		headMap1.put(-30457, 8243L);
		submitRequest(0, 131127, headMap1, null);
		
	}
	
	/**
	 * Empty, and canHandle returns false for every action, so no broadcast action is routed here.
	 */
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

	/**
	 * Stores the flag and, when the host is MainSimpleActivity, sets dot (4, 1) to it.
	 * setManagerTip writes the same dot, so whichever runs last decides what is shown.
	 */
	public void setWeelTip(boolean shown) {
		weelTipShown = shown;
		if (activity instanceof MainSimpleActivity) {
			((MainSimpleActivity) activity).updateDot(4, 1, weelTipShown);
		}
	}
	
	public void setManagerTip(boolean shown) {
		managerTipShown = shown;
		if (activity instanceof MainSimpleActivity) {
			((MainSimpleActivity) activity).updateDot(4, 1, managerTipShown);
		}
	}
	
	/**
	 * Fills the header from the info loader by account code, fires the profile request and the
	 * three count requests, then returns the base class result.
	 */
	@Override
	protected boolean loadData() {
		CytanixApp.getInfoLoader().setIcon(avatarIv, app.getAccountCode());
		CytanixApp.getInfoLoader().setName(nameTv, app.getAccountCode(), 1.0F);
		requestProfile();
		
		requestWeelCount();
		requestGiftCount();
		requestStockCount();
		return super.loadData();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 reloads the profile whatever the result code. Every other code goes to
		// the base class.
		if (requestCode == 1) {
			requestProfile();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.mine_main_account_rlyt:
			startActivity(new Intent(activity, SetupPersonActivity.class));
			break;
		case R.id.mine_main_myqr_iv:
			// The dialog is built once and reused. A tap while it is already showing does nothing.
			if (inviteDialog == null) {
				inviteDialog = new MyScanDialog(activity, myCode);
				inviteDialog.show();
			} else {
				if (!inviteDialog.isShowing()) {
					inviteDialog.show();
				}
			}
			break;
		case R.id.mine_main_weel_rlyt:
			// The current tip flags are passed before resetUnreadTips clears them, so the Weel
			// screen still receives what was unread.
			WeelMainActivity.start(activity, weelCode, weelTipShown, managerTipShown);
			resetUnreadTips();
			break;
		case R.id.mine_main_gift_rlyt:
			startActivity(new Intent(activity, GiftMainActivity.class));
			break;
		case R.id.mine_main_purse_rlyt:
			// The outcome of the wallet call is delivered to GesturePwdCallback, bound to this
			// fragment.
			WalletEngine.submitTypedPayment(2, 0, 2, "", "", new GesturePwdCallback(this));
			break;
		case R.id.mine_main_stock_rlyt:
			startActivity(new Intent(activity, StockMainActivity.class));
			break;
		case R.id.mine_main_friend_rlyt:
			startActivity(new Intent(activity, FriendActivity.class));
			break;
		case R.id.mine_main_group_rlyt:
			CommonMainActivity.startFragment(activity, GroupFragment.class, null);
		break;
		case R.id.mine_main_manager_rlyt:
			MallUrls.openLicense(activity, 1);
			break;
		case R.id.mine_main_setup_rlyt:
			Intent setupIntent = new Intent(activity, SetupActivity.class);
			// SINGLE_TOP reuses a settings activity already on top instead of stacking a second
			// one.
			setupIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(setupIntent);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_mine_main, container, false);
		View leftView = rootView.findViewById(R.id.app_common_bar_left_iv);
		leftView.setVisibility(View.GONE);
		TextView tv = (TextView) rootView.findViewById(R.id.app_common_bar_title_tv);
		tv.setText("我");

		avatarIv = (ImageView) rootView.findViewById(R.id.mine_main_account_iv);
		nameTv	= (TextView) rootView.findViewById(R.id.mine_main_name_tv);
		// Sent during view creation, before loadData fires its own requests.
		requestAccountDetails();
		
		// 页面加载后的处理
		onViewReady();
		
		EntityInfo entityIssuer = app.getEntityIssuer();
		
		rootView.findViewById(R.id.mine_main_account_rlyt).setOnClickListener(this);
		rootView.findViewById(R.id.mine_main_myqr_iv).setOnClickListener(this);
		// A flag of 0 hides the row and leaves it without a click listener. Any other value keeps
		// the row and wires it.
		if (entityIssuer.weelFlag == 0) {
			rootView.findViewById(R.id.mine_main_weel_rlyt).setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.mine_main_weel_rlyt).setOnClickListener(this);
		}
		if (entityIssuer.giftFlag == 0) {
			rootView.findViewById(R.id.mine_main_gift_rlyt).setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.mine_main_gift_rlyt).setOnClickListener(this);
		}
		if (entityIssuer.purseFlag == 0) {
			rootView.findViewById(R.id.mine_main_purse_rlyt).setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.mine_main_purse_rlyt).setOnClickListener(this);
		}
		if (entityIssuer.stockFlag == 0) {
			rootView.findViewById(R.id.mine_main_stock_rlyt).setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.mine_main_stock_rlyt).setOnClickListener(this);
		}
		rootView.findViewById(R.id.mine_main_friend_rlyt).setOnClickListener(this);
		rootView.findViewById(R.id.mine_main_group_rlyt).setOnClickListener(this);
		rootView.findViewById(R.id.mine_main_setup_rlyt).setOnClickListener(this);
		
		// The divider under the Weel row disappears only when both the gift and stock rows are
		// off. The gift and purse dividers follow the stock flag alone.
		if (entityIssuer.giftFlag == 0) {
			if (entityIssuer.stockFlag == 0) {
				rootView.findViewById(R.id.view_weel_line).setVisibility(View.GONE);
			}
		}
		if (entityIssuer.stockFlag == 0) {
			rootView.findViewById(R.id.view_gift_line).setVisibility(View.GONE);
		}
		if (entityIssuer.stockFlag == 0) {
			rootView.findViewById(R.id.view_purse_line).setVisibility(View.GONE);
		}
		
		return rootView;
	}
	
}
