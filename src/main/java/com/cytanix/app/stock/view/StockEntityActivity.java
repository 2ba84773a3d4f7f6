/*
 * Shows one entity's stock holding and its actions. onCreate takes the entity map from extra "651"
 * and the level name from extra "692". initViews then binds the header and the enabled or disabled
 * button pairs from flags in that map, and initData fires the background queries whose callbacks
 * fill in the rest. Button clicks go through onClick to StockOperation requests, dialogs or other
 * screens, and a result from the silver detail screen reloads the holding weight.
 */
package com.cytanix.app.stock.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsBoat;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.dragonboat.dialog.GrabBoatDialog;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.stock.EntityDetailActivity;
import com.cytanix.app.stock.StockOperation;
import com.cytanix.app.weel.silver.WeelSilverDetailActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ActionSheetItem;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.widgets.dialog.MenuDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

public class StockEntityActivity extends CytanixActivity {
	
	/**
	 * Holds the latest grab dialog and is replaced on each call to showInputDialog.
	 */
	GrabBoatDialog signDialog;
	ConfigurableDialog messageDialog;
	
	private ImageView headImage;
	private TextView nameText;
	TextView stockCountText;
	ImageView activityHeadImage;
	TextView activityNameText;
	TextView weightText;
	private TextView levelText;
	private LinearLayout entityLayout;
	private RelativeLayout weightLayout;
	Button signButton;
	Button awardsButton;
	private Button playGameButton;
	private Button hitAirButton;
	private Button boatButton;
	private String levelName;

	/**
	 * Both lists start empty in onCreate. friendList is passed on as extra "651" when the entity
	 * detail screen opens.
	 */
	ArrayList<Long> awardsList;
	CytanixMap entityData;//商家信息
	/**
	 * A value of 0 means no paper target, so tapping the paper row does nothing.
	 */
	long entityCode;
	long weelCode;
	long silverCount;
	ArrayList<Long> friendList; //好友列表 
	StockOperation stockOperation;
	
	
	
	/**
	 * stockOperation has to be created before anything else here, because showLevelChange and
	 * every loader call through it. initData runs after initViews, so the views that the callbacks
	 * write to already exist.
	 */
	private void initData() {
		stockOperation = new StockOperation();
		showLevelChange();
		loadAwardState();
		loadSignState();
		loadStockState();
		loadPlayState();
	}
	/**
	 * 设置两个button的状态
	 */

	final void setButtonState(Button ableBtn, Button unableBtn, boolean isAble) {
			if (isAble) {
				ableBtn.setVisibility(View.VISIBLE);
				unableBtn.setVisibility(View.GONE);
			} else {
				ableBtn.setVisibility(View.GONE);
				unableBtn.setVisibility(View.VISIBLE);
			}
		}

	/**
	 * Offers a single action-sheet choice, sharing to a group. The selection listener receives the
	 * award level and the codes, so the dialog itself keeps no state.
	 */
	final void showShareChooser(int awardLevel, long entityCode, long weelCode, long silverCount) {
		List<ActionSheetItem> items = new ArrayList<ActionSheetItem>();
		items.add(new ActionSheetItem("群", R.drawable.ic_bottom_share_group, 0));
		new MenuDialog(this, items,
				new ShareGroupSelectListener(this, entityCode, awardLevel, weelCode, silverCount), true);

	}
	
	/**
	 * The new dialog replaces any earlier signDialog. Its click listener carries the level and
	 * codes needed for the grab request.
	 */
	final void showInputDialog(int level, long entityCode, long weelCode, long silverCount, 
			String title, int orderId, boolean isSign) {
		signDialog = new GrabBoatDialog(this, title, orderId,
				isSign, new BoatGrabClickListener(this, level, entityCode, weelCode, silverCount));
		signDialog.show();
	}
	
	/**
	 * Three map values are narrowed to int before sending. Keys 259 and 25 are the same values
	 * that canSign and canClaimAwards test.
	 */
	private void loadStockState() {
		stockOperation.sendStockOrder(entityData.getLong(48),
				(int) entityData.getLong(783),
				(int) entityData.getLong(259),
				(int) entityData.getLong(25),
				new GroupIdCallback(this));
	}
	
