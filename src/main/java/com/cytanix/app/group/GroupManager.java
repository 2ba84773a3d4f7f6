/*
 * Keeps a cache of groups keyed by group code. On its work thread it merges new lists into the
 * cache, sorts and labels them, and searches them by keyword. GroupWorkThread runs these as codes
 * 0, 2 and 3 and passes results to resultListener or searchListener. GroupChangeReceiver updates
 * cached names and asks for refreshes. destroy must be called to unregister the receiver and stop
 * the thread.
 */
package com.cytanix.app.group;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.util.LongSparseArray;

import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.thread.EasyQueueThread;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**鱼群管理员，处理鱼群信息的合并、按规则排序、搜索等，把处理结果顺次抛给监听者*/
public class GroupManager {
	
	private BaseApp app;
	
	private Comparator<CytanixMap> comparator;
	
	private BroadcastReceiver receiver;
	
	/**
	 * Key of the nested map that holds each record's group data.
	 */
	private final short groupInfoKey = 675;
	
	private EasyQueueThread workThread;// 工作线程（主要是搜索、排序等耗时操作）
	
	/**
	 * Created lazily by GroupChangeReceiver on the main looper; kept here so destroy can drop
	 * pending refreshes.
	 */
	Handler handler;
	
	/**缓存鱼群结果列表*/
	ArrayList<CytanixMap> groups;
	
	/**以群号为key，防止重复和方便刷新群信息*/
	LongSparseArray<CytanixMap> groupsByCode;
	
	/**结果监听者，在主线程回调*/
	GroupListListener resultListener;
	
	/**搜索结果*/
	ArrayList<CytanixMap> filteredGroups;
	
	/**搜索关键字*/
	String keyword;
	
	/**搜索结果监听者，在主线程回调*/
	GroupListListener searchListener;
	
	public GroupManager(GroupListListener resultListener) {
		this.resultListener = resultListener;
		this.app = BaseApp.getApplication();
		groupsByCode = new LongSparseArray<CytanixMap>();
		initWorkThread();
		receiver = new GroupChangeReceiver(this);
		app.registerReceiver(receiver, new IntentFilter("com.cytanix.app.CytanixString"));
	}
	
	private void initWorkThread() {
		workThread = new GroupWorkThread(this);
	}
	
	/**
	 * Skips null records, missing group maps and code 0, then stores each group map by code, so a
	 * later map with the same code replaces the earlier one. Groups absent from a new list stay
	 * cached. A non-empty cached name overwrites the fetched name, thumb and, when positive, num.
	 */
	final void mergeGroupInfo(ArrayList<CytanixMap> records) {
		CytanixMap record;
		CytanixMap item;
		CytanixString groupInfo;
		long groupCode;
		for (int i = 0, len = records.size(); i < len; i++) {
			record = records.get(i);
			if (record == null) continue;
			item = record.getCytanixMap(this.groupInfoKey);
			if (item == null) continue;
			groupCode = item.getLong(48);
			if (groupCode == 0L) continue;
			// 合并缓存与新拉来的群资料
			this.groupsByCode.put(groupCode, item);
			groupInfo = CytanixApp.getInfoLoader().getName(groupCode);
			if (groupInfo.isEmpty()) continue;
			item.put(2307, groupInfo.toString());
			item.put(-30441, groupInfo.nameThumb);
			if (groupInfo.num > 0L) {// 0 表示没有值
				item.put(706, groupInfo.num);
			}
		}
	}
	
