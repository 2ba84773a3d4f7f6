/*
 * Has no members; MsgSwipeConstants$SwipeBroadCastType holds an instance of it.
 */
package cn.cytanix.nemo.util.transmit;

public class MsgSwipeConstants {
	
}
