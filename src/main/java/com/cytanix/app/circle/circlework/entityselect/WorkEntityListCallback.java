/*
 * Loads the entity-list reply into the select activity. Each record with a non-zero code becomes a
 * TypeInfo added to the entity manager. The activity then refreshes its entities, hands them to
 * the current select mode, and attaches that mode's item listener once. Codes 0 and 65637 both
 * count as success, 65792 is ignored without a message, and any other code shows a failure toast.
 */
package com.cytanix.app.circle.circlework.entityselect;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.icon.TypeInfo;

import java.util.ArrayList;

class WorkEntityListCallback extends EngineCallback {

	final CircleWorkEntitySelectActivity activity;

	WorkEntityListCallback(CircleWorkEntitySelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap datas) {
        switch (code) {
            case 65637:
            case 0:
                // 成功；
                if (null != datas) {
                    ArrayList<CytanixMap> mapsList = datas.getList_CytanixMap(651);
                    // An empty or absent list leaves the screen untouched: nothing is refreshed
                    // and no listener is set.
                    if (null != mapsList && mapsList.size() != 0) {
                        CytanixMap map;
                        for (int i = 0; i < mapsList.size(); i++) {
                            map = mapsList.get(i);
                            long code1 = map.getLong(368);
                            if (code1 != 0) {
                                TypeInfo info=new TypeInfo();
                                info.code= code1;
                                info.level= (int) map.getLong(662);
                                activity.entityManager.add(info);
                            }
                        }
                        activity.refreshEntities();
                        activity.entitySelect.setEntity(activity.entities);
                        // The null check stops a repeated reply from replacing a listener that is
                        // already attached.
                        if (activity.listView.getOnItemClickListener() == null) {
                            activity.listView.setOnItemClickListener(activity.entitySelect.getOnItemClickListener());
                        }
                    }
                }
                break;
            case 65792:
                // 该返回码不提示
                break;
            default:
                activity.toast("获取组织列表失败", code);
                break;
        }
	}

}
