package com.cytanix.app.net.dialog;

import com.cytanix.app.net.boat.NetOrderInfo;

/**
 * 选网接口
 */
public interface NetSelectListener {

    /** 选择网 */
    void onNetSelected(NetOrderInfo info);

    /** 选择倒计时中的网 */
    void onSunningSelected(NetOrderInfo info);

}
