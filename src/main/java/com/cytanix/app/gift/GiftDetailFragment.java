/*
 * Shows one gift item's detail screen from the map passed as the "item" argument. onCreate reads
 * the owner account (key 5) and code (key 48) from that map. onCreateView inflates the layout, and
 * initViews binds the widgets and renders the ware, owner, remind and button sections; loadDetail
 * then asks the host GiftDetailActivity for fresh data through a callback. Two tests decide which
 * sections and which of the six action buttons appear: whether key 5 equals
 * application.getAccountCode(), and the state value under key 682. Every server request goes
 * through the host activity, so the host must be a GiftDetailActivity.
 */
package com.cytanix.app.gift;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGift;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.gift.order.GiftSubmitOrderActivity;
import com.cytanix.app.gift.util.GiftChooseDialog;
import com.cytanix.app.gift.util.GiftDialog;
import com.cytanix.app.gift.util.GiftResultListener;
import com.cytanix.app.gift.util.GiftUtil;
import com.cytanix.app.gift.wish.GiftRecordListActivity;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.widgets.picker.ArcView;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * Uses the inherited baseActivity and application fields, and passes clicks on to the base class's
 * onClick after handling them here.
 */
public class GiftDetailFragment extends CytanixFragment {

	private final String TAG = "GiftDetailFragment";

	// request
	private final int REQUEST_CODE_1 = 100;
	private final int REQUEST_CODE_2 = 101;
	private final int REQUEST_CODE_3 = 110;
	private final int REQUEST_CODE_4 = 111;

	// state
	public final int STATE_AVAILABLE = 0;
	public final int STATE_1 = 1;
	public final int STATE_2 = 2;
	public final int STATE_SOLD_OUT = 3; // 已卖完
	public final int STATE_4 = 4; // 已过期
	public final int STATE_5 = 5;
	public final int STATE_OVERDUE = 6;
	public final int STATE_16 = 16;
	public final int STATE_17 = 17;
	public final int STATE_32 = 32;
	public final int STATE_33 = 33;
	public final int STATE_34 = 34;

	private final int MODE_A = 0;
	private final int MODE_B = 1;

	/**
	 * Root of the inflated layout; the button bar and the walk icon are looked up through it after
	 * initViews.
	 */
	private View rootView;
	
	ListView recordListView;

	private ScrollView scrollView;
	ImageView wareImage;
	private TextView wareCountText;
	TextView wareInfoText;

	private LinearLayout ownerLayout;
	private ImageView ownerHeadImage;
	private TextView ownerNameText;
	private ImageView ownerTagImage;

	private LinearLayout ownerSpecialLayout;
	private ImageView ownerSpecialHeadImage;
	private TextView ownerSpecialNameText;
	private ImageView ownerSpecialTagImage;

	private View widthLine;

	private TextView timeText;
	private RelativeLayout remindLayout;
	private ImageView remindTagImage;
	private TextView remindText;
	private ImageView remindSealImage;

	private ImageView giftHeadImage;
	private TextView giftNameText;
	private ImageView giftHideImage;
	private ArcView growArc;
	private TextView growText;

	private LinearLayout feedButton;
	private LinearLayout touchButton;
	private LinearLayout walkButton;
	private LinearLayout exchangeButton;
	private LinearLayout recordButton;
	private LinearLayout deleteButton;

	private GiftDialog feedDialog;

	/**
	 * Copied from key 5 in onCreate and passed to the record list screen as "giftAccount".
	 */
	private long giftAccount;

	/**
	 * Copied from key 48 in onCreate and passed as "gift_code" to both the order and record
	 * screens.
	 */
	private long giftCode;
	/**
	 * 一键养成确认对话框
	 */
	ConfigurableDialog confirmDialog;

	GiftDetailAdapter adapter;

	LinearLayout noneLayout;
	
	private GiftChooseDialog walkDialog;
	
	private SharedPreferences prefs;

	CytanixMap giftInfo;
	Bitmap bitmap;

