/*
 * Builds every ViewPager page up front in the constructor. computeLayout derives row, icon and
 * head sizes from the screen and the back button's position. Then, for each TeamInfo, it scales
 * the track to the farthest boat and inflates one page with a header and one boat row per member.
 * instantiateItem and destroyItem only attach and detach these prebuilt views. requestBoatDetail,
 * showShareMenu and shareBoat send team and share requests whose replies go to TeamInfoCallback
 * and ShareResultCallback.
 */
package com.cytanix.app.dragonboat;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsBoat;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.dragonboat.dialog.MemberRankDialog;
import com.cytanix.app.dragonboat.model.Member;
import com.cytanix.app.dragonboat.model.ScoreCalculator;
import com.cytanix.app.dragonboat.model.TeamInfo;
import com.cytanix.app.widgets.StrokeTextView;
import com.cytanix.app.widgets.dialog.ActionSheetItem;
import com.cytanix.app.widgets.dialog.MenuDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事适配器
 *
 */
class MatchPagerAdapter extends PagerAdapter {
	
	final DragonboatActivity activity;
	private LayoutInflater inflater;
	private ArrayList<TeamInfo> matches = new ArrayList<TeamInfo>();
	/**
	 * One prebuilt page per match, in match order; getCount returns its size.
	 */
	private ArrayList<View> pageViews = new ArrayList<View>();;
	MemberRankDialog teamDialog;
	
	private int screenWidth;// 屏幕宽度
	private int listHeight;// 赛道高度
	private int rowHeight;// 每个赛道的高度
	private int boatOffset;// 横向偏移
	private int usableWidth;// 划赛道之前可允许(有效)的赛道宽度
	private int segmentWidth;// 每单位赛道宽度
	/**
	 * Holds the largest score of the page currently being built; computeBoatScale resets it per
	 * match, so it only describes the match whose rows are being created.
	 */
	private int maxMeters = 0;// 用来计算赛道的宽度
	private int viewWidth;// 最大赛道宽度
	/**
	 * Recomputed per match by computeBoatScale; createBoatView reads it, so rows must be built
	 * right after their match's scale.
	 */
	private int unitWidth;// 经计算后的赛道宽度
	
	private int iconHeight;//龙舟icon的高
	private int iconWidth;//龙舟icon的宽
	private int headLayoutSize;//人头的高,含龙头
	private int headSize;//人头的尺寸
	
	public MatchPagerAdapter(DragonboatActivity activity, ArrayList<TeamInfo> matches) {
		this.activity = activity;
		this.matches = matches;
		inflater = LayoutInflater.from(activity);
		// Must run last, because it needs the inflater and the matches list set above.
		computeLayout();//计算好 各个尺寸
	}
	
