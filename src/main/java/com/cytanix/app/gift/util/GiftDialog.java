/*
 * Dialog for feeding one's own item or touching another account's item, driven by the CytanixMap
 * given to bindData. bindData reads the owner, ware and fish codes, picks mode 0 when the
 * logged-in account is the owner and mode 2 otherwise, sets the layout through setupLayout, then
 * wires views and listeners through initEditViews or initFeedViews before showing. The listener
 * classes read package fields such as info, inputView, touchedAccount and layoutType and call back
 * into submitFeed, submitTouch, submitWareFeed and saveTouch. Those methods post requests to the
 * engine loader, whose callbacks report to resultListener. bindData must follow construction, and
 * setResultListener must be called before any reply.
 */
package com.cytanix.app.gift.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.CytanixDialog;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGift;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class GiftDialog extends CytanixDialog {
	
	/**
	 * Character limit for the touch-count field in initFeedViews, so at most four digits can be
	 * typed.
	 */
	private static final int MAX_FEED = 4;

	CytanixActivity activity;
	
	/**
	 * Opened in bindData, so getTouchTime and saveTouch must not run before bindData.
	 */
	private SharedPreferences prefs;
	
	/**
	 * Set by the caller. In mode 2, 21 shows the one-tap confirmation, while 22 and 23 show the
	 * count input; 23 also submits with wareLimit 2 in TouchConfirmListener.
	 */
	int layoutType;
	
	/**
	 * Record from bindData; the submit methods and FeedResultCallback read and update its keys.
	 */
	CytanixMap info;
	long wareCode;
	private long wareId;// wareId = 0 无商品图片、 非0：有商品的喂食界面
	/**
	 * Read from key -32750 and sent back only when submitTouch gets wareLimit 2.
	 */
	private long touchLimit;
	
	long accountCode;// accountCode：登陆者
	private long ownerCode, fishCode;// ownerCode：拥有者,fishCode:鱼崽Code
	/**
	 * Loaded in initEditViews, toggled by TouchCheckListener and persisted by TouchConfirmListener
	 * through saveTouch.
	 */
	long touchedAccount;// 当天已摸鱼情况：0无标识，非0摸过鱼 
	TextView operationView;// (默认模式)首次摸鱼标识 
	
	private int mode;// 0喂食界面、2摸鱼界面
	
	private ImageView headImage;
	private ImageView wareImage;
	EditText inputView;	
	private TextView unitView, titleView;
	
	GiftResultListener resultListener;
	
	public GiftDialog(Context context, int wareId, int layoutType) {
		this(context, R.style.BaseDialogStyle, wareId, layoutType);
	}
	public GiftDialog(Context context, int theme, int wareId, int layoutType) {
		super(context, theme);
		// Keeps the keyboard hidden when the dialog opens and resizes the window when the keyboard
		// does appear.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// The context must be an CytanixActivity or this cast throws.
		this.activity = (CytanixActivity) context;
		this.wareId = wareId;
		this.layoutType = layoutType;
	}
	
	// 喂食按钮确定监听
	View.OnClickListener feedListener = new FeedConfirmListener(this);
	
	/** 首次摸鱼标识 */
	View.OnClickListener checkListener = new TouchCheckListener(this);
	
	/** 摸鱼界面按钮确定监听 */
	View.OnClickListener touchListener = new TouchConfirmListener(this);
	
	public void bindData(CytanixMap data) {
		this.info = data;
		this.ownerCode = info.getLong(5);
		this.wareCode = info.getLong(48);
		this.prefs = activity.getSharedPreferences("giftTouch", Context.MODE_PRIVATE);
		this.accountCode = activity.mApplication.getAccountCode();
		// Example: ownerCode 7 with accountCode 7 gives mode 0, the gram input; ownerCode 8 with
		// accountCode 7 gives mode 2.
		this.mode = ownerCode != accountCode ? 2 : 0;
		this.fishCode = info.getLong(675);
		this.touchLimit = info.getLong(-32750);
		
		// The content view must be set before the init methods call findViewById.
		setupLayout();
		if (mode == 0) {
			initEditViews();
			this.show();
		} else {
			if (layoutType == 21) {
				// The saved flag equals the account code only after a confirmation saved the
				// checked state. The key has no date in it, so once that happens this skips the
				// dialog for that account.
				if (getTouchTime() != accountCode) { //今天未摸，则显示摸鱼确认界面
					initEditViews();
					this.show();
				} else { //今天已摸则直接摸1次
					// No dialog is shown on this path, but FeedResultCallback still handles the
					// reply and calls resultListener.
					touch(1);
				}
			} else {
				// In mode 2, layoutType must be 21, 22 or 23, because setupLayout sets no content
				// view for other values.
				initFeedViews();
				this.show();
			}
		}
	}
	
	private void setupLayout() {
		if (mode == 0) { // EditView
			// Mode 0 uses the feed layout whatever layoutType is.
			setContentView(R.layout.dialog_gift_feed);
		} else {
			if (layoutType == 21) {// EditView
				setContentView(R.layout.dialog_gift_default);
			} else if (layoutType == 22 || layoutType == 23) {// FeedView
				setContentView(R.layout.dialog_gift_feed);
			}
		}
	}

	/** 喂食(0)/默认摸鱼(2)界面初始化视图 */
	private void initEditViews() {
		if (mode == 0) {// 喂养鱼数界面 
			headImage = (ImageView) findViewById(R.id.dialog_gift_edit_head);
			wareImage = (ImageView) findViewById(R.id.dialog_gift_edit_ware_iv);
			titleView = (TextView) findViewById(R.id.dialog_gift_edit_title);
			inputView = (EditText) findViewById(R.id.dialog_gift_edit_et);
			unitView = (TextView) findViewById(R.id.dialog_gift_edit_unit);
			
			// The ware image stays hidden in mode 0; only initFeedViews can show it.
			wareImage.setVisibility(View.GONE);
			headImage.setImageResource(GiftUtil.getGiftIconRes((int)info.getLong(25)));
			titleView.setText("\u5582\u517b\u9c7c\u6570\uff08\u5355\u4f4d\uff1ag\uff09");
			inputView.setHint("\u8f93\u5165\u9c7c\u514b\u6570");
			// Allows up to nine characters; FeedConfirmListener still treats non-numeric text as
			// empty.
			InputFilter[] filters = {new InputFilter.LengthFilter(9)};
			inputView.setFilters(filters);
			unitView.setText("\u514b");	
			
			findViewById(R.id.dialog_gift_ok_btn).setOnClickListener(feedListener);
		} else if (mode == 2) {// (默认)摸鱼界面
			titleView = (TextView) findViewById(R.id.dialog_gift_default_title);
			operationView = (TextView) findViewById(R.id.dialog_gift_default_operation);
			
			// Seeds the checkbox state from the saved flag so the first toggle starts from it.
			touchedAccount = getTouchTime();
			
			titleView.setText(activity.getString(R.string.gift_dialog_default_touch));
			operationView.setOnClickListener(checkListener);
			
			findViewById(R.id.dialog_gift_ok_btn).setOnClickListener(touchListener);
		}
		findViewById(R.id.dialog_gift_cancel_btn).setOnClickListener(new CancelEditListener(this));
	}
	
	/** 摸鱼次数输入界面初始化视图  */
	private void initFeedViews() {
		// The feed layout shares these view ids with mode 0, since setupLayout gives both the same
		// layout.
		headImage = (ImageView) findViewById(R.id.dialog_gift_edit_head);
		wareImage = (ImageView) findViewById(R.id.dialog_gift_edit_ware_iv);
		titleView = (TextView) findViewById(R.id.dialog_gift_edit_title);
		inputView = (EditText) findViewById(R.id.dialog_gift_edit_et);
		unitView = (TextView) findViewById(R.id.dialog_gift_edit_unit);
		
		if (mode == 2) {// 他人摸鱼
			// A non-zero wareId from the constructor shows the product image, which loads
			// asynchronously by the value under key 10.
			if (wareId != 0) {// 有商品
				wareImage.setVisibility(View.VISIBLE);
				loadWareImage(wareImage, info.getLong(10));
			} else {// 无商品
				wareImage.setVisibility(View.GONE);
			}
			headImage.setImageResource(GiftUtil.getGiftIconRes((int)info.getLong(25)));
			titleView.setText("\u629a\u6478\u6240\u9700\u9c7c\u514b\u6570\uff0810g/\u6b21\uff09");
			InputFilter[] filters = {new InputFilter.LengthFilter(MAX_FEED)};
			inputView.setFilters(filters);
			// Prefills a count of 1 and moves the cursor after it, so typing appends to it.
			inputView.setText("1");
			String input = inputView.getText().toString();
			if (DataUtil.isNotEmpty(input)) {
				inputView.setSelection(input.length());
			}
			unitView.setText("\u6b21");
			
			findViewById(R.id.dialog_gift_ok_btn).setOnClickListener(touchListener);
		} 
		findViewById(R.id.dialog_gift_cancel_btn).setOnClickListener(new CancelDefaultListener(this));
	}
	
	/** 提交喂食数值 */
	public void submitFeed(int num) {
		// Sends the ware code, the gram amount and key 25 from info; FeedCallback handles the
		// reply.
		CytanixMap map = new CytanixMap();
        map.put(48, wareCode);
        map.put(698, num);
        map.put(644, 0L);
        map.put(25, info.getLong(25));
        CytanixApp.getEngineLoader().submit(2, InsGift.GIFT_FEED_MINE, map, new FeedCallback(this));
	}
	
	/** 提交摸鱼数值 */
	public void submitTouch(int count, int wareLimit) {
		CytanixMap map = new CytanixMap();
		map.put(739, wareLimit);
		// Only layout 23 in TouchConfirmListener passes 2, so only that path adds the touch limit.
		if (wareLimit == 2) {
			map.put(-32750, touchLimit);
		}
        map.put(48, wareCode);
        map.put(698, count);
        map.put(1536, ownerCode);
        map.put(-32758, fishCode);
        CytanixApp.getEngineLoader().submit(2, InsGift.GIFT_FEED_FRIENDS, map, new FeedResultCallback(this, count));
	}
	
	/** 摸鱼 */
	public void touch(int count) {
		// A plain touch passes wareLimit 0, so key -32750 is left out.
		submitTouch(count, 0);
	}
	
	/** 保存摸鱼标识 */
	void saveTouch(long touchedAccount) {
		SharedPreferences.Editor editor = prefs.edit();
		// One flag per account on the device; the key is "touch" followed by the account code.
		editor.putLong("touch" + accountCode, touchedAccount);
		// commit writes synchronously, so the flag is stored before the dialog is dismissed.
		editor.commit();
	}
	
	/** 获取摸鱼标识 */
    private long getTouchTime() {
        // Returns 0 when nothing was saved, which differs from any non-zero account code, so the
        // confirmation is shown.
        return prefs.getLong("touch" + accountCode, 0);
    }
    
    /** 提交菜苗喂食后的修改 */
    void submitWareFeed(long plantId, long wareId) {
    	CytanixMap map = new CytanixMap();
        map.put(283, plantId);
        // FeedConfirmListener passes the dialog's wareCode here, sent under key 4352.
        map.put(4352, wareId);
        CytanixApp.getEngineLoader().submit(2, InsGift.GIFT_UPLOAD_GIFT_UPDATE, map, new UpdateCallback(this));	
    }
    
    /** 加载商品图片 */
    private void loadWareImage(ImageView image, long wareCode) {
        CytanixMap param = new CytanixMap();
        param.put(-30432, 2L);// 2:主图 1:详情图 4:头像 6：轮播图
        param.put(5, wareCode);
        param.put(-30457, 41216L);
        param.put(647, 1L);
        param.put(286, 1L);
        // The reply arrives after show has run, and WareImageCallback then fills the image.
        CytanixApp.getEngineLoader().submit(2, InsGift.GIFT_LOAD_PRODUCT_PHOTO, param, new WareImageCallback(this, image));
    }
	
	public void setResultListener(GiftResultListener resultListener) {
		this.resultListener = resultListener;
	}
}
