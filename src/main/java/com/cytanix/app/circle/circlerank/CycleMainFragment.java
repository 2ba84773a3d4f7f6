package com.cytanix.app.circle.circlerank;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.task.yubang.CycleUpdateTask;
import cn.cytanix.nemo.util.face.LableBean;
import cn.cytanix.nemo.util.face.PageIcon;
import cn.cytanix.nemo.util.sharepreference.AccountSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.BadgeView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.BroadcastHandler;
import com.cytanix.app.circle.CircleRankOperation;
import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circletide.TideOperation;
import com.cytanix.app.circle.circlerank.outbox.OutboxActivity;
import com.cytanix.app.circle.circlerank.outbox.RankOutboxModel;
import com.cytanix.app.circle.circlerank.publish.PublishActivity;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.app.widgets.face.FacePanel;
import com.cytanix.app.widgets.face.listener.FaceListener;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Feed screen for a rank code, or the general circle feed when rankCode is 0. Also holds the
 * comment bar, face panel and outbox badge.
 */
public class CycleMainFragment extends CytanixFragment implements PopupWindowListener, BroadcastHandler, FaceListener {
	
	PullToRefreshBase refreshLayout;
	
	private boolean inputShown = false;
	ListView listView;
	
	protected RankFeedAdapter adapter;
	private boolean firstLoad;
	
	protected long rankCode;
	long lastTapTime;
	private int rankType;
	
	EditText commentEdit;
	private RankEntry replyTarget;
	private long replyCode;
	private long replyId;
	private Button sendButton;
	private LinearLayout faceLayout;
	private ImageView faceSwitchView;
	private LinearLayout bottomCommentLayout;
	private boolean faceOpen = false;
	private FacePanel faceHelper;
	private BadgeView badgeView;
	private ImageView rightTwoIcon;
	
	ImageView bgImage;
	private TextView atText;
	private ImageView atRightIcon;
	private TextView atCountText;
	private ImageView atIcon;
	
	private BroadcastReceiver messageReceiver;
	
	/**
	 * Unsent comment text keyed by replyId, or by the entry's rawTime when replying to the post
	 * itself; cleared in onDestroyView.
	 */
	private HashMap<Long, CharSequence> drafts; //草稿
	protected boolean isAttached;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		drafts = new HashMap<Long, CharSequence>();
			
		rankType = 0;
		// rankType stays 0 when no rank code is set, so filterBroadcast then only passes
		// broadcasts whose rank_from has type 0.
		if (rankCode != 0) {
			rankType = CodeUtil.getType(rankCode);
		}
		
		View view = createView(inflater, container, savedInstanceState);
		
		refreshLayout = (PullToRefreshBase) view.findViewById(R.id.refresh_cycle);
		refreshLayout.setAnimationDuration(100L);
		refreshLayout.setPullLoadEnabled(true);
		refreshLayout.setOnRefreshListener(new RefreshListener(this));
		
		listView = (ListView) view.findViewById(R.id.lv_cycle);
		listView.setScrollingCacheEnabled(false);
		listView.setOnTouchListener(new FragmentTouchListener(this));
		
		adapter = new CycleFeedAdapter(this.getActivity());
		adapter.setListener(this);
		
		adapter.setHost(new FragmentUpdateCallback(this));
		
		listView.addHeaderView(createHeaderView());
		listView.setAdapter(adapter);
		
		initCommentViews(view);//初始化评论视图模块
		
