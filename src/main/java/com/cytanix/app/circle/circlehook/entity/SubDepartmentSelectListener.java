/*
 * Implements ChooseListener for CircleWorkSubDepartmentActivity, and only the multi-choice
 * callback has a body. That callback copies the app-wide listeners list of Long codes into an
 * ArrayList. It returns the list as the "codelist" extra with result code 105 and then finishes
 * the activity. Every other callback is empty.
 */
package com.cytanix.app.circle.circlehook.entity;

import android.content.Intent;
import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlehook.publish.UniqueList;
import com.cytanix.app.friendselect.ChooseListener;

import java.util.ArrayList;

/**
 * 只处理多选结果，其余回调为空实现
 */
class SubDepartmentSelectListener implements ChooseListener {
    final CircleWorkSubDepartmentActivity activity;

    SubDepartmentSelectListener(CircleWorkSubDepartmentActivity a) {
        activity = a;
    }


    @Override
    public void enterChooseSingle() {

    }

    @Override
    public void chooseSingleClicked(CytanixMap item) {

    }

    @Override
    public void enterChooseMulti() {

    }

    @Override
    public void chooseMultiClicked(ArrayList<CytanixMap> itenList) {

        // The returned codes are read from CytanixApp's shared listeners list at the moment of the
        // click.
        UniqueList<Long> listeners = CytanixApp.getInstance().getListeners();
        ArrayList<Long> sList = new ArrayList<>();
        // putExtra receives a java.util.ArrayList, which is Serializable.
        listeners.copyTo(sList);
        Intent intent = new Intent();
        intent.putExtra("codelist", sList);
        activity.setResult(105, intent);
        activity.finish();
    }

    @Override
    public void enterChooseRecently() {

    }

    @Override
    public void chooseRecentlyClicked(CytanixMap item) {

    }

    @Override
    public void enterChooseGroup() {

    }

    @Override
    public void chooseGroupClicked(CytanixMap item) {

    }

    @Override
    public void enterChooseResult(View header, int type, ArrayList<CytanixMap> selected) {

    }
}
