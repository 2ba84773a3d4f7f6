/*
 * Shows a list of work briefs for one company and department on a given day, with an optional
 * schedule header and a bottom comment bar. onCreate reads the launch extras and builds the title
 * bar, list header and comment bar before it requests the department detail. onResume reloads the
 * briefs each time the screen returns, and a successful result for request code 2 with a nonzero
 * department reloads them again. A brief's popup calls OnPopupWindowListener, which records the
 * target brief and reply ids and restores any saved draft. The send button then submits that
 * target, and faceShown with commentBarShown track which bottom input is open.
 */
package com.cytanix.app.circle.circlework.brief;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.face.LableBean;
import cn.cytanix.nemo.util.face.PageIcon;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.PopupWindowListener;
import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlework.WorkRequests;
import com.cytanix.app.circle.circlework.query.CircleWorkSearchRankResultActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.face.FacePanel;
import com.cytanix.app.widgets.face.listener.FaceListener;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BriefActivity extends CytanixActivity implements PopupWindowListener, FaceListener{

	/**
	 * Defaults to 0 when the launch extra is missing, and is sent as key 48 when briefs are
	 * loaded.
	 */
	long entityCode; // 企业公司的编号
	
	private PullToRefreshBase refreshView;
	private ListView listView;
	/**
	 * The adapter is given this same list reference in initListView, so it must be created first,
	 * as onCreate does.
	 */
	ArrayList<BriefInfo> briefs;
	BriefListAdapter adapter;
	
	private RelativeLayout scheduleLayout;
	private ImageView headerBgView;
	private BriefTextView briefText;
	ImageView scheduleIconView;
	private TextView titleView;
	private ImageView rightIconView;
	private String schedule;
	
	private LinearLayout bottomCommentLayout;
	private LinearLayout facePanel;
	private ImageView faceSwitchView;
	EditText commentEdit;
	private Button sendButton;
	private FacePanel faceView;
	
	private boolean commentBarShown = false;
	private boolean faceShown = false;
	
	/**
	 * Unsent comment drafts, kept in memory only. The key is replyKey when replying to a comment,
	 * otherwise the brief's rawTime.
	 */
	private HashMap<Long, CharSequence> commentMap;
	
	/**
	 * Null until a popup picks a brief, and the send button does nothing while it is null.
	 */
	private BriefInfo selectedBrief;

	/**
	 * A nonzero replyCode makes the comment a reply to that person. replyKey is the draft key for
	 * that reply.
	 */
	private long replyCode;
	private long replyKey;
	private long time;	 //时间
	
	boolean pending; 

	long departCode;
	private long employeeCode;

	/**
	 * The extra keys here must match those read in onCreate, and any missing long extra is read
	 * back as 0.
	 */
	public static void start(Context context, long entityCode, long departCode, String departName, long employeeCode, long time, String schedule) {
		Intent intent = new Intent(context, BriefActivity.class);
		intent.putExtra("entitycode", entityCode);
		intent.putExtra("employee", employeeCode);
		intent.putExtra("departcode", departCode);
		intent.putExtra("departname", departName);
		intent.putExtra("schedule", schedule);
		intent.putExtra("time", time);
		context.startActivity(intent);
	}

	/**
	 * Null text is ignored. Without a replyKey the draft is filed under selectedBrief.rawTime, so
	 * selectedBrief must be set first.
	 */
	void saveComment(CharSequence text) {

		if (text != null) {
			if (replyKey != 0) {
				commentMap.put(replyKey, text);
			} else {
				commentMap.put(selectedBrief.rawTime, text);
			}
		}
	}

	/**
	 * Needs createHeaderView to have run, since it swaps the default header background for the
	 * schedule block.
	 */
	private void showSchedule(String content) {
		headerBgView.setVisibility(View.GONE);
		scheduleLayout.setVisibility(View.VISIBLE);
		briefText.setContent(content);
	}

	/**
	 * An empty comment sends nothing. Key 660 starts at 0 and is overwritten with 1 for a reply,
	 * which also adds 672. For example, replyCode 0 sends a plain comment with 660=0, while
	 * replyCode 1234 sends 660=1 and 672=1234.
	 */
	private void submitComment(String comment, BriefInfo brief, long replyCode) {
		if (!TextUtils.isEmpty(comment)) {

			// 发表评论
			CytanixMap params = new CytanixMap();
			params.put(48, brief.accountCode);//帖子所有者编号
			params.put(656, brief.time);//帖子时间
			params.put(689, brief.replyCount);//回复数
			params.put(661, brief.seqNo);//帖子发布者 的 员工(枚举)编号
			params.put(660, (long) 0);//留言、点赞或认领标志
			if (replyCode != 0) {
				params.put(660, (long) 1);
				params.put(672, replyCode);//被回复者 员工(枚举)编号
			}
			params.put(269, BaseApp.getApplication().getAccountCode());//评论者账号编号
			params.put(658, comment);//评论内容

			submit(1, InsWork.WORK_DIARY_NOTE, params, new CommentCallback(this, brief, comment, replyCode));
		}
	}
	
	/**
	 * Both times are in seconds and are scaled to milliseconds as longs, then compared as date
	 * strings in the default time zone. For example, 0 and 3600 give the same date in a UTC zone,
	 * but 0 and 86400 do not.
	 */
	boolean isSameDay(long time1, long time2) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(time1*1000).equals(format.format(time2*1000));
	}
	
	/**
	 * The face panel is built once and reused; later calls only switch the selected label.
	 */
	private void showFacePanel(String faceName) {
		if (faceView == null) {
			facePanel.setVisibility(View.VISIBLE);
			faceView = new FacePanel(this);
			faceView.setContext(this);
			faceView.setContainer(facePanel);
		}
		faceView.selectLabel(faceName);
	}
	
	/**
	 * The header view is added before setAdapter, because older Android ListViews reject headers
	 * added after an adapter is set.
	 */
	private void initListView() {
		initTitleBar();

		refreshView = (PullToRefreshBase) findViewById(R.id.refresh_cycle);
		refreshView.setAnimationDuration(100L);
		// Both pull gestures are switched off here.
		refreshView.setPullLoadEnabled(false);
		refreshView.setPullRefreshEnabled(false);
		refreshView.setOnRefreshListener(new BriefRefreshListener(this));

		listView = (ListView) findViewById(R.id.lv_cycle);
		listView.setScrollingCacheEnabled(false);
		listView.setOnTouchListener(new BriefSearchTouchListener(this));
		
		adapter = new BriefListAdapter(this, this, briefs);
		
		listView.addHeaderView(createHeaderView());
		listView.setAdapter(adapter);
		
		initCommentBar();
	}
	
	private void initTitleBar() {
		titleView = (TextView) findViewById(R.id.app_common_bar_title_tv);
		CytanixApp.getInfoLoader().setWorkCompanyName(titleView, entityCode, 1.0F);
		titleView.setOnClickListener(this);
		ImageView leftIconView = (ImageView) findViewById(R.id.app_common_bar_left_iv);
		leftIconView.setOnClickListener(this);
		
		rightIconView = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightIconView.setVisibility(View.VISIBLE);
		rightIconView.setImageResource(R.drawable.ic_titlebar_search);
		rightIconView.setOnClickListener(this);
	}
	
	/**
	 *  初始化底部的评论框  
	 */
	private void initCommentBar() {
		bottomCommentLayout = (LinearLayout) findViewById(R.id.cycle_bottomcomment_llyt);
		facePanel = (LinearLayout) findViewById(R.id.cycle_face_llyt);
		faceSwitchView = (ImageView) findViewById(R.id.cycle_faceswitch_iv);
		commentEdit = (EditText) findViewById(R.id.cycle_comment_et);
		commentEdit.setOnClickListener(this);
		sendButton = (Button) findViewById(R.id.cycle_commentsend_btn);
		sendButton.setOnClickListener(this);
		
		// The bar and the face panel stay hidden until a popup picks a brief to comment on.
		bottomCommentLayout.setVisibility(View.GONE);
		facePanel.setVisibility(View.GONE);

		faceSwitchView.setOnClickListener(this);
	}

	/**
	 * Sends the company (48), department (667) and day (656). BriefListCallback handles the reply.
	 */
	private void loadBriefs() {

		CytanixMap params = new CytanixMap();
		params.put(48, entityCode);

		params.put(667, departCode);
		params.put(656, time);
		submit(1, InsWork.WORK_DIARY_TODAY, params, new BriefListCallback(this));
		
	}

	private void loadDepartment() {
		WorkRequests requests = new WorkRequests();
		requests.submitDetail(entityCode, new BriefVisibilityCallback(this));
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	@Override
	public void OnPopupWindowListener(View popup, RankEntry entry, long replyCode, long replyKey, String comment) {

		this.selectedBrief = (BriefInfo) entry;
		this.replyCode = replyCode;
		this.replyKey = replyKey;
		commentEdit.requestFocus();  
		commentEdit.setText("");
		commentEdit.setHint("");
		
		if (replyCode != 0) {
			CharSequence text = commentMap.get(replyKey);

			if (!TextUtils.isEmpty(text)) {
				commentEdit.setText(new RankViewBuilder().toExpressionText(text));
			} else {
				if (TextUtils.isEmpty(comment)) {  
					// With no name given, the hint falls back to the raw code, for example
					// "回复1234:".
					commentEdit.setHint("回复" + replyCode + ":");	
				} else {
					// A name such as "Li" becomes the hint "回复Li:", formatted so that emoji codes
					// render.
					comment = "回复" + comment + ":";
					commentEdit.setHint(new RankViewBuilder().toExpressionText((CharSequence) comment));	
				}
			}
		} else {
			CharSequence text = commentMap.get(entry.rawTime);  //这里是rawTime  
			if (!TextUtils.isEmpty(text)) {
				commentEdit.setText(new RankViewBuilder().toExpressionText(text));
			}
		}
		showCommentBar();
	}

	/**
	 * Resets both flags to false, which the face-switch button treats as "nothing open".
	 */
	public void hideCommentBar() {
		facePanel.setVisibility(View.GONE);
		bottomCommentLayout.setVisibility(View.GONE);
		showHiddenSoftInput(false);
		faceShown = false;
		commentBarShown = false;
	}

	@Override
	public void onLabelClick(View v, String name) {
	}

	@Override
	public void onBeanSelected(LableBean bean, List<PageIcon> selectedIcons, PageIcon icon) {
		FacePanel.appendFace(icon, commentEdit);
	}

	@Override
	public boolean onIconPressed(PageIcon icon, int[] location) {
		return false;
	}

	/**
	 * Opens the bar with the keyboard, so the keyboard, not the face panel, is the active input.
	 */
	public void showCommentBar() {
		bottomCommentLayout.setVisibility(View.VISIBLE);
		showHiddenSoftInput(true);
		commentBarShown = true;
		faceShown = false;
	}

	@Override
	public void onLabelLongClick(View v, String name) {
	}

	/**
	 * The schedule icon and the schedule block both start hidden, and only showSchedule reveals
	 * the block.
	 */
	protected View createHeaderView() {
		
		View lv_top = LayoutInflater.from(this).inflate(R.layout.include_brief_headerview, null);
		headerBgView = (ImageView) lv_top.findViewById(R.id.cycle_bg_iv);
		headerBgView.setVisibility(View.VISIBLE);
		headerBgView.setImageResource(R.drawable.bg_circlework_head);

		scheduleIconView = (ImageView) lv_top.findViewById(R.id.brief_schedule_iv);
		scheduleIconView.setImageResource(R.drawable.ic_brief_edit);
		scheduleIconView.setOnClickListener(this);
		scheduleIconView.setVisibility(View.GONE);  //隐藏
		briefText = (BriefTextView) lv_top.findViewById(R.id.cycle_showmore_tv);
		scheduleLayout = (RelativeLayout) lv_top.findViewById(R.id.brief_schedule_rlyt);
		scheduleLayout.setVisibility(View.GONE);
		
		return lv_top;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When the result is OK, data must be non-null. departCode is overwritten even with 0, but
		// the list is reloaded only for a nonzero code.
		if (resultCode == RESULT_OK) {
			if (requestCode == 2) {
				departCode = data.getLongExtra("departcode", 0);
				String departName = data.getStringExtra("departname");

				if (departCode != 0) {
					loadBriefs();
				}
				if (!TextUtils.isEmpty(departName)) {
					titleView.setText(departName);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.app_common_bar_left_iv: //退出这个活动
			finish();
			break;
		case R.id.app_common_bar_title_tv:
			DepartmentSelectActivity.startWithEntityCode(BriefActivity.this, entityCode);
			break;
		case R.id.app_common_bar_right_iv:
			CircleWorkSearchRankResultActivity.start(BriefActivity.this, entityCode, (int)departCode, -1);
			break;
		case R.id.brief_schedule_iv:  // 编辑当前的日程安排 跳转到PublishBriefActivity
			PublishBriefActivity.start(BriefActivity.this, entityCode, briefText.getContent().toString().trim());
			break;
		case R.id.cycle_faceswitch_iv:
			// Keyboard open switches to the face panel, and face panel open switches back to the
			// keyboard. With both closed, the keyboard opens. This code never sets both flags to
			// true.
			if (commentBarShown && !faceShown) {
				showHiddenSoftInput(false);
				// 展示表情包 
				showFacePanel("face_cycle");
				commentBarShown = false;
				faceShown = true;
			} else if (faceShown && !commentBarShown) {
				showHiddenSoftInput(true);
				facePanel.setVisibility(View.GONE);
				commentBarShown = true;
				faceShown = false;
			} else if (!faceShown && !commentBarShown) {
				showHiddenSoftInput(true);
				facePanel.setVisibility(View.GONE);
				commentBarShown = true;
				faceShown = false;
			}
			break;
		// Tapping the field closes the face panel so that only the keyboard is active.
		case R.id.cycle_comment_et:
			facePanel.setVisibility(View.GONE);
			faceShown = false;
			commentBarShown = true;
			break;
		case R.id.cycle_commentsend_btn: 
			String content = commentEdit.getText().toString().trim();
			
			if (selectedBrief != null && !TextUtils.isEmpty(content)) {
				// getLineCount counts displayed lines, wrapped lines included. Text over 20 lines
				// is kept as a draft and not sent.
				if (commentEdit.getLineCount() > 20) {
					saveComment(content);								
					ToastUtil.toast("您输入的文本过长！");
				} else {
					submitComment(content, selectedBrief, replyCode); 
					commentEdit.setText("");
					hideCommentBar();
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_cycle);

		// Created before initListView, because the adapter captures briefs and drafts may be read
		// as soon as the list is shown.
		this.commentMap = new HashMap<Long, CharSequence>();
		this.briefs = new ArrayList<BriefInfo>();

		entityCode = getIntent().getLongExtra("entitycode", 0);
		employeeCode = getIntent().getLongExtra("employee", 0);
		departCode = getIntent().getLongExtra("departcode", 0);
		time = getIntent().getLongExtra("time", 0);
		schedule = getIntent().getStringExtra("schedule");
		
		
		// This must come before showSchedule and setting the title, since both use views found
		// here.
		initListView();

		if (!TextUtils.isEmpty(schedule)) {
			showSchedule(schedule);
		}
		
		String departName = getIntent().getStringExtra("departname");
		if (!TextUtils.isEmpty(departName)) {
			titleView.setText(departName);
		} else {
			// When no department name is given, the company name from the info loader is used
			// instead.
			String label = CytanixApp.getInfoLoader().getWorkCompanyName(entityCode).toString();
			if (!TextUtils.isEmpty(label)) {
				titleView.setText(label);
			}
		}
		
		loadDepartment();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Also runs right after onCreate, so this is the first load as well as every refresh on
		// return.
		loadBriefs();
	}
}
