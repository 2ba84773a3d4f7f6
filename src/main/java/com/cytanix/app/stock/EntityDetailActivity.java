/*
 * Screen for one entity's details, identified by the long extra "48", with its type under "660"
 * and an optional list of level counts under "651". onCreate reads these extras, then sets up the
 * header, views and pull-to-refresh. It then creates a StockOperation and fires several queries,
 * each with a callback that is handed this activity. Fields such as phone, the coordinates,
 * newspaperCode and silverCount are package-private and read by onClick; the map, newspaper and
 * silver actions skip their work while those values are zero.
 */
package com.cytanix.app.stock;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsBoat;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatUrlWebModel;
import com.cytanix.app.chat.media.map.FixedMapActivity;
import com.cytanix.app.dragonboat.dialog.GrabBoatDialog;
import com.cytanix.app.friendselect.SelectFriendActivity;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.stock.view.StockEntityDetailSelectModel;
import com.cytanix.app.weel.silver.WeelSilverDetailActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ActionSheetItem;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.widgets.dialog.MenuDialog;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.app.widgets.webview.CytanixWebActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

public class EntityDetailActivity extends CytanixActivity {

	ImageView entityHeadIv;
	TextView entityNameTv;
	TextView addressTv;
	TextView featureDetailTv;
	ImageView activityHeadIv;
	TextView activityNameTv;
	TextView stockCountTv;
	TextView levelTv;
	TextView weightTv;
	private ImageView shareIv;

	Button awardsAbleBtn;
	Button hitAirAbleBtn;
	Button playGameAbleBtn;
	Button signAbleBtn;
	private Button boatAbleBtn;
	
	GrabBoatDialog dragonboatDialog;//龙舟对话框
	
	PullToRefreshBase refreshView;
	
	ConfigurableDialog actionDialog;
	
	/**
	 * Created in loadData; sign and award clicks and the level fallback use it, so it must exist
	 * before them.
	 */
	StockOperation stockApi;
	
