/*
 * Keeps one group's members in a LongSparseArray keyed by member code and derives three views of
 * it: sortedList in MemberRoleComparator order, timeGroups bucketed by last speaking time, and
 * filteredList holding matches for a search keyword. The public calls such as addMembers, filter
 * and removeMember do no work themselves. Each one posts a message to the GroupMemberQueueThread
 * created in the constructor. Replies come in through GroupMemberListCallback, GroupInfoCallback
 * and a GroupMemberInfoReceiver. setExcludeCodes starts the load, and destroy() must run to
 * unregister the receiver and stop the thread.
 */
package com.cytanix.app.group.member;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.util.LongSparseArray;

import cn.cytanix.nemo.logic.request.ContentReply;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.thread.EasyQueueThread;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.widgets.CytanixActivity;

import java.util.ArrayList;
import java.util.Collections;

public class MemberListManager {

	/**
	 * Each public mutator posts here with a distinct second argument: 0 add, 1 default sort, 2
	 * time sort, 3 filter, 4 remove one, 5 remove many.
	 */
	private EasyQueueThread workThread;
	Handler refreshHandler;
	private CytanixActivity activity;
	/**
	 * Maps member code to member. A code of 0 is never stored, and a repeated code replaces the
	 * earlier entry. Keys stay in ascending order, which sets the order of getSelectedCodes().
	 */
	LongSparseArray<CytanixMap> memberMap;
	ArrayList<CytanixMap> sortedList, timeGroups, filteredList;
	MemberListView memberView;
	private BaseApp app;
	private BroadcastReceiver receiver;
	private long[] excludeCodes;
	private String keyword;
	/**
	 * token goes out under key 713 in requestMemberList. While it is 0, setExcludeCodes asks for
	 * group info instead.
	 */
	long groupCode, token;

	private final short keyCode = 48;
	private final short keyName = 256;
	private final short keyNameThumb = -30441;
	private final short keyRole = 662;
	private final short keyToken = 713;
	/**
	 * Held in seconds, since refreshListView compares it with currentTimeMillis()/1000. A value
	 * below 1 means the member never spoke.
	 */
	private final short keyTime = 1687;
	private final short keyTitle = 12;
	private final short keyRoleAlt = 662;
	private final short keyMembers = 651;

	public MemberListManager(CytanixActivity activity, long groupCode, MemberListView view) {
		this.activity = activity;
		this.groupCode = groupCode;
		this.memberView = view;
		app = BaseApp.getApplication();
		memberMap = new LongSparseArray<CytanixMap>();
		initWorkThread();
		receiver = new GroupMemberInfoReceiver(this);
		// Registered on the application rather than the activity, so only destroy() unregisters
		// it.
		app.registerReceiver(receiver, new IntentFilter("com.cytanix.app.CytanixString"));
	}

	/**
	 * Indexes each non-null member with a non-zero code and copies in the display name and name
	 * thumb from the info loader. An empty loader name leaves whatever name the map already
	 * carried. The maps are stored by reference, so these puts also change the caller's objects.
	 */
	final void bindNames(ArrayList<CytanixMap> members) {
		for (CytanixMap member : members) {
			if (member != null) {
				long code = member.getLong(keyCode);
				if (code != 0) {
					memberMap.put(code, member);
					CytanixString name = CytanixApp.getInfoLoader().getMemberName(groupCode, code);
					if (!name.isEmpty()) {
						member.put(keyName, name.toString());
						member.put(keyNameThumb, name.nameThumb);
					}
				}
			}
		}
	}

	final void requestMemberList() {
		CytanixMap map = new CytanixMap();
		map.put(2048, groupCode);
		map.put(739, 3L);
		map.put(713, token);
		map.put(-30432, 2L);
		map.put(-30457, 0L);
		// Sends the current token; GroupMemberListCallback receives the reply.
		CytanixApp.getEngineLoader().submit(2, InsGroup.GROUP_INFO, map, new GroupMemberListCallback(this));
	}

	private void requestGroupInfo() {
		CytanixMap map = new CytanixMap();
		map.put(-30432, 2L);
		map.put(2048, groupCode);
		// Used in place of requestMemberList while token is still 0; GroupInfoCallback receives
		// the reply.
		CytanixApp.getEngineLoader().submit(2, InsGroup.GROUP_TAKE_SINGLE, map, new GroupInfoCallback(this));
	}

