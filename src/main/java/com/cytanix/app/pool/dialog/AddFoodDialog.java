/*
 * A confirm dialog for adding feed: confirm calls the listener with a null result and dismisses,
 * while close only dismisses.
 */
package com.cytanix.app.pool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.cytanix.app.pool.callback.ResultHandler;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 添加饲料
 *
 */
public class AddFoodDialog extends Dialog implements OnClickListener{
    
    private ResultHandler listener;
    
    public AddFoodDialog(Context context) {
        super(context, R.style.NetDialogStyle);
        setContentView(R.layout.dialog_pool_addfood);
        
        findViewById(R.id.close_iv).setOnClickListener(this);
        findViewById(R.id.sure_tv).setOnClickListener(this);
    }
    
    public void setListener(ResultHandler listener) {
        this.listener = listener;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_tv:
                if (listener != null) {
                    // No choice is made here, so null is passed; the handler set on this dialog
                    // must accept a null map.
                    listener.handle(null);
                }
                dismiss();
                break;
            case R.id.close_iv:
                dismiss();
                break;
            default:
                break;
        }
    }
}