	ArrayList<CytanixMap> recordList;

	GiftDetailActivity activity;
	
	GiftDialog pendingDialog;

	/**
	 * Stores the map under "item" in the arguments bundle, so it is kept when the fragment is
	 * re-created; onCreate reads it back from there.
	 */
	public static GiftDetailFragment newInstance(CytanixMap info) {
		GiftDetailFragment f = new GiftDetailFragment();

		Bundle args = new Bundle();
		args.putSerializable("item", info);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A missing argument becomes an empty map, so the reads below always have a map object to
		// work on.
		if (getArguments().getSerializable("item") == null) {
			giftInfo = new CytanixMap();
		} else {
			giftInfo = (CytanixMap) getArguments().getSerializable("item");
		}
		
		if(giftInfo != null){
			giftAccount = giftInfo.getLong(5);
			giftCode = giftInfo.getLong(48);
			prefs = baseActivity.getSharedPreferences("gift", 0);
			// The cast throws ClassCastException if the host is another activity type; every
			// request helper below calls through this field.
			activity = ((GiftDetailActivity) getActivity());
		}
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the root's XML layout params are not applied here.
		rootView = inflater.inflate(R.layout.fragment_gift_detail, null);
		
		initViews();

		loadDetail();

		return rootView;
	}

	private void initViews() {
		noneLayout = (LinearLayout) rootView.findViewById(R.id.detail_none_llyt);
		scrollView = (ScrollView) rootView.findViewById(R.id.detail_scrollview);
		wareImage = (ImageView) rootView.findViewById(R.id.detail_ware_iv);
		wareCountText = (TextView) rootView.findViewById(R.id.detail_ware_count_tv);
		wareInfoText = (TextView) rootView.findViewById(R.id.detail_ware_info_tv);

		ownerLayout = (LinearLayout) rootView.findViewById(R.id.detail_owner_llyt);
		ownerHeadImage = (ImageView) rootView.findViewById(R.id.detail_owner_head_iv);
		ownerNameText = (TextView) rootView.findViewById(R.id.detail_owner_name_tv);
		ownerTagImage = (ImageView) rootView.findViewById(R.id.detail_owner_tag_iv);

		ownerSpecialLayout = (LinearLayout) rootView.findViewById(R.id.detail_owner_special_llyt);
		ownerSpecialHeadImage = (ImageView) rootView.findViewById(R.id.detail_owner_special_head_iv);
		ownerSpecialNameText = (TextView) rootView.findViewById(R.id.detail_owner_special_name_tv);
		ownerSpecialTagImage = (ImageView) rootView.findViewById(R.id.detail_owner_special_tag_iv);

		widthLine = rootView.findViewById(R.id.detail_width_line);

		timeText = (TextView) rootView.findViewById(R.id.detail_time_tv);
		remindLayout = (RelativeLayout) rootView.findViewById(R.id.detail_remind_rlyt);
		remindTagImage = (ImageView) rootView.findViewById(R.id.detail_remind_tag_iv);
		remindText = (TextView) rootView.findViewById(R.id.detail_remind_tv);
		remindSealImage = (ImageView) rootView.findViewById(R.id.detail_remind_iv);

		giftHeadImage = (ImageView) rootView.findViewById(R.id.detail_gift_head_iv);
		giftNameText = (TextView) rootView.findViewById(R.id.detail_gift_name_tv);
		giftHideImage = (ImageView) rootView.findViewById(R.id.detail_gift_hide_iv);
		growArc = (ArcView) rootView.findViewById(R.id.detail_gift_grow_arcv);
		growText = (TextView) rootView.findViewById(R.id.detail_gift_grow_tv);

		growArc.setArcColor(Color.parseColor("#43B1F0"));
		growArc.setTrackColor(Color.parseColor("#EEEEEE"));
		growArc.setIconResource(R.drawable.ic_gift_detail_grow);

		recordListView = (ListView) rootView.findViewById(R.id.detail_record_listview);
		recordListView.setScrollingCacheEnabled(false);

		adapter = new GiftDetailAdapter(baseActivity, 0);
		recordListView.setAdapter(adapter);


		feedButton = (LinearLayout) rootView.findViewById(R.id.detail_btn_feed);
		touchButton = (LinearLayout) rootView.findViewById(R.id.detail_btn_touch);
		walkButton = (LinearLayout) rootView.findViewById(R.id.detail_btn_walk);
		recordButton = (LinearLayout) rootView.findViewById(R.id.detail_btn_record);
		exchangeButton = (LinearLayout) rootView.findViewById(R.id.detail_btn_exchange);
		deleteButton = (LinearLayout) rootView.findViewById(R.id.detail_btn_delete);
		
		// Sections render from the argument map at once; noneLayout is hidden first because
		// showStateButtons sets it visible again for STATE_OVERDUE.
		if (giftInfo != null) {
			noneLayout.setVisibility(View.GONE);
			showWare(giftInfo);
			showOwner(giftInfo);
			showRemind(giftInfo);
			showStateButtons(giftInfo);
		}
	}

