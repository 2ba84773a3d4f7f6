/*
 * Drives the countdown of nets that are currently being fished (level 2) in NetStartDialog's list.
 * getItemDelay gives each position's remaining time in milliseconds, or -1 when it has no
 * countdown. onItemVisibleDelayed shows that time and hides the select button in the last minute.
 * onItemVisible turns the row back into a selectable net. Positions index straight into
 * dialog.records, so that list must match the list view's order.
 */
package com.cytanix.app.net.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;

import com.cytanix.app.net.boat.NetOrderInfo;
import com.cytanix.app.net.cache.FishNetHelper;
import com.cytanix.app.net.cache.VisibleItemPoller;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 投鱼中的网显示倒计时<br/>
 * 倒计时结束后恢复选网按钮
 */
public class NetCountDown extends VisibleItemPoller {

    final NetStartDialog dialog;

    public NetCountDown(NetStartDialog netStartDialog, ListView lv) {
        super(lv);
        this.dialog = netStartDialog;
    }

    @Override
    protected long getItemDelay(int position) {
        // -1 is kept for any net that is free, or not in the level-2 countdown state.
        long delayTime = -1;
        NetOrderInfo orderInfo = dialog.records.get(position);
        if (orderInfo.price != 0 && orderInfo.level == 2) {
            long totalTime = FishNetHelper.getCooldownMillis(orderInfo.price);
            long currentTime = System.currentTimeMillis() / 1000;
            // This line works in seconds while totalTime is in milliseconds, hence the *1000
            // below.
            currentTime = currentTime - orderInfo.maxLevel - orderInfo.status;// 已投鱼时间=系统当前时间减去投鱼开始时间
            // Example: totalTime 600000, grade 50 and 100 s elapsed gives 600000 - 150000 = 450000
            // ms remaining.
            delayTime = totalTime - (orderInfo.grade + currentTime) * 1000;// 剩余投鱼时间=总的投鱼时间减去已投鱼时间
        }
        return delayTime;
    }

    /** 倒计时结束后恢复为可选的网 */
    @Override
    public void onItemVisible(int position, View view) {// 更新界面
        NetOrderInfo orderInfo = dialog.records.get(position);
        if (orderInfo.level == 2) {
            // Changing the shared record makes later getView calls draw the row as selectable and
            // makes getItemDelay return -1 for it.
            orderInfo.level = 0;
            view.findViewById(R.id.time_tv).setVisibility(View.GONE);
            TextView select = (TextView) view.findViewById(R.id.select_tv);
            select.setText(R.string.string_select);
            select.setBackgroundResource(R.drawable.btn_fishnet_blue);
            // The select listener reads the record back from this tag.
            select.setTag(orderInfo);
            select.setOnClickListener(dialog.adapter.selectClickListener);
            select.setVisibility(View.VISIBLE);
        }
    }

    /** 显示剩余时间 */
    @Override
    public void onItemVisibleDelayed(int position, View view, long delay) {
        TextView timeText = (TextView) view.findViewById(R.id.time_tv);
        if (timeText.getVisibility() != View.VISIBLE) {
            timeText.setVisibility(View.VISIBLE);
        }
        // Integer division drops the milliseconds, so 59999 ms shows as 59 s.
        timeText.setText(DateUtil.secToTime((int) (delay / 1000)));
        if (delay <= 60000) {// 小于等于60秒隐藏选网按钮
            TextView select = (TextView) view.findViewById(R.id.select_tv);
            if (select.getVisibility() != View.GONE) {
                select.setVisibility(View.GONE);
            }
        }
    }
}
