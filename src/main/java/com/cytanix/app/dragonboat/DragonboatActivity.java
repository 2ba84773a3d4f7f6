/*
 * Shows one dragon boat match as swipeable team pages, with a popup menu for the manager, history
 * and help pages. When it is started with a DragonboatInfo, the publish, join and more buttons are
 * hidden and the ad board shows the match name and award. The team page is then built locally from
 * the member codes, or requested from the server when the info has no member list. Without that
 * info, initData calls reload, which clears the pager and asks for the game boat list through
 * BoatListCallback. The network callbacks are given this activity, and the package-visible fields
 * and final methods are left open to them.
 */
package com.cytanix.app.dragonboat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.constant.UIConstant;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsBoat;
import cn.cytanix.nemo.util.transmit.ins.InsNet;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.daemon.DaemonLauncher;
import com.cytanix.app.dragonboat.model.DragonboatInfo;
import com.cytanix.app.dragonboat.model.Member;
import com.cytanix.app.dragonboat.model.ScoreCalculator;
import com.cytanix.app.dragonboat.model.TeamInfo;
import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.imageloader.ThumbUris;
import com.cytanix.app.widgets.webview.CytanixWebActivity;
import com.cytanix.app.widgets.webview.model.BaseWebModel;
import com.cytanix.heshan.jingwu.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

public class DragonboatActivity extends CytanixActivity {

	/**
	 * Team code from the "intent_element_code" extra, 0 when absent. showPages opens on the page
	 * whose team id equals it only when it is nonzero.
	 */
	private long elementCode;
	
	ImageView bgImageView;
	View publishEmptyView;
	ImageView backImageView;
	private ImageView publishImageView;
	private ImageView joinImageView;
	private ImageView moreImageView;
	private View morePopBgLayout;
	private View morePopLayout;
	private ImageView managerImageView;
	private ImageView historyImageView;
	private ImageView helpImageView;
	private View adLayout;
	private RelativeLayout adBroadLayout;
	private ImageView planeImageView;
	private ImageView adImageView;
	private TextView elementNameView;
	private TextView awardView;
	private ViewPager teamPager;
	
	private MatchPagerAdapter pagerAdapter;
	/**
	 * Starts true, and showTeams sets it to false once a match is being shown.
	 */
	protected boolean empty = true;
	protected DisplayImageOptions imageOptions;
	
	/**
	 * Null when no "intent_result_data" extra was passed, which sends initData down the reload
	 * path instead of showTeams.
	 */
	DragonboatInfo boatInfo;
	/**
	 * Read by updateButtons: the publish and manager buttons are visible only while this is
	 * nonzero.
	 */
	long ownerCode;
	
	/**
	 * Element codes whose team pages have been requested. reload swaps in a new empty list rather
	 * than clearing the old one.
	 */
	ArrayList<Long> pendingIds = new ArrayList<Long>();
	/**
	 * Team pages shown in the pager. reload replaces the instance, so showPages is then handed the
	 * new empty list.
	 */
	ArrayList<TeamInfo> pageList = new ArrayList<TeamInfo>();
	
