/*
 * Forwards each pool task to one account command through a single switch, never registering a
 * struct class and never touching the content map. The class holds no fields, so the outcome
 * depends only on the task code.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsPool;

/**
 * Maps chat tasks to commands with content passed unchanged; unknown tasks get an error callback.
 */
public class PoolLogic extends BaseLogic {

    @Override
    protected void handle(int task, CytanixMap content, LogicCallback callback) {
        switch (task) {
            case InsPool.POOL_PUBLIC:
                // POOL_PUBLIC through POOL_MASTER take 5121 to 5125 in case order; 5126 is not
                // sent by any case here.
                sendCommandWithAccount(5121, content, callback);
                break;
            case InsPool.POOL_PLAYER:
                sendCommandWithAccount(5122, content, callback);
                break;
            case InsPool.POOL_MASTERPOOL:
                sendCommandWithAccount(5123, content, callback);
                break;
            case InsPool.POOL_FAVORITE:
                sendCommandWithAccount(5124, content, callback);
                break;
            case InsPool.POOL_MASTER:
                sendCommandWithAccount(5125, content, callback);
                break;
            // Task 1114118 sends 5128 and 1114119 sends 5127, in reverse order.
            case InsPool.POOL_MASTER_FISHING:
                sendCommandWithAccount(5128, content, callback);
                break;
            case InsPool.POOL_SET_POD:
                sendCommandWithAccount(5127, content, callback);
                break;
            // This task uses 4118, outside the 5121 to 5128 range of the other chat tasks.
            case InsPool.POOL_FISH_SALTEX:
                sendCommandWithAccount(4118, content, callback);
                break;
            default:
                // notifyError receives only the callback, not the task code, so the rejected code
                // is not passed along from here.
                notifyError(callback);
                break;
        }
    }
}
