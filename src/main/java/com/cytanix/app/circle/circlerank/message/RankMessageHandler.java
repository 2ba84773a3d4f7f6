/*
 * Parses incoming rank messages on a worker pass in doWork, then updates the screen in onWorkDone.
 * Flag 1 with a map carries one mark, flag 1 with null values re-checks the cached entries, and
 * flag 4 carries a list of groups. Each group can hold a mark, a main item, comments and likes.
 * Marks pass filters and then go to submitEntry through addEntry. Group main items are stored in
 * items, and minTime is lowered to the earliest entry time. recvTimes, acceptedCount, items and
 * minTime persist across calls, so results depend on message order.
 */
package com.cytanix.app.circle.circlerank.message;

import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import cn.cytanix.nemo.logic.request.AccountInfoRequest;
import cn.cytanix.nemo.logic.request.MessageReply;
import cn.cytanix.nemo.logic.request.MessageDetailReply;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.data.SetArrayList;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlehook.data.HookData;
import com.cytanix.app.circle.circlerank.CycleMainFragment;
import com.cytanix.app.circle.circlerank.comment.ExtendMessageHandler;
import com.cytanix.app.circle.circlerank.data.RankBroadcast;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;
import com.cytanix.app.circle.circlerank.data.RankQrEntry;
import com.cytanix.app.circle.circlerank.data.RankSummary;
import com.cytanix.app.circle.circlerank.impl.BaseRankHandler;
import com.cytanix.app.widgets.CommonMainActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Handles rank marks (flag 1) and rank groups (flag 4). Entries are cached in items keyed by
 * rawTime, and details are requested for those that pass the filters below.
 */
public class RankMessageHandler extends BaseRankHandler {
	
	/**
	 * Serves both as the items size at which acceptRank changes rules and as the cap on
	 * acceptedCount.
	 */
	private static final int maxAccepted = 10;
	/**
	 * Only the non-CommonMainActivity branch of acceptRank increments this, so it counts
	 * submissions made while items held fewer than maxAccepted entries.
	 */
	private int acceptedCount = 0;
	/**
	 * Maps a mark's rawTime to the groupCode of the latest mark seen for it, so an older mark for
	 * the same rawTime can be filtered out.
	 */
	private LongSparseArray<Long> recvTimes = new LongSparseArray<Long>();

	@Override
	protected Object doWork(int messageFlag, Object values, Bundle data) {
		switch (messageFlag) {
		case 1:
			if (values != null) {
				// The mark path falls through to return null, so onWorkDone neither sorts nor
				// refreshes after a single mark.
				handleMark((CytanixMap) values);
			} else {
				return checkPendingRanks();
			}
			break;
		case 4:
			return handleGroup((CytanixMap) values);
		}
		return null;
	}

	@Override
	protected void onWorkDone(int messageFlag, Object values, Bundle data, Object result) {
		// A null result skips this block. A single mark, or a group list where no group had a 697
		// map, gives null and so does not refresh. true comes only from handleGroup. false comes
		// from checkPendingRanks or an empty group list.
		if (result instanceof Boolean) {
			if ((Boolean) result) {
				sortEntries();
				refresh();
			} else {
				refresh();
			}
		}
	}
	
