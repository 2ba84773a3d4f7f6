/*
 * Shows one trade's details. It takes the trade map passed by the list screen, binds its views,
 * and asks WalletEngine for full details using the value under key 5201; TradeDetailCallback then
 * fills the views. If no map was passed, it shows an error toast and closes.
 */
package com.cytanix.app.wallet.trade;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.wallet.bankcard.WalletEngine;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

public class WalletTradeListDetailActivity extends CytanixActivity {
    private CytanixMap tradeItem;
    /**
     * These are package-visible so TradeDetailCallback can write to them, and they stay null when
     * no trade map was passed.
     */
    TextView bankView, tradeNoView, timeView, moneyView, moneyNoticeView, bankNoticeView, timeNoticeView, noticeView, nameView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_common_bar_left_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_money_list_detail);
        findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
        ((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.wallet_trade_detail);
        tradeItem = (CytanixMap) (getIntent().getSerializableExtra("wallet_value") == null ? null : getIntent().getSerializableExtra("wallet_value"));

        if (tradeItem == null) {
            toast("数据错误");
            // finish does not stop onCreate from running on, so the else branch is what skips
            // binding and the request.
            finish();
        } else {
            bankView = (TextView) findViewById(R.id.bank_tv);
            tradeNoView = (TextView) findViewById(R.id.tradeno_tv);
            timeView = (TextView) findViewById(R.id.time_tv);
            moneyView = (TextView) findViewById(R.id.money_tv);
            moneyNoticeView = (TextView) findViewById(R.id.money_notice_tv);
            bankNoticeView = (TextView) findViewById(R.id.bank_notice_tv);
            timeNoticeView = (TextView) findViewById(R.id.time_notice_tv);
            noticeView = (TextView) findViewById(R.id.notice_tv);
            nameView = (TextView) findViewById(R.id.name_tv);

            // The detail request must come after the views are bound, because its callback writes
            // to them.
            WalletEngine.queryByCode(2, tradeItem.getString(5201), new TradeDetailCallback(this));
        }
    }
}
