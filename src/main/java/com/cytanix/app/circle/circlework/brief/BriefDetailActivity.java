/*
 * Shows one brief passed in through the intent: its counts, author, state badges and comments. The
 * user can comment, reply, or confirm a check. onCreate reads the serialized brief, builds
 * textFormatter before the list because the header uses it, and then creates the draft map.
 * setReplyTarget records who is being answered and restores any saved draft. The send button then
 * submits a WORK_DIARY_NOTE request. confirmReward shows a hint dialog unless a stored setting
 * skips it, and submitReward sends Work_Diary_Check through the engine loader.
 */
package com.cytanix.app.circle.circlework.brief;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.face.LableBean;
import cn.cytanix.nemo.util.face.PageIcon;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.EmployeeCommentRenderer;
import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.app.widgets.face.FacePanel;
import com.cytanix.app.widgets.face.listener.FaceListener;
import com.cytanix.heshan.jingwu.app.R;

import java.util.HashMap;
import java.util.List;

public class BriefDetailActivity extends CytanixActivity implements FaceListener {

	private TextView titleView;
	private ImageView rightIconView;
	private ListView listView;

	private LinearLayout bottomCommentLayout;
	private LinearLayout facePanel;
	private ImageView faceSwitchView;
	EditText commentEdit;
	private Button sendButton;
	private FacePanel faceView;

	/**
	 * Only one of these two flags is ever true at a time; both false means the bottom inputs are
	 * closed.
	 */
	private boolean faceShown;
	private boolean commentBarShown;

	/**
	 * Drafts keyed by replyKey for replies, otherwise by brief.rawTime. The map is created in
	 * onCreate only after the list has been built.
	 */
	private HashMap<Long, CharSequence> commentMap;

	CommentAdapter adapter;
	/**
	 * Must be present in the intent, because createHeaderView reads its fields without a null
	 * check.
	 */
	BriefInfo brief;

	/**
	 * A replyCode of 0 means a comment on the brief itself rather than a reply.
	 */
	private long replyCode;
	private long replyKey;
	
	/**
	 * The header's content text is formatted through this, so it must exist before initListView.
	 */
	RankViewBuilder textFormatter;
	EmployeeCommentRenderer briefLoader;

	/**
	 * The brief travels as a Serializable extra and is read back with getSerializableExtra in
	 * onCreate.
	 */
	public static void start(Context context, BriefInfo brief) {
		Intent intent = new Intent(context, BriefDetailActivity.class);
		intent.putExtra("brief", brief);
		context.startActivity(intent);
	}

	/**
	 * The field is cleared first. For a reply, the draft is looked up by replyKey, or else the
	 * hint shows the name, falling back to the code. Otherwise the brief's own draft is restored.
	 * Either way, the bar opens at the end.
	 */
	void setReplyTarget(long replyTo, long replyKey, String replyObj) {
		this.replyCode = replyTo;
		this.replyKey = replyKey;
		commentEdit.requestFocus();
		commentEdit.setText("");
		commentEdit.setHint("");

		if (replyTo != 0) {
			CharSequence text = commentMap.get(replyKey);

			if (!TextUtils.isEmpty(text)) {
				commentEdit.setText(new RankViewBuilder().toExpressionText(text));
			} else {
				if (TextUtils.isEmpty(replyObj)) {
					commentEdit.setHint("回复" + replyTo + ":");
				} else {
					// A name such as "Li" becomes "回复Li:", formatted so that emoji codes render.
					replyObj = "回复" + replyObj + ":";
					commentEdit.setHint(new RankViewBuilder().toExpressionText((CharSequence) replyObj));
				}
			}
		} else {
			CharSequence text = commentMap.get(brief.rawTime);
			if (!TextUtils.isEmpty(text)) {
				commentEdit.setText(new RankViewBuilder().toExpressionText(text));
			}
		}
		showCommentBar();
	}

	void confirmReward(BriefInfo brief) {

		// While the stored flag is false, a hint dialog is set up whose OK listener carries the
		// brief. Once the flag is true, the check is submitted directly.
		if (!SettingSPUtil.getBoolean("circleBrief_cancleCheck")) {
			ConfigurableDialog dialog = new RankViewBuilder().createHintDialog(this, 5, 7);
			dialog.setOnDismissListener(new DialogDismissListener(this, dialog));
			dialog.setOkClickListener(new ConfirmClickListener(this, brief, dialog));
		} else {
			submitReward(brief);
		}
	}

	void saveComment(CharSequence text) {

		// Null text is ignored. Without a replyKey, the draft goes under the brief's rawTime.
		if (text != null) {
			if (replyKey != 0) {
				commentMap.put(replyKey, text);
			} else {
				commentMap.put(brief.rawTime, text);
			}
		}
	}

