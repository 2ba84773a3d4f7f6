/*
 * Routes poker game request types to server commands through a switch, one command per type. The
 * caller's map and callback pass to sendCommandWithAccount untouched. No reply struct classes are
 * bound, and nothing is written into params.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGame13;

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
            // Commands run from 5927 to 5935 in case order with no gaps, from start through first.
            case InsGame13.GAME_POKER_START:
                sendCommandWithAccount(5927, params, callback);
                break;
            case InsGame13.GAME_POKER_JOIN:
                sendCommandWithAccount(5928, params, callback);
                break;
            case InsGame13.GAME_POKER_GET:
                sendCommandWithAccount(5929, params, callback);
                break;
            case InsGame13.GAME_POKER_SET:
                sendCommandWithAccount(5930, params, callback);
                break;
            case InsGame13.GAME_POKER_FINAL:
                sendCommandWithAccount(5931, params, callback);
                break;
            case InsGame13.GAME_POKER_CONTINUE:
                sendCommandWithAccount(5932, params, callback);
                break;
            case InsGame13.GAME_POKER_EXIT:
                sendCommandWithAccount(5933, params, callback);
                break;
            case InsGame13.GAME_POKER_INFO:
                sendCommandWithAccount(5934, params, callback);
                break;
            // GAME_POKER_FIRST, last in the list, has the highest command, 5935.
            case InsGame13.GAME_POKER_FIRST:
                sendCommandWithAccount(5935, params, callback);
                break;
            default:
                notifyError(callback);
                break;
        }
    }
}