	private void handleMark(CytanixMap map) {
		CytanixMap mark = map.getCytanixMap(651);
		RankEntry entry = new RankEntry();
		entry.rawTime = mark.getLong(48);
		entry.createCode = mark.getLong(290);
		entry.groupCode = mark.getLong(2819);
		entry.seqNo = mark.getLong(761);
		entry.timeMillis = mark.getLong(1689);
		entry.cycle = (int) mark.getLong(292);
		entry.level = (int) mark.getLong(269);
		entry.priority = (int) mark.getLong(-31728);
		
		addEntry(entry);

		// An unseen rawTime reads as 0, so the first mark for a key passes the check below
		// whenever its groupCode is not negative.
		long lastTime = recvTimes.get(entry.rawTime) == null ? 0L : recvTimes.get(entry.rawTime);
		// The stored value is replaced before the comparison, even when this mark is then
		// rejected. Example: stored 500, incoming 400 fails 400 >= 500, yet 400 is kept for the
		// next mark.
		recvTimes.put(entry.rawTime, entry.groupCode);

		boolean result = false;
		if (entry.groupCode >= lastTime || (entry.groupCode == 0L && lastTime == 0L)) {
			// Level 1 marks are never submitted. Priority 1 or cycle 2 is submitted at once, cycle
			// 0 goes through acceptRank without force, and any other cycle is only cached and
			// logged.
			if (entry.level != 1) {
				if (entry.priority == 1) {
					result = true;
					submitEntry(entry);
				} else if (entry.cycle == 2) {
					result = true;
					submitEntry(entry);
				} else if (entry.cycle == 0) {
					result = acceptRank(false, entry);
				}
			}
		}
		
		// The log is written for every mark, accepted or not, with result recording whether a
		// request was made.
		FileUtil.writeTxtFile(BaseApp.getApplication().getAccountCode(), "rankmark", "接收到广播过来的mark消息=》"
				+ "\nlogtime:" + DateUtil.getStrDate(System.currentTimeMillis()) + "\ntype:mark" + "\nmaincode:" + entry.rawTime + "\ncreateCode:" + entry.createCode + "\ncycle:"
				+ entry.cycle + "\nupdatetime:" + entry.seqNo + "\ncreatetime:" + entry.timeMillis + "\nbar:" + entry.priority + "\nresult:" + result
				+ "\nrecvtime:" + entry.groupCode + "\n=====================================");
	}
	
	/**
	 * Returns whether a request was made. Inside CommonMainActivity, force always requests.
	 * Elsewhere, force only matters once items holds maxAccepted entries.
	 */
	private boolean acceptRank(boolean force, RankEntry entry) {
		boolean result = false;
		if (activity instanceof CommonMainActivity) {
			CommonMainActivity activity = (CommonMainActivity) this.activity;
			if (force) {
				result = true;
				submitEntry(entry);
			} else if (items.size() >= maxAccepted) {
				if (!((CycleMainFragment) activity.getCurrentFragment()).isListAtTop() || items.get(entry.rawTime) != null) {
					result = true;
					submitEntry(entry);
				}
			} else {
				// acceptedCount is read but not incremented in this branch.
				if (acceptedCount < maxAccepted ) {
					result = true;
					submitEntry(entry);
				}
			} 
		} else {
			if (items.size() >= maxAccepted) {
				if (force) {
					result = true;
					submitEntry(entry);
				}
			} else {
				if (acceptedCount < maxAccepted ) {
					acceptedCount++;
					result = true;
					submitEntry(entry);
				}
			}
		}
		return result;
	}
	