	private void showLevelChange() {
		
		// Key 707 drives this step: 0 means no level change and skips everything, 1 picks the
		// upgrade text, and any other value picks the downgrade text. The value is then reported
		// back through updateStockLevel as the order number.
		if (entityData.getLong(707) != 0) {
			ConfigurableDialog confirmDialog = new ConfigurableDialog(this,
					0);
			if (entityData.getLong(707) == 1) {
				confirmDialog.setHint("恭喜您，等级升级为" + levelName);
			} else {
				confirmDialog.setHint("由于商户修改了等级范围值，您的等级降级为" + levelName + "了，赶紧增加持股数吧！");
			}
			
			stockOperation.updateStockLevel(entityData.getLong(48),
					(int) entityData.getLong(707),
					new LevelTipCallback(this));
		}
	}
	private void loadSignState() {
		// This sends 0 as the target entity code.
		stockOperation.transferStock(entityData.getLong(48), 0,
				new PaperTitleCallback(this));
	}
	private void  loadAwardState() {
		// This queries with account code 0. onActivityResult calls it again when the silver detail
		// screen returns RESULT_OK.
		stockOperation.queryHolding(entityData.getLong(48), 0, new WeightCallback(this));
	}
	private void loadPlayState() {
		stockOperation.pumpAir(entityData.getLong(48), new BoatVisibilityCallback(this));
	}
	
	/**
	 * entityData must already be set, because the header, the stock count and both button flags
	 * are read from it.
	 */
	private void initViews() {
		TextView titleTv = (TextView) findViewById(R.id.app_title_tv);
		titleTv.setText(getResources().getString(R.string.stock_entity_title));
		View backBtn = findViewById(R.id.app_back_iv);
		backBtn.setOnClickListener(this);
		findViewById(R.id.app_right_iv).setVisibility(View.GONE);
		headImage = (ImageView) findViewById(R.id.entity_head_iv);
		nameText = (TextView) findViewById(R.id.entity_name_tv);
		stockCountText = (TextView) findViewById(R.id.stockcount_tv);
		levelText = (TextView) findViewById(R.id.entity_level_tv);
		weightText = (TextView) findViewById(R.id.silverfish_weight_tv);
		entityLayout = (LinearLayout) findViewById(R.id.entity_llyt);
		weightLayout = (RelativeLayout) findViewById(R.id.silver_detail_weight_rlyt);
		activityHeadImage = (ImageView) findViewById(R.id.activity_head_iv);
		activityNameText = (TextView) findViewById(R.id.activity_name_tv);
		signButton = (Button) findViewById(R.id.stock_entity_sign_able_btn);
		awardsButton = (Button) findViewById(R.id.stock_entity_awards_able_btn);
		playGameButton = (Button) findViewById(R.id.stock_entity_playgame_able_btn);
		hitAirButton = (Button) findViewById(R.id.stock_entity_hitair_able_btn);
		boatButton = (Button) findViewById(R.id.stock_entity_boat_able_btn);
		
		Button signButton2 = (Button) findViewById(R.id.stock_entity_sign_unable_btn);
		Button awardsButton2 = (Button) findViewById(R.id.stock_entity_awards_unable_btn);
		Button playGameButton2 = (Button) findViewById(R.id.stock_entity_playgame_unable_btn);
		Button hitAirButton2 = (Button) findViewById(R.id.stock_entity_hitair_unable_btn);
		// boatButton2 is looked up here and paired with the boat button below.
		Button boatButton2 = (Button) findViewById(R.id.stock_entity_hitair_unable_btn);
		
		// Only the sign and award pairs depend on the entity data; the play, air and boat pairs
		// are always shown as clickable.
		setButtonState(signButton, signButton2, canSign());
		setButtonState(awardsButton, awardsButton2, canClaimAwards());
		setButtonState(playGameButton, playGameButton2, true);	// true显示能点击，false显示不能点击
		setButtonState(hitAirButton, hitAirButton2, true);
		setButtonState(boatButton, boatButton2, true);

		CytanixApp.getInfoLoader().setIcon(headImage,
				entityData.getLong(48),
				R.drawable.ic_default, 3);
		// The name's key is stored as the content description and its text as the visible label.
		CytanixString ek = CytanixApp.getInfoLoader().getName(entityData.getLong(48), 3);
		nameText.setContentDescription(ek.getKey());
		nameText.setText(ek.toString());
		
		// A count of 120 under key 805, for example, displays as "120股".
		stockCountText.setText(entityData.getLong(805) + "股");
		levelText.setText(levelName);

		// The hint shows for any tier above 0 and stays hidden for tier 0 or negative values.
		if(entityData.getLong(692)>0){
			findViewById(R.id.stock_show_hint).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.stock_show_hint).setVisibility(View.GONE);
		}