	private void initViews() {
		bgImageView = (ImageView) findViewById(R.id.dragon_boat_bg_iv);
		publishEmptyView = findViewById(R.id.dragon_boat_publish_empty_view);
		publishImageView = (ImageView) findViewById(R.id.dragon_boat_publish_iv);
		backImageView = (ImageView) findViewById(R.id.dragon_boat_back_iv);
		joinImageView = (ImageView) findViewById(R.id.dragon_boat_join_iv);
		moreImageView = (ImageView) findViewById(R.id.dragon_boat_more_iv);
		morePopBgLayout = findViewById(R.id.dragon_boat_more_pop_bg_rly);
		morePopLayout = findViewById(R.id.dragon_boat_more_pop_lly);
		managerImageView = (ImageView) findViewById(R.id.dragon_boat_manager_iv);
		historyImageView = (ImageView) findViewById(R.id.dragon_boat_history_iv);
		helpImageView = (ImageView) findViewById(R.id.dragon_boat_help_iv);
		adLayout = findViewById(R.id.dragon_boat_ad_rly);
		planeImageView = (ImageView) findViewById(R.id.dragon_boat_plane_iv);
		adBroadLayout = (RelativeLayout) findViewById(R.id.dragon_boat_ad_broad_view);
		adImageView = (ImageView) findViewById(R.id.dragon_boat_ad_iv);
		elementNameView = (TextView) findViewById(R.id.dragon_boat_element_name_tv);
		awardView = (TextView) findViewById(R.id.dragon_boat_award_tv);
		
		// The plane is 30dp tall and its width keeps a 209:59 ratio with integer division. For
		// example, a height of 90px gives 90*209/59 = 318px.
		ViewGroup.LayoutParams layoutParams = planeImageView.getLayoutParams();
		layoutParams.height = (int) DeviceUtil.dip2px(30.0F);
		layoutParams.width = layoutParams.height * 209 / 59;
		planeImageView.setLayoutParams(layoutParams);
		
		// The board is 70dp tall and its width keeps a 400:167 ratio. For example, a height of
		// 210px gives 84000/167 = 502px.
		ViewGroup.LayoutParams broadParams = adBroadLayout.getLayoutParams();
		broadParams.height = (int) DeviceUtil.dip2px(70.0F);
		broadParams.width = broadParams.height * 400 / 167;
		adBroadLayout.setLayoutParams(broadParams);
		// the ad image is sized from the board frame
		layoutParams = adImageView.getLayoutParams();
		// Both sides shrink by the same inset, 7/200 of the board width. With a 502x210 board the
		// inset is 3514/200 = 17, so the image is 485 wide and 193 tall.
		layoutParams.height = broadParams.height - (broadParams.width * 7 / 200);
		layoutParams.width = broadParams.width - (broadParams.width * 7 / 200);
		adImageView.setLayoutParams(layoutParams);
		
		teamPager = (ViewPager) findViewById(R.id.dragon_boat_match_vp);
	}
	