	/**
	 * Returns false for a null or empty list, true if at least one group had a 697 map, and null
	 * otherwise.
	 */
	private Boolean handleGroup(CytanixMap map) {
		if (map == null) {
			return false;
		}
		final int length;
		int offset = 0;
		boolean handled = false;
		CytanixMap cytanix;
		ArrayList<CytanixMap> RankGroups = map.getList_CytanixMap(651);
		if (RankGroups == null) {
			return false;
		} else if (RankGroups.size() <= 0) {
			return false;
		} else {
			length = RankGroups.size();
		}
		
		for (int i = 0; i < length; i++) {
			DebugUtil.printe("rank", "鱼榜消息==>");
			cytanix = RankGroups.get(offset++);
			// The struct class is attached to the key before the read, as is done again for 697
			// and for 651 inside the comment and like maps.
			cytanix.addStructMap(696, AccountInfoRequest.class);
			CytanixMap mark = cytanix.getCytanixMap(696);
			DebugUtil.printe("rank", "鱼榜 mark");
			if (mark != null) {
				// Marks whose seqNo equals groupCode are skipped, which is the same test
				// checkPendingRanks uses to find entries still needing a request.
				if (mark.getLong(761) != mark.getLong(2819)) {
					RankEntry entry = new RankEntry();
					entry.rawTime = mark.getLong(48);
					entry.createCode = mark.getLong(290);
					entry.groupCode = mark.getLong(2819);
					entry.seqNo = mark.getLong(761);
					entry.timeMillis = mark.getLong(1689);
					entry.cycle = (int) mark.getLong(292);
					entry.priority = (int) mark.getLong(-31728);
					addEntry(entry);

					boolean result = false;
					// Unlike handleMark, there is no level or recvTimes check here, and the
					// fallback passes force = true. Inside CommonMainActivity every mark that
					// reaches this point is therefore submitted.
					if (entry.cycle == 2) {
						result = true;
						submitEntry(entry);
					} else if (entry.priority == 1) {
						result = true;
						submitEntry(entry);
					} else {
						result = acceptRank(true, entry);
					}
					
					DebugUtil.printe("rank", "mark消息==>maincode=" + entry.rawTime + " recv=" + entry.groupCode + " update=" + entry.seqNo);
					
					FileUtil.writeTxtFile(BaseApp.getApplication().getAccountCode(), "rankgroup", "接收到广播过来的group消息=》" + "\nlogtime:"
							+ DateUtil.getStrDate(System.currentTimeMillis()) + "\ntype:mark" + "\nmaincode:" + entry.rawTime + "\ncreateCode:"
							+ entry.createCode + "\ncycle:" + entry.cycle + "\nupdatetime:" + entry.seqNo + "\ncreatetime:" + entry.timeMillis + "\nbar:" + entry.priority + "\nresult:" + result
							+ "\nrecvtime:" + entry.groupCode + "\n=====================================");
				}
			}
			
			cytanix.addStructMap(697, MessageDetailReply.class);
			CytanixMap hook = cytanix.getCytanixMap(697);
			if (hook != null) {
				String content = hook.getString(-32764);
				int clazz = (int) hook.getLong(-30446);
				
				RankEntry entry;
				// An empty string under 650/266 with clazz other than 7 yields a RankBroadcast of
				// type 0. Otherwise the result is a RankQrEntry of type 1, or type 21 when clazz
				// is 7.
				if (TextUtils.isEmpty(hook.getCytanixMap(650).getString(266)) && clazz != 7) {
					entry = new RankBroadcast();
					entry.type = 0;
					entry.load(entry.type, hook);
				} else {
					entry = new RankQrEntry();
					entry.type = 1;
					if (clazz == 7) {
						entry.type = 21;
					}
					entry.load(entry.type, hook);
				}
				
				int action = (int) hook.getLong(-30445);
				// The priority read here overwrites whatever load set, and it decides below
				// whether items is created up front.
				entry.priority = (int) hook.getLong(-30447);
				ExtendMessageHandler.handleExtend(clazz, action, entry, hook);
				
				FileUtil.writeTxtFile(BaseApp.getApplication().getAccountCode(), "rankgroup", "接收到广播过来的group消息=》" + "\nlogtime:"
						+ DateUtil.getStrDate(System.currentTimeMillis()) + "\ntype:主项 " + entry.type + "\nstatus:" + entry.status + "\nclazz:" + clazz + "\nmaincode:" + entry.rawTime + "\ncreateCode:"
						+ entry.createCode + "\ncontent:" + content + "\nsendId:" + entry.sendId + "\ntime:" + entry.timeMillis + "\n===============================");
				
				DebugUtil.printe("rank", "鱼榜主项==>maincode=" + entry.rawTime + " 内容=" + content + " time=" + entry.timeMillis);
				CytanixMap commentsMap = cytanix.getCytanixMap(737);
				if (commentsMap != null) {
					if (entry.replies == null) {
						entry.replies = new SetArrayList<RankItem>();
					}
					
					// items is created here for priority 1; for other priorities the first like
					// summary merged below creates it.
					if (entry.priority == 1) {
						if (entry.items == null) {
							entry.items = new ArrayList<RankSummary>();
						}
					}
					
					commentsMap.addStructMap(651, MessageDetailReply.class);
					ArrayList<CytanixMap> list = commentsMap.getList_CytanixMap(651);
					// Each reply is classified by its -30453 value. Value 2 is an action item,
					// value 3 is a like or a comment, and any other value is ignored.
					int size = list.size();
					for (int j = 0; j < size; j++) {
						CytanixMap reply = list.get(j);
						int pdlz = (int) reply.getLong(-30453);
						if (pdlz == 2) {
							RankItem item = new RankItem();
							item.content = reply.getString(-32764);
							item.groupCode = reply.getLong(691);
							item.rawTime = reply.getLong(-32750);
							// low 32 bits hold seconds, bits 32-51 the microseconds
							item.timeMillis = (item.rawTime & 0x00000000FFFFFFFFL) * 1000 * 1000 + ((item.rawTime >> 32) & 0x00000000000FFFFFL);
							item.createCode = reply.getLong(-32758);
							item.nickname = item.createCode + "";
							item.parentCode = reply.getLong(124);
							item.subName = item.parentCode + "";
							item.kind = 6;
							int clazz2 = (int) reply.getLong(-30446);
							int action2 = (int) reply.getLong(-30445);
							// The item is handed to handleActionExtend with the entry and is not
							// added to replies or votes in this method.
							ExtendMessageHandler.handleActionExtend(clazz2, action2, entry, item, reply);
						} else if (pdlz == 3) {
							long ckcode = reply.getLong(-30446);
							long cactType = reply.getLong(-30445);
							// Code 19 with action 32 is treated as a like summary. When it was
							// sent by the current account, the entry's extraA, cast to HookData,
							// gets type 1.
							if (ckcode == 19L && cactType == 32L) {
								RankSummary summary = new RankSummary();
								summary.sendId = (reply.getLong(691));
								summary.rawTime = reply.getLong(-32750);
								summary.timeMillis = (summary.rawTime & 0x00000000FFFFFFFFL) * 1000 * 1000 + ((summary.rawTime >> 32) & 0x00000000000FFFFFL);
								summary.createCode = reply.getLong(-32758);
								if (BaseApp.getApplication().getAccountCode() == summary.createCode) {
									((HookData)entry.extraA).type = 1;
								}
								summary.content = summary.createCode + "";
								if (entry.items == null) {
									entry.items = new ArrayList<RankSummary>();
								}
								mergeLike(entry.items, summary);
							} else {
								RankItem item = new RankItem();
								item.load(1, reply);
								// Kind 4 items go into votes and all others go into replies. Each
								// list is re-sorted after every add, so it stays ordered as items
								// arrive.
								if (item.kind == 4) {
									if (entry.votes == null) {
										entry.votes = new SetArrayList<RankItem>();
									}
									item.kind = 4;
									entry.votes.add(item);
									Collections.sort(entry.votes);
								} else {
									entry.replies.add(item);
									Collections.sort(entry.replies);
								}
								// Mentions are recorded only for other accounts' items, not for
								// the current account.
								if (CytanixApp.getInstance().getAccountCode() != item.createCode) {
									entry.addMention(item.createCode);
								}
								FileUtil.writeTxtFile(BaseApp.getApplication().getAccountCode(), "rankgroup", "接收到广播过来的group消息=》" + "\nlogtime:"
										+ DateUtil.getStrDate(System.currentTimeMillis()) + "\ntype:评论 " + item.kind + "\nstatus:" + item.priority + "\nmaincode:" + item.groupCode + "\nsubcode:" + item.rawTime 
										+ "\nsendercode:" + item.createCode + "\nrecvcode:" + item.parentCode + "\ncontent:" + item.content + "\nsender:" + item.nickname + "\nrecv:" + item.subName 
										+ "\nsendId:" + item.sendId + "\ntime:" + item.timeMillis + "\n============================");
								DebugUtil.printe("rank", "鱼榜评论==>maincode=" + item.groupCode + " subcode=" + item.rawTime + " 内容=" + item.content + " time="
										+ entry.timeMillis);
							}
						}
					}
				}
					
				CytanixMap likesMap = cytanix.getCytanixMap(738);
				if (likesMap != null) {
					// When a 738 map is present, entry.items is rebuilt from it alone, replacing
					// any list built in the comments loop above.
					entry.items = new ArrayList<RankSummary>();
					likesMap.addStructMap(651, MessageReply.class);
					ArrayList<CytanixMap> lists = likesMap.getList_CytanixMap(651);
					for (CytanixMap likeMap : lists) {
						RankSummary summary = new RankSummary();
						summary.load(0, likeMap);
						if (CytanixApp.getInstance().getAccountCode() != summary.createCode) {
							entry.addMention(summary.createCode);
						}
						DebugUtil.printe("rank", "鱼榜点赞==>maincode=" + summary.sendId + " subcode=" + summary.rawTime + " count=" + summary.status + " time=" + summary.timeMillis + " sender=" + summary.createCode);
						boolean result = mergeLike(entry.items, summary);
						
						FileUtil.writeTxtFile(BaseApp.getApplication().getAccountCode(), "rankgroup", "接收到广播过来的group消息=》" + "\nlogtime:"
								+ DateUtil.getStrDate(System.currentTimeMillis()) + "\ntype:点赞 " + summary.type + "\nstatus:" + summary.cycle + "\nresult:" + result
								+ "\nmaincode:" + summary.sendId + "\nsubcode:" + summary.rawTime + "\nsendercode:" + summary.createCode + "\ncount:" + summary.status 
								+ "\nsendId:" + summary.mainCode + "\ntime:" + summary.timeMillis + "\nsender:" + summary.content + "\n==================================");
					}
				}
				
				handled = true;
				// A minTime of 0 means unset. Example: successive entries at 300, 200 and 400
				// leave minTime at 200.
				if (minTime == 0L) {
					minTime = entry.timeMillis;
				} else if (entry.timeMillis < minTime) {
					minTime = entry.timeMillis;
				}
				// This overwrites any entry already cached under the same rawTime, including one
				// added by addEntry from the group's mark.
				items.put(entry.rawTime, entry);
			}
		}
		
		return handled ? true : null;
	}
	
