/*
 * Handles an organisation-list reply without clearing anything first. Entries under key 651 whose
 * code is not already in typeList are appended as new types and headline pages, and the first
 * entry with a nonzero code becomes the current entity. After copying typeList into rankList, it
 * either creates the header and adapter or notifies the pager adapter. It then rebuilds the
 * indicators and shows the content. Unlike GroupListCallback, it keeps existing entries, leaves
 * the refreshing flag alone and may show the menu dialog.
 */
package com.cytanix.app.circle.circlework;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.icon.TypeInfo;

import java.util.ArrayList;

/*package*/ class GroupListRefreshCallback extends EngineCallback {

final CircleWorkFragment fragment;
	GroupListRefreshCallback(CircleWorkFragment fragment) {
		super();
		this.fragment = fragment;
	}
	@Override
	public void callbackProcess(int transmitCode, CytanixMap baseMap) {
		// Code 65637 counts as success, like 0; any other code only shows a toast.
		if (transmitCode != 0 && transmitCode != 65637) {
			ToastUtil.toast("获取组织列表失败", transmitCode);
		} else {
			if (baseMap != null) {
				ArrayList<CytanixMap> list = baseMap.getList_CytanixMap(651);
				if (list != null && list.size() != 0) {

					boolean isFirst = true;
					for (int i = 0; i < list.size(); i++) {
						CytanixMap map = list.get(i);
						long entityCode = map.getLong(368);
						// Entries with code 0 are skipped. A code already present leaves typeList
						// and pages unchanged, so each code gets exactly one page.
						if (entityCode != 0) {
							if (isFirst) {
								fragment.currentEntity.code = map.getLong(368);
								fragment.currentEntity.level = (int) map.getLong(662);
								isFirst = false;
							}
							TypeInfo baseInfo = new TypeInfo();
							baseInfo.code = entityCode;
							baseInfo.level = (int) map.getLong(662);

							if (fragment.typeList.find(map) == null) {
								fragment.typeList.add(baseInfo);

								fragment.pages.add(fragment.createHeadLineFragment(baseInfo.code));
							}
						}
					}

					if (fragment.typeList.size() > 0) {
						fragment.typeList.copyTo(fragment.rankList);
						if (fragment.pagerAdapter == null) {
							fragment.listView.addHeaderView(fragment.createHeader());
							fragment.listView.setAdapter(fragment.adapter);
						} else { // update.
							fragment.pagerAdapter.notifyDataSetChanged();
						}

						fragment.buildPageIndicators();

						fragment.listView.setVisibility(View.VISIBLE);
						fragment.headLayout.setVisibility(View.VISIBLE);
						fragment.contentView.setVisibility(View.VISIBLE);
						fragment.loadingView.setVisibility(View.GONE);

						// Shown only while the fragment is visible to the user and the
						// "circleWork_firstShow" setting is false. The setting is saved as true
						// before the dialog opens, so later replies never show it again.
						if (fragment.getUserVisibleHint() && !SettingSPUtil.getBoolean("circleWork_firstShow")) {
							SettingSPUtil.putBoolean("circleWork_firstShow", true);
							CircleWorkMenuDialog circleWorkMeDialog = new CircleWorkMenuDialog(fragment.context, fragment);
							circleWorkMeDialog.show();
						}
					}
				} else {
					ToastUtil.toast("获取组织列表为空");
				}
			}

		}
	}

}