	/**
	 * 显示鱼崽数据
	 * 
	 * @param info
	 */
	private void showGiftInfo(CytanixMap info, int resId) {
		if (info != null) {
			
			// Key 1687 is formatted with the expiry-date pattern shown.
			timeText.setText(GiftUtil.formatTime("到期时间：yyyy年MM月dd日", info.getLong(1687)));
			
			// The value under key 25 selects both the icon and the name.
			giftHeadImage.setImageResource(GiftUtil.getGiftIconRes((int) info.getLong(25)));
			giftNameText.setText(GiftUtil.getWordByIndex((int) info.getLong(25)));
			giftHeadImage.setOnLongClickListener(new RaiseLongClickListener(GiftDetailFragment.this, info));
			
			// Key 643 drives both the hide marker and the host's menu; values other than 0 and 1
			// change neither.
			if(info.getLong(643) == 0){
				giftHideImage.setVisibility(View.GONE);
				activity.setHideMenu();
			}else if(info.getLong(643) == 1){
				giftHideImage.setVisibility(View.VISIBLE);
				activity.setShowMenu();
			}
			
			// Key 669 is passed as the current growth and key 17 as the maximum.
			setGrowth((int) info.getLong(669), (int) info.getLong(17));
		}

	}
	
	/**
	 * 请求详情数据
	 */
	final void loadDetail() {

		// Sends keys 5 and 48 with the fixed arguments 2 and 0; GiftDetailLoadCallback holds this
		// fragment for the reply.
		activity.submitGiftReceive( giftInfo.getLong(5), 2,
				giftInfo.getLong(48), 0, new GiftDetailLoadCallback(GiftDetailFragment.this));
		
	}