	/**
	 * Puts the match info and team code into the extras that onCreate reads.
	 * FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above an existing instance of this
	 * screen.
	 */
	public static void start(Context context, DragonboatInfo boatInfo, long teamCode) {
		Intent intent = new Intent(context, DragonboatActivity.class);
		intent.putExtra("intent_result_data", boatInfo);
		intent.putExtra("intent_element_code", teamCode);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	/**
	 * All of these clicks go to onClick. morePopLayout gets no listener, so only its background
	 * and its three items react.
	 */
	private void bindListeners() {
		adLayout.setOnClickListener(this);
		publishImageView.setOnClickListener(this);
		backImageView.setOnClickListener(this);
		joinImageView.setOnClickListener(this);
		moreImageView.setOnClickListener(this);
		morePopBgLayout.setOnClickListener(this);
		managerImageView.setOnClickListener(this);
		historyImageView.setOnClickListener(this);
		helpImageView.setOnClickListener(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the popup is open, the back key closes the popup and its background and consumes
		// the event, so the activity is not finished.
		if (keyCode == KeyEvent.KEYCODE_BACK && morePopLayout.getVisibility() == View.VISIBLE) {
			morePopLayout.setVisibility(View.GONE);
			morePopBgLayout.setVisibility(View.GONE);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dragonboat);
		
		boatInfo = (DragonboatInfo) getIntent().getSerializableExtra("intent_result_data");
		elementCode = getIntent().getLongExtra("intent_element_code", 0);

		// initViews must run first, because bindListeners and initData dereference the view fields
		// it assigns.
		initViews();
		bindListeners();
		initData();
	}

	private void initData() {
		// Steps are uploaded on entry here and again in onDestroy.
		DaemonLauncher.uploadSteps(this, true);
		
		if (boatInfo != null) {
			// A specific match is being shown, so the entry points for publishing, joining and the
			// more menu are hidden and the ad board is shown instead.
			publishImageView.setVisibility(View.GONE);
			joinImageView.setVisibility(View.GONE);
			moreImageView.setVisibility(View.GONE);
			adLayout.setVisibility(View.VISIBLE);
			
			CytanixApp.getInfoLoader().setName(elementNameView, boatInfo.getElementCode(), 1.0F);
			// The award is passed through ScoreCalculator.totalScore and shown after a prize label
			// with a "g" suffix.
			awardView.setText("奖金：" + ScoreCalculator.totalScore(boatInfo.getAward()) + "g");			
			
		    // The options cache the loaded ad image in memory and downsample it by an integer
		    // factor.
		    imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
			ImageLoader.getInstance().displayImage(ThumbUris.elementAdUri(boatInfo.getElementCode(), 1), adImageView, imageOptions, new SimpleImageLoadingListener());
			
			showTeams();
		} else {
			reload();
		}
	}

	/**
	 * Needs a non-null boatInfo; in this file it is called only from the non-null branch of
	 * initData.
	 */
	private void showTeams() {
		empty = false;
		publishEmptyView.setVisibility(View.VISIBLE);
		bgImageView.setImageResource(R.drawable.bg_dragon_boat);
		
		// With a member list, a single page is built locally. Otherwise the page is fetched, and
		// the result goes to MatchDetailCallback.
		if (boatInfo.hasMemberList()) {
			ArrayList<Member> members = new ArrayList<Member>();
			// Member codes and member values are read at the same index, so the value list must be
			// at least as long as the code list.
			for (int i = 0; i < boatInfo.getMemberCodes().size(); i++) {
				long code = boatInfo.getMemberCodes().get(i);
				// A member code of 0 marks an unused slot. It is skipped, but position keeps the
				// original slot position.
				if (code != 0) {
					Member member = new Member();
					member.teamId = code;
					member.lane = boatInfo.getAward();
					member.score = boatInfo.getMemberValues().get(i);
					member.userId = boatInfo.getElementCode();
					// Seat is one-based, so seat 3 flags the member at slot 2. A seat of 0 flags
					// no member.
					member.finished = i == boatInfo.getSeat() - 1;
					member.position = i;
					members.add(member);
				}
			}
			TeamInfo teamInfo = new TeamInfo(boatInfo.getElementCode(), boatInfo.getAward(), "", 0, 0, members);
			pageList.add(teamInfo);
			// The locally built list holds exactly one team, so the pager shows a single page.
			showPages(pageList);
		} else {
			// The code is recorded as pending before the request goes out. The seat is converted
			// to a zero-based position, for example seat 1 becomes 0.
			showLoading(1);
			pendingIds.add(boatInfo.getElementCode());
			requestPage(boatInfo.getElementCode(), boatInfo.getStage(), boatInfo.getSeat() - 1);
		}
	}
	
	/**
	 * A new adapter is created on every call instead of updating the old one.
	 */
	final void showPages(ArrayList<TeamInfo> teams) {
		pagerAdapter = new MatchPagerAdapter(this, teams);
		teamPager.setAdapter(pagerAdapter);
		// With elementCode 0 or no teams, the pager stays on page 0. If no team matches, i ends at
		// teams.size(), and ViewPager clamps that to the last page; with 3 teams, i = 3 shows page
		// 2.
		if (elementCode != 0 && teams.size() > 0) {
			int i = 0;
			while (i < teams.size() && teams.get(i).getTeamId() != elementCode) { // 找到所在页
				i++;
			}
			teamPager.setCurrentItem(i);
		}
	}
	
	final void updateButtons() {
		if (ownerCode == 0) {
			publishImageView.setVisibility(View.GONE);
			managerImageView.setVisibility(View.GONE);
		} else {
			publishImageView.setVisibility(View.VISIBLE);
			managerImageView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Goes through the engine loader directly rather than submit, sending key -30432 with value 2.
	 * The reply goes to MatchStateCallback.
	 */
	final void requestSettings() {
        CytanixMap input = new CytanixMap();
        input.put(-30432, 2L);
		CytanixApp.getEngineLoader().submit(0, InsNet.NET_BUSINESS_LIST, input, new MatchStateCallback(this));
	}

	/**
	 * Fresh lists are created before the empty pager is shown, so no earlier pages or pending
	 * codes survive the reload.
	 */
	private void reload() {
		pendingIds = new ArrayList<Long>();
		pageList = new ArrayList<TeamInfo>();
		
        CytanixMap input = new CytanixMap();
        showLoading(1);
        showPages(pageList); // 显示一个空页面
		// BoatListCallback receives this activity to fill the new lists.
		submit(0, InsBoat.BOAT_GAME_BOAT_LIST, input, new BoatListCallback(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 250 is the one used to open the join screen, and -1 is RESULT_OK. The join screen
		// sets that result only when something changed, so only then is the list reloaded.
		if (requestCode == 250 && resultCode == -1) {
			reload();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dragon_boat_ad_rly:
			// The ad board opens the friend detail only when match info exists.
			if (boatInfo != null) {
				FriendHelper.openDetailByCode(boatInfo.getElementCode());
			}
			break;
		case R.id.dragon_boat_publish_iv:
			DragonboatPublishActivity.start(DragonboatActivity.this);
			break;
		case R.id.dragon_boat_back_iv:
			finish();
			break;
		case R.id.dragon_boat_join_iv:
			// Started for a result with code 250, so onActivityResult can reload when the user
			// returns.
			DragonboatJoinActivity.start(this, 250);
			break;
		case R.id.dragon_boat_more_pop_bg_rly:
			morePopLayout.setVisibility(View.GONE);
			morePopBgLayout.setVisibility(View.GONE);
			break;
		case R.id.dragon_boat_manager_iv:
			// Each popup item closes the popup and its background before navigating.
			morePopLayout.setVisibility(View.GONE);
			morePopBgLayout.setVisibility(View.GONE);
			Intent intent = new Intent(this, DragonboatMgrActivity.class);
			startActivity(intent);
			break;
		case R.id.dragon_boat_history_iv:
			morePopLayout.setVisibility(View.GONE);
			morePopBgLayout.setVisibility(View.GONE);
			intent = new Intent(this, DragonboatHistoryActivity.class);
			startActivity(intent);
			break;
		case R.id.dragon_boat_help_iv:
			morePopLayout.setVisibility(View.GONE);
			morePopBgLayout.setVisibility(View.GONE);
			// The help page path is appended to the configured web base URL.
			CytanixWebActivity.start(this, BaseWebModel.class, UIConstant.getWebUrl() + "resources/page/lzsHelp.html", new Bundle());
			break;
		case R.id.dragon_boat_more_iv:
			// Toggles the popup and its dim background together, so they are always in the same
			// state.
			if (morePopLayout.getVisibility() == View.VISIBLE) {
				morePopLayout.setVisibility(View.GONE);
				morePopBgLayout.setVisibility(View.GONE);
			} else {
				morePopBgLayout.setVisibility(View.VISIBLE);
				morePopLayout.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DaemonLauncher.uploadSteps(this, true);
	}
	
	/**
	 * The request carries the canoe code under key 50, a constant 24 under 739, the stage under
	 * 696 and 0 under 48. The zero-based position is handed to MatchDetailCallback along with the
	 * code.
	 */
	final void requestPage(long canoeCode, int stage, int position) {
		CytanixMap input = new CytanixMap();
		input.put(50, canoeCode);
		input.put(739, 24L);
		input.put(696, stage);
		input.put(48, 0L);
		submit(0, InsBoat.BOAT_ENTITY_BOAT_LIST, input, new MatchDetailCallback(this, canoeCode, position));
	}
}
