/*
 * A speed picker with three rows: general sends 0, fast sends 1 and match sends 2 under key 651,
 * each with 662 set to 1L, and then the dialog dismisses; close only dismisses. The constructor
 * marks the current value by coloring the matching row's title and description blue. Without a
 * listener a row tap still dismisses, but nothing is reported.
 */
package com.cytanix.app.pool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultHandler;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 鱼池 速度设置
 */
public class PoolSpeedDialog extends Dialog implements OnClickListener{
    
    private ResultHandler listener;
    
    /**
     * Private and set only in onClick, just before it goes into the result map.
     */
    private int mode;
    
    /**
     * cur 0, 1 or 2 highlights one row; any other value highlights none.
     */
    public PoolSpeedDialog(Context context, int cur) {
        super(context, R.style.NetDialogStyle);
        setContentView(R.layout.dialog_pool_speed);
        
        findViewById(R.id.mode_general_llyt).setOnClickListener(this);
        findViewById(R.id.mode_fast_llyt).setOnClickListener(this);
        findViewById(R.id.mode_match_llyt).setOnClickListener(this);
        findViewById(R.id.close_iv).setOnClickListener(this);
        
        // Only text colors change, e.g. cur 1 colors fast_tv and fast_desc_tv, and tapping
        // mode_fast_llyt sends 1; the other rows keep their layout colors.
        switch (cur) {
            case 0:// 一般
                ((TextView) findViewById(R.id.general_tv)).setTextColor(context.getResources().getColor(R.color.common_blue_color));
                ((TextView) findViewById(R.id.general_desc_tv)).setTextColor(context.getResources().getColor(R.color.common_blue_color));
                break;
            case 1:// 快速
                ((TextView) findViewById(R.id.fast_tv)).setTextColor(context.getResources().getColor(R.color.common_blue_color));
                ((TextView) findViewById(R.id.fast_desc_tv)).setTextColor(context.getResources().getColor(R.color.common_blue_color));
                break;
            case 2:// 游戏
                ((TextView) findViewById(R.id.game_tv)).setTextColor(context.getResources().getColor(R.color.common_blue_color));
                ((TextView) findViewById(R.id.game_desc_tv)).setTextColor(context.getResources().getColor(R.color.common_blue_color));
                break;
            default:
                break;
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
            // Each row builds a new map, so the handler gets only 651 and 662 and no state left
            // from an earlier tap.
            case R.id.mode_general_llyt:
                mode = 0;
                if (listener != null) {
                    CytanixMap result = new CytanixMap();
                    result.put(651, mode);
                    result.put(662, 1L);
                    listener.handle(result);
                }
                dismiss();
                break;
            case R.id.mode_fast_llyt:
                mode = 1;
                if (listener != null) {
                    CytanixMap result = new CytanixMap();
                    result.put(651, mode);
                    result.put(662, 1L);
                    listener.handle(result);
                }
                dismiss();
                break;
            case R.id.mode_match_llyt:
                mode = 2;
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
