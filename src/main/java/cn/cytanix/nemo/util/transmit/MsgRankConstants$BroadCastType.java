/*
 * Broadcast type codes 1 to 20, one distinct consecutive value per constant, readable statically
 * without an instance. As compile-time constants they are copied into the code that uses them, so
 * changing a value needs that code rebuilt.
 */
package cn.cytanix.nemo.util.transmit;

public class MsgRankConstants$BroadCastType {
    final MsgRankConstants parent;

    public static final int BroadCast_Mank = 1;
    public static final int BroadCast_Msg_Add = 2;
    public static final int BroadCast_Msg_Refresh = 3;
    public static final int BroadCast_Msg_Load = 4;
    public static final int BroadCast_Msg_Update_Action = 5;
    public static final int BroadCast_Msg_Update_Comment = 6;
    public static final int BroadCast_Msg_Update_Pic = 7;
    public static final int BroadCast_Msg_Media_Progress = 8;
    public static final int BroadCast_Msg_SendBox = 9;
    public static final int BroadCast_Msg_Detele = 10;
    public static final int BroadCast_Msg_SendBox_Count = 11;
    public static final int BroadCast_Msg_Delete_SendBox = 12;
    public static final int BroadCast_Msg_Load_detail = 13;
    public static final int BroadCast_Msg_Tide_Update_Action = 14;
    public static final int BroadCast_Msg_Tide_Update_Single = 15;
    public static final int BroadCast_Msg_Tide_Wave = 16;
    public static final int BroadCast_Msg_Tide_Wave_Fish = 17;
    public static final int BroadCast_Msg_Work_Group = 18;
    public static final int BroadCast_Msg_Hook_Group = 19;
    public static final int BroadCast_Msg_Work_Change = 20;

    /**
     * Keeps the given MsgRankConstants in the final parent field without any check, so a null
     * argument is stored as is.
     */
    public MsgRankConstants$BroadCastType(MsgRankConstants constants) {
       parent = constants;
    }
}
