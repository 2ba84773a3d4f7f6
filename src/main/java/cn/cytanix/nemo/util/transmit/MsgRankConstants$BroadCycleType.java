/*
 * Cycle type codes 0 to 5 whose values match MsgRankConstants$CycleType one for one, e.g.
 * CYCLE_TYPE_HOOK and Hook are both 5.
 */
package cn.cytanix.nemo.util.transmit;

public class MsgRankConstants$BroadCycleType {

    public static final int CYCLE_TYPE_FRIEND = 0;
    public static final int CYCLE_TYPE_TIDE = 1;
    public static final int CYCLE_TYPE_WORK = 2;
    public static final int CYCLE_TYPE_GROUP = 3;
    public static final int CYCLE_TYPE_PLAYER = 4;
    public static final int CYCLE_TYPE_HOOK = 5;
}
