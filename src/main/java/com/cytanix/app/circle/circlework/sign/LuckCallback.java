/*
 * Handles the reply to a luck request for one record and writes the result text into the
 * LuckyDialog. On success it appends each positive reward in the reply, sets the record's kind to
 * 2 so the badge is drawn inactive, and calls the dialog's done callback. On failure it shows only
 * a failure message.
 */
package com.cytanix.app.circle.circlework.sign;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.icon.ClockInfo;

class LuckCallback extends EngineCallback {

    final LuckyDialog dialog;
    final ClockInfo clockInfo;

    LuckCallback(LuckyDialog dialog, ClockInfo clockInfo) {
        this.dialog = dialog;
        this.clockInfo = clockInfo;
    }

    @Override
    public void callbackProcess(int state, CytanixMap cytanixMap) {
        if (state == 0) {
            dialog.lastText = "恭喜您获得";
            if (cytanixMap != null) {
                // Each part is added only when its value is above zero. For example, values 30, 0
                // and 5 give 恭喜您获得30g鱼,5点运气.
                if (cytanixMap.getLong(698) > 0) {
                    dialog.lastText = dialog.lastText + cytanixMap.getLong(698) + "g鱼,";
                }
                if (cytanixMap.getLong(10) > 0) {
                    dialog.lastText = dialog.lastText + dialog.getPropName((int) cytanixMap.getLong(10)) + ",";
                }
                if (cytanixMap.getLong(25) > 0) {
                    dialog.lastText = dialog.lastText + cytanixMap.getLong(25) + "点运气";
                }
            } else {
                dialog.lastText = dialog.lastText + "运气";
            }
            dialog.messageView.setText(dialog.lastText);
            clockInfo.kind = 2;
            dialog.callback.onDone();
        } else {
            dialog.lastText = "抱歉您获取运气失败";
            dialog.messageView.setText(dialog.lastText);
        }
    }
}
