/*
 * Rebuilds the selection list from an engine reply. A non-empty reply clears the entity manager
 * and shown entities, adds each non-zero-code entry, calls refreshEntities, passes the entities
 * list to the current selector's setEntity by reflection and installs the selector's click
 * listener on the list view. Reply codes other than 0, 65637 and 65792 show a failure toast
 * carrying the code.
 */
package com.cytanix.app.circle.circlework.entityselect;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.icon.TypeInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 获取组织列表的回调
 *
 */
class EntityListCallback extends EngineCallback {
	
	final CircleWorkEntitySelectActivity activity;
	
	EntityListCallback(CircleWorkEntitySelectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int id, CytanixMap content) {
		// Every reply ends a pull-to-refresh, whatever it holds.
		if (activity.pullToRefresh != null) {
			activity.pullToRefresh.onRefreshComplete();
		}
		if (id == 0 || id == 65637) { // 获取到数据
            if (content == null) {
                return;
            }
            
            ArrayList<CytanixMap> list = content.getList_CytanixMap(651);
            // A missing or empty list returns before anything is cleared, so the rows already
            // shown remain.
            if (list == null || list.size() == 0) {
                return;
            }

            activity.entityManager.clear();
            activity.entities.clear();
            activity.adapter.notifyDataSetChanged();
            for (int i = 0; i < list.size(); i++) {
                CytanixMap map = list.get(i);
                long code = map.getLong(368);
                if (code != 0) {
                    TypeInfo info = new TypeInfo();
                    info.code = code;
                    // Key 662 goes into level here, whereas EntityDetailCallback stores the same
                    // key into sort.
                    info.level = (int) map.getLong(662);
                    activity.entityManager.add(info);
                }
            }
            
            activity.refreshEntities();
            
            // 为选择器设置选项
            try {
                Method method = null;
                Class<?> clazz = activity.entitySelect.getClass();
                // getDeclaredMethod sees only a class's own methods, so the search climbs
                // superclasses until setEntity(ArrayList) is found; each class without it prints a
                // stack trace, and if none has it the selector gets no list.
                while (clazz != Object.class) {
                    try {
                        method = clazz.getDeclaredMethod("setEntity", new Class<?>[] {ArrayList.class});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (method != null) {
                        method.setAccessible(true);
                        method.invoke(activity.entitySelect, activity.entities);
                        break;
                    }
                    clazz = clazz.getSuperclass();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            activity.listView.setOnItemClickListener(activity.entitySelect.getOnItemClickListener());
		} else if (id != 65792) {
		    activity.toast("获取组织列表失败", id);
		}
	}
}