	long entityCode;
	ArrayList<Long> stockLevels;
	int entityType;
	long newspaperCode;
	long silverCode;
	long silverCount;
	String phone;
	/**
	 * Coordinates are stored in millionths of a degree; onClick divides them by 10^6 before
	 * opening the map.
	 */
	double longitude;
	double latitude;
	String addressName;
	long introduceCode;
	String websiteUrl;
	/**
	 * Type 1 entities show the level section instead of the mine and activity sections. Clicks on
	 * the header, contact rows and action buttons all go to onClick. The head icon and name are
	 * loaded with the extra argument 3, and the name's key is kept as the content description.
	 */
	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(getResources().getString(R.string.stock_entitydetail_title));
		shareIv = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		shareIv.setVisibility(View.VISIBLE);
		shareIv.setImageResource(R.drawable.ic_titlebar_share);
		shareIv.setOnClickListener(this);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		if(entityType == 1) {
			findViewById(R.id.stock_mine_llyt).setVisibility(View.GONE);
			findViewById(R.id.stock_activity_llyt).setVisibility(View.GONE);
			findViewById(R.id.stock_level_llyt).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.stock_mine_llyt).setVisibility(View.VISIBLE);
			findViewById(R.id.stock_activity_llyt).setVisibility(View.VISIBLE);
			findViewById(R.id.stock_level_llyt).setVisibility(View.GONE);
		}
		
		entityHeadIv = (ImageView) findViewById(R.id.entity_head_iv);
		entityNameTv = (TextView) findViewById(R.id.entity_name_tv);
		addressTv = (TextView) findViewById(R.id.address_tv);
		featureDetailTv = (TextView) findViewById(R.id.entity_feature_detail_tv);
		activityHeadIv = (ImageView) findViewById(R.id.activity_head_iv);
		activityNameTv = (TextView) findViewById(R.id.activity_name_tv);
		stockCountTv = (TextView) findViewById(R.id.stockcount_tv);
		levelTv = (TextView) findViewById(R.id.entity_level_tv);
		weightTv = (TextView) findViewById(R.id.silverfish_weight_tv);
		signAbleBtn = (Button) findViewById(R.id.stock_entity_sign_able_btn);
		awardsAbleBtn = (Button) findViewById(R.id.stock_entity_awards_able_btn);
		playGameAbleBtn = (Button) findViewById(R.id.stock_entity_playgame_able_btn);
		hitAirAbleBtn = (Button) findViewById(R.id.stock_entity_hitair_able_btn);
		boatAbleBtn = (Button) findViewById(R.id.stock_entity_boat_able_btn);
		
		addressTv.setOnClickListener(this);
		findViewById(R.id.entity_phone).setOnClickListener(this);
		findViewById(R.id.entity_introduce_llyt).setOnClickListener(this);
		findViewById(R.id.entity_website_llyt).setOnClickListener(this);
		findViewById(R.id.entity_information_history_tv).setOnClickListener(this);
		findViewById(R.id.entity_newpaper_rlyt).setOnClickListener(this);
		signAbleBtn.setOnClickListener(this);
		awardsAbleBtn.setOnClickListener(this);
		playGameAbleBtn.setOnClickListener(this);
		hitAirAbleBtn.setOnClickListener(this);
		boatAbleBtn.setOnClickListener(this);
		findViewById(R.id.silver_detail_weight_rlyt).setOnClickListener(this);

		initRefresh();
		
		CytanixApp.getInfoLoader().setIcon(entityHeadIv, entityCode, R.drawable.ic_default, 3);
		CytanixString name = CytanixApp.getInfoLoader().getName(entityCode, 3);
		entityNameTv.setContentDescription(name.getKey());
		entityNameTv.setText(name.toString());
		
	}
	
	//分享群
	final void showShareMenu(int i, long sign, long boat, long boatPaper){
		// Offers a single share target, the group entry, and passes the boat values through to
		// BoatShareSelectCallback.
		List<ActionSheetItem> list = new ArrayList<ActionSheetItem>();
        list.add(new ActionSheetItem("群", R.drawable.ic_bottom_share_group, 0));
        new MenuDialog(this, list, new BoatShareSelectCallback(this, sign, i, boat, boatPaper), true);
	}
	final void showConfirmDialog(int i, long sign, long boat, long boatPaper, String signHint, int resId, boolean initMoveState) {
		// Kept in dragonboatDialog; EntityActionClickListener receives the same i, sign, boat and
		// boatPaper values.
		dragonboatDialog = new GrabBoatDialog(this, signHint, resId, initMoveState, new EntityActionClickListener(this, i, sign, boat, boatPaper));
		dragonboatDialog.show();
	}
	//按钮隐藏显示变动
	final void toggleButtons(Button abled, Button display, boolean ableVisble) {
		// Shows exactly one button of a pair. With ableVisble false, for example, the active
		// button is removed from layout and its disabled twin is shown.
		if (ableVisble) {
			abled.setVisibility(View.VISIBLE);
			display.setVisibility(View.GONE);
		} else {
			abled.setVisibility(View.GONE);
			display.setVisibility(View.VISIBLE);
		}
	}
	final void requestEntityLocation(CytanixMap result){
		// The locals latitude and longitude shadow the fields, so the map coordinates are not
		// updated here. All three longs are narrowed to int, which keeps only the low 32 bits of
		// larger values.
		long latitude = result.getLong(783);
		long longitude = result.getLong(259);
		long shortDistance = result.getLong(25);

		stockApi.sendStockOrder(entityCode, (int) latitude, (int) longitude, (int) shortDistance, new StockLevelCallback(this));
	}
	
	private void loadStockInfo() {
		// Type 2 codes request the name info with key 48 set to the entity and key -30432 set to
		// 4, passing the cached name to the callback. Other types only relabel three headings.
		if (CodeUtil.getType(entityCode) == 2) {
			CytanixString name = CytanixApp.getInfoLoader().getCytanixString(entityCode);
			
			CytanixMap map = new CytanixMap();
			map.put(48, entityCode);
			map.put(-30432, 4L);
			CytanixApp.getEngineLoader().submit(0, InsInfo.INFO_NAME, map, new EntityCompanyCallback(this, name));
		} else {
			((TextView) findViewById(R.id.entity_feature_tv)).setText("特色");
			((TextView) findViewById(R.id.tv_tip2)).setText("资讯");
			((TextView) findViewById(R.id.entity_information_history_tv)).setText("历史资讯");
		}
	}
	
	 final boolean canSign(CytanixMap result){
		// True only when keys 1690 and 259 are both non-zero; a reply with 1690 = 5 but 259 = 0
		// gives false.
		return result.getLong(1690) != 0 && result.getLong(259) != 0;
	}
	 
	private void initRefresh() {
		// Only pull-down refresh is enabled; pull-up loading is off.
		refreshView = (PullToRefreshBase) findViewById(R.id.refresh_letter);
		refreshView.setPullLoadEnabled(false);
		refreshView.setPullRefreshEnabled(true);
		refreshView.setOnRefreshListener(new EntityRefreshListener(this));
	}
	
	final boolean canAwards(CytanixMap result){
		// Same shape as canSign, but over keys 2561 and 25.
		return result.getLong(2561) != 0 && result.getLong(25) != 0;
	}
	//根据类型获取字符串
	final String getStockTypeName(CytanixMap result){
		// Values 0 to 5 map to the six rank labels; any other value, after narrowing to int,
		// returns the empty string.
		String name = "";
		int i = (int) result.getLong(692);
		switch (i) {
		case 0://散户
			name = "散户";
			break;
		case 1://铜牌股东
			name = "铜牌股东";
			break;
		case 2://银牌股东
			name = "银牌股东";
			break;
		case 3://金牌股东
			name = "金牌股东";
			break;
		case 4://钻石股东
			name = "钻石股东";
			break;
		case 5://董事会
			name = "董事会";
			break;
		}
		return name;
	}

	private void loadData() {
		// stockApi is created here first because every load below uses it.
		stockApi = new StockOperation();
		loadLevel();
		loadStockCount();
		loadDetail();
		loadInfo();
		
		if(stockLevels != null) {
			findViewById(R.id.show_stock_level_llyt).setVisibility(View.VISIBLE);
			findViewById(R.id.show_nodataLevel).setVisibility(View.GONE);
			// Only a list of exactly six entries is shown, and index 0 is skipped: indexes 1 to 5
			// fill stock_num1 to stock_num5. A null list or any other size falls back to
			// showNoStockLevel.
			if(stockLevels.size() == 6) {
				((TextView)findViewById(R.id.stock_num1)).setText("" + String.valueOf(stockLevels.get(1)));
				((TextView)findViewById(R.id.stock_num2)).setText("" + String.valueOf(stockLevels.get(2)));
				((TextView)findViewById(R.id.stock_num3)).setText("" + String.valueOf(stockLevels.get(3)));
				((TextView)findViewById(R.id.stock_num4)).setText("" + String.valueOf(stockLevels.get(4)));
				((TextView)findViewById(R.id.stock_num5)).setText("" + String.valueOf(stockLevels.get(5)));
			} else {
				showNoStockLevel();
			}
		} else{
			showNoStockLevel();
		}
		
	}
	
	/**
	 * Each loader sends one StockOperation request for entityCode; the callback class it passes
	 * decides how the reply fills the screen.
	 */
	private void loadLevel(){
		stockApi.collectDividend(entityCode, new EntityBaseInfoCallback(this));
	}
	
	private void loadStockCount() {
		stockApi.withdrawStock(entityCode, new SettingTextCallback(this));
	}
	
	private void loadDetail(){
		stockApi.transferStock(entityCode, 0, new PaperCallback(this));
	}
	
	private void showNoStockLevel(){
		// Called when no usable level list came with the intent; it queries the entity detail
		// through ShowDataCallback instead.
		stockApi.queryEntityDetail(entityCode, new ShowDataCallback(this));
	}
	
	final void refreshAccountState() {
		// Uses the signed-in account code; onActivityResult calls this again when request 50
		// returns RESULT_OK.
		stockApi.queryHolding(entityCode, CytanixApp.getInstance().getAccountCode(), new StockCountCallback(this));
	}
	
	private void loadInfo(){
		stockApi.pumpAir(entityCode, new BoatVisibilityCallback(this));
	}
	
	private void submitBoat(){
		// Sends an empty map; BoatRaceCallback handles the boat list reply.
		submit(1, InsBoat.BOAT_GAME_BOAT_LIST, new CytanixMap(), new BoatRaceCallback(this));
	}
	final void submitAccountName() {
		// Key 50 holds the entity and key 256 the current user's display name from the info
		// loader.
		CytanixMap in = new CytanixMap();
		in.put(50, entityCode);
		in.put(256, CytanixApp.getInfoLoader().getName(CytanixApp.getInstance().getAccountCode()).toString());
		submit(1, InsBoat.BOAT_ENTITY_BOAT_ROB, in, new GrabBoatCallback(this));
	}
	//显示空信息layout
	final void showNoData() {
		// Only type 1 shows the level section, so only then is it swapped for the empty view. Sign
		// and award fall back to their disabled buttons whatever the type.
		if(entityType == 1) {
			findViewById(R.id.show_stock_level_llyt).setVisibility(View.GONE);
			findViewById(R.id.show_nodataLevel).setVisibility(View.VISIBLE);
		}
		
		toggleButtons(signAbleBtn, (Button) findViewById(R.id.stock_entity_sign_unable_btn), false);
		toggleButtons(awardsAbleBtn, (Button) findViewById(R.id.stock_entity_awards_unable_btn), false);

		findViewById(R.id.show_data).setVisibility(View.GONE);
		findViewById(R.id.show_nodata).setVisibility(View.VISIBLE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 50 is the one passed to WeelSilverDetailActivity.start, so an OK return
		// from that screen re-queries the holding.
		switch (requestCode) {
		case 50:
			if (resultCode == RESULT_OK) {
				refreshAccountState();
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.address_tv://地图查看
			// Example: a stored longitude of 113250000 becomes 113.25 degrees. Both values must be
			// non-zero, or the tap does nothing.
			if (longitude != 0 && latitude != 0) {
				Intent i = new Intent(this, FixedMapActivity.class);
				i.putExtra("double_lng", longitude / Math.pow(10, 6));
				i.putExtra("double_lat", latitude / Math.pow(10, 6));
				i.putExtra("addressName", addressName);
				startActivity(i);
			}
			break;
		case R.id.silver_detail_weight_rlyt:
			// With a zero silver count, a toast replaces opening the detail screen; otherwise the
			// map passes the entity and silverCode under keys 48 and 1689.
			if (silverCount != 0) {
				CytanixMap silverMap = new CytanixMap();
				silverMap.put(48, entityCode);
				silverMap.put(1689, silverCode);
				WeelSilverDetailActivity.start(this, silverMap, 50);
			} else {
				toast("该商家您没有银鱼哦！");
			}
			break;
		case R.id.entity_newpaper_rlyt:
			// A zero newspaperCode makes the tap do nothing.
			if(newspaperCode != 0) {
				MallUrls.openPaperOfType(this, entityCode, newspaperCode, 1);
			}
			break;
		case R.id.stock_entity_sign_able_btn://签到
			stockApi.checkIn(entityCode, new SignCallback(this));
			break;
		case R.id.stock_entity_awards_able_btn:
			stockApi.claimAward(entityCode, new AwardCallback(this));
			break;
		case R.id.stock_entity_playgame_able_btn:
			toast("功能正在建设中");
			break;
		case R.id.stock_entity_hitair_able_btn://给商户打气
			//确定对话框
			final ConfigurableDialog hitAirDialog = new ConfigurableDialog(this, 1);
			hitAirDialog.setHint("给商户打气鼓励将消耗您1立方气体！");
			hitAirDialog.setOkClickListener(new CheerClickListener(this, hitAirDialog));
			break;
		case R.id.stock_entity_boat_able_btn:
			submitBoat();
			break;
		case R.id.entity_phone:
			Intent intent;
			// ACTION_DIAL opens the dialer with the number filled in rather than placing the call;
			// the new-task flag is set on the intent.
			intent = new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + phone));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		case R.id.entity_introduce_llyt:
			MallUrls.openPaperOfType(this, entityCode, introduceCode, 1);
			break;
		case R.id.entity_website_llyt:
			CytanixWebActivity.start(this, ChatUrlWebModel.class, websiteUrl, null);
			break;
		case R.id.entity_information_history_tv:
			// Passes code 0 with type 7, unlike the introduce row, which passes introduceCode with
			// type 1.
			MallUrls.openPaperOfType(this, entityCode, 0, 7);
			break;
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			// The share picker gets the entity code and a true flag in its extras, with request
			// code 0.
			Bundle extras = new Bundle();
			extras.putLong("stock_entitycode_key", entityCode);
			extras.putBoolean("stock_flag_key", true);
			SelectFriendActivity.startSelectFriendActivity(this, StockEntityDetailSelectModel.class, extras, 0);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stock_entitydetail);
		// Extras use string keys. A missing entity code reads as 0, a missing type as 0 (the
		// non-type-1 layout), and a missing level list as null.
		entityCode = this.getIntent().getLongExtra("48", 0L);
		entityType = this.getIntent().getIntExtra("660", 0);
		stockLevels = (ArrayList<Long>) this.getIntent().getSerializableExtra("651");
		// Order matters: initViews reads entityType, set above. loadData creates stockApi after
		// the views exist, since its fallback path and the click handlers use both.
		loadStockInfo();
		initViews();
		loadData();
	}

}
