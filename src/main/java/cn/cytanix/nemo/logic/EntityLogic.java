/*
 * Router whose handle answers every request with notifyError and sends no command.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Fallback router: every type, whatever params hold, is answered with an error.
 */
public class EntityLogic extends BaseLogic {


    /**
     * The class has no fields, so construction sets nothing up.
     */
    public EntityLogic() {

    }

    @Override
    protected void handle(int type, CytanixMap params, LogicCallback callback) {
        // params are ignored, and nothing is sent.
        notifyError(callback);
    }
}
