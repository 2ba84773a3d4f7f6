/*
 * Handles the getTideMark result. It logs the hex status word and the result map. Only when the
 * status word is 0 and the tideType fixed at construction is 1 does it also set the first-load
 * flag through a new CircleTideSp.
 */
package com.cytanix.app.circle.circletide;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.sharepreference.CircleTideSp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 记录 getTideMark 请求的返回结果，成功且类型为 1 时标记首次加载
 */
class TideMarkCallback extends EngineCallback {

    final TideOperation operation;
    final int tideType;

    TideMarkCallback(TideOperation operation, int tideType) {
        this.operation = operation;
        this.tideType = tideType;
    }

    @Override
    public void callbackProcess(int statusWord, CytanixMap resultMap) {
        DebugUtil.printd("TideRankOperation", "getTideMark, statusWord:" + Integer.toHexString(statusWord) + ", resultMap:" + resultMap);

        // Both conditions must hold; a nonzero status word, or tideType 2 with status 0, logs and
        // returns without touching the flag.
        if (statusWord == 0 && tideType == 1) {
            CircleTideSp tideSp = new CircleTideSp();
            tideSp.setIsFirstLoad(true);
        }
    }
}
