package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Types and commands run in step: type n sends 5927 + (n - 2621441). For example, 2621445 sends
 * 5931. A new entry that breaks this pattern must still be listed explicitly.
 */
public class Game13Logic extends BaseLogic {

    public Game13Logic() {
    }

    @Override
    protected void handle(int type, CytanixMap params, LogicCallback callback) {
        // Unknown types report an error through the callback.
        switch (type) {
            case 2621441:
                sendCommandWithAccount(5927, params, callback);
                break;
            case 2621442:
                sendCommandWithAccount(5928, params, callback);
                break;
            case 2621443:
                sendCommandWithAccount(5929, params, callback);
                break;
            case 2621444:
                sendCommandWithAccount(5930, params, callback);
                break;
            case 2621445:
                sendCommandWithAccount(5931, params, callback);
                break;
            case 2621446:
                sendCommandWithAccount(5932, params, callback);
                break;
            case 2621447:
                sendCommandWithAccount(5933, params, callback);
                break;
            case 2621448:
                sendCommandWithAccount(5934, params, callback);
                break;
            case 2621449:
                sendCommandWithAccount(5935, params, callback);
                break;
            default:
                notifyError(callback);
                break;
        }
    }
}