		// The activity itself is the click listener for all of these views, and onClick tells them
		// apart by view id.
		entityLayout.setOnClickListener(this);
		weightLayout.setOnClickListener(this);
		findViewById(R.id.entity_newpaper_rlyt).setOnClickListener(this);
		signButton.setOnClickListener(this);
		awardsButton.setOnClickListener(this);
		playGameButton.setOnClickListener(this);
		hitAirButton.setOnClickListener(this);
		boatButton.setOnClickListener(this);
		
	}
	/**
	 * Goes through the activity's own submit on channel 1 with an empty map, not through
	 * StockOperation.
	 */
	private void openBoat() {
		CytanixMap data =new CytanixMap();
		submit(1, 
				InsBoat.BOAT_GAME_BOAT_LIST,
				data,
				new DragonboatJoinCallback(this));
	}
	/**
	 * Sends the entity code together with the current user's display name, looked up by account
	 * code.
	 */
	final void inviteToEntity() {
		CytanixMap data = new CytanixMap();
		data.put(50, entityData.getLong(48));
		String name  = CytanixApp.getInfoLoader().getName(CytanixApp.getInstance().getAccountCode()).toString();
		data.put(256, name);
		submit(1, InsBoat.BOAT_ENTITY_BOAT_ROB, data,
				new BoatGrabCallback(this));
	}
	
	/**
	 * Both keys must be non-zero. For example, 1690 = 1 with 259 = 0 gives false, so the disabled
	 * sign button is shown.
	 */
	private boolean canSign() {
		return entityData.getLong(1690) != 0
				&& entityData.getLong(259) != 0;
	}
	/**
	 * The award button is enabled only when both key 2561 and key 25 are non-zero.
	 */
	private boolean canClaimAwards() {
		return entityData.getLong(2561) != 0
				&& entityData.getLong(25) != 0;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 50:
			// Request code 50 matches the one passed to WeelSilverDetailActivity.start. Only
			// RESULT_OK triggers a reload of the weight.
			if (resultCode == RESULT_OK)
				loadAwardState();
			break;
			
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onBackPressed() {
		// The system back key and the title-bar back button both finish with RESULT_OK.
		setResult(RESULT_OK);
		finish();
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_back_iv:
			//返回
			setResult(RESULT_OK);
			finish();
			break;
		case R.id.entity_llyt:
			Intent intent = new Intent(StockEntityActivity.this, EntityDetailActivity.class);
			// The extras use numeric string keys that mirror the map keys, and extra "660" is set
			// to 1.
			intent.putExtra("48", entityData.getLong(48));
			intent.putExtra("59", entityCode);
			intent.putExtra("651", friendList);
			intent.putExtra("660", 1);		
			startActivity(intent);
			break;
		case R.id.stock_entity_hitair_able_btn:
			final ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
			// This only builds the confirmation; the air request is left to QiClickListener, which
			// is given the dialog.
			dialog.setHint("给商户打气鼓励将消耗您1立方气体！");
			dialog.setOkClickListener(new QiClickListener(this, dialog));
			break;
		case R.id.silver_detail_weight_rlyt:
			// A count of 0 only shows a toast. Any other count opens the silver detail screen for
			// a result with request code 50, so the weight refreshes on return.
			if (silverCount != 0) {
				CytanixMap data = new CytanixMap();
				data.put(48, entityData.getLong(48));
				data.put(1689, weelCode);	
				WeelSilverDetailActivity.start(this, data, 50);
			} else {
				toast("该商家您没有银鱼哦！");
			}
			
			break;
		case R.id.entity_newpaper_rlyt:
			// 到达个人纸条界面
			if (entityCode != 0) {
				MallUrls.openPaperOfType(this,entityData.getLong(48),entityCode, 1);
			}
			
			break;
		case R.id.stock_entity_sign_able_btn:
			// 签到
			stockOperation.checkIn(entityData.getLong(48), new SignInCallback(this));
			break;
		case R.id.stock_entity_boat_able_btn:
			openBoat();
			break;
		case R.id.stock_entity_awards_able_btn:
			// 领取奖品
			stockOperation.claimAward(entityData.getLong(48), new LotteryCallback(this));
			break;
		case R.id.stock_entity_playgame_able_btn:
			// 玩游戏
			toast("功能正在建设中");
			break;
		default:
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stock_entity);
		// The "651" extra must hold the entity map, because initViews and initData both read from
		// it straight away.
		entityData = (CytanixMap) this.getIntent().getSerializableExtra("651");
		levelName = this.getIntent().getStringExtra("692");
		awardsList = new ArrayList<Long>();
		friendList = new ArrayList<Long>();
		

		initViews();
		 initData();
	}
}
