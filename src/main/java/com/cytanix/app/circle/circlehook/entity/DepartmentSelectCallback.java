/*
 * Confirm handler for the address book's department tab. Only chooseMultiClicked has a body: it
 * returns the checked department codes and the entity to the caller and closes the activity.
 */
package com.cytanix.app.circle.circlehook.entity;

import android.content.Intent;
import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlehook.publish.UniqueList;
import com.cytanix.app.friendselect.ChooseListener;

import java.util.ArrayList;

class DepartmentSelectCallback implements ChooseListener {

    final CircleWorkAddressBookActivity activity;
    
    DepartmentSelectCallback(CircleWorkAddressBookActivity a) {
        this.activity = a;
    }
    
    @Override
    public void enterChooseSingle() {}

    @Override
    public void enterChooseMulti() {}

    @Override
    public void enterChooseGroup() {}

    @Override
    public void chooseRecentlyClicked(CytanixMap item) {}

    @Override
    public void chooseMultiClicked(ArrayList<CytanixMap> items) {
        // The passed items are not read. The codes come from the app-wide listener set that
        // CircleWorkDepartmentFragment.toggleItem keeps up to date as rows are checked, and they
        // are copied into a plain list for the intent.
        UniqueList<Long> listeners = CytanixApp.getInstance().getListeners();
        ArrayList<Long> array = new ArrayList<Long>();
        listeners.copyTo(array);

        Intent intent = new Intent();
        intent.putExtra("codelist", array);
        intent.putExtra("entity", activity.entityCode);
        // 105 marks a department selection; CircleHookEntitySelectActivity forwards it together
        // with the codes.
        activity.setResult(105, intent);
        activity.finish();
    }

    @Override
    public void chooseSingleClicked(CytanixMap item) {}

    @Override
    public void chooseGroupClicked(CytanixMap item) {}

    @Override
    public void enterChooseRecently() {}

    @Override
    public void enterChooseResult(View view, int result, ArrayList<CytanixMap> selects) {}
}