		registerReceivers();
		// Only the general feed (rankCode 0) loads its first page here. A non-zero rankCode skips
		// loadFirstPage, while loadInitial always runs.
		if (rankCode == 0) {
			loadFirstPage();
		}
		loadInitial();
		return view;
	}
	
	protected void loadFirstPage() {
		// The circleRankFirstLoad flag picks the request: false sends the first-load request, true
		// pages from the adapter's last time, 10 items at a time.
		firstLoad = AccountSPUtil.getBoolean("circleRankFirstLoad");
		if (!firstLoad) {  //第一次加载
			new CycleRequest().getRankMark(rankCode, 0);
		} else {
			if (rankCode > 0) {
				new CycleRequest().loadMore(0, 10, rankCode);
			} else {
				new CycleRequest().loadData(0, adapter.getLastCode(), 10, 0);
			}
		}
	}
	
	protected void registerReceivers() {
		CytanixBroadCastManager.getInstance()
				.getBroadCastManager(activity, activity.getUniqueId()).registerBroad(
						BroadCastConstants.gActionYubangUpdateCommand, CycleUpdateTask.class, true, 1);

		// The count passed in the arguments is applied at once, so the header shows it before any
		// count broadcast arrives.
		Bundle bundle = this.getArguments();
		if(bundle != null){
			long switchType = bundle.getLong("code");
			int messageCount = bundle.getInt("count"); 
			setMessageCount(messageCount, switchType);
		}
		
		messageReceiver = new CountReceiver(this);
		IntentFilter ifp = new IntentFilter("com.cytanix.app.cycle_messageCount");
		// Registered on the activity, so onDestroyView must unregister it, or the receiver
		// outlives the view.
		activity.registerReceiver(messageReceiver, ifp); 
	}
	
	public void setMessageCount(int messageCount, long switchType){//设置消息数量
		// atCountText is null until createHeaderView has run, so earlier calls do nothing.
		if (atCountText != null) {
			if(messageCount > 0){
				atCountText.setText(""+messageCount);
				atCountText.setVisibility(View.VISIBLE);
				atText.setVisibility(View.VISIBLE);
				atRightIcon.setVisibility(View.VISIBLE);
				CytanixApp.getInfoLoader().setIcon(atIcon, switchType, R.drawable.ic_default);
			}else{
				atCountText.setVisibility(View.GONE);
				atText.setVisibility(View.GONE);
				atRightIcon.setVisibility(View.GONE);
				atIcon.setImageResource(R.drawable.ic_cycle_at);
			}
		}
	}
	
	public boolean isListAtTop() {
		int count = adapter.getCount();
		// True when the list is scrolled away from the very top or is empty. getChildAt(0) is read
		// only when the first visible position is 0.
		return listView.getFirstVisiblePosition() != 0 || listView.getChildAt(0).getTop() != 0 || count <= 0;
	}
	
	final void loadFeed() {
		if (rankCode > 0) {
			new CycleRequest().loadMore(adapter.getLastCode(), 10, rankCode);
		} else {
			new CycleRequest().loadData(0, adapter.getLastCode(), 10, 0);
		}
		// Refresh and load-more indicators are ended right after the request is sent, not when it
		// returns.
		if (refreshLayout != null) {
			refreshLayout.onPullDownRefreshComplete();
			refreshLayout.onPullUpRefreshComplete();
		}
	}
	
	
	private void loadInitial() {
		new CycleRequest().updateRankState(0, 0);
	}

	protected View createView(LayoutInflater infalter, ViewGroup container, Bundle savedInstanceState) {
		View view = infalter.inflate(R.layout.fragment_cycle, container, false);
		initTitleBar(view);
		return view;
	}
	
	private void initTitleBar(View rootView) {
		// The title bar is wired only once the fragment is attached, because it reads app and
		// activity state.
		if (isAttached) {
			TextView titleText = (TextView) rootView.findViewById(R.id.app_common_bar_title_tv);
			
			titleText.setText(app.getEntityIssuer().name);
			titleText.setOnClickListener(new DoubleTapListener(this));
			
			initBarButtons(rootView);
		}
	}
	
	protected void initBarButtons(View rootView) {
		ImageView imageView = (ImageView) rootView.findViewById(R.id.app_common_bar_left_iv);
		imageView.setOnClickListener(this);
		
		ImageView rightIcon = (ImageView) rootView.findViewById(R.id.app_common_bar_right_iv);
		rightIcon.setVisibility(View.VISIBLE);
		rightIcon.setImageResource(R.drawable.ic_titlebar_edit);
		rightIcon.setOnClickListener(this);

		
		rightTwoIcon = (ImageView) rootView.findViewById(R.id.app_common_bar_right_two_iv);
		// The outbox button is optional in the layout. It stays hidden until dispatch reports a
		// count above 0.
		if (rightTwoIcon != null) {
			rightTwoIcon.setVisibility(View.GONE);
			rightTwoIcon.setImageResource(R.drawable.ic_cycle_outbox_ic_send);
			rightTwoIcon.setOnClickListener(this);
		}
		
	}
	
	protected View createHeaderView() {
		View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.include_cycle_headerview, null);
		bgImage = (ImageView) rootView.findViewById(R.id.cycle_bg_iv);
		
		new CircleRankOperation().uploadRankBackground(CytanixApp.getInstance().getAccountCode(), new BackgroundLoadCallback(this));
		
		bgImage.setOnClickListener(new ImageChooseListener(this));
		ImageView userIcon = (ImageView) rootView.findViewById(R.id.cycle_usericon_iv);
		CytanixApp.getInfoLoader().setIcon(userIcon, app.getAccountCode(), R.drawable.ic_default);
		RelativeLayout msgRlyt = (RelativeLayout) rootView.findViewById(R.id.cycle_msg_rlyt);
		atText = (TextView) rootView.findViewById(R.id.cycle_msg_at_tv);
		atRightIcon = (ImageView) rootView.findViewById(R.id.cycle_msg_at_right_iv);
		atCountText = (TextView) rootView.findViewById(R.id.cycle_msg_at_count_tv);
		atIcon = (ImageView) rootView.findViewById(R.id.cycle_msg_at_iv);

		msgRlyt.setVisibility(View.VISIBLE);
		atText.setVisibility(View.GONE);
		atRightIcon.setVisibility(View.GONE);
		
		userIcon.setOnClickListener(this);
		msgRlyt.setOnClickListener(this);
		return rootView;
	}
	
	protected Object filterBroadcast(BroadcastAction action, Object message) {
		if (message == null) {
			return null;
		}
		CytanixMap msg = (CytanixMap) ((Bundle) message).getSerializable("rank_msg");
		if (msg != null) {
			long inType = msg.getLong(-31742);
			// Updates tagged 1 under key -31742 are dropped before the type check.
			if (inType == 1L) { // 标记为1的更新不处理
				return null;
			}
		}
		
		long rankFrom = ((Bundle) message).getLong("rank_from");
		// The broadcast must match the displayed type. For type 5 the exact rank code must match
		// too, e.g. rank_from 0x500…01 is rejected on a screen showing 0x500…02.
		if (CodeUtil.getType(rankFrom) != rankType) { // 如果广播的类型不是当前显示的类型，则过滤
			return null;
		}
		
		if (rankType == 5) {
			if (rankFrom != rankCode) { // 类型为5时只接收当前代码的更新
				return null;
			}
		}
		
		return adapter.handleBroadcast(message);
	}
	
	@Override
	public Object handle(BroadcastAction action, Object message) {
		if (BroadCastConstants.gActionYubangUpdateCommand.isCurrentAction(action)) {
			// Kind 11 carries an outbox count, not feed data. It goes to dispatch as a Message
			// with arg1 = count, e.g. 3 shows a badge of "3".
			if (((Bundle) message).getInt("rank_broadcast") == 11) {
				CytanixMap msg = (CytanixMap) ((Bundle) message).getSerializable("rank_msg");
				Message msg2 = new Message();
		        msg2.what = 0;
		        msg2.arg1 = (int) msg.getLong(669); //数量放入msg的arg1中
		        return msg2;
			} else {
				return filterBroadcast(action, message); 
			}
		} 
		return null;
	}
	
	@Override
	public boolean canHandle(BroadcastAction action) {
		if (BroadCastConstants.gActionYubangUpdateCommand.isCurrentAction(action)) {
			return true;
		}
		return false;
	}
	
	void saveDraft(CharSequence content) {
		if (null != content) {
			// A replyId of 0 means a reply to the post itself, so the draft is keyed by rawTime;
			// replyTarget must be set by then.
			if(0 != replyId){
				drafts.put(replyId, content);
			}
			else{
				drafts.put(replyTarget.rawTime, content);
			}
		}
	}
	
	@Override
	public void OnPopupWindowListener(View it, RankEntry entry, long code, long replyId, String replyName) {
		replyTarget = entry;
		replyCode = code;
		this.replyId = replyId;
		commentEdit.requestFocus();
		// Text and hint are cleared first, so a draft or hint from the previous target never
		// carries over.
		commentEdit.setText("");
		commentEdit.setHint("");
		// A non-zero code means a reply to a person, with the draft keyed by replyId; 0 means a
		// comment on the post, keyed by rawTime.
		if (code != 0) {// 回复某人
			CharSequence draft = drafts.get(replyId);
			if(!TextUtils.isEmpty(draft)){
				commentEdit.setText(new RankViewBuilder().toExpressionText(draft));
			} else{
				if(TextUtils.isEmpty(replyName)) {
					commentEdit.setHint("回复"+code+":");
				}
				else{
					String replayNameString = "回复"+replyName+":";
					commentEdit.setHint(new RankViewBuilder().toExpressionText((CharSequence) replayNameString));
				}
			}
		} else { // 回复动态
			CharSequence draft = drafts.get(entry.rawTime);
			if(!TextUtils.isEmpty(draft)){
				commentEdit.setText(new RankViewBuilder().toExpressionText(draft));
			}
		}
		showCommentInput();
	}
	
	private void initCommentViews(View rootView) {
		bottomCommentLayout = (LinearLayout) rootView.findViewById(R.id.cycle_bottomcomment_llyt);
		faceLayout = (LinearLayout) rootView.findViewById(R.id.cycle_face_llyt);
		faceSwitchView = (ImageView) rootView.findViewById(R.id.cycle_faceswitch_iv);
		commentEdit = (EditText) rootView.findViewById(R.id.cycle_comment_et);
		commentEdit.setOnClickListener(this);
		sendButton = (Button) rootView.findViewById(R.id.cycle_commentsend_btn);
		sendButton.setOnClickListener(this);
		
		bottomCommentLayout.setVisibility(View.GONE);
		faceLayout.setVisibility(View.GONE);
		faceSwitchView.setOnClickListener(this);
	}
	
	/**
	 * 显示评论框
	 */
	public void showCommentInput() {
		bottomCommentLayout.setVisibility(View.VISIBLE);
		activity.showHiddenSoftInput(true);
		inputShown = true;
		faceOpen = false;
	}
	
	/**
	 * 隐藏评论框
	 */
	public void hideCommentInput() {
		faceLayout.setVisibility(View.GONE);
		bottomCommentLayout.setVisibility(View.GONE);
		activity.showHiddenSoftInput(false);
		faceOpen = false;
		inputShown = false;
	}
	
	/**
	 *显示表情
	 */
	private void showFace(String group) {
		// The panel is built lazily on first use. Later calls only switch the label and leave
		// faceLayout visibility as it is.
		if (faceHelper == null) {
			faceLayout.setVisibility(View.VISIBLE);
			faceHelper = new FacePanel(this);
			faceHelper.setContext(activity);
			faceHelper.setContainer(faceLayout);
		}
		faceHelper.selectLabel(group);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cycle_usericon_iv: //我的个人主页
			PersonActivity.start(activity, activity.mApplication.getAccountCode());
			break;
		case R.id.cycle_faceswitch_iv:
			// Toggles between keyboard and face panel, keeping inputShown and faceOpen mutually
			// exclusive. When both are false it opens the keyboard.
			if (inputShown && !faceOpen) {
				activity.showHiddenSoftInput(false);
				showFace("face_cycle");
				inputShown = false;
				faceOpen = true;
			} else if(faceOpen && !inputShown){
				activity.showHiddenSoftInput(true);
				faceLayout.setVisibility(View.GONE);
				inputShown = true;
				faceOpen = false;
			} else if(!faceOpen && !inputShown){
				activity.showHiddenSoftInput(true);
				faceLayout.setVisibility(View.GONE);
				inputShown = true;
				faceOpen = false;
			}
			break;
		case R.id.cycle_comment_et:
			faceLayout.setVisibility(View.GONE);
			faceOpen = false;
			inputShown = true;
			break;
		case R.id.cycle_commentsend_btn:
			String temp = commentEdit.getText().toString().trim();
			// Without a target or with blank text, send does nothing and the input stays open.
			if(replyTarget==null || TextUtils.isEmpty(temp))
				return;
			// Input over 20 lines is not sent; the trimmed text is kept as a draft for this
			// target.
			if(commentEdit.getLineCount()>20){
				saveDraft((CharSequence) temp);
				ToastUtil.toast("您输入的文本过长！");
				return;
			}
			new TideOperation().publishRankText(temp, replyTarget.rawTime, replyTarget.createCode, replyCode, 0);
			// Cleared before hiding, so the input reopens empty.
			commentEdit.setText("");
			hideCommentInput();
			break;
			//	我的消息的点击事件		跳转到我的消息页面
		case R.id.cycle_msg_rlyt:
			MessageActivity.start(activity, 0, 0);
			break;
		case R.id.app_common_bar_left_iv:
			activity.finish();
			break;
		case R.id.app_common_bar_right_iv:
			PublishActivity.start(getActivity(), 0, 0, null);
			break;
		case R.id.app_common_bar_right_two_iv:
			OutboxActivity.start(activity, RankOutboxModel.class);
			break;
		default:

			break;
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		isAttached = true;
	}
	
	@Override
	public void onBeanSelected(LableBean lableBean, List<PageIcon> selectItems, PageIcon pageIcon) {
			FacePanel.appendFace(pageIcon, commentEdit);
	}
	
	@Override
	public void onLabelClick(View view, String groupName) {
	}
	
	@Override
	public void onLabelLongClick(View view, String groupName) {
	}
	
	@Override
	public boolean onIconPressed(PageIcon bean, int[] idsIv) {
		return false;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
	
	@Override
	public void dispatch(BroadcastAction action, Object object) {
		if (BroadCastConstants.gActionYubangUpdateCommand.isCurrentAction(action)) {
			if (object instanceof Message) {
				if(((Message) object).arg1 > 0){
					// The badge is attached to rightTwoIcon lazily. A count of 0 or less hides
					// both the badge and the outbox icon.
					if(badgeView == null){
						badgeView = new BadgeView(activity, rightTwoIcon);
					}
					rightTwoIcon.setVisibility(View.VISIBLE);
					badgeView.setVisibility(View.VISIBLE);
					badgeView.setText("" + ((Message) object).arg1);
					badgeView.setBadgePosition(2);
					badgeView.show();
				}else{
					if(badgeView == null){
						badgeView = new BadgeView(activity, rightTwoIcon);
					}
					badgeView.setVisibility(View.GONE);
					rightTwoIcon.setVisibility(View.GONE);
				}
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Reloads the background on every resume, in addition to the load started when the header
		// was built.
		new CircleRankOperation().uploadRankBackground(CytanixApp.getInstance().getAccountCode(), new ImageLoadCallback(this));
	}
	 
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			// -1 is Activity.RESULT_OK. Only the first chosen photo becomes the background; it is
			// shown locally and then uploaded.
			if (resultCode == -1) {
				ArrayList<AlbumLabels> list = (ArrayList<AlbumLabels>) data.getExtras().get("photo_album_choose_result");
				if (list.size() > 0) {
					String url = list.get(0).path;
					if (!url.isEmpty()) {
						Log.v("测试", "size = " + FileUtil.getFileSizeString(new File(url).length()));
						Bitmap bm = BitmapUtil.getBitmap(url);
						bgImage.setImageBitmap(bm);
						new CycleRequest().setRankBackground(url, list.get(0).thumbPath); 
					}
				}
			}
			// super receives only results that carry data; results with null data are dropped
			// entirely.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onDestroyView() {
		if (drafts != null) {
			drafts.clear();
		} 
		if (faceHelper != null) {
			faceHelper.release();
		}
		if (adapter != null) {
			// The adapter is detached from the list before release, so the list never draws from a
			// released adapter.
			listView.setAdapter(null);
			adapter.release();
			adapter = null;
		}
		activity.unregisterReceiver(messageReceiver);
		super.onDestroyView();
	}
}
