/*
 * Rank manager that adds hook message handling on top of the base manager. registerTasks appends
 * HookMessageHandler after the base tasks. handleType sends content with fromId 19 to that
 * handler, after the base handling; other ids get only the base handling. The comparator is the
 * base one, unchanged.
 */
package com.cytanix.app.circle.circlehook.rank;

import android.content.Context;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlehook.rank.handler.HookMessageHandler;
import com.cytanix.app.circle.circlerank.impl.BaseRankManager;
import com.cytanix.app.circle.circlerank.task.AdapterListener;
import com.cytanix.app.circle.circlerank.task.ListItem;
import com.cytanix.app.circle.circlerank.task.RankTask;

import java.util.ArrayList;
import java.util.Comparator;

public class CircleHookRank extends BaseRankManager {

	public CircleHookRank(Context context, AdapterListener listener) {
		super(context, listener);
	}

	@Override
	protected Comparator<ListItem> getComparator() {
		return super.getComparator();
	}

	@Override
	public void handleType(int fromId, CytanixMap content) {
		super.handleType(fromId, content);

		switch (fromId) {
		case 19:
			// Source 0 makes the handler skip both the source 2 update rules and the source 3
			// removal, so parsed entries are simply stored.
			dispatch(HookMessageHandler.class, 0, content, null);
			break;
		}
	}

	@Override
	public void registerTasks(ArrayList<Class<? extends RankTask>> list) {
		super.registerTasks(list);
		list.add(HookMessageHandler.class);
	}

}
