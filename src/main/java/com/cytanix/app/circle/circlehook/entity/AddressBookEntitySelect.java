/*
 * Configures the entity picker used by CircleHookEntitySelectActivity. The title is built from the
 * app's entity issuer name, there is no right-hand bar icon or handler, and tapping a row opens
 * the address book for that entity.
 */
package com.cytanix.app.circle.circlehook.entity;

import android.view.View;
import android.widget.AdapterView;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.entityselect.AbsEntitySelect;
import com.cytanix.app.widgets.CytanixActivity;

public class AddressBookEntitySelect extends AbsEntitySelect {
    
    /**
     * One listener is created per picker and handed out for every row click.
     */
    private AdapterView.OnItemClickListener itemClick = new AddressBookItemClickListener(this);

    public AddressBookEntitySelect(CytanixActivity activity) {
        super(activity);
    }
    
    @Override
    public String getBarTitle() {
        return "选择" + CytanixApp.getInstance().getEntityIssuer().entityName;
    }

    @Override
    public int getBarRightResoure() {
        return 0;
    }

    @Override
    public View.OnClickListener getBarRightOnClickListener() {
        return null;
    }

    @Override
    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return this.itemClick;
    }

}
