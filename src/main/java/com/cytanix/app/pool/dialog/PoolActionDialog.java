/*
 * A mode picker: the general row sends 0 and the game row sends 1 under key 651, each with 662 set
 * to 1L, then the dialog dismisses; close only dismisses.
 */
package com.cytanix.app.pool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultHandler;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 鱼池内具体的模式操作
 */
public class PoolActionDialog extends Dialog implements OnClickListener {
    
    private ResultHandler listener;
    
    /**
     * Private and written just before it is put in the result.
     */
    private int mode;
    
    public PoolActionDialog(Context context) {
        super(context, R.style.NetDialogStyle);
        setContentView(R.layout.dialog_pool_action_mod);
        
        findViewById(R.id.mode_general_llyt).setOnClickListener(this);
        findViewById(R.id.mode_game_llyt).setOnClickListener(this);
        findViewById(R.id.close_iv).setOnClickListener(this);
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
            case R.id.mode_general_llyt:
                mode = 0; // 一般模式
                // Without a listener the choice is dropped, but the dialog still closes.
                if (listener != null) {
                    CytanixMap result = new CytanixMap();
                    result.put(651, mode);
                    result.put(662, 1L);
                    listener.handle(result);
                }
                dismiss();
                break;
            case R.id.mode_game_llyt:
                mode = 1; // 游戏模式
                if (listener != null) {
                    CytanixMap result = new CytanixMap();
                    result.put(651, mode);
                    result.put(662, 1L);
                    listener.handle(result);
                }
                dismiss();
                break;
            default:
                break;
        }
        
    }
}