	/**
	 * The face panel is built on first use, and later calls only switch the selected label.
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

	// 实现回复   回复者与被回复者  	
	private void submitComment(String comment, BriefInfo brief, long replyCode) {
		if (!TextUtils.isEmpty(comment)) {

			CytanixMap params = new CytanixMap();
			params.put(48, brief.accountCode);
			params.put(656, brief.time);//帖子时间		
			params.put(689, brief.replyCount);//回复数		
			params.put(661, brief.seqNo);//帖子发布者 的		
			// The flag starts at 0 and is overwritten with 1 for a reply. For example, replyCode 0
			// sends 660=0, while replyCode 1234 sends 660=1 and 672=1234.
			params.put(660, (long) 0);//留言、点赞或认领标志		
			if (replyCode != 0) {			
				params.put(660, (long) 1);
				params.put(672, replyCode); //被回复者 员工(枚举)编号
			}			
			params.put(269, BaseApp.getApplication().getAccountCode());//评论者账号编号		
			params.put(658, comment);//评论内容
			
			// The callback receives the comment text and replyCode along with this activity.
			submit(1, InsWork.WORK_DIARY_NOTE, params, new BriefCommentCallback(this, comment, replyCode));
		}
	}
	

	/**
	 * Sends the same post identity keys as a comment plus the content (658) and extra (651), but
	 * no commenter key 269. ReviewCallback handles the reply.
	 */
	final void submitReward(BriefInfo model) {

		CytanixMap params = new CytanixMap();
		params.put(48, model.accountCode);
		params.put(656, model.time); //帖子时间
		params.put(689, model.replyCount); //回复数
		params.put(661, model.seqNo); //帖子发布者 的 员工(枚举)编号
		params.put(658, model.content);
		params.put(651, model.extra);

		CytanixApp.getEngineLoader().submit(1, InsWork.Work_Diary_Check, params, new ReviewCallback(this));
	}

	private View createHeaderView() {
		View header = View.inflate(this, R.layout.activity_brief_detail_header, null);

		TextView contentView = (TextView) header.findViewById(R.id.brief_content_tv);
		ImageView iconView = (ImageView) header.findViewById(R.id.cycle_usericon_iv);
		TextView nameView = (TextView) header.findViewById(R.id.cycle_username_tv);
		TextView top1View = (TextView) header.findViewById(R.id.brief_top_1);
		TextView top2View = (TextView) header.findViewById(R.id.brief_top_2);
		TextView top3View = (TextView) header.findViewById(R.id.brief_top_3);
		TextView top4View1 = (TextView) header.findViewById(R.id.brief_top_comment_1);
		TextView top4View2 = (TextView) header.findViewById(R.id.brief_top_comment_2);
		TextView top4View3 = (TextView) header.findViewById(R.id.brief_top_comment_3);
		ImageView rewardView = (ImageView) header.findViewById(R.id.brief_top_reward);
		rewardView.setVisibility(View.VISIBLE);
		rewardView.setOnClickListener(new DetailRewardClickListener(this));

		TextView addressView = (TextView) header.findViewById(R.id.cycle_location_tv);
		TextView dateView = (TextView) header.findViewById(R.id.cycle_date_tv); //时间显示
		ImageView stateView = (ImageView) header.findViewById(R.id.cycle_showmore_iv);
		ImageView checkView = (ImageView) header.findViewById(R.id.brief_lesson_iv);
		TextView stateView2 = (TextView) header.findViewById(R.id.brief_lesson_tv);

		stateView.setImageResource(R.drawable.ic_circlework_comment);
		stateView.setOnClickListener(new DetailCommentClickListener(this));

		// Each count badge is shown only when its count is above 0; otherwise it keeps its layout
		// visibility.
		if (brief.likeCount > 0) {
			top4View1.setVisibility(View.VISIBLE);
			top4View1.setText(brief.likeCount + "");
		}
		if (brief.shareCount > 0) {
			top4View2.setVisibility(View.VISIBLE);
			top4View2.setText(brief.shareCount + "");
		}

		if (brief.viewCount > 0) {
			top1View.setVisibility(View.VISIBLE);
			top1View.setText(brief.viewCount + "");
		}
		if (brief.favorCount > 0) {
			top2View.setVisibility(View.VISIBLE);
			top2View.setText(brief.favorCount + "");
		}
		if (brief.commentCount > 0) {
			top3View.setVisibility(View.VISIBLE);
			top3View.setText(brief.commentCount + "");
		}

		if (brief.reviewCount > 0) {
			top4View3.setVisibility(View.VISIBLE);
			top4View3.setText(brief.reviewCount + "");
		}

		dateView.setText(DateUtil.getChatDate(brief.time));
		CytanixApp.getInfoLoader().setIcon(iconView, brief.seqNo, R.drawable.ic_default);
		CytanixApp.getInfoLoader().setWorkEmployeeName(nameView, brief.accountCode, brief.seqNo, 1.0F);
		contentView.setText(textFormatter.toExpressionText((CharSequence) brief.content));
		contentView.setOnLongClickListener(new BriefDetailLongClickListener(this));
		addressView.setVisibility(View.GONE);

		// The badge and check icon start hidden and are revealed only by the conditions below.
		stateView2.setVisibility(View.GONE);
		checkView.setVisibility(View.GONE);

		// A remark shows an orange badge reading "remark + type2", for example "X + Y".
		if (!TextUtils.isEmpty(brief.remark)) {
			stateView2.setVisibility(View.VISIBLE);
			stateView2.setTextColor(0xFFFF9800);
			stateView2.setBackgroundResource(R.drawable.bg_common_rectangle_trans_orange_shape);
			stateView2.setText(brief.remark + " + " + brief.type2);
		}

		// Only approveCount 1 shows the check icon and attaches the two click listeners. audited
		// switches the icon to its disabled look.
		if (brief.approveCount == 1) {
			checkView.setVisibility(View.VISIBLE);
			checkView.setImageResource(R.drawable.ic_brief_lesson_check);
			checkView.setEnabled(true);

			if (brief.audited) {// 已经查收
				checkView.setImageResource(R.drawable.ic_brief_lesson_uncheck);
				checkView.setEnabled(false);
			}

			// With rejectCount 0 the badge stays orange. With rejectCount 1 the icon is disabled
			// and the badge turns blue. For example, remark "X" and type2 "Y" with rejectCount 1
			// show a blue "X + Y". Other counts keep the badge set above.
			if (brief.rejectCount == 0) {
				if (!TextUtils.isEmpty(brief.remark)) {
					stateView2.setVisibility(View.VISIBLE);
					stateView2.setTextColor(0xFFFF9800);
					stateView2.setBackgroundResource(R.drawable.bg_common_rectangle_trans_orange_shape);
					stateView2.setText(brief.remark + " + " + brief.type2);
				}
			} else if (brief.rejectCount == 1) {
				checkView.setImageResource(R.drawable.ic_brief_lesson_uncheck);
				checkView.setEnabled(false);

				if (!TextUtils.isEmpty(brief.remark)) {
					stateView2.setVisibility(View.VISIBLE);
					stateView2.setTextColor(0xFF16A8EF);
					stateView2.setBackgroundResource(R.drawable.bg_common_rectangle_trans_blue_shape);
					stateView2.setText(brief.remark + " + " + brief.type2);
				}
			}
			stateView2.setOnClickListener(new BriefLessonClickListener(this));
			checkView.setOnClickListener(new BriefDetailClickListener(this));
		}
		return header;
	}

