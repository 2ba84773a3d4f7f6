/*
 * Shows the full detail of one work-circle post. onCreate reads mainCode and createCode from the
 * intent, registers for gActionWorkCycleUpdateMsg, and requests that post with
 * CycleRequest.cancelRank. In broadcastHandleMethod, an update whose rank_broadcast is 13 is
 * parsed by loadItems into the shared items list; any other code repeats the request.
 * broadcastCallback rebuilds detailLayout from the first entry in items. To do this,
 * createItemView picks a layout class by entry type, builds it by reflection, and fills it through
 * bindViews and fillItem. showItemMenu builds the action menu for an entry.
 */
package com.cytanix.app.circle.circlework;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytanix.nemo.logic.request.MessageDetailReply;
import cn.cytanix.nemo.logic.request.MessageReply;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.broadcast.CytanixBroadCastManager;
import cn.cytanix.nemo.util.broadcast.IBroadcastCallback;
import cn.cytanix.nemo.util.broadcast.IBroadcastMethod;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.broadcast.factory.BroadcastAction;
import cn.cytanix.nemo.util.broadcast.task.yubang.CycleUpdateTask;
import cn.cytanix.nemo.util.data.SetArrayList;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlehook.data.HookData;
import com.cytanix.app.circle.circlerank.CycleRequest;
import com.cytanix.app.circle.circlerank.comment.ExtendMessageHandler;
import com.cytanix.app.circle.circlerank.data.RankBroadcast;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;
import com.cytanix.app.circle.circlerank.data.RankQrEntry;
import com.cytanix.app.circle.circlerank.data.RankSummary;
import com.cytanix.app.circle.circlerank.layout.ViewHolder;
import com.cytanix.app.circle.circlework.item.CircleWorkBaseLayout;
import com.cytanix.app.circle.circlework.item.WorkDiaryRankLayout;
import com.cytanix.app.circle.circlework.item.WorkDirayLayout;
import com.cytanix.app.circle.circlework.item.WorkFourImageLayout;
import com.cytanix.app.circle.circlework.item.WorkLocationLayout;
import com.cytanix.app.circle.circlework.item.WorkNineImageLayout;
import com.cytanix.app.circle.circlework.item.WorkNoticeLayout;
import com.cytanix.app.circle.circlework.item.WorkPaperLayout;
import com.cytanix.app.circle.circlework.item.WorkPaperRankLayout;
import com.cytanix.app.circle.circlework.item.WorkScoresRankLayout;
import com.cytanix.app.circle.circlework.item.WorkSignLayout;
import com.cytanix.app.circle.circlework.item.WorkStudyLayout;
import com.cytanix.app.circle.circlework.item.WorkTaskLayout;
import com.cytanix.app.circle.circlework.item.WorkUrlLinkLayout;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.clicktextview.MoreTextClickTextView;
import com.cytanix.app.widgets.dialog.ActionMenuItem;
import com.cytanix.app.widgets.dialog.HorizontalListDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public class CircleWorkDetailActivity extends CytanixActivity implements IBroadcastCallback, IBroadcastMethod{

	/**
	 * Both codes come from intent extras, default to 0, and are sent with every cancelRank
	 * request.
	 */
	private long mainCode;
	private long createCode;
	
	private LinearLayout detailLayout;
	
	/**
	 * Holds at most one entry, because loadItems clears the list before each add.
	 */
	private SetArrayList<RankEntry> items = new SetArrayList<RankEntry>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circlework_detail);
		
		detailLayout = (LinearLayout) findViewById(R.id.detail_lly);
		
		((TextView)findViewById(R.id.app_common_bar_title_tv)).setText("详情");
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(new BackClickListener(this));
		mainCode = getIntent().getLongExtra("mainCode", 0);
		createCode = getIntent().getLongExtra("createCode", 0);
		
		// This activity acts as both callback and handler for the work-cycle update action, keyed
		// by getUniqueId(). Both methods below filter on that action.
		CytanixBroadCastManager.getInstance().registerBroadManager(this, getUniqueId(), this, this)
			.registerBroad(BroadCastConstants.gActionWorkCycleUpdateMsg, CycleUpdateTask.class, true, 1);
		
		// 请求该条cycle数据
		CycleRequest mCycleRequest = new CycleRequest();
		// broadcastHandleMethod sends the same request again for any update whose rank_broadcast
		// is not 13.
		mCycleRequest.cancelRank(mainCode, 2, 0, createCode);
	}
	
	/**
	 * Types 1 and 21 share WorkUrlLinkLayout. Type 0 and any unlisted type, for example 2 or 16,
	 * fall back to WorkNineImageLayout.
	 */
	private Class<?> layoutClassOf(int type) {
		Class<?> cls;
		switch (type) {
		case 0:
			cls = WorkNineImageLayout.class;
			break;
		case 21:
		case 1:
			cls = WorkUrlLinkLayout.class;
			break;
		case 15:
			cls = WorkFourImageLayout.class;
			break;
		case 17:
			cls = WorkSignLayout.class;
			break;
		case 18:
			cls = WorkDirayLayout.class;
			break;
		case 19:
			cls = WorkScoresRankLayout.class;
			break;
		case 20:
			cls = WorkLocationLayout.class;
			break;
		case 22:
			cls = WorkNoticeLayout.class;
			break;
		case 23:
			cls = WorkPaperLayout.class;
			break;
		case 24:
			cls = WorkPaperRankLayout.class;
			break;
		case 25:
			cls = WorkStudyLayout.class;
			break;
		case 26:
			cls = WorkTaskLayout.class;
			break;
		case 27 :
			cls = WorkDiaryRankLayout.class;
			break;
		default:
			cls = WorkNineImageLayout.class;
			break;
		}
		return cls;
	}
	
	@Override
	public void broadcastCallback(BroadcastAction action, Object data) {
		if (BroadCastConstants.gActionWorkCycleUpdateMsg.isCurrentAction(action)) {
			// With an empty items list the current view is left as it is. Removing all views first
			// keeps exactly one item view in the layout.
			if (!items.isEmpty()) {
				detailLayout.removeAllViews();
				detailLayout.addView(createItemView(items.get(0)));
			}
		}	
	}
	
	@Override
	public Object broadcastHandleMethod(BroadcastAction action, Object data) {
		if (BroadCastConstants.gActionWorkCycleUpdateMsg.isCurrentAction(action)) {
			// The data is assumed to be a Bundle. Code 13 means the reply map is under "rank_msg"
			// and is parsed with NO_PRIORITY. The same data object is returned in every case.
			Bundle bundle = (Bundle) data;
			if (bundle.getInt("rank_broadcast") == 13) {
				loadItems((CytanixMap) bundle.getSerializable("rank_msg"), NO_PRIORITY);
			} else {
				CycleRequest mCycleRequest = new CycleRequest();
				mCycleRequest.cancelRank(mainCode, 2, 0, createCode);
			}
		}
		return data;
	}
	
	/**
	 * Walks list 651 and parses each message's digest (key 697) into a RankEntry. It returns
	 * Boolean true if at least one digest was found, and null rather than false otherwise. Since
	 * items is cleared for each parsed entry, only the last message's entry remains.
	 */
	private Boolean loadItems(CytanixMap bundle, int priority) {
		boolean result = false;
		ArrayList<CytanixMap> messages = bundle.getList_CytanixMap(651);
		int size = messages.size();
		
		for (int i = 0; i < size; i++) {
			// 消息
			CytanixMap message = messages.get(i);
			message.addStructMap(697, MessageDetailReply.class);
			CytanixMap digest = message.getCytanixMap(697);
			if (digest != null) {
				// 数据
				String content = digest.getString(-32764);
				int type = (int) digest.getLong(-30446);
				
				RankEntry entry;
				// An empty string at 266 in sub-map 650, with a digest type other than 7, gives a
				// RankBroadcast of type 0. Anything else gives a RankQrEntry of type 1, or type 21
				// when the digest type is 7. Example: digest type 7 → entry type 21 →
				// WorkUrlLinkLayout.
				if (TextUtils.isEmpty(digest.getCytanixMap(650).
						getString(266)) && type != 7) {
					entry = new RankBroadcast();
					entry.type = 0;
					entry.load(entry.type, digest);
				} else {
					entry = new RankQrEntry();
					entry.type = 1;
					if (type == 7) {
						entry.type = 21;
					}
					entry.load(entry.type, digest);
				}
				// The only caller here passes NO_PRIORITY (0). So the priority-1 branch below does
				// not run, and entry.items stays null until a browse record or the 738 block sets
				// it.
				entry.priority = priority;
				
				int subType = (int) digest.getLong(-30445);		//extend消息类型
				ExtendMessageHandler.handleExtend(type, subType, entry, digest);
				
				// 获取赞、分享等信息
				CytanixMap noticeMap = message.getCytanixMap(737);
				if (noticeMap != null) {
					// replies is created up front because non-vote records of reply type 3 are
					// added to it without a further null check.
					if (entry.replies == null) {
						entry.replies = new SetArrayList<RankItem>();
					}
					
					// The items list is only pre-created for priority 1. For other priorities it
					// is created when a browse record arrives, or set by the 738 block later.
					if (entry.priority == 1){
						if (entry.items == null) {
							entry.items = new ArrayList<RankSummary>();
						}
					}

					// 分享、回评消息
                    noticeMap.addStructMap(651, MessageDetailReply.class);
					ArrayList<CytanixMap> notices = noticeMap.getList_CytanixMap(651);
					for (int j = 0; j < notices.size(); j++) {
						CytanixMap noticeDigest = notices.get(j);
						// 回评，赞，看
						int replyType =(int)  noticeDigest.getLong(-30453);
						// This branch adds the item to neither replies nor votes itself. The item,
						// marked kind 6, is only passed with the entry to handleActionExtend.
						if (replyType == 2) {
							RankItem item = new RankItem();
							item.content = noticeDigest.getString(-32764);
							item.groupCode = noticeDigest.getLong(691);
							item.rawTime = noticeDigest.getLong(-32750);
							// Low 32 bits times 1,000,000, plus 20 bits taken from bit 32 upward.
							// Example: rawTime (3L << 32) | 5 gives 5 * 1,000,000 + 3 = 5,000,003.
							item.timeMillis = ((item.rawTime & 0xFFFFFFFFl) * 1000 * 1000)
									+ ((item.rawTime >> 32) & 0x000FFFFF);	
							item.createCode = noticeDigest.getLong(-32758);
							// Nickname and subName are just the decimal strings of the creator and
							// parent codes.
							item.nickname = "" + item.createCode;
							
							item.parentCode = noticeDigest.getLong(124);
							item.subName = "" + item.parentCode;
							item.kind = 6;
							ExtendMessageHandler.handleActionExtend((int) noticeDigest.getLong(-30446), 
									(int) noticeDigest.getLong(-30445), entry, item, noticeDigest);
						} else if (replyType == 3) {
							// 浏览
							if (noticeDigest.getLong(-30446) == 19 && 
									noticeDigest.getLong(-30445) == 32) {
								RankSummary summary = new RankSummary();
								summary.sendId = noticeDigest.getLong(691);
								summary.rawTime = noticeDigest.getLong(-32750);
								summary.timeMillis = ((summary.rawTime & 0xFFFFFFFFl) * 1000 * 1000)
										+ ((summary.rawTime >> 32) & 0x000FFFFF);
								summary.createCode = (noticeDigest.getLong(-32758));
								if (BaseApp.getApplication().getAccountCode() == summary.createCode) {
									((HookData) entry.extraA).type = 1;
								}
								summary.content = "" + summary.createCode;
								if (entry.items == null) {
									entry.items = new ArrayList<RankSummary>();
								}
								// mergeItem updates an existing summary with the same sendId and
								// createCode instead of adding a duplicate.
								mergeItem(entry.items, summary);
							} else {
								RankItem item = new RankItem();
								item.load(1, noticeDigest);
								// Kind 4 (LV_1_KEY_VOTE) goes into votes and everything else into
								// replies. The target list is re-sorted after every add.
								if (item.kind == LV_1_KEY_VOTE) {
									// 投票
									if (entry.votes == null) {
										entry.votes = new SetArrayList<RankItem>();
									}
									item.kind = LV_1_KEY_VOTE;
									entry.votes.add(item);
									Collections.sort(entry.votes);
								} else {
									// 评论+点赞
									entry.replies.add(item);
									Collections.sort(entry.replies);
								}
								// Items from other accounts are recorded once as visited codes for
								// the unread state.
								if (CytanixApp.getInstance().getAccountCode() != item.createCode) { // 本人评论无需显示未读
									entry.addVisitedCodeOnce(item.createCode);
								}
							}
						}
					}
				}
				
				// 附加信息
				CytanixMap extend = message.getCytanixMap(738);
				if (extend != null) {
					// The 738 block replaces entry.items with a fresh list, so browse summaries
					// gathered from block 737 above are discarded when 738 is present.
					entry.items = new ArrayList<RankSummary>();
					extend.addStructMap(651, MessageReply.class);
					ArrayList<CytanixMap> replys = extend.getList_CytanixMap(651);
					for (CytanixMap reply : replys) {
						RankSummary summary = new RankSummary();
						summary.load(0, reply);
						if (CytanixApp.getInstance().getAccountCode() != summary.createCode) { // 本人添加无需显示未读
							entry.addVisitedCodeOnce(summary.createCode);
						}
						mergeItem(entry.items, summary);
					}
				}
				result = true;
				
				// Clearing before adding keeps items at a single entry, which broadcastCallback
				// reads with get(0).
				items.clear();
				items.add(entry);
			}// 消息正文不为null
		}// 基本数据块循环
		
		return result ? true : null;
	}
	
	/**
	 * Returns null if the chosen layout class has no public (Context) constructor or construction
	 * throws. bindViews must run before fillItem, which uses headView and nameView without checks.
	 * handleContentView runs last, at position 0.
	 */
	private View createItemView(RankEntry entry) {
		Class<?> layoutClass = layoutClassOf(entry.type);
		
		CircleWorkBaseLayout layout = null;
		try {
			Constructor<?> c = layoutClass.getConstructor(Context.class);
			layout = (CircleWorkBaseLayout) c.newInstance(this);
		} catch (Exception e1) {
			return null;
		}
		layout.setMaxComment(100000);
		ViewHolder holder = layout.getViewHolder();
		
		View view = layout.getItemView();
		bindViews(view, holder);
		
		fillItem(holder, entry);
		layout.handleContentView(holder, 0, entry);
		
		return view;
	}
	
	private static final int NO_PRIORITY = 0;
	private static final int LV_1_KEY_VOTE = 4; // 投票

	/**
	 * These listeners are shared by every bound view. fillItem puts what they act on in tags:
	 * createCode on headView, rawTime on nameView, and the entry on imageView and avatarView.
	 */
	private View.OnClickListener avatarClickListener = new UserClickListener(this);
	private View.OnClickListener nameClickListener = new TagToastListener(this);
	private View.OnClickListener moreClickListener = new ItemClickListener(this);

	/**
	 * headView and nameView are used without null checks here and in fillItem, so every item
	 * layout has to contain those ids. imageView is optional.
	 */
	private void bindViews(View view, ViewHolder holder) {
		holder.extraLayout = (LinearLayout) view.findViewById(R.id.cycle_comment_llyt);
		
		holder.leftContainer = (RelativeLayout) view.findViewById(R.id.cycle_praise_rlyt);
		holder.moreTextView = (MoreTextClickTextView) view.findViewById(R.id.cycle_praise_name_icon);
		holder.rightContainer = (RelativeLayout) view.findViewById(R.id.cycle_comment_rlyt);
		holder.playView = (ImageView) view.findViewById(R.id.cycle_expand_iv);
		holder.playView.setTag(true);
		holder.footerContainer = (RelativeLayout) view.findViewById(R.id.cycle_expand_rlyt);
		
		holder.likeView = (TextView) view.findViewById(R.id.cycle_praise_tv);
		holder.commentView = (TextView) view.findViewById(R.id.cycle_comment_tv);
		holder.shareView = (TextView) view.findViewById(R.id.cycle_action_tv);
		
		holder.headView = (ImageView) view.findViewById(R.id.cycle_usericon_iv);
		holder.headView.setOnClickListener(avatarClickListener);
		holder.nameView = (TextView) view.findViewById(R.id.cycle_username_tv);
		holder.nameView.setOnClickListener(nameClickListener);

		holder.imageView = (ImageView) view.findViewById(R.id.cycle_more_iv);
		if (holder.imageView != null) {
			holder.imageView.setOnClickListener(moreClickListener);
		}
		holder.dateView = (TextView) view.findViewById(R.id.cycle_location_tv);
		holder.countView = (TextView) view.findViewById(R.id.cycle_date_tv);
		holder.avatarView = (ImageView) view.findViewById(R.id.cycle_showmore_iv);
	}
	
	private void fillItem(ViewHolder holder, RankEntry entry) {
		// The detail view hides the like, comment and share counters and their containers, so none
		// of those rows show even when the entry has replies.
		if (holder.likeView != null) {
			holder.likeView.setVisibility(View.GONE);
		}
		if (holder.commentView != null) {
			holder.commentView.setVisibility(View.GONE);
		}
		if (holder.shareView != null) {
			holder.shareView.setVisibility(View.GONE);
		}
		if (holder.leftContainer != null) {
			holder.leftContainer.setVisibility(View.GONE);
		}
		if (holder.rightContainer != null) {
			holder.rightContainer.setVisibility(View.GONE);
		}
		if (holder.footerContainer != null) {
			holder.footerContainer.setVisibility(View.GONE);
		}
		
		holder.headView.setTag(entry.createCode);
		holder.nameView.setTag(entry.rawTime);
		
		if (holder.imageView != null) {
			holder.imageView.setTag(entry);
		}
		if (holder.avatarView != null) {
			holder.avatarView.setTag(entry);
			// Only status 4096 or 16 enables the more button and shows ic_cycle_more. Any other
			// status disables it and shows ic_cycle_more_enable.
			if (entry.status == 4096 || entry.status == 16) {
				holder.avatarView.setEnabled(true);
				holder.avatarView.setImageResource(R.drawable.ic_cycle_more);
			} else {
				holder.avatarView.setEnabled(false);
				holder.avatarView.setImageResource(R.drawable.ic_cycle_more_enable);
			}
		}
		
		CytanixApp.getInfoLoader().setIcon(holder.headView, entry.createCode, R.drawable.ic_default);
		
		if (holder.countView != null) {
			// countView (cycle_date_tv) shows entry.score formatted by DateUtil.getChatDate.
			holder.countView.setText(DateUtil.getChatDate(entry.score));
		}
	}
	
	// 合并数据
	private boolean mergeItem(ArrayList<RankSummary> items, RankSummary item) {
		boolean isExist = false;
		if (item != null) {
			// i advances only on a mismatch, and the loop breaks on the first match, so at most
			// one summary is changed.
			for (int i = 0; i < items.size();) {
				if (items.get(i).sendId == item.sendId && items.get(i).createCode == item.createCode) {
					isExist = true;
					items.get(i).rawTime = item.rawTime;
					items.get(i).timeMillis = item.timeMillis;
					if (item.cycle == 8192) {
						items.get(i).status ++;
					} else {
						items.get(i).status += item.status;
					}
					break;
				} else {
					i++;
				}
			}
			if (!isExist) {
				items.add(item);
			}
		}
		return isExist;
	}
	
	final void showItemMenu(RankEntry entry) {
		List<ActionMenuItem> items = new ArrayList<ActionMenuItem>();
		
		// Types 0, 1 and 15 offer "送鱼" first, but only when the entry belongs to the current
		// account and sendFishFlag is 1. Every type offers delete.
		switch (entry.type) {
 		case 0:// 九宫
		case 1:
		case 15: {
			if (entry.createCode == CytanixApp.getInstance().getAccountCode() && CytanixApp.getInstance().getEntityIssuer().sendFishFlag == 1) {
				items.add(new ActionMenuItem("送鱼", R.drawable.ic_cycle_songyu_normal
						, MENU_KEY_SONGYU));
			}
			items.add(new ActionMenuItem("删除", R.drawable.ic_cycle_delete_normal, MENU_KEY_DELETE));
			break;
		}
		case 17:// 签到
		case 18:// 日记
		case 20:// 位置
			items.add(new ActionMenuItem("删除", R.drawable.ic_cycle_delete_normal, MENU_KEY_DELETE));
			break;
 		case 19: // 打分表
			items.add(new ActionMenuItem("删除", R.drawable.ic_cycle_delete_normal, MENU_KEY_DELETE));
			break;
		default:
			items.add(new ActionMenuItem("删除", R.drawable.ic_cycle_delete_normal, MENU_KEY_DELETE));
			break;
		}
		HorizontalListDialog dialog = new HorizontalListDialog(this, items, new MenuActionListener(this, entry), false);
	}

	/**
	 * Menu keys passed to ActionMenuItem: 1 for delete, 0 for 送鱼.
	 */
	private static final int MENU_KEY_DELETE = 1;
	private static final int MENU_KEY_SONGYU = 0;

}
