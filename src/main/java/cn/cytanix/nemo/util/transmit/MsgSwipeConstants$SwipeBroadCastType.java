/*
 * Swipe broadcast codes, 1 for acknowledgement and 2 for data; the constructor keeps the given
 * MsgSwipeConstants as parent.
 */
package cn.cytanix.nemo.util.transmit;

public class MsgSwipeConstants$SwipeBroadCastType {
    final MsgSwipeConstants parent;

    public static final int Swipe_BroadCast_Ack = 1;
    public static final int Swipe_BroadCast_Data = 2;

    public MsgSwipeConstants$SwipeBroadCastType(MsgSwipeConstants constants) {
        parent = constants;
    }
}
