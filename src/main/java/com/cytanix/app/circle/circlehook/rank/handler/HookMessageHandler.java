/*
 * Background task that parses the record list in field 651 and folds it into the shared items map.
 * Records with cycle 1 become entries. Records with cycle 2 or 3 become either summaries merged
 * into a stored entry or reply and vote items attached to one. doWork runs the parse, which
 * returns 1, and onWorkDone then re-sorts the entries.
 */
package com.cytanix.app.circle.circlehook.rank.handler;

import android.os.Bundle;
import android.text.TextUtils;

import cn.cytanix.nemo.logic.request.MessageDetailReply;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.data.SetArrayList;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlehook.data.HookData;
import com.cytanix.app.circle.circlerank.comment.ExtendMessageHandler;
import com.cytanix.app.circle.circlerank.data.RankBroadcast;
import com.cytanix.app.circle.circlerank.data.RankEntry;
import com.cytanix.app.circle.circlerank.data.RankItem;
import com.cytanix.app.circle.circlerank.data.RankQrEntry;
import com.cytanix.app.circle.circlerank.data.RankSummary;
import com.cytanix.app.circle.circlerank.impl.BaseRankHandler;

import java.util.ArrayList;
import java.util.Collections;

public class HookMessageHandler extends BaseRankHandler {

	private Object parseMessages(int source, CytanixMap in) {
		in = in.getCytanixMap(651);
		in.addStructMap(651, MessageDetailReply.class);
		ArrayList<CytanixMap> list = in.getList_CytanixMap(651);

		RankItem item;
		int cycle;
		CytanixMap map;
		RankEntry entry;

		int cmd;
		int subCmd;

		CytanixMap rawExt;
		String url;

		int size = list.size();
		for (int index = 0; index < size; index++) {
			map = list.get(index);
			// The cycle field picks the record kind: 1 is a top-level entry, 2 and 3 attach to an
			// existing entry, and any other value is ignored.
			cycle = (int) map.getLong(-30453);
			if (cycle == 1) {

				cmd = (int) map.getLong(-30446);
				rawExt = map.getCytanixMap(650);
				// Without an extension map the url is null, so only cmd 7 yields a QR entry.
				url = rawExt != null ? rawExt.getString(266) : null;
				// 根据extend判断是什麽消息 http 消息 polymeric 消息 正常消息
				if (!TextUtils.isEmpty(url) || cmd == 7) {
					// Example: a non-empty url with cmd 3 gives a RankQrEntry of type 1, while cmd
					// 7 gives type 21 with or without a url.
					entry = new RankQrEntry();
					entry.type = 1;
					if (cmd == 7) {
						entry.type = 21;
					}
					entry.load(entry.type, map);
				} else {
					entry = new RankBroadcast();
					entry.type = 0;
					entry.load(entry.type, map);
				}

				subCmd = (int) map.getLong(-30445);
				entry.priority = (int) map.getLong(-30447);

				// Runs after priority is set, so the extension handling sees it.
				ExtendMessageHandler.handleExtend(cmd, subCmd, entry, map);

				if (source == 2) {
					// For source 2, status 8192 or 4096 updates a stored entry with the same
					// sendId, and 8192 also requests a broadcast. The stored entry is re-keyed
					// under the new raw time instead of a duplicate being added.
					if (entry.status == 8192 || entry.status == 4096) {

						if (entry.status == 8192) {
							requestBroadcast(entry.priority, entry.cycle);
						}

						RankEntry entity = findEntity(entry.sendId);
						if (entity != null) {
							// Removing the old key first keeps the entry from sitting under both
							// the old and the new time.
							items.remove(entity.rawTime);
							entity.status = entry.status;
							entity.rawTime = entry.rawTime;
							entity.timeMillis = entry.timeMillis;
							entity.score = entry.score;
							// The updated entity is stored under the new time.
							items.put(entry.rawTime, entity);
							continue;
						}
					} else if (entry.status == 256 && findEntity(entry.sendId) != null) {
						continue;
					}
				}

				if (source == 3) {
					items.put(entry.rawTime, entry);
					removeEntry(entry.rawTime);
				} else {
					items.put(entry.rawTime, entry);
				}

			} else if (cycle == 3 || cycle == 2) {

				// Only cmd 19 with sub command 32 is read as a summary; every other cycle 2 or 3
				// record is read as an item.
				if (map.getLong(-30446) == 19L && map.getLong(-30445) == 32L) {

					RankSummary summary = new RankSummary();
					summary.sendId = map.getLong(691);
					summary.rawTime = map.getLong(-32750);
					// Example: sendId 0x0000000500000002 gives 2 * 1000000 + 5 = 2000005, from the
					// low 32 bits and bits 32 to 51.
					summary.timeMillis = (summary.sendId & 0xFFFFFFFFL) * 1000 * 1000
							+ ((summary.sendId >> 32) & 0xFFFFF);
					summary.createCode = map.getLong(-32758);
					summary.content = summary.createCode + "";
					summary.cycle = (int) map.getLong(-30460);
					summary.status = 1;

					// The summary attaches to the entry stored under its sendId; with no such
					// entry it is dropped.
					entry = (RankEntry) items.get(summary.sendId);
					if (entry != null) {
						// extraA must be a HookData for this cast; it is marked type 1 when the
						// current account created the summary.
						if (BaseApp.getApplication().getAccountCode() == summary.createCode) {
							if (entry.extraA != null) {
								((HookData) entry.extraA).type = 1;
							}
						}
						if (entry.items == null) {
							entry.items = new ArrayList<RankSummary>();
						}
						mergeRecord(entry.items, summary);
						if (items.get(summary.sendId) != null) {
							removeEntry(summary.sendId);
						}
					}
				} else {
					subCmd = (int) map.getLong(-30445);
					// Records with sub command 2 are skipped.
					if (subCmd == 2) {
						continue;
					}

					item = new RankItem();
					item.load(1, map);
					// An item whose groupCode has no stored entry is dropped.
					entry = (RankEntry) items.get(item.groupCode);
					if (entry != null) {
						// Items from other accounts are recorded once each as visitors.
						if (CytanixApp.getInstance().getAccountCode() != item.createCode) {
							entry.addVisitedCodeOnce(item.createCode);
						}
						if (entry.replies == null) {
							entry.replies = new SetArrayList<RankItem>();
						}
						// Priority 8192 requests a broadcast and the item is still added. Priority
						// 4096 with a known sendId updates that reply in place and adds nothing.
						// Priority 256 for a known reply is skipped.
						if (item.priority == 8192) {
							requestBroadcast(0, 0);
						} else if (item.priority == 4096) {
							if (item.sendId != 0) {
								RankItem rankItem = findMember(entry.replies, item.sendId);
								if (rankItem != null) {
									rankItem.rawTime = item.rawTime;
									rankItem.priority = item.priority;
									rankItem.timeMillis = item.timeMillis;
									continue;
								}
							}
						} else if (item.priority == 256 && findMember(entry.replies, item.sendId) != null) {
							continue;
						}

						// Cycle 2 records go to action extension handling instead of being added
						// to replies or votes.
						if (cycle == 2) {
							cmd = (int) map.getLong(-30446);
							subCmd = (int) map.getLong(-30445);
							ExtendMessageHandler.handleActionExtend(cmd, subCmd, entry, item, map);
							removeEntry(entry.rawTime);
						} else {
							// Kind 4 items are votes, kept in their own list; other items go to
							// replies. Each list is re-sorted after every add.
							if (item.kind == 4) {
								if (entry.votes == null) {
									entry.votes = new SetArrayList<RankItem>();
								}
								entry.votes.add(item);
								// 排序
								Collections.sort(entry.votes);
							} else {
								entry.replies.add(item);
								// 排序
								Collections.sort(entry.replies);
							}

							if (items.get(entry.rawTime) != null) {
								removeEntry(entry.rawTime);
							}
						}
					}
				}
			}
		}
		return 1;
	}

