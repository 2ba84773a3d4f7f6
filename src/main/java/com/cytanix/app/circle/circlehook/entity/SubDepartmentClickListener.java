/*
 * Handles a click on a department row. If the view is tagged selectable, the row's selection is
 * toggled first. The row's data is then read from the fragment's items and parsed into a brief
 * DetailInfo. CircleWorkSubDepartmentActivity is opened with a new DetailInfo that carries the
 * brief's name and code.
 */
package com.cytanix.app.circle.circlehook.entity;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.icon.DetailInfo;

class SubDepartmentClickListener implements View.OnClickListener {
    final CircleWorkDepartmentFragment fragment;

    private int position;

    public SubDepartmentClickListener(CircleWorkDepartmentFragment f, int position) {
        fragment = f;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A missing tag counts as not selectable, so such a click only opens the sub-department
        // screen.
        boolean selectable = view.getTag() != null ? (Boolean) view.getTag() : false;
        if (selectable) fragment.toggleItem(fragment.adapter, position);

        CytanixMap data = fragment.items.get(position);
        DetailInfo brief = new DetailInfo();
        brief.parseBrief(data);

        int type = (int) brief.code;

        DetailInfo detailInfo = new DetailInfo();
        // time holds the fragment's departmentCode, and type is the brief's code cast to int.
        detailInfo.time = fragment.departmentCode;
        detailInfo.type = type;
        detailInfo.name = brief.name;
        detailInfo.code = brief.code;

        CircleWorkSubDepartmentActivity.start(fragment.activity, detailInfo, false);
    }
}
