/*
 * Shared reply callback; every shown implementation treats errorCode 0 as success.
 */
package com.cytanix.app.chat.trace;

import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 轨迹信息Map通用回调
 */
public interface ResultCallback {
    public void onResult(CytanixMap data, int errorCode);
}
