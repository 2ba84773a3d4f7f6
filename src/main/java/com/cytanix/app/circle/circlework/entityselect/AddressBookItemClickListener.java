/*
 * Opens the contacts screen for a tapped entity row, passing that entity's code and sort as intent
 * extras and starting it from the owner's activity.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.circle.circlework.contacts.CircleWorkContactsActivity;
import com.cytanix.app.circle.circlework.icon.TypeInfo;

class AddressBookItemClickListener implements AdapterView.OnItemClickListener {
    
    final AddressBookEntitySelect owner;
    
    AddressBookItemClickListener(AddressBookEntitySelect owner) {
        super();
        this.owner = owner;
    }
    

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(owner.mActivity, CircleWorkContactsActivity.class);
        // position indexes owner.mEntitys directly, so the adapter must list exactly that
        // collection in the same order for the right entity to open.
        TypeInfo entity = owner.mEntitys.get(position);
        intent.putExtra("key_entity_code", entity.code);
        intent.putExtra("entityType", entity.sort);
        owner.mActivity.startActivity(intent);
    }

}
