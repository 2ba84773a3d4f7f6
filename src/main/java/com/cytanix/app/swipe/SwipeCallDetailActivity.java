/*
 * Shows one received greeting message, with the sender's name, avatar, gender, distance, seal
 * icons and photos, and lets the user accept it. onCreate must find the views first, then attach
 * the click listeners, then bind the message from the intent. That order matters because
 * bindCallMsg writes into the views and starts the sender-state, photo and user-info requests. The
 * message object callMsg is shared by the views, the accept request and finishWithResult, which
 * hands it back to the caller once its handleState is no longer 0. Both the title bar back icon
 * and the hardware back key leave through finishWithResult.
 */
package com.cytanix.app.swipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;
import cn.cytanix.nemo.util.transmit.ins.InsSwipe;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.swipe.a.SwipeCallDetail;
import com.cytanix.app.swipe.a.SwipeCallMsg;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class SwipeCallDetailActivity extends CytanixActivity {

	private TextView titleTv;
	private ImageView leftIv;
	private ImageView headIv;
	private TextView nameTv;
	private ImageView sexIv;
	private TextView distanceTv;
	private ImageView[] sealViews;
	TextView contentTv;
	RelativeLayout photoLayout;
	ViewPager photoPager;
	public View photoPointLayout;
	public ImageView[] photoPoints;
	private TextView timeTv;
	private Button bottomBtn;

	SwipeCallDetail callMsg;

	boolean loaded = false;

	/**
	 * Maps seal types 1 to 8 to their grey icons; any other value yields 0, which bindCallMsg
	 * treats as "show nothing".
	 */
	private int getSealIcon(int sealType) {
		int resId = 0;
		switch (sealType) {
		case 1: resId = R.drawable.ic_friend_main_conch_grey; break;
		case 2: resId = R.drawable.ic_friend_main_shell_grey; break;
		case 3: resId = R.drawable.ic_friend_main_starfish_grey; break;
		case 4: resId = R.drawable.ic_friend_main_month_grey; break;
		case 5: resId = R.drawable.ic_friend_main_sun_grey; break;
		case 6: resId = R.drawable.ic_friend_main_star_grey; break;
		case 7: resId = R.drawable.ic_friend_main_galaxy_grey; break;
		case 8: resId = R.drawable.ic_friend_main_yudi_grey; break;
		}
		return resId;
	}

	private void initViews() {
		leftIv = (ImageView) findViewById(R.id.app_common_bar_left_iv);
		titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleTv.setText(R.string.swipe_calldetail);
		
		headIv = (ImageView) findViewById(R.id.head_iv);
		nameTv = (TextView) findViewById(R.id.name_tv);
		sexIv = (ImageView) findViewById(R.id.sex_iv);
		distanceTv = (TextView) findViewById(R.id.distance_tv);
		
		// Eight seal slots: seven day views and then one identity view, indexed 0 to 7 in that
		// order.
		sealViews = new ImageView[8];
		sealViews[0] = (ImageView) findViewById(R.id.seal_monday_iv);
		sealViews[1] = (ImageView) findViewById(R.id.seal_tuesday_iv);
		sealViews[2] = (ImageView) findViewById(R.id.seal_wednesday_iv);
		sealViews[3] = (ImageView) findViewById(R.id.seal_thursday_iv);
		sealViews[4] = (ImageView) findViewById(R.id.seal_friday_iv);
		sealViews[5] = (ImageView) findViewById(R.id.seal_saturday_iv);
		sealViews[6] = (ImageView) findViewById(R.id.seal_sunday_iv);
		sealViews[7] = (ImageView) findViewById(R.id.seal_identity_iv);
		
		contentTv = (TextView) findViewById(R.id.content_tv);
		photoLayout = (RelativeLayout) findViewById(R.id.photo_rly);
		photoPager = (ViewPager) findViewById(R.id.photo_vp);
		photoPointLayout = findViewById(R.id.photo_point_lly);
		// Nine indicator dots for the photo pager.
		photoPoints = new ImageView[9];
		photoPoints[0] = (ImageView) findViewById(R.id.swipe_photo_point_1);
		photoPoints[1] = (ImageView) findViewById(R.id.swipe_photo_point_2);
		photoPoints[2] = (ImageView) findViewById(R.id.swipe_photo_point_3);
		photoPoints[3] = (ImageView) findViewById(R.id.swipe_photo_point_4);
		photoPoints[4] = (ImageView) findViewById(R.id.swipe_photo_point_5);
		photoPoints[5] = (ImageView) findViewById(R.id.swipe_photo_point_6);
		photoPoints[6] = (ImageView) findViewById(R.id.swipe_photo_point_7);
		photoPoints[7] = (ImageView) findViewById(R.id.swipe_photo_point_8);
		photoPoints[8] = (ImageView) findViewById(R.id.swipe_photo_point_9);
		ViewGroup.LayoutParams params = photoLayout.getLayoutParams();
		// -1 is MATCH_PARENT; the height is the screen width minus 16dp on each side, so a 1080px
		// screen at density 3 gives 1080 - 96 = 984px.
		params.width = -1;
		params.height = (int) (DeviceUtil.getScreenWidth() - DeviceUtil.dip2px(16.0f) * 2.0f);
		photoLayout.setLayoutParams(params);
		timeTv = (TextView) findViewById(R.id.time_tv);
		bottomBtn = (Button) findViewById(R.id.bottom_btn);
	}

	/**
	 * Uses the same SWIPE_WAVE_TRIP_WATER instruction that SwipeEditPhotoActivity uses to list
	 * photos, here for the sender's code, with PhotoListCallback handling the reply.
	 */
	private void loadUserInfo(final long code) {
		CytanixMap requestMap = new CytanixMap();
		requestMap.put(5, code);
		submit(0, InsSwipe.SWIPE_WAVE_TRIP_WATER, requestMap, new PhotoListCallback(this));
	}

	public static void start(Activity activity, SwipeCallMsg msg, int requestCode) {
		Intent intent = new Intent(activity, SwipeCallDetailActivity.class);
		intent.putExtra("intent_swipe_call_msg_detail", msg);
		activity.startActivityForResult(intent, requestCode);
	}

	private void bindClicks() {
		leftIv.setOnClickListener(this);
		bottomBtn.setOnClickListener(this);
		headIv.setOnClickListener(this);
	}

	/**
	 * Sends MSG_Update for this message's recordCode; the nested map carries the identity under
	 * key 52, and the short array names that same key. The value under 17 is derived from the
	 * current account code through CodeUtil, and SetStatusCallback receives the identity.
	 */
	void loadSealDay(int identity) {
		CytanixMap requestMap = new CytanixMap();
		requestMap.put(777, 0L);
		requestMap.put(-32750, callMsg.recordCode);
		requestMap.put(17, CodeUtil.setNumber(CodeUtil.setType(mApplication.getAccountCode(), 31), 24));
		CytanixMap tempMap = new CytanixMap();
		tempMap.put(52, identity);
		requestMap.put(-30456, tempMap);
		requestMap.put(-30457, new short[]{52});
		submit(0, InsMsg.MSG_Update, requestMap, new SetStatusCallback(this, identity));
	}

	/**
	 * Asks for the sender's photo wall; the reply goes to CallDetailTipCallback.
	 */
	private void loadPhotos(long userCode) {
		CytanixMap requestMap = new CytanixMap();
		requestMap.put(5, userCode);
		requestMap.put(-30432, 4L);
		long factors = 1792L;
		requestMap.put(-30457, factors);
		requestMap.put(658, 1L);
		submit(0, InsInfo.INFO_GET_PLAYER_PHOTO_WALL, requestMap, new CallDetailTipCallback(this));
	}

	private void bindCallMsg() {
		callMsg = (SwipeCallDetail) getIntent().getSerializableExtra("intent_swipe_call_msg_detail");
		// Without a message the screen stays unfilled and none of the requests below are sent.
		if (null == callMsg) {
			ToastUtil.toast("数据错误");
			return;
		}
		
		updateBottomButton();
		photoLayout.setVisibility(View.GONE);
		
		timeTv.setText(DateUtil.getChatDate(callMsg.time / 1000));
		loadSenderState();
		CytanixApp.getInfoLoader().setName(nameTv, callMsg.senderCode, 1.0f);
		CytanixApp.getInfoLoader().setIcon(headIv, callMsg.senderCode, R.drawable.ic_default);
		loadPhotos(callMsg.senderCode);
		if (callMsg.level == 1) {
			sexIv.setVisibility(View.VISIBLE);
			sexIv.setImageResource(R.drawable.ic_friend_detail_man);
		} else if (callMsg.level == 2) {
			sexIv.setVisibility(View.VISIBLE);
			sexIv.setImageResource(R.drawable.ic_friend_detail_woman);
		} else {
			sexIv.setVisibility(View.GONE);
		}
		callMsg.flag = (int) ((callMsg.flag / 10.0f) * 10);
		// The distance goes through float math, is raised to at least 10, and is then shown
		// divided by 1000 with a km suffix: 2350 gives "2.35km", and 3 becomes 10 and gives
		// "0.01km".
		callMsg.flag = Math.max(callMsg.flag, 10);
		distanceTv.setText(callMsg.flag / 1000.0f + "km");
		// Seal icons are shown only when the issuer's sealMode is 1.
		if (CytanixApp.getInstance().getEntityIssuer().sealMode == 1) {
			byte[] sealArray = CytanixApp.getInfoLoader().getCytanixString(callMsg.senderCode).sealArray;
			if (sealArray != null && sealArray.length > 0) {
				// Element 0 of sealArray is skipped, and element i+1 picks the icon for view i.
				// For {x, 3, 0}, view 0 shows the starfish icon and view 1 is left as it was,
				// because type 0 maps to no icon.
				for (int i = 0; i < sealArray.length; i++) {
					if (i < sealArray.length - 1) {
						int sealIconResId = getSealIcon(sealArray[i + 1]);
						if (sealIconResId != 0) {
							CytanixApp.getInfoLoader().setImageView(sealViews[i], sealIconResId);
							sealViews[i].setVisibility(View.VISIBLE);
						}
					}
				}
			}
		}
		loadUserInfo(callMsg.senderCode);
	}

	private void loadSenderState() {
		CytanixMap requestMap = new CytanixMap();
		requestMap.put(-30432, 3L);
		requestMap.put(1536, callMsg.senderCode);
		submit(2, InsFriend.FRIEND_IS_FRIEND, requestMap,
				new CallDetailCallback(this));
	}

	/**
	 * handleState 0 means pending and is the only state that enables the button; 1 shows it as
	 * accepted, and any other value shows it as expired.
	 */
	final void updateBottomButton() {
		if (callMsg.handleState == 0) {
			bottomBtn.setEnabled(true);
			bottomBtn.setText("接受招呼");
		} else if (callMsg.handleState == 1) {
			bottomBtn.setEnabled(false);
			bottomBtn.setText("已接受");
		} else {
			bottomBtn.setEnabled(false);
			bottomBtn.setText("已过期，接受失败");
		}
	}

	private void acceptCall() {
		CytanixMap requestMap = new CytanixMap();
		requestMap.put(48, callMsg.senderCode);
		requestMap.put(778, callMsg.mode);
		// A non-zero peerCode takes precedence; recordCode is used only when no peer is set.
		if (callMsg.peerCode != 0) {
			requestMap.put(691, callMsg.peerCode);
		} else {
			requestMap.put(691, callMsg.recordCode);
		}
		submit(1, InsSwipe.SWIPE_FISH_TRIP_ACCEPT, requestMap,
				new CallDetailReceiveCallback(this));
	}

	/**
	 * Returns the message to the caller only when handleState differs from 0; an untouched message
	 * leaves the default canceled result.
	 */
	private void finishWithResult() {
		if (callMsg.handleState != 0) {
			Intent intent = new Intent();
			intent.putExtra("intent_swipe_call_msg_detail", callMsg);
			setResult(Activity.RESULT_OK, intent);
		}
		finish();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.head_iv:
			FriendHelper.openDetailByCode(callMsg.senderCode);
			break;
		case R.id.bottom_btn:
			acceptCall();
			break;
		case R.id.app_common_bar_left_iv:
			finishWithResult();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_swipe_calldetail);

		// bindClicks and bindCallMsg both use the fields that initViews assigns, so it must run
		// first.
		initViews();
		bindClicks();
		bindCallMsg();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here so it leaves through the same path as the title bar icon.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishWithResult();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
}
