/*
 * Builds the work-circle home screen: a pull-to-refresh list of circle posts under a header with
 * an at-message row, an auto-scrolling pager of organisation pages with page dots, and a menu of
 * work actions. onCreateView runs the setup in a fixed order: it registers broadcasts, builds the
 * views and sends the first list request, sets up the create area, then creates the collections
 * and requests the organisation list. Replies come back through callback objects constructed with
 * this fragment, and through the broadcast methods canHandle, handle and dispatch. currentEntity,
 * rankList and typeList are the state that the menu actions and the header read.
 */
package com.cytanix.app.circle.circlework;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.logic.request.EntityInfo;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.factory.DefaultMethodBundleTask;
import cn.cytanix.nemo.util.sharepreference.AccountSPUtil;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsRank;
import cn.cytanix.nemo.util.widget.BadgeView;
import cn.cytanix.nemo.util.widget.viewpager.ViewpagerFragmentAdapter;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.BroadcastHandler;
import com.cytanix.app.circle.circlerank.CycleRequest;
import com.cytanix.app.circle.circlerank.outbox.OutboxActivity;
import com.cytanix.app.circle.circlework.brief.PublishBriefActivity;
import com.cytanix.app.circle.circlework.commonweal.CircleWorkCommonwealListActivity;
import com.cytanix.app.circle.circlework.entityselect.AddressBookEntitySelect;
import com.cytanix.app.circle.circlework.entityselect.CircleWorkEntitySelectActivity;
import com.cytanix.app.circle.circlework.entityselect.ManagerEntitySelect;
import com.cytanix.app.circle.circlework.icon.ClockInfo;
import com.cytanix.app.circle.circlework.icon.SortedList;
import com.cytanix.app.circle.circlework.icon.TypeInfo;
import com.cytanix.app.circle.circlework.location.CircleWorkLocationActivity;
import com.cytanix.app.circle.circlework.outbox.WorkOutboxModel;
import com.cytanix.app.circle.circlework.publish.CircleWorkPublishActivity;
import com.cytanix.app.circle.circlework.query.CircleWorkSelectQueryActivity;
import com.cytanix.app.circle.circlework.sign.SignDialog;
import com.cytanix.app.circle.circlework.task.TaskMainActivity;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.app.widgets.LazyFragment;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;

/**
 * 工作圈首页
 */
public class CircleWorkFragment extends LazyFragment implements CircleWorkMenuListener, BroadcastHandler {

	/**
	 * Filled elsewhere; createHeader sizes the pager adapter from its size at that moment, so it
	 * must run after initData.
	 */
	ArrayList<Fragment> pages; // 头部viewpager的页面

	WorkListAdapter adapter;
	private TextView atTv;
	private TextView atCountTv;
	private ImageView atIcon;
	ImageView rightIcon;
	private ImageView atRightIcon;
	private ImageView outboxIcon;
	ImageView menuIcon;
	ListView listView;
	View headLayout;
	View contentView;
	View loadingView;
	/**
	 * Created in initData with code-based matcher and finder objects; loadData checks it for null
	 * because it does not exist before initData.
	 */
	SortedList<TypeInfo> typeList;
	WrapContentHeightViewPager headerPager; // 头部viewpager
	ViewpagerFragmentAdapter pagerAdapter;
	LinearLayout indicatorLayout;
	private Timer headerTimer;
	/**
	 * The handler reaches this fragment through a WeakReference, so queued messages do not keep
	 * the fragment strongly reachable. Message 1 is removed in onDestroyView.
	 */
	AutoScrollHandler scrollHandler = new AutoScrollHandler(new WeakReference<CircleWorkFragment>(this));
	ArrayList<TypeInfo> rankList;//头部列表
	/**
	 * Starts as a fresh TypeInfo; the publish button treats code 0 as having no organisation. It
	 * is replaced when the selection screen returns result 100.
	 */
	TypeInfo currentEntity;//当前选中的组织
	private SignDialog signDialog;
	private View rootView;
	boolean refreshing;
	/**
	 * Reset to 0 whenever the dots are rebuilt, to match the first dot being drawn as pressed.
	 */
	int currentPage;

	private PullToRefreshBase refreshView;
	private BadgeView badgeView;

