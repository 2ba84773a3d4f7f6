/*
 * Routes cupboard request types to server commands through a switch. Before each send it may write
 * a mode into the caller's map or bind reply struct classes on the callback. The commands used are
 * 815, 816, 818, 819, 820, 824, 826, 1078 and 1079.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.request.BreedRecord;
import cn.cytanix.nemo.logic.request.HatchRecord;
import cn.cytanix.nemo.logic.request.PairRecord;
import cn.cytanix.nemo.logic.request.FeedRecord;
import cn.cytanix.nemo.logic.request.StatusReply;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsCupboard;

/**
 * Several types share one command and differ by the value written to key 739 or by the reply
 * struct.
 */
public class CupboardLogic extends BaseLogic {

    public CupboardLogic() {

    }

    @Override
    protected void handle(int type, CytanixMap params, LogicCallback callback) {
        // No default branch, so an unknown type sends nothing and the callback is never told.
        switch (type) {
            // Command 815 is shared by the next three types. Key 739 becomes 1, 2 or 4,
            // overwriting any value the caller put there, and the caller's map is changed in
            // place.
            case InsCupboard.CUPBOARD_ASSOCIATION:
                // A null params map throws here before anything is sent, and the same holds for
                // the next two cases.
                params.put(739, 1L);
                // Association binds key 339 and restaurant binds key 50, while every other binding
                // in this switch uses 651.
                callback.addStructClass(339, BreedRecord.class);
                sendCommandWithAccount(815, params, callback);
                break;
            case InsCupboard.CUPBOARD_RESTAURANT:
                params.put(739, 2L);
                callback.addStructClass(50, FeedRecord.class);
                sendCommandWithAccount(815, params, callback);
                break;
            case InsCupboard.CUPBOARD_COOKIE:
                params.put(739, 4L);
                callback.addStructClass(651, PairRecord.class);
                sendCommandWithAccount(815, params, callback);
                break;
            // Command 816 is shared by 3145732 and 3145733, which differ only in the reply struct.
            // 3145733 binds PairRecord, as 3145731 does for command 815.
            case InsCupboard.CUPBOARD_COOKIE_Record:
                // A null callback throws at the binding in every case that binds a struct; the
                // unbound cases below pass it straight on.
                callback.addStructClass(651, HatchRecord.class);
                sendCommandWithAccount(816, params, callback);
                break;
            case InsCupboard.CUPBOARD_COOKIE_ALL:
                callback.addStructClass(651, PairRecord.class);
                sendCommandWithAccount(816, params, callback);
                break;
            // The entity association type binds StatusReply and goes to 1078, next to 1079, which
            // the near association type uses.
            case InsCupboard.CUPBOARD_ENTITY_ASSOCIATION:
                callback.addStructClass(651, StatusReply.class);
                sendCommandWithAccount(1078, params, callback);
                break;
            // The remaining cases forward params and callback untouched and bind nothing.
            case InsCupboard.CUPBOARD_COOKIE_ROB:
                sendCommandWithAccount(819, params, callback);
                break;
            case InsCupboard.CUPBOARD_PLAYER_FOOD_FACE:
                sendCommandWithAccount(818, params, callback);
                break;
            case InsCupboard.CUPBOARD_STEAL:
                sendCommandWithAccount(820, params, callback);
                break;
            case InsCupboard.CUPBOARD_NEAR_ASSOCIATION:
                sendCommandWithAccount(1079, params, callback);
                break;
            case InsCupboard.CUPBOARD_REWARD:
                sendCommandWithAccount(824, params, callback);
                break;
            case InsCupboard.CUPBOARD_SHARE:
                sendCommandWithAccount(826, params, callback);
                break;
        }
    }
}