	/**
	 * A stored summary with the same mainCode takes the new time, cycle and status only when the
	 * new cycle is 4096, and the scan continues. Otherwise the first one with the same createCode
	 * takes the new status and times, and the scan stops. With no match, the summary is appended.
	 */
	private void mergeRecord(ArrayList<RankSummary> items, RankSummary summary) {
		if (summary == null) {
			return;
		}

		boolean find = false;
		int size = items.size();
		RankSummary compare;
		for (int i = 0; i < size; i++) {
			compare = items.get(i);
			if (compare.mainCode == summary.mainCode && summary.cycle == 4096) {
				compare.rawTime = summary.rawTime;
				compare.timeMillis = summary.timeMillis;
				compare.cycle = summary.cycle;
				compare.status = summary.status;
				find = true;
			} else if (compare.createCode == summary.createCode) {
				compare.status = summary.status;
				compare.rawTime = summary.rawTime;
				compare.timeMillis = summary.timeMillis;
				find = true;
				break;
			}
		}
		if (!find) {
			items.add(summary);
		}
	}

	/**
	 * Returns the first item whose sendId equals id, or null for a null list, an empty list or no
	 * match.
	 */
	private RankItem findMember(ArrayList<RankItem> list, long id) {
		if (list != null) {
			if (list.size() > 0) {
				RankItem member;
				int size = list.size();
				for (int i = 0; i < size; i++) {
					member = list.get(i);
					if (id == member.sendId) {
						return member;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Scans the stored values by position and returns the first whose sendId equals code, or null.
	 * Each value must be a RankEntry for the cast.
	 */
	private RankEntry findEntity(long code) {
		RankEntry entry;

		int size = items.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				entry = (RankEntry) items.valueAt(i);
				if (code == entry.sendId) {
					return entry;
				}
			}
		}
		return null;
	}

	@Override
	protected Object doWork(int source, Object args, Bundle bundle) {
		return parseMessages(source, (CytanixMap) args);
	}

	@Override
	protected void onWorkDone(int source, Object args, Bundle bundle, Object data) {
		// A result of 1, which parseMessages returns, re-sorts the entries; 3 also finishes the
		// task after sorting.
		if (data instanceof Integer) {
			switch ((Integer) data) {
			case 1:
				// A loaded batch is handed to the list.
				sortEntries();
				break;
			case 2:
				sortEntries();
				break;
			case 3:
				sortEntries();
				finish();
				break;
			}
		}
	}
}