	/**
	 * Merges a like into likes when sendId and createCode both match. It copies the times and adds
	 * to status: one for cycle 8192, otherwise like.status. Example: status 2 plus a like with
	 * status 3 gives 5, or 3 with cycle 8192. It returns true on merge and false when the like is
	 * appended or is null, and likes must be non-null.
	 */
	private boolean mergeLike(ArrayList<RankSummary> likes, RankSummary like) {
		boolean result = false;
		if (like != null) {
			RankSummary summary;
			for (int i = 0; i < likes.size(); i++) {
				summary = likes.get(i);
				if (summary.sendId == like.sendId) {
					if (summary.createCode == like.createCode) {
						result = true;
						summary.rawTime = like.rawTime;
						summary.timeMillis = like.timeMillis;
						if (like.cycle == 8192) {
							summary.status++;
						} else {
							summary.status += like.status;
						}
						break;
					}
				}
			}
			if (!result) {
				likes.add(like);
			}
		}
		
		return result;
	}
	
	/**
	 * Re-requests cached entries whose seqNo differs from groupCode and whose packed time is newer
	 * than minTime. It returns false in every path, so onHandled only notifies.
	 */
	private boolean checkPendingRanks() {
		boolean result = false;
		RankEntry entry;
		final int length = getEntryCount();
		if (length > 0) {
			for (int i = 0; i < length; i++) {
				entry = getEntry(i);
				// This uses the same packed layout as the item times above. Because minTime starts
				// at 0, any positive time passes until a group sets it.
				long time = (entry.rawTime & 0x00000000FFFFFFFFL) * 1000 * 1000 + (((entry.rawTime >> 32) & 0x00000000000FFFFFL));
				if (entry.seqNo != entry.groupCode && time > minTime) {
					submitEntry(entry);
				}
			}
		}
		return result;
	}
}