	private void initWorkThread() {
		workThread = new GroupMemberQueueThread(this);
	}

	/**
	 * Excluded codes are removed from memberMap itself, so later lookups and getSelectedCodes() no
	 * longer see them.
	 */
	final void refreshEmptyView() {
		// 每次刷新之前都先移除排除项
		if (excludeCodes != null && excludeCodes.length > 0) {
			for (int i = 0; i < excludeCodes.length; i++) {
				if (memberMap.get(excludeCodes[i]) != null) {
					memberMap.remove(excludeCodes[i]);
				}
			}
		}
		int size = memberMap.size();
		if (size < 1) {
			if (sortedList != null) {
				sortedList.clear();
			}
		} else {
			// The same list object is cleared and refilled rather than replaced, so a view already
			// holding sortedList sees the new contents. With a single member the sort is skipped.
			if (sortedList == null) {
				sortedList = new ArrayList<CytanixMap>();
			} else {
				sortedList.clear();
			}
			for (int i = 0; i < size; i++) {
				sortedList.add(memberMap.valueAt(i));
			}
			if (size > 1) {
				Collections.sort(sortedList, new MemberRoleComparator(this));
			}
		}
	}

	final void refreshListView() {
		// 每次刷新之前都先移除排除项
		if (excludeCodes != null && excludeCodes.length > 0) {
			for (int i = 0; i < excludeCodes.length; i++) {
				if (memberMap.get(excludeCodes[i]) != null) {
					memberMap.remove(excludeCodes[i]);
				}
			}
		}
		int size = memberMap.size();
		if (size < 1) {
			if (timeGroups != null) {
				timeGroups.clear();
			}
		} else {
			if (timeGroups == null) {
				timeGroups = new ArrayList<CytanixMap>();
			} else {
				timeGroups.clear();
			}
			for (int i = 0; i < size; i++) {
				int role = 0;
				String title = null;
				CytanixMap m = memberMap.valueAt(i);
				long time = m.getLong(keyTime);
				// 按最后发言时间分段
				if (time < 1) {
					title = "从未发言";
				} else {
					// Example: a member who last spoke 2 days ago has span 172800. That fails the
					// 86400 test and passes the 604800 test, so the member lands in 一周内 with role
					// 3.
					long span = System.currentTimeMillis() / 1000 - time;
					if (span < 86400) {
						title = "今天";
						role = 4;
					} else if (span < 604800) {
						title = "一周内";
						role = 3;
					} else if (span < 2592000) {
						title = "一个月内";
						role = 2;
					} else {
						title = "一个月前";
						role = 1;
					}
				}
				boolean added = false;
				// Buckets are found by title with a linear scan. Only five titles exist, so at
				// most five buckets are built.
				if (timeGroups.size() > 0) {
					for (CytanixMap group : timeGroups) {
						if (group.getString(keyTitle).equals(title)) {
							// getList_CytanixMap hands back a copy, so the longer list is put back.
							ArrayList<CytanixMap> members = group.getList_CytanixMap(keyMembers);
							members.add(m);
							group.putList_CytanixMap(keyMembers, members);
							added = true;
							break;
						}
					}
				}
				if (!added) {
					CytanixMap group = new CytanixMap();
					group.put(keyTitle, title);
					// Stores the bucket rank: 4 today, 3 within a week, 2 within a month, 1 older,
					// 0 never.
					group.put(keyRoleAlt, role);
					ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
					list.add(m);
					group.putList_CytanixMap(keyMembers, list);
					timeGroups.add(group);
				}
			}
			// Buckets are sorted when there are two or more; the members of each bucket always are,
			// and the sorted copy is put back.
			if (timeGroups.size() > 1) {
				Collections.sort(timeGroups, new MemberRoleDescComparator(this));
			}
			for (CytanixMap group : timeGroups) {
				ArrayList<CytanixMap> list = group.getList_CytanixMap(keyMembers);
				if (list.size() >= 2) {
					Collections.sort(list, new MemberTimeDescComparator(this));
					group.putList_CytanixMap(keyMembers, list);
				}
			}
		}
	}

