/*
 * Handles the organisation-list reply for a full reload. On codes 0 or 65637 it clears the
 * fragment's type, rank and page lists. It rebuilds them from the entries under key 651 and makes
 * the first entry with a nonzero code the current entity. On first use it adds the header and list
 * adapter; later it passes the new page count to the pager adapter. It then rebuilds the
 * indicators and shows the content. The refreshing flag is true during the rebuild, so
 * AutoScrollTask and RankPageListener skip their work meanwhile.
 */
package com.cytanix.app.circle.circlework;

import android.view.View;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.icon.TypeInfo;

import java.util.ArrayList;

class GroupListCallback extends EngineCallback {

final CircleWorkFragment fragment;
	GroupListCallback(CircleWorkFragment fragment) {
		super();
		this.fragment = fragment;
	}
	@Override
	public void callbackProcess(int transmitCode, CytanixMap baseMap) {
		if (transmitCode != 0 && transmitCode != 65637) {
			ToastUtil.toast("获取组织列表失败", transmitCode);
		} else {
			if (baseMap != null) {
				ArrayList<CytanixMap> list = baseMap.getList_CytanixMap(651);
				if (list != null && list.size() != 0) {

					fragment.refreshing = true;
					fragment.typeList.clear();
					fragment.rankList.clear();
					fragment.pages.clear();

					boolean isFirst = true;
					for (int i = 0; i < list.size(); i++) {
						CytanixMap map = list.get(i);
						long entityCode = map.getLong(368);
						// Entries with code 0 are skipped. Duplicates found by typeList.find add
						// neither a type nor a page, which keeps pages in step with typeList.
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
						// A null pagerAdapter marks the first load, so the header is added once,
						// before setAdapter.
						if (fragment.pagerAdapter == null) {
							fragment.listView.addHeaderView(fragment.createHeader());
							fragment.listView.setAdapter(fragment.adapter);
						} else { // update.
							fragment.pagerAdapter.setNewCount(fragment.pages.size());
						}

						fragment.buildPageIndicators();

						fragment.refreshing = false;

						fragment.listView.setVisibility(View.VISIBLE);
						fragment.headLayout.setVisibility(View.VISIBLE);
						fragment.contentView.setVisibility(View.VISIBLE);
						fragment.loadingView.setVisibility(View.GONE);
					}
				} else {
					ToastUtil.toast("获取组织列表为空");
				}
			}

		}
	}

}
