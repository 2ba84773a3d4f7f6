/*
 * Offers three target choices plus close; each choice row sends the listener a map with 662 set to
 * 0L, 1L or 2L for the person, fish and salt rows respectively, then dismisses. Passing cur 1
 * hides the person row and its divider, leaving two choices. Close dismisses without calling the
 * listener.
 */
package com.cytanix.app.pool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultHandler;
import com.cytanix.heshan.jingwu.app.R;

public class AddFishToFriendDialog extends Dialog implements OnClickListener{
    
    private ResultHandler listener;
    
    /**
     * Only cur equal to 1 changes the layout; any other value leaves all three rows visible.
     */
    public AddFishToFriendDialog(Context context, int cur) {
        super(context, R.style.NetDialogStyle);
        setContentView(R.layout.dialog_pool_addfish_tofriend);
        
        findViewById(R.id.person_rlyt).setOnClickListener(this);
        findViewById(R.id.fish_rlyt).setOnClickListener(this);
        findViewById(R.id.salt_rlyt).setOnClickListener(this);
        findViewById(R.id.close_iv).setOnClickListener(this);
        
        if (cur == 1) {
            findViewById(R.id.person_rlyt).setVisibility(View.GONE);
            findViewById(R.id.person_div_tv).setVisibility(View.GONE);
        }
    }
    
    public void setListener(ResultHandler listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.person_rlyt:
                // Dismissal happens whether or not a listener is set, so without one the choice is
                // silently dropped.
                if (listener != null) {
                    CytanixMap result = new CytanixMap();
                    result.put(662, 0L);
                    listener.handle(result);
                }
                dismiss();
                break;
            case R.id.fish_rlyt:
                if (listener != null) {
                    CytanixMap result = new CytanixMap();
                    result.put(662, 1L);
                    listener.handle(result);
                }
                dismiss();
                break;
            case R.id.salt_rlyt:
                if (listener != null) {
                    CytanixMap result = new CytanixMap();
                    result.put(662, 2L);
                    listener.handle(result);
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
