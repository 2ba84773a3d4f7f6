/*
 * Turns friend-related request types into numbered engine commands and sends each one with
 * `sendCommandWithAccount`, passing on the caller's params map and callback. Some request types
 * share command 3847 or 3872. For those, a value is first written into key 739 of the params map,
 * and that value tells the shared command which type was asked for. A type that matches no case
 * sends nothing and reports an error through `notifyError`.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsFriend;

public class FriendLogic extends BaseLogic {


    public FriendLogic() {

    }

    /**
     * Exactly one command is sent per call. For cases that write key 739, the caller's own map is
     * changed in place, so any value the caller put under 739 is overwritten.
     */
    @Override
    protected void handle(int type, CytanixMap params, LogicCallback callback) {
        switch (type) {
            case InsFriend.FRIEND_ASK:
                sendCommandWithAccount(3842, params, callback);
                break;
            case InsFriend.FRIEND_CONFIRM:
                sendCommandWithAccount(3843, params, callback);
                break;
            case InsFriend.FRIEND_LIST:
                sendCommandWithAccount(3841, params, callback);
                break;
            case InsFriend.FRIEND_CATEGORYLIST:
                sendCommandWithAccount(3854, params, callback);
                break;
            case InsFriend.FRIEND_IS_FRIEND:
                sendCommandWithAccount(3860, params, callback);
                break;
            case InsFriend.FRIEND_CHANGE_CATEGORY:
                sendCommandWithAccount(3852, params, callback);
                break;
            case InsFriend.FRIEND_JOIN:
                sendCommandWithAccount(3853, params, callback);
                break;
            case InsFriend.FRIEND_DELETE:
                sendCommandWithAccount(3845, params, callback);
                break;
            case InsFriend.FRIEND_PASTE:
                sendCommandWithAccount(3858, params, callback);
                break;
            case InsFriend.FRIEND_BLACK:
                // Command 3847 serves five types, each with its own value at key 739: black 8,
                // note name 2, cycle friend 7, cycle mine 3, message remind 4.
                params.put(739, 8L);
                sendCommandWithAccount(3847, params, callback);
                break;
            case InsFriend.FRIEND_NOTENAME:
                params.put(739, 2L);
                sendCommandWithAccount(3847, params, callback);
                break;
            case InsFriend.FRIEND_NOTE:
                sendCommandWithAccount(3849, params, callback);
                break;
            case InsFriend.FRIEND_SYMBOL_PASTE:
                sendCommandWithAccount(3856, params, callback);
                break;
            case InsFriend.FRIEND_CYCLE_FRIEND:
                params.put(739, 7L);
                sendCommandWithAccount(3847, params, callback);
                break;
            case InsFriend.FRIEND_CYCLE_MINE:
                params.put(739, 3L);
                sendCommandWithAccount(3847, params, callback);
                break;
            case InsFriend.FRIEND_MSG_REMIND:
                params.put(739, 4L);
                sendCommandWithAccount(3847, params, callback);
                break;
            case InsFriend.FRIEND_GET_FRIEND:
                sendCommandWithAccount(3848, params, callback);
                break;
            case InsFriend.FRIEND_GET_REPLY:
                sendCommandWithAccount(3844, params, callback);
                break;
            case InsFriend.FRIEND_SYMBOL_MUTUAL:
                // Key 739 is set to 0 here, which still overwrites any value the caller placed
                // there before command 3857 is sent.
                params.put(739, 0L);
                sendCommandWithAccount(3857, params, callback);
                break;
            case InsFriend.FRIEND_SYMBOL_RECEIVE_ALL:
                sendCommandWithAccount(3878, params, callback);
                break;
            case InsFriend.FRIEND_SYMBOL_DETAIL:
                // Command 3872 serves three types, chosen by key 739: symbol detail 2, seal detail
                // 4, seal friend 1.
                params.put(739, 2L);
                sendCommandWithAccount(3872, params, callback);
                break;
            case InsFriend.FRIEND_SEAL_DETAIL:
                params.put(739, 4L);
                sendCommandWithAccount(3872, params, callback);
                break;
            case InsFriend.FRIEND_SEAL_FRIEND:
                params.put(739, 1L);
                sendCommandWithAccount(3872, params, callback);
                break;
            case InsFriend.FRIEND_LIST_NOTE:
                sendCommandWithAccount(3846, params, callback);
                break;
            default:
                // An unknown type reaches no engine command; the callback only receives the error
                // notification.
                notifyError(callback);
                break;
        }
    }
}
