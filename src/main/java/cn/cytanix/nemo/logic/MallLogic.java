/*
 * Routes mall tasks to commands: only POST_DATA_CRYPTO is handled, passing content unchanged to
 * command 280, and every other task goes to notifyError.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMall;

public class MallLogic extends BaseLogic {

    private final String mallName = "LogicMall";

    @Override
    protected void handle(int task, CytanixMap content, LogicCallback callback) {
        switch (task) {
            case InsMall.POST_DATA_CRYPTO:
                sendCommandWithAccount(280, content, callback);
                break;
            default:
                notifyError(callback);
                break;
        }
    }
}
