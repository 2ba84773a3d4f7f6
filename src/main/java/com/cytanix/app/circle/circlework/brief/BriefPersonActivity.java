/*
 * Lists one person's briefs and lets the user comment on them or reply to comments. start packs
 * the person, entity, department, time and flag into the intent. onCreate reads them, and initList
 * builds the title, a header with the person's icon, name and count views, the list and the
 * comment bar; loadInitialData then requests the briefs, and BriefLoadCallback takes the reply. A
 * popup on a brief calls OnPopupWindowListener, which records the target, restores any draft from
 * commentTexts and opens the comment bar, and the send button submits through submitComment.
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
import android.widget.TextView;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.InfoLoader;
import cn.cytanix.nemo.util.face.LableBean;
import cn.cytanix.nemo.util.face.PageIcon;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlerank.PopupWindowListener;
import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.face.FacePanel;
import com.cytanix.app.widgets.face.listener.FaceListener;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BriefPersonActivity extends CytanixActivity implements PopupWindowListener, FaceListener {

	private PullToRefreshBase refreshView;
	private ListView listView;
	BriefAdapter adapter;

	/**
	 * Created in onCreate before initList, so the adapter is built over this same list instance.
	 */
	ArrayList<BriefInfo> briefs;
	
	private LinearLayout bottomCommentLayout;
	private LinearLayout faceLayout;// 表情布局
	EditText commentEdit;// 评论文字编辑框
	private Button sendButton;
	private ImageView faceSwitchView;
	private FacePanel facePanel;
	
	/**
	 * Tracks which of the soft keyboard and the face panel is up; every handler that changes one
	 * also sets the other, so onClick can tell the shown states apart.
	 */
	private boolean commentInputShown = false;
	private boolean faceShown = false;

	/**
	 * Unsent drafts, keyed by replyKey when replying to a comment and otherwise by the brief's
	 * rawTime.
	 */
	private HashMap<Long, CharSequence> commentTexts;
	private BriefInfo selectedBrief;
	/**
	 * Zero means a comment on the brief itself; a nonzero value is the account being replied to
	 * and makes submitComment send a reply.
	 */
	private long replyCode;
	private long replyKey;

	/**
	 * These five come from the intent extras and default to 0 when an extra is missing.
	 */
	private long personCode;
	long entityCode;
	long department;
	private long time;
	private int flag;

	private TextView commentCountView3;
	TextView topView1;
	TextView topView2;
	TextView topView3;
	TextView commentCountView1;
	TextView commentCountView2;

	int commentCount1;
	int commentCount2;
	int topCount1;
	int topCount2;
	int topCount3;
	int commentCount3;

	public static void start(Context context, long employee, long entitycode,
            long department, long time, int flag) {
		Intent intent = new Intent(context, BriefPersonActivity.class);
		intent.putExtra("employee", employee);
		intent.putExtra("entitycode", entitycode);
		intent.putExtra("department", department);
		intent.putExtra("time", time);
		intent.putExtra("flag", flag);
		context.startActivity(intent);
	}

	/**
	 * Stores a draft under the same key OnPopupWindowListener looks it up by, so selectedBrief
	 * must be set whenever replyKey is 0. For example, with replyKey 0 and a brief whose rawTime
	 * is 5000 the text goes under 5000, while with replyKey 42 it goes under 42. A null text is
	 * ignored.
	 */
	void saveCommentText(CharSequence cs) {
		if (cs != null) {
			if (replyKey != 0) {
				commentTexts.put(replyKey, cs);
			} else {
				commentTexts.put(selectedBrief.rawTime, cs);
			}
		}
	}

	/**
	 * Creates the face panel on the first call only and attaches it to faceLayout; every call
	 * selects the given label page.
	 */
	private void showFace(String label) {
		if (facePanel == null) {
			faceLayout.setVisibility(View.VISIBLE);
			facePanel = new FacePanel(this);
			facePanel.setContext(this);
			facePanel.setContainer(faceLayout);
		}
		facePanel.selectLabel(label);
	}

	/**
	 * An empty comment sends nothing. The map carries the brief's identifying fields, the current
	 * account and the text; the same key first gets 0L and is overwritten with 1L, together with
	 * the reply target, when replyCode is nonzero.
	 */
	private void submitComment(final String comment, final BriefInfo brief, long replyCode) {
		if (!TextUtils.isEmpty(comment)) {
			CytanixMap transmitMap = new CytanixMap();
			transmitMap.put(48, brief.accountCode);
			transmitMap.put(656, brief.time);
			transmitMap.put(689, brief.replyCount);
			transmitMap.put(661, brief.seqNo);
			transmitMap.put(660, 0L);
			if (replyCode != 0) {
				transmitMap.put(660, 1L);
				transmitMap.put(672, replyCode);
			}
			transmitMap.put(269, BaseApp.getApplication().getAccountCode());
			transmitMap.put(658, comment);
			submit(1, InsWork.WORK_DIARY_NOTE, transmitMap, new BriefSubmitCallback(this, brief, comment, replyCode));
		}
	}

	/**
	 * Order matters: createHeaderView assigns the count views that refreshCounts uses, and the
	 * header is added before setAdapter, which ListView requires on older Android versions.
	 * initCommentViews must run before any click or popup touches the comment views.
	 */
	private void initList() {

		initTitle();

		refreshView = (PullToRefreshBase) findViewById(R.id.refresh_cycle);
		refreshView.setAnimationDuration(100L);
	
		// Both pull gestures are turned off, although the refresh listener is still attached.
		refreshView.setPullLoadEnabled(false);
		refreshView.setPullRefreshEnabled(false);
	
		refreshView.setOnRefreshListener(new RefreshListener(this));

		listView = (ListView) findViewById(R.id.lv_cycle);
		listView.setScrollingCacheEnabled(false);
		listView.setOnTouchListener(new ListTouchListener(this));

		adapter = new BriefAdapter(this, briefs, this);

		listView.addHeaderView(createHeaderView());
		listView.setAdapter(adapter);

		initCommentViews();
	}

	private void initTitle(){
		( (TextView) findViewById(R.id.app_common_bar_title_tv)).setText("更多"+ mApplication.getEntityIssuer().briefTitle);
		
		((ImageView) findViewById(R.id.app_common_bar_left_iv)).setOnClickListener(this);
		
	}
	
	private void initCommentViews() {
		bottomCommentLayout = (LinearLayout) findViewById(R.id.cycle_bottomcomment_llyt);//评论盒布局
		faceLayout = (LinearLayout) findViewById(R.id.cycle_face_llyt);//表情布局
		faceSwitchView = (ImageView) findViewById(R.id.cycle_faceswitch_iv);//切换表情按钮

		commentEdit = (EditText) findViewById(R.id.cycle_comment_et);//编写评论框布局
		commentEdit.setOnClickListener(this);
		sendButton = (Button) findViewById(R.id.cycle_commentsend_btn);//回复按钮 
		sendButton.setOnClickListener(this);

		// The comment bar and the face area start hidden; OnPopupWindowListener opens the bar.
		bottomCommentLayout.setVisibility(View.GONE);
		faceLayout.setVisibility(View.GONE);
		faceSwitchView.setOnClickListener(this);
	}

	/**
	 * A count of zero or less leaves its view as it was, except the third comment count, whose
	 * view is hidden first. For example, with commentCount3 = 0 that view ends GONE, while with
	 * commentCount1 = 0 the first view keeps whatever visibility it had. createHeaderView must
	 * have run first.
	 */
	final void refreshCounts() {
		if (commentCount1 > 0) {
			commentCountView1.setVisibility(View.VISIBLE);
			commentCountView1.setText(commentCount1 + "");
		}
		if (commentCount2 > 0) {
			commentCountView2.setVisibility(View.VISIBLE);
			commentCountView2.setText(commentCount2 + "");
		}

		if (topCount1 > 0) {
			topView1.setVisibility(View.VISIBLE);
			topView1.setText(topCount1 + "");
		}
		if (topCount2 > 0) {
			topView2.setVisibility(View.VISIBLE);
			topView2.setText(topCount2 + "");
		}
		if (topCount3 > 0) {
			topView3.setVisibility(View.VISIBLE);
			topView3.setText(topCount3 + "");
		}
		commentCountView3.setVisibility(View.GONE);
		if (commentCount3 > 0) {
			commentCountView3.setVisibility(View.VISIBLE);
			commentCountView3.setText(commentCount3 + "");
		}

	}

	/**
	 * Briefs are requested only for a nonzero person code with flag 1; otherwise the list stays
	 * empty.
	 */
	private void loadInitialData() {
		if (personCode != 0 && flag == 1) {
			loadBriefs();
		}
	}
	
	/**
	 * Sends the entity, person, department and time read from the intent, and BriefLoadCallback
	 * takes the result.
	 */
	private void loadBriefs() {
		 
		CytanixMap transmitMap = new CytanixMap();
		transmitMap.put(368, entityCode);
		transmitMap.put(661, personCode);
		transmitMap.put(667, department);
		transmitMap.put(656, time);
		submit(1, InsWork.WORK_MORE_BRANCHPER, transmitMap, new BriefLoadCallback(this));
	}

	/**
	 * The selected entry is cast to BriefInfo, so popups here must hand over BriefInfo entries.
	 * The edit box text and hint are cleared before any draft is restored.
	 */
	@Override
	public void OnPopupWindowListener(View v, RankEntry selectedRank,
			long destAccount, long replyKey, String replyName) {
		selectedBrief = (BriefInfo) selectedRank;

		replyCode = destAccount;
		this.replyKey = replyKey;

		commentEdit.requestFocus();
		commentEdit.setText("");
		commentEdit.setHint("");
		// A nonzero destAccount means a reply. The draft is looked up by replyKey; without a
		// draft, the hint names the reply target and falls back to the account number when
		// replyName is empty.
		if (destAccount != 0) {// 恢复输入框内容
			CharSequence cs = commentTexts.get(replyKey);
			if (!TextUtils.isEmpty(cs)) {
				commentEdit.setText(new RankViewBuilder().toExpressionText(cs));
			} else if (TextUtils.isEmpty(replyName)) {
				commentEdit.setHint("回复" + destAccount + ":");
			} else {
				String hint = "回复" + replyName + ":";
				commentEdit.setHint(new RankViewBuilder().toExpressionText((CharSequence) hint));
			}
		} else {
			// A comment on the brief itself: the draft is keyed by rawTime, which matches
			// saveCommentText when replyKey is 0.
			CharSequence cs = commentTexts.get(selectedRank.rawTime);
			if (!TextUtils.isEmpty(cs)) {
				commentEdit.setText(new RankViewBuilder().toExpressionText(cs));
			}
		}
		showCommentBar();
	}

	/**
	 * Hides both the face area and the bar, closes the keyboard and clears both flags.
	 */
	public void hideCommentBar() {
		faceLayout.setVisibility(View.GONE);
		bottomCommentLayout.setVisibility(View.GONE);
		showHiddenSoftInput(false);
		faceShown = false;
		commentInputShown = false;
	}

	@Override
	public void onLabelClick(View v, String label) {

	}

	@Override
	public void onBeanSelected(LableBean bean, List<PageIcon> pageIcons,
			PageIcon iconBean) {
		FacePanel.appendFace(iconBean, commentEdit);
	}

	@Override
	public boolean onIconPressed(PageIcon bean, int[] pos) {
		return false;
	}

	@Override
	public void onLabelLongClick(View v, String label) {

	}

	public void showCommentBar() {
		bottomCommentLayout.setVisibility(View.VISIBLE);
		showHiddenSoftInput(true);
		commentInputShown = true;
		faceShown = false;
	}


	/**
	 * Inflates the header and keeps its six count views in fields for refreshCounts. The icon and
	 * name are looked up by personCode and entityCode, so the intent extras must be read before
	 * this runs.
	 */
	protected View createHeaderView() {
		View convertView = LayoutInflater
				.from(this).inflate(
						R.layout.include_brief_person_headerview, null);
		
		ImageView icon = (ImageView) convertView.findViewById(R.id.brief_person_iv);
		TextView name=(TextView)convertView.findViewById(R.id.brief_name_tv);
		topView1 = (TextView) convertView.findViewById(R.id.brief_top_1);//点亮数
		topView2 = (TextView) convertView.findViewById(R.id.brief_top_2);
		topView3 = (TextView) convertView.findViewById(R.id.brief_top_3);
		commentCountView1 = (TextView) convertView.findViewById(R.id.brief_top_comment_1);//评论数
		commentCountView2 = (TextView) convertView.findViewById(R.id.brief_top_comment_2);
		commentCountView3 = (TextView) convertView.findViewById(R.id.brief_top_comment_3);
	
		// 用户头像赋值
		InfoLoader infoLoader = CytanixApp.getInfoLoader();
		infoLoader.setIcon(icon, personCode, R.drawable.ic_default);
	
		infoLoader.setWorkEmployeeName(name, entityCode, personCode, 1.0F);
		return convertView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cycle_faceswitch_iv:
			// With the keyboard up, this switches to faces; with faces up, it goes back to the
			// keyboard; with neither shown, it opens the keyboard. Both flags true matches no
			// branch and changes nothing.
			if (commentInputShown && !faceShown) {// 输入框显示，表情未显示
				showHiddenSoftInput(false);
				showFace("face_cycle");// 显示默认表情页
				commentInputShown = false;
				faceShown = true;
			} else if (faceShown && !commentInputShown) {
				// 当前是表情显示，点击后要求显示软键盘，编辑框
				showHiddenSoftInput(true);
				faceLayout.setVisibility(View.GONE);
				commentInputShown = true;
				faceShown = false;
			} else if (!faceShown && !commentInputShown) {// 表情，输入框均未呈现
				showHiddenSoftInput(true);
				faceLayout.setVisibility(View.GONE);
				commentInputShown = true;
				faceShown = false;
			}
			break;
		// Tapping the edit box hides the face area and marks the keyboard as the shown input.
		case R.id.cycle_comment_et:
			faceLayout.setVisibility(View.GONE);
			faceShown = false;
			commentInputShown = true;
			break;
		case R.id.cycle_commentsend_btn:
			String content = commentEdit.getText().toString().trim();
			if (selectedBrief != null && !TextUtils.isEmpty(content)) {
				// Text over 20 lines is kept as a draft and not sent, and the box keeps its text.
				if (commentEdit.getLineCount() > 20) {
					saveCommentText(content);
					ToastUtil.toast("您输入的文本过长！");
				} else {
					// After sending, the box is cleared and the bar closed.
					submitComment(content, selectedBrief, replyCode);
					commentEdit.setText("");
					hideCommentBar();
				}
			}
			break;
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	/**
	 * The collections are created and the extras read before initList, because the adapter takes
	 * briefs and the header reads personCode and entityCode; loading starts last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_cycle);
		commentTexts = new HashMap<Long, CharSequence>();
		briefs = new ArrayList<BriefInfo>();
		personCode = this.getIntent().getLongExtra("employee", 0);
		entityCode = this.getIntent().getLongExtra("entitycode", 0);
		department = this.getIntent().getLongExtra("department", 0);
		time = this.getIntent().getLongExtra("time", 0);
		flag = this.getIntent().getIntExtra("flag", 0);
		initList();
		loadInitialData();
	}
	
}
