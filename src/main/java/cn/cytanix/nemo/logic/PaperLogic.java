/*
 * Routes the single PAPER_GET_LIST task by registering RoleInfoResponse under reply key 739 and
 * then passing content and callback to sendCommandWithAccount with command 413.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.request.RoleInfoResponse;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsPaper;

/**
 * One group task only; others are ignored with no error callback.
 */
public class PaperLogic extends BaseLogic {

    /**
     * The content map is forwarded exactly as received; no key is read or written here.
     */
    @Override
    protected void handle(int task, CytanixMap content, LogicCallback callback) {
        switch (task) {
            case InsPaper.PAPER_GET_LIST:
                // Same registration and command as the shop task using 413.
                callback.addStructClass(739, RoleInfoResponse.class);
                sendCommandWithAccount(413, content, callback);
                break;

            default:
                break;
        }

    }
}
