/*
 * Logs the result of a getWavaMsg request under the TideRankOperation tag and changes no other
 * state.
 */
package com.cytanix.app.circle.circletide;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 记录 getWavaMsg 请求的返回结果
 */
class WavaMsgCallback extends EngineCallback {

    final TideOperation operation;

    WavaMsgCallback(TideOperation operation) {
        this.operation = operation;
    }

    @Override
    public void callbackProcess(int statusWord, CytanixMap resultMap) {
        // The status word is printed as unsigned hex, so 0 shows as 0 and -1 shows as ffffffff.
        DebugUtil.printd("TideRankOperation", "getWavaMsg, statusWord:" + Integer.toHexString(statusWord) + ", resultMap:" + resultMap);
    }
}