	/*实例化对象*/
	private void initData() {
		pages = new ArrayList<>();
		rankList = new ArrayList<>();
		currentEntity = new TypeInfo();
		typeList = new SortedList<>();
		typeList.setMatcher(new EntityCodeMatcher(this));
		typeList.setFinder(new EntityMapMatcher(this));
		// Requests the organisation list; this first load uses GroupListRefreshCallback, while
		// later reloads use GroupListCallback.
		new WorkRequests().submitStatus(3, 0, new GroupListRefreshCallback(this));
	}

	/*初始化视图*/
	private void initViews() {
		// Supplies the screen title and the entity label used in the search hint.
		EntityInfo ei = activity.getEntityIssuer();

		((TextView) rootView.findViewById(R.id.app_common_bar_title_tv)).setText(ei.title);
		((TextView) rootView.findViewById(R.id.search_tv)).setText("搜一搜附近" + ei.label);

		//标题
		rootView.findViewById(R.id.app_common_bar_left_iv).setVisibility(View.GONE);
		rightIcon = (ImageView) rootView.findViewById(R.id.app_common_bar_right_iv);
		rightIcon.setImageResource(R.drawable.ic_titlebar_edit);
		rightIcon.setOnClickListener(this);
		menuIcon = (ImageView) rootView.findViewById(R.id.menu_iv);
		menuIcon.setOnClickListener(this);

		refreshView = (PullToRefreshBase) rootView.findViewById(R.id.refresh_cycle);
		refreshView.setPullLoadEnabled(true);
		refreshView.setOnRefreshListener(new CircleWorkRefreshListener(this));
		listView = (ListView) rootView.findViewById(R.id.lv_cycle);
		contentView = rootView.findViewById(R.id.content_lly);
		loadingView = rootView.findViewById(R.id.loading_lly);
		listView.setScrollingCacheEnabled(false);
		listView.setOnTouchListener(new HeaderTouchListener(this));

		// The adapter exists before any pull can call refreshData or loadMore, which read its
		// first and last item ids.
		adapter = new WorkListAdapter(this);
		loadFirstPage();
	}

