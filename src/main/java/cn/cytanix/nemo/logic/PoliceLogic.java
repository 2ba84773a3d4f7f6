package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.request.ChatReply;
import cn.cytanix.nemo.logic.request.MailListRequest;
import cn.cytanix.nemo.logic.request.SimpleIdRequest;
import cn.cytanix.nemo.logic.request.TradeRequest;
import cn.cytanix.nemo.logic.request.TransferRequest;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Maps trade tasks to commands; unknown tasks are ignored silently.
 */
public class PoliceLogic extends BaseLogic {

    @Override
    protected void handle(int task, CytanixMap content, LogicCallback callback) {
        switch (task) {
            case 1572865:
                sendCommandWithAccount(435, content, callback);
                break;
            case 1572866:
                sendCommandWithAccount(436, content, callback);
                break;
            case 1572867:
                sendCommandWithAccount(437, content, callback);
                break;
            case 1572868:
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
            case 1572869:
                callback.addStructClass(651, ChatReply.class);
                sendCommandWithAccount(439, content, callback);
                break;
            case 1572870:
                callback.addStructClass(651, TradeRequest.class);
                sendCommandWithAccount(440, content, callback);
                break;
            case 1572871:
                sendCommandWithAccount(441, content, callback);
                break;
            // Task 1572872 sends 443 and 1572873 sends 442, out of sequence with the tasks around
            // them.
            case 1572872:
                sendCommandWithAccount(443, content, callback);
                break;
            case 1572873:
                sendCommandWithAccount(442, content, callback);
                break;
            default:
                break;
        }
    }
}