	/**
	 * 显示商品的头部信息
	 * 
	 * @param info
	 */
	final void showWare(CytanixMap info) {
		if (info != null) {
			// Image is requested by the ware code under key 10 and drawn into the view by its
			// callback.
			loadWareImage(wareImage, info.getLong(10));
			wareImage.setOnClickListener(this);
			// Only the owner sees the quantity (key 693) and triggers requestAction with ware key
			// 10 and product key 283; for anyone else, both ware texts are hidden.
			if(info.getLong(5) == application.getAccountCode()){
				wareCountText.setText("数量：" + info.getLong(693));
				requestAction(0, info.getLong(10), info.getLong(283));
			}else{
				wareCountText.setVisibility(View.GONE);
				wareInfoText.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 显示领取人信息
	 * 
	 * @param info
	 */
	final void showOwner(CytanixMap info) {
		if (info != null) {
			
			// The owner row is shown only when the item belongs to another account. Key 682 picks
			// the plain row when it is 0 and the special row for any other value, and the other
			// row is hidden.
			long entity = info.getLong(5);
			if(entity != application.getAccountCode()){
				long specialGift = info.getLong(682);
				if(specialGift == 0){
					ownerLayout.setVisibility(View.VISIBLE);
					ownerSpecialLayout.setVisibility(View.GONE);
					ownerTagImage.setVisibility(View.VISIBLE);
					CytanixApp.getInfoLoader().setIcon(ownerHeadImage, entity);
					CytanixApp.getInfoLoader().setName(ownerNameText, entity, 0.0F);
					activity.loadIcon(ownerTagImage, entity);
				}else{
					ownerLayout.setVisibility(View.GONE);
					ownerSpecialLayout.setVisibility(View.VISIBLE);
					ownerSpecialTagImage.setVisibility(View.VISIBLE);
					CytanixApp.getInfoLoader().setIcon(ownerSpecialHeadImage, entity);
					CytanixApp.getInfoLoader().setName(ownerSpecialNameText, entity, 0.0F);
					activity.loadIcon(ownerSpecialTagImage, entity);
				}
			}else{
				ownerLayout.setVisibility(View.GONE);
				ownerSpecialLayout.setVisibility(View.GONE);
			}
		}
	}

	private void loadRecord(int entity_code, long fish_template) {
		activity.submitGiftFish(entity_code, fish_template, 0, 0L, new GiftDeleteCallback(GiftDetailFragment.this));
	}

	/**
	 * 请求商品图片
	 */
	private void loadWareImage(ImageView view, long wareCode) {
		// Key 5 carries the ware code and the other keys carry fixed values; WareImageCallback
		// receives the target view so the reply can be drawn into it.
		CytanixMap map = new CytanixMap();
		map.put(-30432, 3L);
		map.put(5, wareCode);
		map.put(-30457, 41216L);
		map.put(647, 1L);
		map.put(-32761, 1L);
		CytanixApp.getEngineLoader().submit(2, InsGift.GIFT_LOAD_PRODUCT_PHOTO, map, new WareImageCallback(this, view));
	}
	
	/**
	 * 弹出一键养成确认对话框
	 */
	final void showConfirmDialog(final CytanixMap info) {
		// The dialog is built once and reused. The confirm listener is replaced on each call so it
		// acts on the latest map, and show is skipped while the dialog is already visible.
		if (confirmDialog == null) {
			confirmDialog = new ConfigurableDialog(baseActivity, 1);
			confirmDialog.setMessage("您确定要一键养成鱼崽？");
		}
		confirmDialog.setConfirmListener(new GiftOperateClickListener(GiftDetailFragment.this,  info));

		if (!confirmDialog.isShowing()) {
			confirmDialog.show();
		}
	}

	/**
	 * 显示提示信息
	 * 
	 * @param info
	 */
	final void showRemind(CytanixMap info) {
		if (info != null) {
			// mark becomes 1 for the user's own item; it selects the "mine" text and shows the
			// divider line.
			int mark = 0;
			if(info.getLong(5) == application.getAccountCode()){
				mark = 1;
			}
			
			// Value 0 hides the remind block and divider; 1, 3 and 4 show it with their own tag,
			// seal and text; any other value leaves them unchanged. For example, 3 on another
			// account's item shows the help tag, the sold-out seal and gift_detail_remind_soldout,
			// and leaves widthLine untouched.
			if (info.getLong(682) == 0) {

				remindLayout.setVisibility(View.GONE);
				widthLine.setVisibility(View.GONE);

			} else if (info.getLong(682) == 1) {
				if(mark == 0){
					remindLayout.setVisibility(View.VISIBLE);
					remindTagImage.setImageResource(R.drawable.ic_gift_tag_growup);
					remindText.setText(R.string.gift_detail_remind_growup);
					remindSealImage.setImageResource(R.drawable.ic_gift_seal_growup);
				}else{
					remindLayout.setVisibility(View.VISIBLE);
					remindTagImage.setImageResource(R.drawable.ic_gift_tag_growup);
					remindText.setText(R.string.gift_detail_remind_mine_growup);
					remindSealImage.setImageResource(R.drawable.ic_gift_seal_growup);
					widthLine.setVisibility(View.VISIBLE);
				}
				
			} else if (info.getLong(682) == 3) {
				remindLayout.setVisibility(View.VISIBLE);
				remindTagImage.setImageResource(R.drawable.ic_gift_tag_help);
				remindSealImage.setImageResource(R.drawable.ic_gift_seal_soldout);
				if(mark == 0){
					remindText.setText(R.string.gift_detail_remind_soldout);
				}else{
					remindText.setText(R.string.gift_detail_remind_mine_soldout);
					widthLine.setVisibility(View.VISIBLE);
				}
				
			} else if (info.getLong(682) == 4) {
				remindLayout.setVisibility(View.VISIBLE);
				remindTagImage.setImageResource(R.drawable.ic_gift_tag_help);
				
				remindSealImage.setImageResource(R.drawable.ic_gift_seal_overdue);
				if(mark == 0){
					remindText.setText(R.string.gift_detail_remind_overdue);
				}else{
					remindText.setText(R.string.gift_detail_remind_mine_overdue);
					widthLine.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * 根据状态设置按钮的隐藏和显示
	 * 
	 * @param info
	 */
	final void showStateButtons(CytanixMap info) {
		// Same state key and owner test as showRemind.
		int object = (int) info.getLong(682);
		int mark = 0;
		if(info.getLong(5) == application.getAccountCode()){
			mark = 1;
		}
		// setButtonsVisible takes its flags in the order feed, touch, walk, record, exchange,
		// delete. In STATE_AVAILABLE, for example, an own item shows feed, walk and record, while
		// another account's item shows touch and record.
		switch (object) {
		case STATE_AVAILABLE:
			if(mark == 1){
				showGiftInfo(info, 0);
				// The walk icon follows key 643: the plain icon for 0 and the hidden variant for
				// 1.
				if (info.getLong(643) == 0) {
					ImageView walkImage = ((ImageView) rootView.findViewById(R.id.detail_btn_walk_iv));
					walkImage.setImageResource(R.drawable.btn_gift_walk);
				} else if (info.getLong(643) == 1) {
					ImageView walkImage = ((ImageView) rootView.findViewById(R.id.detail_btn_walk_iv));
					walkImage.setImageResource(R.drawable.btn_gift_walk_hide);
				}
				setButtonsVisible(1, 0, 1, 1, 0, 0);
			}else{
				showGiftInfo(info, 0);
				setButtonsVisible(0, 1, 0, 1, 0, 0);
			}
			break;
		case STATE_1:
			
			if(mark == 1){
				showGiftInfo(info, 0);
				setButtonsVisible(0, 0, 0, 1, 1, 0);
			}else{
				showGiftInfo(info, 0);
				setButtonsVisible(0, 0, 0, 0, 0, 0);
			}
			break;
		// 已卖完
		case STATE_SOLD_OUT:
			showGiftInfo(info, R.drawable.ic_gift_seal_soldout);

			if(mark == 1){
				setButtonsVisible(0, 0, 0, 1, 0, 1);
			}else{
				setButtonsVisible(0, 0, 0, 0, 0, 0);
			}

			// The growth text and record list are hidden because this state has no growth to show.
			growText.setVisibility(View.GONE);
			recordListView.setVisibility(View.GONE);
			break;
		// 已经过期
		case STATE_4:

			showGiftInfo(info, R.drawable.ic_gift_seal_overdue);

			if(mark ==1){
				setButtonsVisible(0, 0, 0, 1, 0, 1);
			}else{
				setButtonsVisible(0, 0, 0, 0, 0, 0);
			}

			growText.setVisibility(View.GONE);
			recordListView.setVisibility(View.GONE);
			break;
		case STATE_5:
			showGiftInfo(info, R.drawable.ic_gift_seal_soldout);
			
			if(mark ==1){
				setButtonsVisible(0, 0, 0, 0, 0, 0);

			}else{
				setButtonsVisible(0, 0, 0, 0, 0, 0);
			}

			growText.setVisibility(View.GONE);
			recordListView.setVisibility(View.GONE);
			break;

		// 所有按钮均不可见
		case STATE_16:
			showGiftInfo(info, 0);
			setButtonsVisible(0, 0, 0, 0, 0, 0);
			break;
			
		// Only the empty layout is shown; no gift info or buttons are set for this state.
		case STATE_OVERDUE:
			noneLayout.setVisibility(View.VISIBLE);
			break;
		}
	}
	
	/**
	 * 设置有生长率的值
	 * 
	 * @param grown
	 *            当前生长率
	 * @param max
	 *            最大生长率
	 */
	private void setGrowth(int grown, int max) {
		// Progress is an integer percentage. With grown 30 and max 120, 3000/120 = 25, so the arc
		// gets 25.0 and the text reads 30/120. Integer division drops fractions: 1 of 3 gives 33.
		// A max of 0 skips the division and shows 0/0.
		if (max != 0) {
			int num = ((grown * 100) / max);
			float angle = num;
			growArc.setProgress(angle);
			growText.setText(grown + "/" + max);
		} else {
			int num = 0;
			float angle = num;
			growArc.setProgress(angle);
			growText.setText(0 + "/" + 0);
		}
	}

	/**
	 * Makes the button bar visible, then applies each flag in turn: a negative flag leaves that
	 * button untouched, 0 hides it, and any other value shows it and makes this fragment its click
	 * handler.
	 */
	private void setButtonsVisible(int feed, int touch, int walk, int record, int exchange, int delete) {
		rootView.findViewById(R.id.detail_btn_llyt).setVisibility(View.VISIBLE);
		
		if (feed >= 0) {
			if (feed != 0) {
				feedButton.setVisibility(View.VISIBLE);
				feedButton.setOnClickListener(this);
			} else {
				feedButton.setVisibility(View.GONE);
			}
		}

		if (touch >= 0) {
			if (touch != 0) {
				touchButton.setVisibility(View.VISIBLE);
				touchButton.setOnClickListener(this);
				touchButton.setOnLongClickListener(touchLongClickListener);
			} else {
				touchButton.setVisibility(View.GONE);
			}
		}
		
		if (walk >= 0) {
			if (walk != 0) {
				walkButton.setVisibility(View.VISIBLE);
				walkButton.setOnClickListener(this);
			} else {
				walkButton.setVisibility(View.GONE);
			}
		}

		if (record >= 0) {
			if (record != 0) {
				recordButton.setVisibility(View.VISIBLE);
				recordButton.setOnClickListener(this);
			} else {
				recordButton.setVisibility(View.GONE);
			}
		}

		if (exchange >= 0) {
			if (exchange != 0) {
				exchangeButton.setVisibility(View.VISIBLE);
				exchangeButton.setOnClickListener(this);
			} else {
				exchangeButton.setVisibility(View.GONE);
			}
		}

		if (delete >= 0) {
			if (delete != 0) {
				deleteButton.setVisibility(View.VISIBLE);
				deleteButton.setOnClickListener(this);
			} else {
				deleteButton.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * 触摸按钮的长按监听
	 */
	final View.OnLongClickListener touchLongClickListener = new DetailLongClickListener(GiftDetailFragment.this);

	private void requestAction(int type, long targetCode, long callCode) {
		// Sends the ware and product codes with fixed arguments; GiftDetailSpecCallback receives
		// the reply.
		activity.submitGiftOrder( 2, 0, 1, targetCode, callCode, new GiftDetailSpecCallback(GiftDetailFragment.this));
	}

	private void requestGiftInfo(long entityCode, int type) {
		// Sends the type and entity code; GiftRaiseCallback holds this fragment for the reply.
		activity.submitGiftCount(type, entityCode, new GiftRaiseCallback(GiftDetailFragment.this));
	}

	void requestOrder(long entity, long recvEntity) {
		// Sends both entity codes with fixed arguments 2 and 0; GiftDetailRefreshCallback receives
		// the reply.
		activity.submitGiftRecord( entity, 2, recvEntity, 0,
						new GiftDetailRefreshCallback(GiftDetailFragment.this));
	}

	@Override
	public void onClick(View v) {
		// Ids come from views that showWare and setButtonsVisible registered with this fragment.
		switch (v.getId()) {
		case R.id.detail_ware_iv:
			MallUrls.openGift(activity, "giftDetail", giftInfo.getLong(48));
			break;

		case R.id.detail_btn_feed:
			// Feed and touch share one lazily built dialog, with feedListener set once; bindData
			// is called only while it is not showing.
			if (feedDialog == null) {
				feedDialog = new GiftDialog(activity, 0, 21);
				feedDialog.setResultListener(feedListener);
			}
			
			if (!feedDialog.isShowing()) {
				feedDialog.bindData(giftInfo);
			}
			break;

		case R.id.detail_btn_touch:
			if (feedDialog == null) {
				feedDialog = new GiftDialog(activity, 0, 21);
				feedDialog.setResultListener(feedListener);
			}
			
			if (!feedDialog.isShowing()) {
				feedDialog.bindData(giftInfo);
			}
			break;

		case R.id.detail_btn_walk:
			long hide = giftInfo.getLong(643);
			// A hidden item (key 643 equal to 1) returns here, so super.onClick is skipped for
			// this click.
			if(hide == 1){
				return;
			}else{
				if (walkDialog == null) {
					// Built with the map current at the first click and reused after that.
					walkDialog = new GiftChooseDialog(activity, giftInfo);
				}
				
				if (!walkDialog.isShowing()) {
					walkDialog.show();
				}

			}
			break;
			
		case R.id.detail_btn_exchange:
			Intent intent = new Intent(baseActivity, GiftSubmitOrderActivity.class);
			intent.putExtra("gift_code", giftCode);
			intent.putExtra("gift_ware", giftInfo.getLong(10));
			intent.putExtra("gift_product", giftInfo.getLong(283));
			intent.putExtra("gift_count", giftInfo.getLong(693));

			// Started for a result with request code 6.
			startActivityForResult(intent, 6);
			break;

		case R.id.detail_btn_record:
			Intent recordIntent = new Intent(baseActivity, GiftRecordListActivity.class);
			recordIntent.putExtra("giftAccount", giftAccount);
			recordIntent.putExtra("gift_code",giftCode);
			recordIntent.putExtra("gift_growmax", (int) giftInfo.getLong(17));
			startActivity(recordIntent);
			break;

		case R.id.detail_btn_delete:
			activity.giftUtil.showDialog(activity, getString(R.string.gift_deletegift_notice), new GiftMenuClickListener(this));
			break;
		}
		
		// Runs after every case except the early return for a hidden walk.
		super.onClick(v);
	}
	
	/**
	 * Sizes the list to show all rows. It sums each row's height measured without constraints,
	 * then adds one divider between each pair of rows. Three 60px rows with a 1px divider give 180
	 * + 2 = 182, and that height is set on recordListView.
	 */
	public void fitListHeight(ListView listView){
		
		ListAdapter listAdapter = listView.getAdapter();
		if(listAdapter != null){
			int totalheight = 0;
			int count = listAdapter.getCount();
			
			for (int i = 0; i < count; i++) {
				
				View listItem = listAdapter.getView(i, null, listView);
				listItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
				
				totalheight += listItem.getMeasuredHeight();
				
			}
			
			ViewGroup.LayoutParams params = recordListView.getLayoutParams();
			params.height = totalheight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
			
			recordListView.setLayoutParams(params);
		}
		
	}
	
	/**
	 * Result listener for the feed dialog, built along with the fragment.
	 */
	final GiftResultListener feedListener = new GiftDetailLoadListener(this);
}
