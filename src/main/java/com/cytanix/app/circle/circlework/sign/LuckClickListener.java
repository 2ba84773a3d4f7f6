/*
 * Opens a new LuckyDialog for the tapped record and stores it on the activity. Its done listener
 * keeps this listener, so it can reach the row's holder to change the badge image.
 */
package com.cytanix.app.circle.circlework.sign;

import android.view.View;

import com.cytanix.app.circle.circlework.icon.ClockInfo;

class LuckClickListener implements View.OnClickListener {

    final DetailAdapter adapter;
    final SignViewHolder holder;
    final ClockInfo clockInfo;

    LuckClickListener(DetailAdapter adapter, SignViewHolder holder, ClockInfo clockInfo) {
        this.adapter = adapter;
        this.holder = holder;
        this.clockInfo = clockInfo;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.luckyDialog = new LuckyDialog(adapter.activity, new LuckDoneAdapterListener(this));
        adapter.activity.luckyDialog.showResult(clockInfo);
    }
}
