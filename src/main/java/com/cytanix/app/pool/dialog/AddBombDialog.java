/*
 * Shows how many bombs a pool level adds, lets the user toggle doubling, and reports the choice to
 * a ResultHandler. The constructor reads the base count and duration for the given level from
 * PoolDisplayUtils and fills both texts. Tapping the double row flips the doubled flag and redraws
 * the count from the base. Confirm builds a result map, putting 1L under key 651 only when
 * doubled, passes it to the listener if one is set, then dismisses; close only dismisses.
 */
package com.cytanix.app.pool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.PoolDisplayUtils;
import com.cytanix.app.pool.callback.ResultHandler;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 添加炮弹
 */
public class AddBombDialog extends Dialog implements OnClickListener{
    
    /**
     * Receives the result on confirm; if it is never set, confirm just dismisses and nothing is
     * reported.
     */
    private ResultHandler listener;
    
    private TextView bombText;
    private TextView bombDescText;
    private ImageView doubleIcon;
    
    private int bombBase;// 炮弹数量基数
    private boolean doubled;// 是否加倍
    
    public AddBombDialog(Context context, int level) {
        super(context, R.style.NetDialogStyle);
        setContentView(R.layout.dialog_pool_addboom);
        
        findViewById(R.id.close_iv).setOnClickListener(this);
        findViewById(R.id.sure_tv).setOnClickListener(this);
        findViewById(R.id.double_llyt).setOnClickListener(this);
        bombText = (TextView) findViewById(R.id.bomb_tv);
        bombDescText = (TextView) findViewById(R.id.bomb_desc_tv);
        doubleIcon = (ImageView) findViewById(R.id.double_iv);
        
        // The base count is fixed at construction, and the shown count is recomputed from it on
        // every toggle, e.g. base 5 shows 10 after one toggle and 5 again after the next.
        bombBase = PoolDisplayUtils.getSlotCount(level);
        bombText.setText(getContext().getResources().getString(R.string.pool_add_bomb, bombBase));
        bombDescText.setText(getContext().getResources().getString(R.string.pool_add_bomb_desc, PoolDisplayUtils.getDuration(level)));
    }
    
    public void setListener(ResultHandler listener) {
        this.listener = listener;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_tv:
                if (listener != null) {
                    CytanixMap result = new CytanixMap();
                    // When not doubled the map is sent empty, so the handler must read a missing
                    // 651 as not doubled.
                    if (doubled) {
                        result.put(651, 1L);
                    }
                    listener.handle(result);
                }
                dismiss();
                break;
            case R.id.close_iv:
                dismiss();
                break;
            // Each tap swaps the checkbox image, flips the flag and rewrites the count text,
            // keeping icon, flag and text in step.
            case R.id.double_llyt:
                if (doubled) {
                    doubleIcon.setImageResource(R.drawable.btn_chat_checkbox_nor);
                    doubled = false;
                    bombText.setText(getContext().getResources().getString(R.string.pool_add_bomb, bombBase));
                } else {
                    doubleIcon.setImageResource(R.drawable.btn_chat_checkbox_pre);
                    doubled = true;
                    bombText.setText(getContext().getResources().getString(R.string.pool_add_bomb, bombBase*2));
                }
                break;
            default:
                break;
        }
    }
}
