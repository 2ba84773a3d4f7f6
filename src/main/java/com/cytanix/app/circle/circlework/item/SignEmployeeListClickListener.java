package com.cytanix.app.circle.circlework.item;

import android.content.Intent;
import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.sign.CircleWorkSignDetailActivity;

import java.util.ArrayList;

/**
 * The view tag must be an ArrayList of CytanixMap. Request code 4 identifies the result coming
 * back to the activity.
 */
class SignEmployeeListClickListener implements View.OnClickListener {
    final WorkSignLayout owner;
    
    SignEmployeeListClickListener(WorkSignLayout owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v) {
        ArrayList<CytanixMap> employees = (ArrayList<CytanixMap>)v.getTag();
        Intent intent = new Intent(owner.mActivity, CircleWorkSignDetailActivity.class);
        intent.putExtra("key_employee_list", employees);
        owner.mActivity.startActivityForResult(intent, 4);
    }
}