	/**
	 * 以列表第一条为起点请求圈子列表
	 */
	final void refreshData() {
		// Anchors the request at the adapter's first item id, under key 656, with the other keys
		// as in loadFirstPage except 660, which is 1 here.
		CytanixMap read = new CytanixMap();
		read.put(292, 2L);
		read.put(656, adapter.getFirstItemId());
		read.put(660, 1L);
		read.put(704, 0L);
		read.put(669, 10L);
		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_LOAD_MSG, read, new RefreshCallback(this));
	}

	/**
	 * 加载更多圈子请求
	 */
	final void loadMore() {
		// Refreshing stops right after submitting, without waiting for the page to arrive.
		new CycleRequest().loadData(2, adapter.getLastItemId(), 10, 0L);
		stopRefreshing();
	}

	/**
	 * 首次进入页面时请求圈子列表
	 */
	private void loadFirstPage() {
		CytanixMap cytanixMap = new CytanixMap();
		cytanixMap.put(292, 2L);
		cytanixMap.put(660, 0L);
		cytanixMap.put(704, 0L);
		cytanixMap.put(669, 10L);
		// Sent with no callback, so nothing in this class reacts to its reply directly.
		CytanixApp.getEngineLoader().submit(0, InsRank.RANK_LOAD_MSG, cytanixMap, null);

		// The flag is stored before getRankMark is called, so the call is never repeated even if
		// that request fails.
		if(!AccountSPUtil.getBoolean("circleWorkFirstLoad")) {
			AccountSPUtil.putBoolean("circleWorkFirstLoad", true);
			new CycleRequest().getRankMark(0L, 2);
		}
	}

	/* 更新at消息 */
	public void notifyMessageCount(int count, long atEntity) {
		// atCountTv is set only by createHeader, so calls before the header exists are ignored.
		if (atCountTv == null) {
			return;
		}
		if (count > 0) {
			atTv.setVisibility(View.VISIBLE);
			atRightIcon.setVisibility(View.VISIBLE);
			atCountTv.setText("" + count);
			atCountTv.setVisibility(View.VISIBLE);
			// With messages waiting, the row shows the icon of atEntity in place of the default at
			// icon; a count of 0 or less restores that icon.
			CytanixApp.getInfoLoader().setIcon(atIcon, atEntity, R.drawable.ic_default);
		} else {
			atTv.setVisibility(View.GONE);
			atRightIcon.setVisibility(View.GONE);
			atCountTv.setVisibility(View.GONE);
			atIcon.setImageResource(R.drawable.ic_cycle_at);
		}
	}

	/**
	 * 注册广播
	 */
	private void registerBroadcasts() {
		// 注册广播
		CytanixBroadCastManager.getInstance().getBroadCastManager(context, context.getUniqueId())
		.registerBroad(BroadCastConstants.gActionWorkCycleUpdateMsg, DefaultMethodBundleTask.class, true, 1)
		.registerBroad(BroadCastConstants.gActionCircleWork, DefaultMethodBundleTask.class, true, 1);
	}

	/**
	 * 刷新头部列表
	 */
	final void buildPageIndicators() {
		// Rebuilds the dots from rankList. An empty list gives no dots, one page also gives none,
		// and n pages give n dots with the first one pressed.
		indicatorLayout.removeAllViews();

		currentPage = 0;
		//只有一页时不显示指示点
		if (rankList.size() != 1) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			for (int i = 0; i < rankList.size(); i++) {
				ImageView radio = new ImageView(context);
				if (i == 0) {
					radio.setImageResource(R.drawable.ic_circlework_rank_pager_press);
				} else {
					radio.setImageResource(R.drawable.ic_circlework_rank_pager_normal);
				}
				// For example, on a screen at density 2, 6 dp gives 12 px, used for the width,
				// height and right margin of each dot. The same params object is reused for every
				// dot.
				int margin = (int) DeviceUtil.dip2px(6.0F);
				lp.rightMargin = margin;
				lp.width = margin;
				lp.height = margin;
				indicatorLayout.addView(radio, lp);
			}
		}

	}

	/**
	 * 头部view
	 */
	protected View createHeader() {
		View header = View.inflate(context, R.layout.listitem_work_cycle_header, null);
		RelativeLayout atMessageLayout = (RelativeLayout) header.findViewById(R.id.cycle_msg_rlyt);
		atCountTv = (TextView) header.findViewById(R.id.cycle_msg_at_count_tv);// at消息个数
		atIcon = (ImageView) header.findViewById(R.id.cycle_msg_at_iv);// at消息IC
		atTv = (TextView) header.findViewById(R.id.cycle_msg_at_tv);// at消息
		atRightIcon = (ImageView) header.findViewById(R.id.cycle_msg_at_right_iv);// at消息
		atMessageLayout.setOnClickListener(this);

		headerPager = (WrapContentHeightViewPager) header.findViewById(R.id.viewpager);
		headerPager.setPagingEnable(true);
		FragmentManager fm = getChildFragmentManager();
		// The page count is fixed from pages.size() at this moment.
		pagerAdapter = new ViewpagerFragmentAdapter(fm, pages.size(), new WorkPagerCallback(this));
		headerPager.setAdapter(pagerAdapter);

		indicatorLayout = (LinearLayout) header.findViewById(R.id.pager_lly);

		headerPager.setOnPageChangeListener(new RankPageListener(this));
		buildPageIndicators();

		headerTimer = new Timer();
		AutoScrollTask task = new AutoScrollTask(this);
		// Auto-scroll first fires after 5 s and then every 5 s until onDestroyView cancels the
		// timer; a cancelled Timer cannot be reused, so each header gets a new one.
		headerTimer.schedule(task, 5000, 5000);

		return header;
	}

	/**
	 * 根据id创建头部图片
	 */
	Fragment createHeadLineFragment(long code) {
		CircleWorkHeadLineFragment fragment = new CircleWorkHeadLineFragment();
		Bundle bundle = new Bundle();
		// The head-line page reads the organisation code from the same extra key used elsewhere in
		// this package.
		bundle.putLong("key_entity_code", code);
		fragment.setArguments(bundle);

		return fragment;
	}

	/** 下拉刷新请求返回后，收起刷新并重新加载组织列表 */
	void reloadAll() {
		// Collapses both the pull-down and pull-up indicators before reloading, so the reply does
		// not keep the spinner showing.
		stopRefreshing();
		new WorkRequests().submitStatus(3, 0, new GroupListCallback(this));
	}

	protected void stopRefreshing() {
		// refreshView is null until initViews runs.
		if (refreshView != null) {
			refreshView.onPullDownRefreshComplete();
			refreshView.onPullUpRefreshComplete();
		}
	}

	/*=============================================权限标签部分代码==============================================================================================================================================================*/

	/*初始化发布布局权限*/
	private void initCreateArea(){
		headLayout = rootView.findViewById(R.id.create_lly);
		EntityInfo eInfo = activity.getEntityIssuer();
		// Only role 1 gets a working create button; every other role also has the tip hidden.
		if(eInfo.role == 1){
			rootView.findViewById(R.id.create_tv).setOnClickListener(this);
		} else { //隐藏布局
			rootView.findViewById(R.id.tv_tip).setVisibility(View.GONE);
			rootView.findViewById(R.id.create_tv).setVisibility(View.GONE);
		}

		// Search stays clickable for every role.
		rootView.findViewById(R.id.search_tv).setOnClickListener(this);
	}

	/*=============================================权限标签部分代码==============================================================================================================================================================*/

	/**
	 * 显示签到对话框
	 */
	private void showSignDialog() {
		ClockInfo info = new ClockInfo(0);
		// The current organisation code travels in ClockInfo.time.
		info.time = currentEntity.code;
		createSignDialog(info);
		signDialog.show();
	}

	/**
	 * 创建签到对话框
	 */
	public SignDialog createSignDialog(ClockInfo info) {
		// Each call replaces signDialog, and onActivityResult forwards results to the most recent
		// one.
		signDialog = new SignDialog(context, this, info);
		return signDialog;
	}

	/*=============================================实现CircleWorkMenuListener接口部分代码==============================================================================================================================================================*/
	/*点击签到*/
	@Override
	public void onSignClick() {
		showSignDialog();
	}

	/*点击智管家*/
	@Override
	public void onManagerClick() {
		CircleWorkEntitySelectActivity.start(context, ManagerEntitySelect.class);
	}

	/*点击位置签到*/
	@Override
	public void onLocationClick() {
		CircleWorkLocationActivity.start(context, currentEntity);
	}

	/*点击通讯录-寻找工位*/
	@Override
	public void onAddressBookClick() {
		CircleWorkEntitySelectActivity.start(context, AddressBookEntitySelect.class);
	}

	/*查询*/
	@Override
	public void onSearchClick() {
		Intent intent = new Intent(context, CircleWorkSelectQueryActivity.class);
		intent.putExtra("key_entity_code", currentEntity.code);
		context.startActivity(intent);
	}

	/*公益*/
	@Override
	public void onCommonwealClick() {
		Intent intent = new Intent(context, CircleWorkCommonwealListActivity.class);
		context.startActivity(intent);
	}

	/*公告*/
	@Override
	public void onSummaryClick() {
		PublishBriefActivity.start(context, rankList);
	}

	/*任务*/
	@Override
	public void onTaskClick() {
		TaskMainActivity.start(context, 1,currentEntity);
	}
	/*=============================================实现CircleWorkMenuListener接口部分代码==============================================================================================================================================================*/

	/**
	 * 实现onActivityResult响应
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			// A result with no data is ignored. Result 100 swaps in the chosen organisation, and
			// every result with data is then passed on to signDialog.
			if (data != null) {// 取出选择完的群
				if (resultCode == 100) {
					currentEntity = (TypeInfo) data.getSerializableExtra("key_entity");
				}
				signDialog.handleActivityResult(requestCode, resultCode, data);
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.app_common_bar_right_iv:
				// Code 0 here means the user has no organisation yet.
				if(currentEntity.code == 0L){
					ToastUtil.toast("创建或加入组织后，才能发布");
					return;
				}
				Intent intent = new Intent(context, CircleWorkPublishActivity.class);
				intent.putExtra("key_entity_code", currentEntity.code);
				startActivity(intent);
				break;

			case R.id.search_tv:
				// Opens the same list as onCommonwealClick.
				Intent intent2 = new Intent(context, CircleWorkCommonwealListActivity.class);
				context.startActivity(intent2);
				break;
	
			case R.id.menu_iv:
				new CircleWorkMenuDialog(context, this).show();
				break;
	
			case R.id.cycle_msg_rlyt:
				// at消息列表
				MessageActivity.start(context, 2, 0);
				break;

			case R.id.app_common_bar_right_two_iv:
				// This view gets its click listener only when dispatch first sees an unread count
				// above 0.
				OutboxActivity.start(context, WorkOutboxModel.class);
				break;

			case R.id.create_tv:
				MallUrls.openStudio(context);
				break;

			default:
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_circlework, container, false);

		// Order matters: initViews creates the adapter and the refresh view, while the lists are
		// created last in initData, after the first requests have gone out.
		onViewReady();
		registerBroadcasts();
		initViews();
		initCreateArea();
		initData();
		return rootView;
	}

	/**
	 * 刷新列表，首次有组织时弹出菜单
	 */
	@Override
	protected boolean loadData() {
		// loadData can run before initViews has created the adapter.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

		// The menu pops up once, on the first load that finds at least one organisation; the flag
		// is saved before the dialog shows.
		if(typeList != null && 0 < typeList.size() && !SettingSPUtil.getBoolean("circleWork_firstShow")){
			SettingSPUtil.putBoolean("circleWork_firstShow", true);
			new CircleWorkMenuDialog(context, this).show();
		}
		return true;
	}

	@Override
	public void onDestroyView() {
		// The timer and the queued scroll messages are stopped first, so auto-scroll cannot touch
		// a view that is being removed.
		if (headerTimer != null) {
			headerTimer.cancel();
		}
		// 取消自动滚动
		if (scrollHandler != null) {
			scrollHandler.removeMessages(1);
		}

		//清空上次的数据
		if(adapter != null) {
			// Empties the adapter and lists left from this view before it is destroyed.
			adapter.clearItems();
		}
		if(pages != null) {
			pages.clear();
		}
		if(rankList != null) {
			rankList.clear();
		}
		super.onDestroyView();
	}

	@Override
	public boolean canHandle(BroadcastAction action) {
		// Accepts exactly the two actions registered in registerBroadcasts.
		return (BroadCastConstants.gActionWorkCycleUpdateMsg.isCurrentAction(action) ||
				BroadCastConstants.gActionCircleWork.isCurrentAction(action));

	}

	@Override
	public void dispatch(BroadcastAction action, Object result) {
		if(BroadCastConstants.gActionWorkCycleUpdateMsg.isCurrentAction(action)){
			// Results that are not a Long are ignored.
			if (result instanceof Long) {
				long unread = (Long) result;
				if (unread > 0L) {
					// The outbox icon and its badge are created on the first positive count and
					// reused after that; a later count of 0 or less hides both, if they exist.
					if(null == outboxIcon) {
						outboxIcon = (ImageView) rootView.findViewById(R.id.app_common_bar_right_two_iv);
						outboxIcon.setImageResource(R.drawable.ic_cycle_outbox_ic_send);
						outboxIcon.setOnClickListener(this);
						badgeView = new BadgeView(context, outboxIcon);
						badgeView.setBadgePosition(2);
					}
					outboxIcon.setVisibility(View.VISIBLE);
					badgeView.setText("" + unread);
					badgeView.show();
				} else if(null != outboxIcon) {
					badgeView.hide();
					outboxIcon.setVisibility(View.GONE);
				}
			}
		} else if(BroadCastConstants.gActionCircleWork.isCurrentAction(action)){
			// Any circle-work broadcast simply re-requests the organisation list.
			new WorkRequests().submitStatus(3,0,new GroupListCallback(this));
		}
	}

	@Override
	public Object handle(BroadcastAction action, Object value) {
		Long unread = null;
		if(BroadCastConstants.gActionWorkCycleUpdateMsg.isCurrentAction(action)){
			// The value must be a Bundle carrying rank_broadcast and rank_msg.
			Bundle bundle = (Bundle) value;
			int rankBroadcast = bundle.getInt("rank_broadcast");
			CytanixMap rankMap = (CytanixMap)bundle.getSerializable("rank_msg");
			// Type 11 carries the outbox count under key 669 and is returned. Every other type
			// goes to the adapter, and null is returned.
			if (rankBroadcast == 11) {
				// 数量交给onResult显示在发件箱角标上
				unread = rankMap.getLong(669);
			} else {
				adapter.onDataResult(rankBroadcast, rankMap);
			}
		} else if(BroadCastConstants.gActionCircleWork.isCurrentAction(action)){
			// 在onResult中处理
		}
		return unread;
	}

}
