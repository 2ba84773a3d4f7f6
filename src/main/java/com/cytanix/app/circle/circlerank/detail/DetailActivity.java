/*
 * Shows one ranked entry with its header card and comment list, and lets the user reply to it.
 * onCreate reads the intent extras, registers one update action chosen by bar and cycle, sends the
 * initial request and wires the input views. broadcastHandleMethod parses each broadcast whose
 * rank_broadcast is 13 into items and counts it; broadcastCallback binds the list on the first
 * count and refreshes it on later ones. The header binders and CommentAdapter all bind the same
 * RankEntry. Unsent text is kept in drafts per reply target, and inputVisible and faceVisible
 * track whether the keyboard or the face panel is showing.
 */
package com.cytanix.app.circle.circlerank.detail;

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

import cn.cytanix.nemo.logic.request.MessageDetailReply;
import cn.cytanix.nemo.logic.request.MessageReply;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.IBroadcastMethod;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.task.yubang.CycleUpdateTask;
import cn.cytanix.nemo.util.data.SetArrayList;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.face.LableBean;
import cn.cytanix.nemo.util.face.PageIcon;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlehook.data.HookData;
import com.cytanix.app.circle.circlehook.layout.CircleDetailHolder;
import com.cytanix.app.circle.circlehook.layout.HookHeaderBinder;
import com.cytanix.app.circle.circlehook.layout.TextBinder;
import com.cytanix.app.circle.circlerank.CycleRequest;
import com.cytanix.app.circle.circlerank.PopupWindowListener;
import com.cytanix.app.circle.circlerank.comment.ExtendMessageHandler;
import com.cytanix.app.circle.circlerank.comment.RankViewBuilder;
import com.cytanix.app.circle.circlerank.data.RankBroadcast;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;
import com.cytanix.app.circle.circlerank.data.RankQrEntry;
import com.cytanix.app.circle.circlerank.data.RankSummary;
import com.cytanix.app.circle.circlerank.detail.card.BaseItem;
import com.cytanix.app.circle.circlerank.detail.card.CycleDetailItem;
import com.cytanix.app.circle.circlerank.detail.card.ImageItem;
import com.cytanix.app.circle.circlerank.detail.card.UrlCardHolder;
import com.cytanix.app.circle.circlerank.detail.card.UserItem;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.face.FacePanel;
import com.cytanix.app.widgets.face.listener.FaceListener;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DetailActivity extends CytanixActivity implements IBroadcastCallback, IBroadcastMethod, PopupWindowListener, FaceListener {

	long mainCode;
	long createCode;
	/**
	 * Starts as the intent extra and is overwritten by bindList with the parsed entry's type
	 * before the header is built.
	 */
	int type;
	int bar;
	int cycle;

	private TextView titleView;
	private ListView listView;
	private CommentAdapter adapter;

	/**
	 * Number of broadcasts parsed with at least one supported message; a value of 1 triggers the
	 * first bindList.
	 */
	private int broadcastCount;

	/**
	 * Holds at most one entry, because each supported message clears the list before adding
	 * itself.
	 */
	private SetArrayList<RankEntry> items;

	private ImageView faceSwitchView;
	EditText commentEdit;
	private Button sendButton;

	private LinearLayout faceLayout;
	private LinearLayout commentLayout;
	private FacePanel faceWindow;

	/**
	 * Target of the reply being typed; OnPopupWindowListener treats 0 as a reply to the entry
	 * itself.
	 */
	long replyAccountCode;
	private long replyId;
	RankEntry selectedItem;

	/**
	 * One map holds both kinds of draft key: a comment's reply id, or an entry's rawTime when
	 * there is no reply id.
	 */
	private HashMap<Long, CharSequence> drafts;

	/**
	 * Chosen by createHeaderView; all three are bound once in bindList, and only actionBinder is
	 * bound again in refreshList.
	 */
	private BaseItem headerBinder;
	private BaseItem actionBinder;
	private BaseItem contentBinder;
	
	/**
	 * Every assignment in this class keeps these two flags from both being true.
	 */
	private boolean inputVisible;
	private boolean faceVisible;

	public static void start(Context context, long accountCode, long createCode, int type) {
		// Opens the detail with cycle and bar both 0, which selects the first broadcast action in
		// onCreate.
		start(context, accountCode, createCode, type, 0, 0);
	}

	public static void start(Context context, long code, long createCode, int type, int cycle, int bar) {
		Intent intent = new Intent(context, DetailActivity.class);
		intent.putExtra("maincode", code);
		intent.putExtra("createcode", createCode);
		intent.putExtra("type", type);
		intent.putExtra("bar", bar);
		intent.putExtra("cycle", cycle);
		context.startActivity(intent);
	}

	/**
	 * Uses the same key rule that OnPopupWindowListener uses to read drafts back. When replyId is
	 * 0, selectedItem must already be set; a null editable saves nothing.
	 */
	void saveDraft(CharSequence editable) {
		if (editable != null) {
			if (replyId != 0) {
				drafts.put(replyId, editable);
			} else {
				drafts.put(selectedItem.rawTime, editable);
			}
		}
	}

	/**
	 * Walks every message in the broadcast map; only messages that carry the detail struct are
	 * parsed. The return value is true if any was parsed and null otherwise, and null makes
	 * broadcastHandleMethod stop without counting.
	 */
	private Boolean parseRankMessage(CytanixMap map, int bar) {
		boolean supported = false;
		ArrayList<CytanixMap> messageList = map.getList_CytanixMap(651);
		for (int i = 0, size = messageList.size(); i < size; i++) {
			DebugUtil.printe("rank", "鱼榜消息==>");
			CytanixMap msg = messageList.get(i);
			msg.addStructMap(697, MessageDetailReply.class);
			CytanixMap data = msg.getCytanixMap(697);
			if (data != null) {
				supported = true;
				data.getString(-32764);
				int subtype = (int) data.getLong(-30446);
				RankEntry item;
				// The entry is a RankBroadcast of type 0 when the nested string is empty and
				// subtype is not 7. Otherwise it is a RankQrEntry of type 1, or of type 21 when
				// subtype is 7, even if the string is empty.
				if (TextUtils.isEmpty(data.getCytanixMap(650).getString(266)) && subtype != 7) {
					item = new RankBroadcast();
					item.type = 0;
					item.load(item.type, data);
				} else {
					item = new RankQrEntry();
					item.type = 1;
					if(subtype == 7){
						item.type = 21;
					}
					item.load(item.type, data);
				}
				int extraType = (int) data.getLong(-30445);
				// Priority copies bar, so the priority 1 check below means the detail came in
				// through the bar 1 path.
				item.priority = bar;

				ExtendMessageHandler.handleExtend(subtype, extraType, item, data);

				CytanixMap details = msg.getCytanixMap(737);
				if (details != null) {
					if (item.replies == null) {
						item.replies = new SetArrayList<RankItem>();
					}
					// The summary list is prepared up front for priority 1. For other priorities
					// it is created when a thirdType 3, subtype 19/32 detail reaches mergeReply.
					if (item.priority == 1) {
						if (item.items == null) {
							item.items = new ArrayList<RankSummary>();
						}
					}

					details.addStructMap(651, MessageDetailReply.class);
					ArrayList<CytanixMap> detailList = details.getList_CytanixMap(651);
					for (int k = 0; k < detailList.size(); k++) {
						CytanixMap detail = detailList.get(k);
						int thirdType = (int) detail.getLong(-30453);
						// thirdType 2 details become action items handed to the extend handler,
						// thirdType 3 details become summaries or comments, and any other
						// thirdType is skipped.
						if (thirdType == 2) {
							RankItem dynamic = new RankItem();
							dynamic.content = detail.getString(-32764);
							dynamic.groupCode = detail.getLong(691);
							dynamic.rawTime = detail.getLong(-32750);
							// timeMillis is built from two parts of rawTime: the low 32 bits times
							// 1,000,000 plus bits 32 to 51. For example, a low part of 3 and a
							// high part of 250 give 3,000,250. The product stays well inside a
							// long, because the low part is below 2^32.
							dynamic.timeMillis = dynamic.rawTime & 0xffffffffL;
							dynamic.timeMillis *= 1000;
							dynamic.timeMillis *= 1000;
							dynamic.timeMillis += dynamic.rawTime >> 32 & 0x000fffffL;
							dynamic.createCode = detail.getLong(-32758);
							dynamic.nickname = dynamic.createCode + "";
							dynamic.parentCode = detail.getLong(124);
							dynamic.subName = dynamic.parentCode + "";
							dynamic.kind = 6;
							int subtype0 = (int) detail.getLong(-30446);
							int extraType0 = (int) detail.getLong(-30445);
							ExtendMessageHandler.handleActionExtend(subtype0, extraType0, item, dynamic, detail);
						} else if (thirdType == 3) {
							// Only subtype 19 together with extra type 32 is treated as a summary;
							// other thirdType 3 details are loaded as comments.
							if (detail.getLong(-30446) == 19L
									&& detail.getLong(-30445) == 32L) {
								RankSummary summary = new RankSummary();
								summary.sendId = detail.getLong(691);
								summary.rawTime = detail.getLong(-32750);
								summary.timeMillis = summary.rawTime & 0xffffffffL;
								summary.timeMillis *= 1000;
								summary.timeMillis *= 1000;
								summary.timeMillis += summary.rawTime >> 32 & 0x000fffffL;
								summary.createCode = detail.getLong(-32758);
								// A summary created by the signed-in account sets the entry's
								// HookData type to 1, so extraA must hold a HookData here.
								if(BaseApp.getApplication().getAccountCode() == summary.createCode){
									((HookData)item.extraA).type = 1;
								}
								summary.content = summary.createCode + "";
								if (item.items == null) {
									item.items = new ArrayList<RankSummary>();
								}
								mergeReply(item.items, summary);
							} else {
								RankItem comment = new RankItem();
								comment.load(1, detail);
								// Kind 4 comments go to votes and the rest go to replies. The list
								// is re-sorted after each add, so the order follows RankItem's own
								// ordering.
								if (comment.kind == 4) {
									if (item.votes == null) {
										item.votes = new SetArrayList<RankItem>();
									}
									comment.kind = 4;
									item.votes.add(comment);
									Collections.sort(item.votes);
								} else {
									item.replies.add(comment);
									Collections.sort(item.replies);
								}

								// 查看到了别人的具体回复
								if (CytanixApp.getInstance().getAccountCode() != comment.createCode) {
									item.addVisitedCodeOnce(comment.createCode);
								}
							}
						}
					}
				}

				CytanixMap summarys = msg.getCytanixMap(738);
				if (summarys != null) {
					// A new list replaces any summaries gathered in the detail loop above, so when
					// this block is present only its summaries remain.
					item.items = new ArrayList<RankSummary>();
					summarys.addStructMap(651, MessageReply.class);
					ArrayList<CytanixMap> summaryList = summarys.getList_CytanixMap(651);
					for (CytanixMap _summary : summaryList) {
						RankSummary summary = new RankSummary();
						summary.load(0, _summary);
						if (CytanixApp.getInstance().getAccountCode() != summary.createCode) {
							item.addVisitedCodeOnce(summary.createCode);
						}
						mergeReply(item.items, summary);
					}
				}

				item.mode = (int) msg.getLong(660);

				// Clearing before each add means only the last supported message in the broadcast
				// is kept.
				items.clear();
				items.add(item);
			}
		}
		// Returning null instead of false is what tells broadcastHandleMethod to skip the count.
		return supported ? true : null;
	}

	/**
	 * Matches on both sendId and createCode. On a match the times are overwritten and status
	 * grows: if temp.status is 2, a cycle 8192 summary makes it 3, and any other summary with
	 * status 4 makes it 6. Returns true when merged and false when the summary is appended or
	 * null.
	 */
	private boolean mergeReply(ArrayList<RankSummary> summarys, RankSummary summary) {
		boolean done = false;
		if (summary != null) {
			for (int i = 0; i < summarys.size(); i++) {
				RankSummary temp = summarys.get(i);
				if (temp.sendId == summary.sendId && temp.createCode == summary.createCode) {
					done = true;
					temp.rawTime = summary.rawTime;
					temp.timeMillis = summary.timeMillis;
					if (summary.cycle == 8192) {
						int count = temp.status;
						count++;
						temp.status = count;
					} else {
						temp.status += summary.status;
					}
					break;
				}
			}
			if (!done) {
				summarys.add(summary);
			}
		}
		return done;
	}

	/**
	 * 展示表情页面
	 */
	private void showFacePanel(String label) {
		// The panel is built once, on first use, and reused afterward; later calls only switch the
		// selected label.
		if (faceWindow == null) {
			faceLayout.setVisibility(View.VISIBLE);
			faceWindow = new FacePanel(this);
			faceWindow.setContext(this);
			faceWindow.setContainer(faceLayout);
		}
		faceWindow.selectLabel(label);
	}

	private View createHeaderView() {
		View header = null;
		// bar 0 with cycle 2 always gets the text layout. Otherwise type selects the layout: 0
		// gives images, 1 or 21 gives the URL card, and 16 gives text. No other type picks a
		// layout.
		if (bar == 0 && cycle == 2) {
			header = View.inflate(this, R.layout.listitem_cate_only_text_detail, null);
			contentBinder = new TextBinder(this);
		} else {
			if (type == 0) {
				header = View.inflate(this, R.layout.listitem_cycle_original_nineimage_detail, null);
				contentBinder = new ImageItem(this);
			} else if (type == 1 || type == 21) {
				header = View.inflate(this, R.layout.listitem_cycle_url_detail, null);
				contentBinder = new UrlCardHolder(this);
			} else if (type == 16) {
				header = View.inflate(this, R.layout.listitem_cate_only_text_detail, null);
				contentBinder = new TextBinder(this);
			}
		}

		// bar 0 with cycle 0 uses the user and cycle action binders; bar 0 with cycle 2, and bar
		// 1, use the hook binders. All binders are initialised on the same header view.
		if (bar == 0) {
			if (cycle == 0) {
				headerBinder = new UserItem(this);
				headerBinder.initViews(header);
				actionBinder = new CycleDetailItem(this);
				actionBinder.setListener(this);
				actionBinder.initViews(header);
				contentBinder.initViews(header);
			} else if (cycle == 2) {
				headerBinder = new HookHeaderBinder(this);
				headerBinder.initViews(header);
				actionBinder = new CircleDetailHolder(this);
				actionBinder.setListener(this);
				actionBinder.initViews(header);
				contentBinder.initViews(header);
			}
		} else if (bar == 1) {
			headerBinder = new HookHeaderBinder(this);
			headerBinder.initViews(header);
			actionBinder = new CircleDetailHolder(this);
			actionBinder.setListener(this);
			actionBinder.initViews(header);
			contentBinder.initViews(header);
		}

		return header;
	}

	private void findViews() {
		// The activity's onClick handles taps on the edit box, send button and face switch. The
		// input and face areas start hidden until a reply target is chosen.
		commentLayout = (LinearLayout) findViewById(R.id.cycle_bottomcomment_llyt);
		faceLayout = (LinearLayout) findViewById(R.id.cycle_face_llyt);
		faceSwitchView = (ImageView) findViewById(R.id.cycle_faceswitch_iv);
		commentEdit = (EditText) findViewById(R.id.cycle_comment_et);
		commentEdit.setOnClickListener(DetailActivity.this);
		sendButton = (Button) findViewById(R.id.cycle_commentsend_btn);
		sendButton.setOnClickListener(DetailActivity.this);
		commentLayout.setVisibility(View.GONE);
		faceLayout.setVisibility(View.GONE);
		faceSwitchView.setOnClickListener(DetailActivity.this);
	}

	private void bindList() {
		if (items.size() != 0) {
			RankEntry item = items.get(0);
			// The parsed entry's type overrides the intent extra, so createHeaderView picks the
			// layout for the entry actually received.
			type = item.type;

			listView = (ListView) findViewById(R.id.lv_cycle);
			listView.setScrollingCacheEnabled(false);
			listView.setOnTouchListener(new CommentTouchListener(this));
			adapter = new CommentAdapter(this);
			adapter.setListener(DetailActivity.this);

			// The header is added before setAdapter, which older ListView versions require.
			listView.addHeaderView(createHeaderView());
			listView.setAdapter(adapter);

			headerBinder.bind(item);

			actionBinder.bind(item);

			contentBinder.bind(item);

			adapter.bindItem(item);
			adapter.notifyDataSetChanged();
		}
	}

	private void refreshList() {
		// The guard skips refreshing until bindList has run. Only the action area and the comments
		// are rebound; the header and content keep their first binding.
		if (adapter != null && actionBinder != null && items.size() != 0) {
			RankEntry item = items.get(0);
			actionBinder.bind(item);

			adapter.bindItem(item);
			adapter.notifyDataSetChanged();
		}

	}

	@Override
	public void OnPopupWindowListener(View view, RankEntry item, long accountCode, long replyId, String replyName) {

		// The text is cleared before a draft is restored, so text typed for the previous target
		// does not carry over.
		selectedItem = item;
		replyAccountCode = accountCode;
		this.replyId = replyId;

		commentEdit.requestFocus();
		commentEdit.setText("");
		commentEdit.setHint("");
		// A nonzero account restores the draft saved under replyId. With no draft, the hint is
		// "回复" plus the name and a colon, or plus the account code when the name is empty. Account
		// 0 restores the draft saved under the entry's rawTime.
		if (accountCode != 0) {
			CharSequence result = drafts.get(replyId);
			if (!TextUtils.isEmpty(result)) {
				commentEdit.setText(new RankViewBuilder().toExpressionText(result));
			} else {
				if (TextUtils.isEmpty(replyName)) {
					commentEdit.setHint("回复" + accountCode + ":");
				} else {
					String hint = "回复" + replyName + ":";
					commentEdit.setHint(new RankViewBuilder().toExpressionText((CharSequence) hint));
				}
			}
		} else {
			CharSequence result = drafts.get(item.rawTime);
			if (!TextUtils.isEmpty(result)) {
				commentEdit.setText(new RankViewBuilder().toExpressionText(result));
			}
		}
		showCommentInput();
	}

	public void hideCommentInput() {
		// Both areas hide and both flags reset, so the next face-switch tap opens the keyboard.
		faceLayout.setVisibility(View.GONE);
		commentLayout.setVisibility(View.GONE);
		showHiddenSoftInput(false);
		faceVisible = false;
		inputVisible = false;
	}
	
	public void showCommentInput() {
		commentLayout.setVisibility(View.VISIBLE);
		showHiddenSoftInput(true);
		inputVisible = true;
		faceVisible = false;
	}

	@Override
	public void onLabelClick(View arg0, String arg1) {

	}

	@Override
	public void onBeanSelected(LableBean bean, List<PageIcon> icons, PageIcon icon) {
		FacePanel.insertFace(icon, commentEdit);
	}

	@Override
	public boolean onIconPressed(PageIcon icon, int[] location) {
		return false;
	}

	@Override
	public void onLabelLongClick(View arg0, String arg1) {

	}

	@Override
	public void broadcastCallback(BroadcastAction start, Object arg1) {
		// A null argument is ignored. broadcastCount 1 builds the list, higher counts refresh it,
		// and 0 does nothing.
		if (arg1 != null) {
			if (broadcastCount == 1) {
				bindList();// 首次调用bindlist
			} else if (broadcastCount > 1) {
				refreshList();
			}
		}
	}

	@Override
	public Object broadcastHandleMethod(BroadcastAction arg0, Object arg1) {
		if (BroadCastConstants.gActionYubangUpdateCommand.isCurrentAction(arg0)
				|| BroadCastConstants.gActionWorkCycleUpdateMsg.isCurrentAction(arg0)
				|| BroadCastConstants.gActionHookUpdateMsg.isCurrentAction(arg0)) {
			// Value 13 carries a message to parse, and the count grows only when parseRankMessage
			// finds a supported message.
			if (((Bundle) arg1).getInt("rank_broadcast") == 13) {
				if (parseRankMessage((CytanixMap) ((Bundle) arg1).getSerializable("rank_msg"),
						((Bundle) arg1).getInt("rank_bar")) == null) {
					return null;
				}
				broadcastCount++;
				return broadcastCount;
			}
			// Value 10 closes the screen. Any other value sends the request again with cycle 0.
			if (((Bundle) arg1).getInt("rank_broadcast") == 10) {
				finish();
			} else {
				new CycleRequest().cancelRank(mainCode, 0, bar, createCode);
			}
		}
		return null;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cycle_commentsend_btn:
			String reply = commentEdit.getText().toString().trim();
			if (selectedItem != null && !TextUtils.isEmpty(reply)) {
				// Input longer than 20 lines is kept as a draft and a toast is shown instead of
				// sending.
				if (commentEdit.getLineCount() > 20) {
					saveDraft(reply);
					ToastUtil.toast("您输入的文本过长！");
				} else {
					// bar 为 1 时使用另一种评论请求
					if (bar == 1) {
						new CycleRequest().publishRankContent(reply, selectedItem.rawTime, selectedItem.createCode,
	    						replyAccountCode, 0L, 0L, null, null, 
	    						3, 5, 1, 0, null);
					} else {
						new CycleRequest().publishRankText(reply, selectedItem.rawTime, selectedItem.createCode,
								replyAccountCode, 0);
					}
					// After sending, the box is emptied and the input closes. The drafts map is
					// not touched here.
					commentEdit.setText("");
					hideCommentInput();
				}
			}

			break;

		case R.id.cycle_faceswitch_iv:
			// The three branches are: keyboard to face panel, face panel to keyboard, and nothing
			// showing to keyboard. Because the flags are never both true, no fourth case arises.
			if( inputVisible && !faceVisible) {
				showHiddenSoftInput(false);
				showFacePanel("face_cycle");
				inputVisible = false;
				faceVisible = true;
			}else if(faceVisible && !inputVisible) {
				showHiddenSoftInput(true);
				faceLayout.setVisibility(View.GONE);
				inputVisible = true;
				faceVisible = false;
			}else if(!faceVisible && !inputVisible) {
				showHiddenSoftInput(true);
				faceLayout.setVisibility(View.GONE);
				inputVisible = true;
				faceVisible = false;
			}
			break;
		case R.id.cycle_comment_et:
			// Tapping the edit box hides only the face panel and marks the keyboard as the active
			// input.
			faceLayout.setVisibility(View.GONE);
			faceVisible = false;
			inputVisible = true;
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cycle_detail);

		// Missing extras default to 0, which matches the bar and cycle values passed by the
		// four-argument start.
		mainCode = getIntent().getLongExtra("maincode", 0);
		createCode = getIntent().getLongExtra("createcode", 0);
		type = getIntent().getIntExtra("type", 0);
		bar = getIntent().getIntExtra("bar", 0);
		cycle = getIntent().getIntExtra("cycle", 0);

		items = new SetArrayList<RankEntry>();
		drafts = new HashMap<Long, CharSequence>();

		//广播的注册
		if (bar == 0) {
			if (cycle == 0) {
				// One action is registered: bar 0 with cycle 0 uses Yubang, bar 0 with cycle 2
				// uses WorkCycle, and bar 1 uses Hook. Other combinations register none, but the
				// request below is still sent.
				CytanixBroadCastManager.getInstance().registerBroadManager(this, getUniqueId(), this, this)
						.registerBroad(BroadCastConstants.gActionYubangUpdateCommand, CycleUpdateTask.class, true, 1);
			} else if (cycle == 2) {
				CytanixBroadCastManager.getInstance().registerBroadManager(this, getUniqueId(), this, this)
						.registerBroad(BroadCastConstants.gActionWorkCycleUpdateMsg, CycleUpdateTask.class, true, 1);
			}
		} else if (bar == 1) {
			CytanixBroadCastManager.getInstance().registerBroadManager(this, getUniqueId(), this, this)
					.registerBroad(BroadCastConstants.gActionHookUpdateMsg, CycleUpdateTask.class, true, 1);
		}

		//请求
		new CycleRequest().cancelRank(mainCode, cycle, bar, createCode);

		//返回按钮点击
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(new FinishClickListener(this));

		//标题文本
		titleView = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleView.setText(getResources().getString(R.string.detail));
		
		//评论输入区域的控件
		findViews();
	}

	@Override
	protected void onDestroy() {
		// Unregistering uses the same getUniqueId as the registration in onCreate, so no further
		// broadcasts reach this activity.
		super.onDestroy();

		//反注册广播
		CytanixBroadCastManager.getInstance().unregisterBroadManager(this, getUniqueId());

		if (adapter != null) {
			adapter = null;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}