	/**
	 * Builds one lane row for a member using the sizes from computeLayout and the current match's
	 * unitWidth and maxMeters.
	 */
	private View createBoatView(final Member member) {
		View itemRootView = inflater.inflate(R.layout.view_dragon_boat_match_boat, null);
		LinearLayout boatWrapperLayout = (LinearLayout) itemRootView.findViewById(R.id.dragon_boat_match_boat_lly);
		LayoutParams boatWrapperLp = boatWrapperLayout.getLayoutParams();
		boatWrapperLp.height = rowHeight;
		boatWrapperLayout.setLayoutParams(boatWrapperLp);
		// The boat's right edge is placed at its share of unitWidth plus boatOffset; unitWidth 400
		// with score 5000 of maxMeters 10000 gives 200 + boatOffset. If every score is 0, 0f/0f is
		// NaN, and the int cast yields 0, so the boat sits at boatOffset.
		int padding = (int)(unitWidth * ((float)member.score/(float)(maxMeters))) + boatOffset;//真实距离
		// The boat image is at least half the screen wide. The left padding padding - paddingReal
		// is zero or negative, shifting the row left so that its right end lands at padding. For
		// example, a screen of 1080 and padding 300 gives width 540 and padding -240.
		int paddingReal = Math.max(padding, screenWidth/2);// 龙舟实际宽度
		boatWrapperLayout.setPadding(padding-paddingReal, 0, 0, 0);
		
		RelativeLayout boatImageLayout = (RelativeLayout) itemRootView.findViewById(R.id.dragon_boat_match_boat_rly);
		LayoutParams boatImageLp = boatImageLayout.getLayoutParams();
		boatImageLp.width = paddingReal;
		boatImageLayout.setLayoutParams(boatImageLp);
		
		View waterView = itemRootView.findViewById(R.id.dragon_boat_match_water_view);//波浪..
		LayoutParams waterLp = waterView.getLayoutParams();
		waterLp.height = rowHeight/4;
		waterLp.width = paddingReal;
		waterView.setLayoutParams(waterLp);
		
		ImageView boatIv = (ImageView) itemRootView.findViewById(R.id.dragon_boat_match_boat_iv);//龙舟
		LayoutParams boatIvLp = boatIv.getLayoutParams();
		boatIvLp.height = iconHeight;
		boatIvLp.width = iconWidth;
		boatIv.setLayoutParams(boatIvLp);
		boatIv.setImageResource(member.getBoatIconRes());
		
		ImageView personIv = (ImageView) itemRootView.findViewById(R.id.dragon_boat_match_boat_person_iv);
		LayoutParams personIvLp = personIv.getLayoutParams();
		personIvLp.height = iconHeight;
		personIvLp.width = iconWidth;
		personIv.setLayoutParams(personIvLp);
		
		RelativeLayout headImageLayout = (RelativeLayout) itemRootView.findViewById(R.id.dragon_boat_match_boat_person_head_rly);
		RelativeLayout.LayoutParams headLayoutLp = (RelativeLayout.LayoutParams) headImageLayout.getLayoutParams();//头 布局
		headLayoutLp.height = headLayoutSize;
		headLayoutLp.width = headSize;
		headLayoutLp.rightMargin = headLayoutLp.width;
		headImageLayout.setLayoutParams(headLayoutLp);
		
		ImageView headImage = (ImageView) itemRootView.findViewById(R.id.dragon_boat_match_boat_person_head_iv);
		LayoutParams headImageLp = headImage.getLayoutParams();//头
		headImageLp.height = headSize;
		headImageLp.width = headSize;
		headImage.setLayoutParams(headImageLp);
		
		ImageView rudderImage = (ImageView) itemRootView.findViewById(R.id.dragon_boat_match_boat_rudder_iv);//舵手
		LayoutParams rudderImageLp = rudderImage.getLayoutParams();
		rudderImageLp.height = headSize/2;
		rudderImageLp.width = rudderImageLp.height;
		rudderImage.setLayoutParams(rudderImageLp);
		
		StrokeTextView countTv = (StrokeTextView) itemRootView.findViewById(R.id.dragon_boat_match_count_tv);
		// Scores are divided by 100 for display with integer truncation, so 12345 shows as "123m".
		countTv.setText(member.score/100 + "m");
		countTv.setStroke(true, activity.getResources().getColor(R.color.white), activity.getResources().getColor(R.color.boat_orange_color));
		
		TextView rankTv = (TextView) itemRootView.findViewById(R.id.dragon_boat_match_rank_tv);
		// The int addition runs before the string concatenation, so index 2 displays as "3".
		rankTv.setText(member.index + 1 + "");
		
		// Finished boats show the owner's head icon; the rudder mark appears only when the team id
		// equals the signed-in account code.
		if (member.finished){//完赛
			personIv.setVisibility(View.GONE);
			headImageLayout.setVisibility(View.VISIBLE);//人头
			CytanixApp.getInfoLoader().setIcon(headImage, member.teamId, R.drawable.ic_default);
			if (member.teamId == CytanixApp.getInstance().getAccountCode()) {
				rudderImage.setVisibility(View.VISIBLE);
			} else {
				rudderImage.setVisibility(View.GONE);
			}
		} else {
			//还未完赛
			personIv.setVisibility(View.VISIBLE);
			headImageLayout.setVisibility(View.GONE);//人头
		}
		// Only the head layout and the boat icon get tap handlers; the plain person image gets
		// none.
		headImageLayout.setOnClickListener(new BoatClickListener(this, member));
		boatIv.setOnClickListener(new BoatClickListener(this, member));
		return itemRootView;
	}
	
