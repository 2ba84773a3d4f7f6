/*
 * Turns each task code into one account command. A switch picks the command number and, for some
 * tasks, first registers a struct class on the callback so a reply key can be parsed. It then
 * hands the same content map and callback to the inherited sendCommandWithAccount. Within a case,
 * registration always comes before the send, and no case writes to the content map. The class
 * holds no fields, so each call stands alone.
 */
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
import cn.cytanix.nemo.util.transmit.ins.InsNet;

/**
 * Maps shop tasks to commands; unknown tasks are ignored with no error callback.
 */
public class NetLogic extends BaseLogic {

    /**
     * The content map and callback come from BaseLogic's caller and are passed on as received;
     * only NET_ENTITY_LOADREC reads a key from the map.
     */
    @Override
    protected void handle(int task, CytanixMap content, LogicCallback callback) {
        // Case labels are InsNet constants, which must be distinct compile-time ints for the
        // switch to compile. Every case ends in break, so no task falls through into a second
        // command.
        switch (task) {
            case InsNet.NET_START:
                sendCommandWithAccount(5895, content, callback);
                break;
            case InsNet.NET_FINAL:
                // Key 651 is given a different class per task (ChatRequest here, then
                // PlayerExtraReply, ItemDetailRequest, SkillRequest, BattleResultResponse), so how
                // that key is parsed depends on which task sent the command.
                callback.addStructClass(651, ChatRequest.class);
                sendCommandWithAccount(5896, content, callback);
                break;
            case InsNet.NET_LIST:
                callback.addStructClass(651, PlayerExtraReply.class);
                sendCommandWithAccount(5899, content, callback);
                break;
            case InsNet.NET_PUSH:
                // 369 lies outside the 5895 to 5906 block used by the nearby tasks; handling is
                // otherwise the same plain send.
                sendCommandWithAccount(369, content, callback);
                break;
            case InsNet.NET_LOADREC:
                callback.addStructClass(651, ItemDetailRequest.class);
                sendCommandWithAccount(5902, content, callback);
                break;
            case InsNet.NET_DELETEDEC:
                sendCommandWithAccount(5905, content, callback);
                break;
            case InsNet.NET_ROB:
                sendCommandWithAccount(5903, content, callback);
                break;
            case InsNet.NET_DELETE:
                sendCommandWithAccount(5904, content, callback);
                break;
            case InsNet.NET_INFO:
                sendCommandWithAccount(5906, content, callback);
                break;
            case InsNet.NET_ACCT_PAPER_INS_GETLIST:

                // Here the reply key for RoleInfoResponse is 739, which in requests is used as a
                // type field.
                callback.addStructClass(739, RoleInfoResponse.class);
                sendCommandWithAccount(413, content, callback);
                break;
            case InsNet.NET_GAME_NET_SET:
                sendCommandWithAccount(5921, content, callback);
                break;
            case InsNet.NET_BUSINESS_LIST:
                callback.addStructClass(651, SkillRequest.class);
                // Same command and parsing as the account task using 797, but sent through
                // sendCommandWithAccount with no check for a zero account code.
                sendCommandWithAccount(797, content, callback);
                break;
            case InsNet.NET_ENTITY_PUSH:
                sendCommandWithAccount(1056, content, callback);
                break;
            case InsNet.NET_ENTITY_LOADREC:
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
            case InsNet.NET_ENTITY_INFO:
                sendCommandWithAccount(1057, content, callback);
                break;
            case InsNet.NET_BUSINESS_SUPER_LIST:
                callback.addStructClass(651, BattleResultResponse.class);
                sendCommandWithAccount(775, content, callback);
                break;
            // No error callback for an unknown task.
            default:
                break;
        }
    }
}
