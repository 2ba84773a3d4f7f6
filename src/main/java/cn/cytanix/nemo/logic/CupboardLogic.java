package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.request.BreedRecord;
import cn.cytanix.nemo.logic.request.HatchRecord;
import cn.cytanix.nemo.logic.request.PairRecord;
import cn.cytanix.nemo.logic.request.FeedRecord;
import cn.cytanix.nemo.logic.request.StatusReply;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.util.transmit.CytanixMap;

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
            case 3145729:
                params.put(739, 1L);
                callback.addStructClass(339, BreedRecord.class);
                sendCommandWithAccount(815, params, callback);
                break;
            case 3145730:
                params.put(739, 2L);
                callback.addStructClass(50, FeedRecord.class);
                sendCommandWithAccount(815, params, callback);
                break;
            case 3145731:
                params.put(739, 4L);
                callback.addStructClass(651, PairRecord.class);
                sendCommandWithAccount(815, params, callback);
                break;
            // Command 816 is shared by 3145732 and 3145733, which differ only in the reply struct.
            // 3145733 binds PairRecord, as 3145731 does for command 815.
            case 3145732:
                callback.addStructClass(651, HatchRecord.class);
                sendCommandWithAccount(816, params, callback);
                break;
            case 3145733:
                callback.addStructClass(651, PairRecord.class);
                sendCommandWithAccount(816, params, callback);
                break;
            case 3145734:
                callback.addStructClass(651, StatusReply.class);
                sendCommandWithAccount(1078, params, callback);
                break;
            case 3145735:
                sendCommandWithAccount(819, params, callback);
                break;
            case 3145736:
                sendCommandWithAccount(818, params, callback);
                break;
            case 3145737:
                sendCommandWithAccount(820, params, callback);
                break;
            case 3145738:
                sendCommandWithAccount(1079, params, callback);
                break;
            case 3145739:
                sendCommandWithAccount(824, params, callback);
                break;
            case 3145740:
                sendCommandWithAccount(826, params, callback);
                break;
        }
    }
}