	/**
	 * The header must be added before setAdapter, because older Android ListViews reject headers
	 * added after an adapter is set.
	 */
	private void initListView() {
		initTitleBar();

		listView = (ListView) findViewById(R.id.lv_cycle);
		listView.setScrollingCacheEnabled(false);
		listView.setOnTouchListener(new BriefDetailTouchListener(this));
		adapter = new CommentAdapter(this, this, this.brief);
		listView.addHeaderView(createHeaderView());
		listView.setAdapter(adapter);

		initCommentBar();
	}

	/**
	 * The title is fixed and the search icon is hidden, so only the back icon is wired to onClick.
	 */
	private void initTitleBar() {
		titleView = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleView.setText("详情");
		ImageView leftIconView = (ImageView) findViewById(R.id.app_common_bar_left_iv);
		leftIconView.setOnClickListener(this);

		rightIconView = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		rightIconView.setVisibility(View.GONE);
	}

	private void initCommentBar() {
		bottomCommentLayout = (LinearLayout) findViewById(R.id.cycle_bottomcomment_llyt);
		facePanel = (LinearLayout) findViewById(R.id.cycle_face_llyt);
		faceSwitchView = (ImageView) findViewById(R.id.cycle_faceswitch_iv);
		commentEdit = (EditText) findViewById(R.id.cycle_comment_et);
		commentEdit.setOnClickListener(this);
		sendButton = (Button) findViewById(R.id.cycle_commentsend_btn);
		sendButton.setOnClickListener(this);

		// The bar and the face panel stay hidden until setReplyTarget opens the bar.
		bottomCommentLayout.setVisibility(View.GONE);
		facePanel.setVisibility(View.GONE);

		faceSwitchView.setOnClickListener(this);
	}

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
	 * Only calls the parent, so no result changes this screen.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.cycle_faceswitch_iv:
			// Keyboard open switches to the face panel, and face panel open switches back to the
			// keyboard. With both closed, the keyboard opens.
			if (commentBarShown && !faceShown) {
				showHiddenSoftInput(false);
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
			if (brief != null && !TextUtils.isEmpty(content)) {
				// getLineCount counts displayed lines. Text over 20 lines is kept as a draft with
				// a long toast, and is not sent.
				if (commentEdit.getLineCount() > 20) {
					saveComment(content);
					Toast.makeText(this, "您输入的文本过长！", Toast.LENGTH_LONG).show();
				} else {
					submitComment(content, brief, replyCode);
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
		setContentView(R.layout.activity_cycle_detail);

		// Read before initListView, since both the header and the adapter need the brief.
		brief = (BriefInfo) getIntent().getSerializableExtra("brief");

		// 头部视图需要用到 textFormatter，因此先创建
		textFormatter = new RankViewBuilder();
		initListView();

		briefLoader = new EmployeeCommentRenderer(this);
		// Created after initListView, so it is null while the list is being set up.
		commentMap = new HashMap<Long, CharSequence>();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}
