/*
 * Cycle type codes 0 to 5 that MsgRankConstants.sendCircleMsgBroadByCycle switches on; Group (3)
 * has no case there, so it sends nothing.
 */
package cn.cytanix.nemo.util.transmit;

public class MsgRankConstants$CycleType {

    public static final int Rank = 0;
    public static final int Entertainment = 1;
    public static final int Work = 2;
    public static final int Group = 3;
    public static final int Person = 4;
    public static final int Hook = 5;

    public MsgRankConstants$CycleType(MsgRankConstants constants) {
        parent = constants;
    }
    final MsgRankConstants parent;
}
