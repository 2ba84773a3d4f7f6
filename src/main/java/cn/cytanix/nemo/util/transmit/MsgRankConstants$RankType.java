/*
 * Rank type codes 1 to 4; Main is 1, the rank type that sendCircleMsgBroadByCycle always routes to
 * the hook action.
 */
package cn.cytanix.nemo.util.transmit;

public class MsgRankConstants$RankType {
    final MsgRankConstants parent;

    public static final int Main = 1;
    public static final int Pic = 2;
    public static final int Comment = 3;
    public static final int Action = 4;

    public MsgRankConstants$RankType(MsgRankConstants constants) {
        parent = constants;
    }
}