	private void computeLayout() {
		screenWidth = DeviceUtil.getScreenWidth();
		listHeight = activity.backImageView.getTop() - (int)DeviceUtil.dip2px(145);
		// If the back button's top is less than 145dp (for example 0 before layout), the height
		// falls back to the screen height minus 220dp.
		if (listHeight < 0) listHeight = DeviceUtil.getScreenHeight() - (int)DeviceUtil.dip2px(220);
		viewWidth = screenWidth;//屏幕宽度
		// Eight lanes share the height with nine 1dp gaps: a height of 800px with 1dp = 2px gives
		// (800 - 18) / 8 = 97px per row.
		rowHeight = (int) ((listHeight - DeviceUtil.dip2px(1) * 9)/8f);//一份赛道的高度
		iconHeight = rowHeight * 3 / 4;//主人和龙舟的静止图片的高
		// Icons keep a 180:80 aspect ratio; a height of 72 gives a width of 162.
		iconWidth = iconHeight * 180 / 80;//主人和龙舟的静止图片的宽
		headLayoutSize = rowHeight * 3/4;//人头的高
		headSize = headLayoutSize * 68/76;//人头的尺寸
		boatOffset = iconWidth * 3/4;//主人和龙舟的静止图片的左边距
		// usableWidth keeps 1/50 of the screen clear on the right. What is left after boatOffset
		// splits into four segments, which computeBoatScale uses as distance bands: with a 1080
		// screen and boatOffset 121, that is (1059 - 121) / 4 = 234.
		usableWidth = screenWidth - screenWidth/50;
		segmentWidth = (usableWidth - boatOffset)/4;
		for (TeamInfo match : matches) {
			computeBoatScale(match.getMembers());
			
			View viPageLayout = inflater.inflate(R.layout.pagerview_dragon_boat_match, null);
			LinearLayout dataLayout = (LinearLayout) viPageLayout.findViewById(R.id.dragon_boat_info_lly);
			ImageView iconIv = (ImageView) viPageLayout.findViewById(R.id.dragon_boat_element_head_iv);//元素的 头
			TextView elementNameTv = (TextView) viPageLayout.findViewById(R.id.dragon_boat_element_name_tv);
			TextView awardTv = (TextView) viPageLayout.findViewById(R.id.dragon_boat_award_tv);
			TextView matchNameTv = (TextView) viPageLayout.findViewById(R.id.dragon_boat_match_name_tv);
			TextView timeTv = (TextView) viPageLayout.findViewById(R.id.dragon_boat_time_count_tv);
			
			LinearLayout boatWrapperLayout = (LinearLayout) viPageLayout.findViewById(R.id.dragon_boat_match_view);
			RelativeLayout.LayoutParams boatWrapLp = (RelativeLayout.LayoutParams) boatWrapperLayout.getLayoutParams();//赛道的布局..
			boatWrapLp.height = listHeight;
			boatWrapperLayout.setLayoutParams(boatWrapLp);
			
			// Without boatInfo the header shows the owner, reward and countdown; otherwise it is
			// INVISIBLE and still keeps its space.
			if (activity.boatInfo == null) {
				//个人详情
				final long elementCode = match.getTeamId();
				iconIv.setOnClickListener(new PersonClickListener(this, elementCode));
				
				dataLayout.setVisibility(View.VISIBLE);
				CytanixApp.getInfoLoader().setIcon(iconIv, match.getTeamId(), R.drawable.ic_chat_fishcanon_load);
				CytanixApp.getInfoLoader().setName(elementNameTv, match.getTeamId(), 1);
				awardTv.setText("奖励：" + ScoreCalculator.totalScore(match.getGrade()) + "g");
				matchNameTv.setText(match.getName());
				// All times here are epoch seconds.
				long currentTime = System.currentTimeMillis()/1000;
				int offsetToday = (int) (currentTime - match.getFinishTime());
				// After finishTime + rank days + 22 hours has passed, the countdown is fixed at
				// "00:00".
				if (match.getFinishTime() + match.getRank() * 86400 + 22*3600 < currentTime) {
					timeTv.setText("00:00");
				} else {
					// A finish time that is still in the future shows the next-day start text.
					if (offsetToday < 0) {
						timeTv.setText("次日0时开始");
					} else {
						// The time of day is measured from finishTime modulo 86400, not from
						// calendar midnight. An offset of 20 hours leaves 7200 seconds to format.
						int offsetHour = offsetToday % 86400;//进一天之内的 秒数
						if (offsetHour > 22*3600) {//超过22时
							timeTv.setText("次日0时开始");
						} else {
							timeTv.setText(DateUtil.secToTimeWithOutSec(22*3600 - offsetHour));
						}
					}
				}
			} else {
				dataLayout.setVisibility(View.INVISIBLE);
			}
			
			for (Member member : match.getMembers()) {
				View boatItemView = createBoatView(member);
				boatWrapperLayout.addView(boatItemView);
			}
			pageViews.add(viPageLayout);
		}
	}
	
