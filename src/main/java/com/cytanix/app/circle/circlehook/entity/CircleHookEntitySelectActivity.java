/*
 * Entity selection screen that swaps in AddressBookEntitySelect and relays the address book's
 * choice back to whoever started it. Callers use start, the user taps an entity,
 * CircleWorkAddressBookActivity returns a code list, and onActivityResult forwards the codes and
 * entity with the same result code.
 */
package com.cytanix.app.circle.circlehook.entity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.cytanix.app.circle.circlework.entityselect.CircleWorkEntitySelectActivity;

import java.util.ArrayList;

public class CircleHookEntitySelectActivity extends CircleWorkEntitySelectActivity {
    
    /**
     * Launches from the fragment when one is given, so the result reaches that fragment's
     * onActivityResult. Otherwise the context must be an Activity or the cast fails. The class
     * name travels as the ClassName extra.
     */
    public static void start(Context activity, Fragment fragment, Class<?> c, int req) {
        Intent intent = new Intent((Activity)activity, CircleHookEntitySelectActivity.class);
        intent.putExtra("ClassName", c.getName());
        if (fragment != null) {
            fragment.startActivityForResult(intent, req);
        } else {
            ((Activity) activity).startActivityForResult(intent, req);
        }
    }
    
    @Override
    protected void initEntitySelect() {
        entitySelect = new AddressBookEntitySelect(this);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(data != null) {
            // 105 comes from a department pick and 106 from an employee pick. Any other code, such
            // as a plain back press with no data, leaves this screen open.
            if (resultCode == 106 || resultCode == 105) {
                Intent intent = new Intent();
                ArrayList<Long> codelist = (ArrayList<Long>) data.getSerializableExtra("codelist");
                long entity = data.getLongExtra("entity", 0);
                // An empty or missing code list also keeps the screen open rather than returning
                // nothing. If the entity extra is absent, it defaults to 0.
                if(codelist != null && codelist.size() > 0) {
                    intent.putExtra("codelist", codelist);
                    intent.putExtra("entity", entity);
                    setResult(resultCode, intent);
                    finish();
                }
            }
        }
    }
}
