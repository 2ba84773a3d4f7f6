package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Maps chat tasks to commands with content passed unchanged; unknown tasks get an error callback.
 */
public class PoolLogic extends BaseLogic {

    @Override
    protected void handle(int task, CytanixMap content, LogicCallback callback) {
        switch (task) {
            case 1114113:
                sendCommandWithAccount(5121, content, callback);
                break;
            case 1114114:
                sendCommandWithAccount(5122, content, callback);
                break;
            case 1114115:
                sendCommandWithAccount(5123, content, callback);
                break;
            case 1114116:
                sendCommandWithAccount(5124, content, callback);
                break;
            case 1114117:
                sendCommandWithAccount(5125, content, callback);
                break;
            // Task 1114118 sends 5128 and 1114119 sends 5127, in reverse order.
            case 1114118:
                sendCommandWithAccount(5128, content, callback);
                break;
            case 1114119:
                sendCommandWithAccount(5127, content, callback);
                break;
            // This task uses 4118, outside the 5121 to 5128 range of the other chat tasks.
            case 1114120:
                sendCommandWithAccount(4118, content, callback);
                break;
            default:
                notifyError(callback);
                break;
        }
    }
}