	/**
	 * 根据成员中最大 的距离, 计算赛道的宽度
	 * @param members
	 */
	private void computeBoatScale(ArrayList<Member> members) {
		maxMeters = 0;
		for (Member member : members) {
			maxMeters = Math.max(maxMeters, member.score);
		}
		// The meter value is maxMeters / 100, truncated. Up to 100m fills the first segment
		// linearly, up to 1000m the second, up to 2500m the third and up to 5000m the fourth. For
		// example, 550m gives segmentWidth + 450/900 × segmentWidth, which is 1.5 segments.
		int meter = maxMeters/100;
		if (meter <= 100) {
			// A longest distance under 100m (meter 0) makes unitWidth 0, so every boat is drawn at
			// boatOffset.
			unitWidth = (int) (segmentWidth * (meter/100f));
		} else {
			if (meter <= 1000) {
				unitWidth = (int) (segmentWidth + ((float)(meter - 100)/900f)*segmentWidth);
			} else {
				if (meter <= 2500) {
					unitWidth = (int) (segmentWidth*2 + ((float)(meter - 1000)/1500f*segmentWidth));
				} else { 
					if (meter <= 5000) {
						unitWidth = (int) (segmentWidth*3 + ((float)(meter - 2500)/2500f*segmentWidth)); 
					} else {// 超过5000m
						// usableWidth - boatOffset is four segments up to rounding, so the scale
						// continues from the 5000m band.
						unitWidth = usableWidth - boatOffset;
					}
				}
			}
		}
	}
	
	/**
	 * Queries the team behind one boat by owner userId and teamId; TeamInfoCallback gets this
	 * member, so its dialog acts on the same boat.
	 */
	final void requestBoatDetail(Member member) {
		CytanixMap map_key = new CytanixMap();
		
		map_key.put(50, member.userId);//主人..
		map_key.put(739, 3L);
		map_key.put(48, member.teamId);
		map_key.put(55, member.teamId);
		
		activity.submit(1, InsBoat.BOAT_ENTITY_BOAT_LIST, map_key, new TeamInfoCallback(this, member));
	}
	
	final void showShareMenu(Member member) {
		List<ActionSheetItem> shareItems = new ArrayList<ActionSheetItem>();
		shareItems.add(new ActionSheetItem("娱乐圈", R.drawable.ic_bottom_share_cycle_tide, 1));
		shareItems.add(new ActionSheetItem("群", R.drawable.ic_bottom_share_group, 0));
		// The listener is given the member, so whichever item is chosen acts on this boat.
		new MenuDialog(activity, shareItems , new ShareMenuListener(this, member), true);
	}
	
	/**
	 * Sends the boat's share request; the lane value is sent under both 737 and 738, and
	 * ShareResultCallback hides loading and reports the outcome.
	 */
	final void shareBoat(Member member) {
		CytanixMap map = new CytanixMap();
		map.put(739, 2L);
		map.put(50, member.userId);
		map.put(821, member.teamId);
		map.put(737, member.lane);
		map.put(738, member.lane);
		map.put(747, member.endTime);
		map.put(700, member.startTime);
		activity.submit(1, InsBoat.BOAT_GAME_BOAT_SHARE, map, new ShareResultCallback(this));
	}
	
	/**
	 * The page is only detached; it stays in pageViews, so instantiateItem can re-add the same
	 * instance.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView(pageViews.get(position));
	}

	@Override
	public void finishUpdate(View container) {}

	@Override
	public int getCount() {
		return pageViews.size();
	}
	
	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager)container).addView(pageViews.get(position));
		return pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself, so an identity check identifies it.
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {}

	@Override
	public Parcelable saveState() {
		// Nothing is saved; pages exist only as built in the constructor.
		return null;
	}

	@Override
	public void startUpdate(View container) {}
}
