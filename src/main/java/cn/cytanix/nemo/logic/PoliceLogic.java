/*
 * Dispatches police and chat task codes to account commands 435 through 443. For the three tasks
 * whose replies are parsed, a key-651 struct class is registered first. Only CHAT_GET_LIST
 * inspects the content map, reading key 739 to choose among three reply classes; every other task
 * forwards the map untouched. No state is kept on the instance, so calls do not affect each other.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.request.ChatReply;
import cn.cytanix.nemo.logic.request.MailListRequest;
import cn.cytanix.nemo.logic.request.SimpleIdRequest;
import cn.cytanix.nemo.logic.request.TradeRequest;
import cn.cytanix.nemo.logic.request.TransferRequest;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsPolice;

/**
 * Maps trade tasks to commands; unknown tasks are ignored silently.
 */
public class PoliceLogic extends BaseLogic {

    @Override
    protected void handle(int task, CytanixMap content, LogicCallback callback) {
        switch (task) {
            case InsPolice.CHAT_SET_POLICE:
                // The three CHAT_SET tasks take consecutive commands 435, 436 and 437 and register
                // nothing on the callback before sending.
                sendCommandWithAccount(435, content, callback);
                break;
            case InsPolice.CHAT_SET_REPORT:
                sendCommandWithAccount(436, content, callback);
                break;
            case InsPolice.CHAT_SET_JUDGE:
                sendCommandWithAccount(437, content, callback);
                break;
            case InsPolice.CHAT_GET_LIST:
                // The long is cast to int; values other than 1, 2 or 3 register no reply class,
                // but the request is still sent.
                int type = (int) content.getLong(739);
                if (type == 1) {
                    callback.addStructClass(651, TransferRequest.class);
                } else if (type == 2) {
                    callback.addStructClass(651, SimpleIdRequest.class);
                } else if (type == 3) {
                    callback.addStructClass(651, MailListRequest.class);
                }
                sendCommandWithAccount(438, content, callback);
                break;
            case InsPolice.POLICE_INS_REPORT:
                // ChatReply and TradeRequest are registered without looking at the content map, so
                // these two tasks register key 651 on every call.
                callback.addStructClass(651, ChatReply.class);
                sendCommandWithAccount(439, content, callback);
                break;
            case InsPolice.CHAT_GET_POLICE:
                callback.addStructClass(651, TradeRequest.class);
                sendCommandWithAccount(440, content, callback);
                break;
            case InsPolice.Police_Ins_ReportedInfo:
                sendCommandWithAccount(441, content, callback);
                break;
            // Task 1572872 sends 443 and 1572873 sends 442, out of sequence with the tasks around
            // them.
            case InsPolice.Police_Set_Appeal:
                sendCommandWithAccount(443, content, callback);
                break;
            case InsPolice.Police_Ins_ReporterList:
                sendCommandWithAccount(442, content, callback);
                break;
            default:
                break;
        }
    }
}
