/*
 * Shows a pod's icon, name, maximum weight and durability for a level, and dismisses when the
 * whole layout is tapped. Labels are wrapped in gray through Html.fromHtml, and the values follow
 * uncolored.
 */
package com.cytanix.app.pool.dialog;

import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.base.CytanixDialog;

import com.cytanix.app.pool.callback.PoolLevelConfig;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 器具详情
 *
 */
public class PodDetailDialog extends CytanixDialog implements OnClickListener {
    
    /**
     * level indexes the PoolLevelConfig arrays directly and must be within their bounds; hp and
     * maxHp are only printed.
     */
    public PodDetailDialog(CytanixActivity activity, int level, int hp, int maxHp) {
        super(activity, R.style.NetDialogStyle);
        setContentView(R.layout.dialog_pool_poddetail);
        TextView podNameTv = (TextView) findViewById(R.id.pod_name_tv);
        ImageView podIcon = (ImageView) findViewById(R.id.pod_iv);
        TextView lifeTv = (TextView) findViewById(R.id.life_tv);
        TextView maxWeightTv = (TextView) findViewById(R.id.maxweight_tv);
        
        podIcon.setImageResource(PoolLevelConfig.levelIcons[level]);
        podNameTv.setText(PoolLevelConfig.levelNames[level]);
        maxWeightTv.setText(Html.fromHtml("<font color=\"#999999\"> 最大承重 </font>" + PoolLevelConfig.levelCosts[level] + "g"));
        // With hp 30 and maxHp 100 the gray label is followed by "30g/100g".
        lifeTv.setText(Html.fromHtml("<font color=\"#999999\"> 耐久度 </font>" + hp + "g" + "/" + maxHp + "g"));
        // all_rlyt is the only click target, so a tap anywhere on it closes the dialog.
        findViewById(R.id.all_rlyt).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_rlyt:
                dismiss();
                break;
            default:
                break;
        }
    }
    
}