	/**
	 * Rebuilds groups from the cache in key order and sorts it with GroupComparator. It then
	 * writes a heading under key 1284 on the first group of each run of equal role and a blank on
	 * the rest.
	 */
	final void sortAndLabelGroups() {
		int size = this.groupsByCode.size();
		if (size < 1) return;
		CytanixMap group;
		int role;
		Integer lastRole = null;
		// 重构群列表结果，以进行分组排序打标签
		if (this.groups == null) {
			this.groups = new ArrayList<CytanixMap>();
		} else {
			this.groups.clear();
		}
		for (int i = 0; i < size; i++) {
			this.groups.add(this.groupsByCode.valueAt(i));
		}
		// 分组排序
		if (this.groups.size() > 1) {
			if (this.comparator == null) {
				this.comparator = new GroupComparator(this);
			}
			Collections.sort(this.groups, this.comparator);
		}
		// 打标签
		for (int i = 0, len = this.groups.size(); i < len; i++) {
			group = this.groups.get(i);
			// 用“身份”来判别是否是同一组的
			role = (int) group.getLong(714);
			if (lastRole != null && lastRole == role) {
				group.put(1284, "");
			} else {
				lastRole = role;
				switch (lastRole) {
				case 1:
					group.put(1284, "我加入的群");
					break;
				case 2:
					group.put(1284, "我管理的群");
					break;
				case 3:
					group.put(1284, "我创建的群");
					break;
				default:
					group.put(1284, "其他");
					break;
				}
			}
		}
	}
	
	/**在当前群集合里按关键字搜索*/
	final void filterByKeyword() {
		// Scans the cache in key order, not the sorted list. A group matches when its full name
		// contains the keyword, or else when the first character of its -30441 value, as is or
		// lower-cased, contains it. Only a one-character keyword can match the second way: 'A'
		// matches "a" through the lower-cased form.
		if (this.searchListener == null || DataUtil.isEmpty(this.keyword)) return;
		if (this.filteredGroups == null) {
			this.filteredGroups = new ArrayList<CytanixMap>();
		} else {
			this.filteredGroups.clear();
		}
		int size = this.groupsByCode.size();
		if (size <= 0) return;
		CytanixMap group;
		String groupName;
		for (int i = 0; i < size; i++) {
			group = this.groupsByCode.valueAt(i);
			// 全名匹配
			groupName = group.getString(2307);
			if (DataUtil.isNotEmpty(groupName) && groupName.contains(this.keyword)) {
				this.filteredGroups.add(group);
				continue;
			}
			// 首字母匹配
			groupName = group.getString(-30441);
			if (DataUtil.isNotEmpty(groupName)) {
				groupName = groupName.charAt(0) + "";
				groupName = DataUtil.isNotEmpty(groupName) ? groupName : "";
				if (groupName.contains(this.keyword) || groupName.toLowerCase().contains(this.keyword)) {
					this.filteredGroups.add(group);
				}
			}
		}
	}
	
	/**
	 * Unregisters the receiver only once, drops pending refreshes so none fire after teardown, and
	 * empties the lists.
	 */
	public void destroy() {
		if (this.workThread != null) {
			this.workThread.destroy();
		}
		if (this.receiver != null) {
			app.unregisterReceiver(this.receiver);
			this.receiver = null;
		}
		if (this.handler != null) {
			this.handler.removeCallbacksAndMessages(null);
		}
		if (this.groups != null) {
			this.groups.clear();
			this.groups = null;
		}
		if (this.groupsByCode != null) {
			this.groupsByCode.clear();
		}
		if (this.filteredGroups != null) {
			this.filteredGroups.clear();
			this.filteredGroups = null;
		}
	}
	
	public void removeGroup(long groupCode) {
		if (groupCode == 0) return;
		// Runs on the work thread as code 3, which also rebuilds the sorted list without the
		// group.
		workThread.sendWorkMsg(0, 3, 0, Long.valueOf(groupCode), null);
	}
	
	public void search(GroupListListener listener, String keyword) {
		this.keyword = keyword;
		this.searchListener = listener;
		// Keyword and listener are stored even when the search is skipped, so a later merge
		// repeats the search only if both are set.
		if (this.searchListener != null && DataUtil.isNotEmpty(this.keyword)) {
			workThread.sendWorkMsg(0, 2, 0, null, null);
		}
	}
	
	/**加载群列表结果*/
	public void loadGroups(ArrayList<CytanixMap> list) {
		// Null or empty lists are ignored; others go to the work thread as code 0.
		if (list == null || list.size() <= 0) return;
		workThread.sendWorkMsg(0, 0, 0, list, null);
	}
	
}
