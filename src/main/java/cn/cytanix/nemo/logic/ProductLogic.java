/*
 * Rejects every task: the switch has only a default branch, so any task code, with any content,
 * goes straight to notifyError and no command is sent.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Handles no task; every request is reported as an error.
 */
public class ProductLogic extends BaseLogic {

    @Override
    protected void handle(int task, CytanixMap content, LogicCallback callback) {
        switch (task) {

            default:
                notifyError(callback);
                break;
        }
    }
}
