/*
 * Confirm handler for the address book's employee tab. Only chooseMultiClicked has a body: it
 * returns the chosen members' codes and the entity and closes the activity.
 */
package com.cytanix.app.circle.circlehook.entity;

import android.content.Intent;
import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friendselect.ChooseListener;

import java.util.ArrayList;

class EmployeeSelectCallback implements ChooseListener {

    final CircleWorkAddressBookActivity activity;
    
    EmployeeSelectCallback(CircleWorkAddressBookActivity a) {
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
        Intent intent = new Intent();
        ArrayList<Long> array = new ArrayList<Long>();
        // Each selected row's 48 value becomes one code, in selection order. For example, two rows
        // with 7 and 9 give [7, 9]; an empty list yields an empty code list.
        for(int i =0; i < items.size(); i++) {
            long accountCode = items.get(i).getLong(48);
            array.add(accountCode);
        }
        intent.putExtra("codelist", array);
        intent.putExtra("entity", activity.entityCode);
        // 106 marks an employee selection, telling it apart from the department result 105, which
        // carries the same extras.
        activity.setResult(106, intent);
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