	final void refreshCounts() {
		if (DataUtil.isEmpty(keyword)) { // 关键字为空时, 清空已经过滤的成员
			if (filteredList != null) {
				filteredList.clear();
			}
			return;
		}
		// Unlike the two refresh methods, this one removes no excluded codes; it filters whatever
		// memberMap holds.
		int size = memberMap.size();
		if (size < 1) {
			if (filteredList != null) {
				filteredList.clear();
			}
			return;
		}
		if (filteredList == null) {
			filteredList = new ArrayList<CytanixMap>();
		} else {
			filteredList.clear();
		}
		for (int i = 0; i < size; i++) { // 匹配名称或首字母
			CytanixMap m = memberMap.valueAt(i);
			String name = m.getString(keyName);
			if (DataUtil.isNotEmpty(name)) {
				// A member with an empty name is skipped even if it has a thumb. The thumb test
				// compares only its first character, so it can hit only a one-character keyword.
				// For example, thumb "Zhang" with keyword "z" matches through toLowerCase().
				if (name.contains(keyword)) {
					filteredList.add(m);
					continue;
				}
				String nameThumb = m.getString(keyNameThumb);
				if (DataUtil.isNotEmpty(nameThumb)) {
					String firstLabel = "" + nameThumb.charAt(0);
					if (DataUtil.isNotEmpty(firstLabel)) {
						if (firstLabel.contains(keyword) || firstLabel.toLowerCase().contains(keyword)) {
							filteredList.add(m);
							continue;
						}
					}
				}
			}
		}
	}

	public void destroy() {
		// The work thread is stopped before the state is cleared. memberMap is emptied but kept,
		// while the three derived lists are set to null.
		workThread.destroy();
		if (receiver != null) {
			app.unregisterReceiver(receiver);
			receiver = null;
		}
		if (refreshHandler != null) {
			refreshHandler.removeCallbacksAndMessages(null);
		}
		if (filteredList != null) {
			filteredList.clear();
			filteredList = null;
		}
		if (timeGroups != null) {
			timeGroups.clear();
			timeGroups = null;
		}
		if (sortedList != null) {
			sortedList.clear();
			sortedList = null;
		}
		memberMap.clear();
	}

	public void removeMember(long member) {
		workThread.sendWorkMsg(0, 4, 0, Long.valueOf(member), null);
	}

	public void filter(String keyword) {
		this.keyword = keyword;
		workThread.sendWorkMsg(0, 3, 0, null, null);
	}

	/**
	 * Each byte array is decoded through a ContentReply bound to this group, and all the maps go
	 * out as one add message. A null or empty list posts nothing.
	 */
	public void addRawMembers(ArrayList<byte[]> members) {
		if (members != null && members.size() >= 1) {
			ArrayList<CytanixMap> maps = new ArrayList<CytanixMap>();
			for (byte[] data : members) {
				ContentReply reply = new ContentReply(groupCode);
				reply.setData(data);
				maps.add(reply.getMap());
			}
			workThread.sendWorkMsg(0, 0, 0, maps, null);
		}
	}

	/**
	 * A null or empty array keeps any exclusions set earlier. Either way a load starts: group info
	 * while token is 0, the member list otherwise.
	 */
	public void setExcludeCodes(long[] excludeCodes) {
		if (excludeCodes != null && excludeCodes.length > 0) {
			this.excludeCodes = excludeCodes;
		}
		if (token == 0) {
			requestGroupInfo();
		} else {
			requestMemberList();
		}
	}

	public void sortByDefault() {
		workThread.sendWorkMsg(0, 1, 0, null, null);
	}

	public void addMembers(ArrayList<CytanixMap> members) {
		if (members != null && members.size() >= 1) {
			workThread.sendWorkMsg(0, 0, 0, members, null);
		}
	}

	public void sortByTime() {
		workThread.sendWorkMsg(0, 2, 0, null, null);
	}

	public void removeMembers(ArrayList<Long> members) {
		workThread.sendWorkMsg(0, 5, 0, members, null);
	}

	/**
	 * Returns the codes in ascending order, or null rather than an empty array when memberMap is
	 * empty.
	 */
	public long[] getSelectedCodes() {
		int size = memberMap.size();
		if (size < 1) {
			return null;
		}
		long[] codes = new long[size];
		for (int i = 0; i < size; i++) {
			codes[i] = memberMap.keyAt(i);
		}
		return codes;
	}

}
