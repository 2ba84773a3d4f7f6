/*
 * Opens CircleWorkAddressBookActivity for the tapped entity and expects the result back in the
 * hosting activity.
 */
package com.cytanix.app.circle.circlehook.entity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.circle.circlework.icon.TypeInfo;

class AddressBookItemClickListener implements AdapterView.OnItemClickListener {
    
    final AddressBookEntitySelect owner;
    
    AddressBookItemClickListener(AddressBookEntitySelect s) {
        this.owner = s;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(owner.mActivity, CircleWorkAddressBookActivity.class);
        // The position indexes the owner's entity list directly, so that list must match the
        // adapter's row order; the address book reads the code back as key_entity_code.
        intent.putExtra("key_entity_code", owner.mEntitys.get(position).code);
        // Request code 0 is used; CircleHookEntitySelectActivity.onActivityResult checks only the
        // result code.
        owner.mActivity.startActivityForResult(intent, 0);
    }
}
