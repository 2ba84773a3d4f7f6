/*
 * Sends one command per guest task: 1088, 1089, 1091, 1090 or 1059. It registers a reply class
 * under key 651 for three of them before the send.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.base.AccountRecord;
import cn.cytanix.nemo.logic.base.TradeRecord;
import cn.cytanix.nemo.logic.request.SetupReply;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGuest;

/**
 * Maps card tasks to commands; unlike most logic classes an unknown task is ignored with no error
 * callback.
 */
public class GuestLogic extends BaseLogic {

    /**
     * Only GET_STOCK_LEVEL writes into content. Every other task forwards the caller's map
     * unchanged.
     */
    @Override
    protected void handle(int task, CytanixMap content, LogicCallback callback) {
        switch (task) {
            case InsGuest.GET_SILVER:
                // AccountRecord parses the 651 reply of command 1088, and TradeRecord does the
                // same for 1089 below.
                callback.addStructClass(651, AccountRecord.class);
                sendCommandWithAccount(1088, content, callback);
                break;

            case InsGuest.GET_STOCKER:
                callback.addStructClass(651, TradeRecord.class);
                sendCommandWithAccount(1089, content, callback);
                break;

            // The greeting pair, 1091 to say hello and 1090 to read it, registers no reply class.
            case InsGuest.SAY_HELLO:
                sendCommandWithAccount(1091, content, callback);
                break;

            case InsGuest.GET_SAY_HELLO:
                sendCommandWithAccount(1090, content, callback);
                break;

            case InsGuest.GET_STOCK_LEVEL:
                callback.addStructClass(651, SetupReply.class);
                // Key 739 is fixed to 2 for this request; the reply under 651 is parsed as
                // SetupReply.
                content.put(739, 2L);
                sendCommandWithAccount(1059, content, callback);
                break;
            // No notifyError here, so the callback gets no answer for an unknown task.
            default:
                break;
        }
    }


}
