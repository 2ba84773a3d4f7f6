package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Plain type-to-command table. Some entries share a command and differ only in the value written
 * to key 739.
 */
public class FriendLogic extends BaseLogic {


    public FriendLogic() {

    }

    @Override
    protected void handle(int type, CytanixMap params, LogicCallback callback) {
        // Unknown types report an error through the callback.
        switch (type) {
            case 196609:
                sendCommandWithAccount(3842, params, callback);
                break;
            case 196610:
                sendCommandWithAccount(3843, params, callback);
                break;
            case 196611:
                sendCommandWithAccount(3841, params, callback);
                break;
            case 196612:
                sendCommandWithAccount(3854, params, callback);
                break;
            case 196613:
                sendCommandWithAccount(3860, params, callback);
                break;
            case 196614:
                sendCommandWithAccount(3852, params, callback);
                break;
            case 196615:
                sendCommandWithAccount(3853, params, callback);
                break;
            case 196616:
                sendCommandWithAccount(3845, params, callback);
                break;
            case 196617:
                sendCommandWithAccount(3858, params, callback);
                break;
            // Command 3847 is reached from five types. Key 739 becomes 8, 2, 7, 3 or 4 according
            // to the type, replacing whatever the caller set.
            case 196618:
                params.put(739, 8L);
                sendCommandWithAccount(3847, params, callback);
                break;
            case 196619:
                params.put(739, 2L);
                sendCommandWithAccount(3847, params, callback);
                break;
            case 196620:
                sendCommandWithAccount(3849, params, callback);
                break;
            case 196621:
                sendCommandWithAccount(3856, params, callback);
                break;
            case 196622:
                params.put(739, 7L);
                sendCommandWithAccount(3847, params, callback);
                break;
            case 196623:
                params.put(739, 3L);
                sendCommandWithAccount(3847, params, callback);
                break;
            case 196624:
                params.put(739, 4L);
                sendCommandWithAccount(3847, params, callback);
                break;
            case 196625:
                sendCommandWithAccount(3848, params, callback);
                break;
            case 196626:
                sendCommandWithAccount(3844, params, callback);
                break;
            // Key 739 is forced to 0 here, so a caller-supplied value never reaches command 3857.
            case 196627:
                params.put(739, 0L);
                sendCommandWithAccount(3857, params, callback);
                break;
            // Command 3872 is shared by 196629, 196630 and 196631, which write 2, 4 and 1 to key
            // 739.
            case 196628:
                sendCommandWithAccount(3878, params, callback);
                break;
            case 196629:
                params.put(739, 2L);
                sendCommandWithAccount(3872, params, callback);
                break;
            case 196630:
                params.put(739, 4L);
                sendCommandWithAccount(3872, params, callback);
                break;
            case 196631:
                params.put(739, 1L);
                sendCommandWithAccount(3872, params, callback);
                break;
            case 196632:
                sendCommandWithAccount(3846, params, callback);
                break;
            default:
                notifyError(callback);
                break;
        }
    }
}
