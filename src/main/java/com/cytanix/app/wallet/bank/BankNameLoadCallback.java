/*
 * Fills WalletBankNameListActivity's bank-name list from the engine result. Code 0 takes the list
 * under key 5189. Code 3072 and any other code show a toast, saying either that the payment system
 * is temporarily unreachable or that fetching the bank list failed.
 */
package com.cytanix.app.wallet.bank;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class BankNameLoadCallback extends EngineCallback {
    
    final WalletBankNameListActivity activity;
    
    BankNameLoadCallback(WalletBankNameListActivity activity){
        this.activity = activity;
    }

    @Override
    public void callbackProcess(int code, CytanixMap data) {
        ArrayList<CytanixMap> list = null;
        
        if (code == 0) {
            
            if (null != data) {
                list = data.getList_CytanixMap(5189);
            }
        } else if (code == 3072) {
            ToastUtil.toast("支付系统暂时无法访问");
        } else {
            ToastUtil.toast("获取银行列表失败");
        }
        
        // Runs for every code, so on failure the adapter gets a null list and the view shows no
        // rows.
        activity.adapter = new BankNameListAdapter(activity, list);
        activity.nameListView.setAdapter(activity.adapter);
    }

}
