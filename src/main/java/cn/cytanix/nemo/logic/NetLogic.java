package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.request.AccountInfoReply;
import cn.cytanix.nemo.logic.request.BattleResultResponse;
import cn.cytanix.nemo.logic.request.ChatRequest;
import cn.cytanix.nemo.logic.request.ItemDetailRequest;
import cn.cytanix.nemo.logic.request.PlayerExtraReply;
import cn.cytanix.nemo.logic.request.RoleInfoResponse;
import cn.cytanix.nemo.logic.request.ShopInfoReply;
import cn.cytanix.nemo.logic.request.SkillRequest;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Maps shop tasks to commands; unknown tasks are ignored with no error callback.
 */
public class NetLogic extends BaseLogic {

    @Override
    protected void handle(int task, CytanixMap content, LogicCallback callback) {
        switch (task) {
            case 1179649:
                sendCommandWithAccount(5895, content, callback);
                break;
            case 1179650:
                callback.addStructClass(651, ChatRequest.class);
                sendCommandWithAccount(5896, content, callback);
                break;
            case 1179651:
                callback.addStructClass(651, PlayerExtraReply.class);
                sendCommandWithAccount(5899, content, callback);
                break;
            case 1179652:
                sendCommandWithAccount(369, content, callback);
                break;
            case 1179653:
                callback.addStructClass(651, ItemDetailRequest.class);
                sendCommandWithAccount(5902, content, callback);
                break;
            case 1179654:
                sendCommandWithAccount(5905, content, callback);
                break;
            case 1179655:
                sendCommandWithAccount(5903, content, callback);
                break;
            case 1179656:
                sendCommandWithAccount(5904, content, callback);
                break;
            case 1179657:
                sendCommandWithAccount(5906, content, callback);
                break;
            case 1179659:

                // Here the reply key for RoleInfoResponse is 739, which in requests is used as a
                // type field.
                callback.addStructClass(739, RoleInfoResponse.class);
                sendCommandWithAccount(413, content, callback);
                break;
            case 1179660:
                sendCommandWithAccount(5921, content, callback);
                break;
            case 1179661:
                callback.addStructClass(651, SkillRequest.class);
                // Same command and parsing as the account task using 797, but sent through
                // sendCommandWithAccount with no check for a zero account code.
                sendCommandWithAccount(797, content, callback);
                break;
            case 1179662:
                sendCommandWithAccount(1056, content, callback);
                break;
            case 1179663:
                // Reply parsing depends on 739: 2 registers ShopInfoReply under 651, 4 registers
                // AccountInfoReply under 696, and any other value registers nothing though the
                // command is still sent.
                if (content.getLong(739) == 2) {
                    callback.addStructClass(651, ShopInfoReply.class);
                } else if (content.getLong(739) == 4) {
                    callback.addStructClass(696, AccountInfoReply.class);
                }
                sendCommandWithAccount(1060, content, callback);
                break;
            case 1179664:
                sendCommandWithAccount(1057, content, callback);
                break;
            case 1179665:
                callback.addStructClass(651, BattleResultResponse.class);
                sendCommandWithAccount(775, content, callback);
                break;
            // No error callback for an unknown task.
            default:
                break;
        }
    }
}
