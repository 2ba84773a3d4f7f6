/*
 * Receives the bank balance reply and writes it into the bank screen's fish text view; result
 * codes other than 0 and 65637 leave the view unchanged.
 */
package com.cytanix.app.gift;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 下载银行余额回调
 */
class BankBalanceCallback extends EngineCallback {

    final GiftBankActivity activity;

    BankBalanceCallback(GiftBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int result, CytanixMap em) {

        if (result == 0 || result == 65637) {

            if (em != null) {
                CytanixMap coinMap = em.getCytanixMap(651);
                // Integer division truncates, so a stored value of 2500 shows as 2克鱼.
                activity.fishTv.setText((coinMap.getLong(698) / 1000L) + "克鱼");
            }
        }
    }


}
