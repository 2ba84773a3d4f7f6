/*
 * Screen where the user releases fish into a pool as a person, entering a count and a per-fish
 * weight and optionally attaching an info item. The pool and action codes come from the starting
 * Intent; initViews wires the views, loads the user's name and icon, and submits a settlement
 * request handled by PersonAccountCallback. The info item is picked in
 * FishNetPushPaperListActivity, comes back through onActivityResult, and is shown in a
 * horizontally scrolling card that can be cleared again. Pressing push checks the inputs against
 * maxFish and calls PoolController.joinPool with FinishCallback.
 */
package com.cytanix.app.pool.action;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;
import cn.cytanix.nemo.util.widget.HorizontalSlideScrollView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.net.boat.FishNetPushInfo;
import com.cytanix.app.net.boat.NetPaperInfo;
import com.cytanix.app.net.push.FishNetPushPaperListActivity;
import com.cytanix.app.pool.callback.PoolController;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.Timer;

/**
 * 放鱼界面设定
 */
public class PoolAddPersonActivity extends CytanixActivity implements HorizontalSlideScrollView.OnScrollOpen{

	TextView weelTv;
	private RelativeLayout paperLayout;
	private LinearLayout addPaperLayout;
	private TextView nameTv;
	private TextView weightTv;
	private TextView paperContentTv;
	private ImageView headIv;
	private ImageView paperHeadIv;
	/**
	 * Created in onCreate and detached and nulled in onDestroy.
	 */
	private PoolController poolService;
	/** 池编号*/
	private long poolCode;
	/** 活动编号*/
	private long actionId;
	/** 最大可放数量*/
	long maxFish;
	private HorizontalSlideScrollView scrollView;
	/**
	 * One screen wide and full height; given to both the add-info layout and the info card so each
	 * fills the scroll view's width.
	 */
	private RelativeLayout.LayoutParams paperLayoutParams;
	/** 数量*/
	EditText countEt;
	/** 单条重量*/
	EditText weightEt;
	/** 展示资讯*/
	protected NetPaperInfo selectedPaper;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pool_addfish_person);

		((TextView) findViewById(R.id.addpaper_tv)).setText("添加资讯");
		paperLayoutParams = new RelativeLayout.LayoutParams(DeviceUtil.getScreenWidth(), RelativeLayout.LayoutParams.MATCH_PARENT);

		poolService = new PoolController(this);
		this.poolCode = getIntent().getLongExtra("PoolCode", 0);
		this.actionId = getIntent().getLongExtra("ActionId", 0);
		
		initViews();
	}

	private void showPaper(NetPaperInfo paper) {
		if(scrollView!=null){
			// Scrolls back to the start so the card is fully in view before it is swapped in.
			scrollView.smoothScrollTo(0, 0);
		}
		addPaperLayout.setVisibility(View.GONE);
		paperLayout.setVisibility(View.VISIBLE);
		paperContentTv.setText(paper.title);
		// The image is decoded from the item's raw bytes rather than loaded by URL.
		Bitmap bitmap = BitmapUtil.getBitmap(paper.imageBytes);
		paperHeadIv.setImageBitmap(bitmap);
	}

	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.pool_person);
		findViewById(R.id.fishnet_person_rlyt).setOnClickListener(this);
		weelTv = (TextView) findViewById(R.id.weel_tv);
		nameTv = (TextView) findViewById(R.id.name_tv);
		paperContentTv = (TextView) findViewById(R.id.papercontent_tv);
		headIv = (ImageView) findViewById(R.id.head_iv);
		paperHeadIv = (ImageView) findViewById(R.id.paperhead_iv);
		addPaperLayout = (LinearLayout) findViewById(R.id.addpaper_lly);
		paperLayout = (RelativeLayout) findViewById(R.id.paper_rly);
		findViewById(R.id.addpaper_rlyt).setOnClickListener(this);
		countEt = (EditText) findViewById(R.id.count_et);
		weightEt = (EditText) findViewById(R.id.weight_et);
		weightTv = (TextView) findViewById(R.id.weight_tv);
		findViewById(R.id.push_tv).setOnClickListener(this);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		scrollView = (HorizontalSlideScrollView) findViewById(R.id.scrollview);
		scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		// An UNSPECIFIED spec lets the view report its natural width before layout has run.
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		View firstView = findViewById(R.id.back);
		firstView.measure(widthMeasureSpec, heightMeasureSpec);
		int width = firstView.getMeasuredWidth();
		// The measured width of the back view is handed to the scroll view together with this
		// activity as the OnScrollOpen callback.
		scrollView.setOnScrollStopListner(width, this);

		findViewById(R.id.addpaper_lly).setLayoutParams(paperLayoutParams);
		findViewById(R.id.paper_rly).setLayoutParams(paperLayoutParams);
		findViewById(R.id.top_rly).setOnClickListener(this);
		findViewById(R.id.delete_rly).setOnClickListener(this);

		CytanixApp.getInfoLoader().setName(nameTv, BaseApp.getApplication().getAccountCode(), 1.0F);

		CytanixApp.getInfoLoader().setIcon(headIv, BaseApp.getApplication().getAccountCode());

		String content = countEt.getText().toString();
		// Puts the cursor at the end of any preset text in the count field.
		countEt.setSelection(content.length());
		// Runs ShowSoftInputTask after 900 ms on a Timer thread, giving the layout time to settle
		// first.
		new Timer().schedule(new ShowSoftInputTask(this), 900);
		countEt.addTextChangedListener(new AddPersonCountWatcher(this));
		weightEt.addTextChangedListener(new AddPersonWeightWatcher(this));
		
		CytanixMap param = new CytanixMap();
		param.put(5, mApplication.getAccountCode());
		param.put(-30432, 3L);
		// The numeric keys and the 3L value are the request's own fields; the answer goes to
		// PersonAccountCallback.
		this.submit(2, InsWeel.WEEL_GETSETTLE, param, new PersonAccountCallback(this));
	}
	
	/** 
	 * 刷新鱼的总重量
	 */
	private void updateWeight() {
		// Shows weight times count, e.g. 50 g and 3 fish gives "150g"; an empty field shows "0g".
		// Integer.valueOf throws NumberFormatException for text that is not an int.
		String weightStr = weightEt.getText().toString();
		String countStr = countEt.getText().toString();
		if (!TextUtils.isEmpty(weightStr) && !TextUtils.isEmpty(countStr)) {
			int weight = Integer.valueOf(weightStr);
			int count = Integer.valueOf(countStr);
			weightTv.setText(weight * count + "" + "g");
		} else {
			weightTv.setText("0g");
		}
	}

	/** 
	 * 将横向滑动位置复位
	 */
	public void resetScroll() {
		if (scrollView != null) {
			// Only scrolls when the view is offset, which avoids a needless animation.
			if (scrollView.getScrollX() != 0) {
				scrollView.smoothScrollTo(0, 0);
			}
		}
	}
	
	/** 
	 * 校验长整型编辑框的输入，并刷新总重量
	 * @param edit 输入内容
	 * @param inputEditText 编辑框
	 * @param limit 输入限制(若输入值大于该限制，则将限制值设置给输入编辑框)
	 */
	protected void checkInput(Editable edit, EditText inputEditText, long limit, String labelId) {
		if (!TextUtils.isEmpty(edit.toString())) {
			String str = edit.toString();
			// Eighteen digits always fit in a long, whose largest value has 19, so parseLong below
			// cannot fail on length; longer text is cut to 18 and the method stops.
			if (str.length() > 18) {
				String newEdit = str.substring(0, 18);
				inputEditText.setText(newEdit);
				toast("输入的值过大");
				return;
			}

			long value = Long.parseLong(edit.toString());

			// 过滤0在首位
			if (value == 0) {
				// A value of zero, such as "0" or "00", empties the field so it cannot start with
				// 0.
				inputEditText.setText("");
			}

			// Clamps to the limit and moves the cursor to the end, e.g. limit 100 with input 250
			// leaves "100".
			if (value > limit) {
				inputEditText.setText("" + limit);
				inputEditText.setSelection(inputEditText.getText().toString().length());
			}

			// Runs on every non-empty input, including after the field was cleared or clamped
			// above.
			updateWeight();
		}
	}

	@Override
	public void handle(HorizontalSlideScrollView scrollView) {
		// Called from the scroll view; a call for the view already tracked changes nothing, and
		// any other view replaces it.
		if (this.scrollView != null) {
			if (this.scrollView == scrollView) {
				return;
			} else if (this.scrollView.getScrollX() != 0) {
			}
		}
		this.scrollView = scrollView;
	}



	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 100 with a "paper" extra means an info item was picked; the request code is
		// not checked, and other results keep the current selection.
		if (100 == resultCode && data != null) {
			selectedPaper = (NetPaperInfo) data.getSerializableExtra("paper");
			showPaper(selectedPaper);
		}
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.push_tv:
			String count = countEt.getText().toString();
			if (TextUtils.isEmpty(count)) {
				toast("请输入数量");
				break;
			}
			String weight = weightEt.getText().toString();
			if (TextUtils.isEmpty(weight)) {
				toast("请输入克数");
				break;
			}
			// Checks are done in order: an empty count, then an empty weight, then a total above
			// maxFish, each stopping with its own toast.
			if (Integer.valueOf(count) * Integer.valueOf(weight) > maxFish) {
				toast("您的鱼数不够");
				break;
			}
			poolService.joinPool(this.poolCode, Integer.valueOf(count), Integer.valueOf(weight), this.actionId, selectedPaper == null ? 0 : selectedPaper.paperCode, new FinishCallback(this));
			break;
		case R.id.fishnet_person_rlyt:
			showHiddenSoftInput(false);
			break;
		case R.id.top_rly:
			// The info card's tap area also scrolls back before opening the picker with request
			// code 0.
			resetScroll();
			FishNetPushInfo fishPushInfo = new FishNetPushInfo();
			fishPushInfo.targetCode = mApplication.getAccountCode();
			Intent intent = new Intent(this, FishNetPushPaperListActivity.class);
			intent.putExtra("key_fishnet_push", fishPushInfo);
			this.startActivityForResult(intent, 0);
			break;
		case R.id.delete_rly:
			resetScroll();
			// Clearing the selection makes push send 0 as the info code and shows the add layout
			// again.
			selectedPaper = null;
			addPaperLayout.setVisibility(View.VISIBLE);
			paperLayout.setVisibility(View.GONE);
			break;
		case R.id.addpaper_rlyt:
			FishNetPushInfo fishNetPushInfo = new FishNetPushInfo();
			fishNetPushInfo.targetCode = mApplication.getAccountCode();
			Intent it = new Intent(this, FishNetPushPaperListActivity.class);
			it.putExtra("key_fishnet_push", fishNetPushInfo);
			this.startActivityForResult(it, 0);
			break;
		case R.id.app_common_bar_left_iv:
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Detached before super.onDestroy so PoolController no longer refers to this activity.
		if (poolService != null) {
			poolService.detach();
			poolService = null;
		}
		
		super.onDestroy();
	}
}
