/*
 * Logs the result of a getRankMsg request under the TideRankOperation tag and changes no other
 * state.
 */
package com.cytanix.app.circle.circletide;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 记录 getRankMsg 请求的返回结果
 */
class RankMsgCallback extends EngineCallback {

    final TideOperation operation;

    RankMsgCallback(TideOperation operation) {
        this.operation = operation;
    }

    @Override
    public void callbackProcess(int statusWord, CytanixMap resultMap) {
        // Integer.toHexString prints the status word as unsigned hex, so 0 shows as 0 and -1 shows
        // as ffffffff.
        DebugUtil.printd("TideRankOperation", "getRankMsg, statusWord:" + Integer.toHexString(statusWord) + ", resultMap:" + resultMap);
    }
}
