/*
 * Forwards message tasks to commands from 2050 to 2156 and from 4100 to 4116, mostly passing the
 * caller's map through unchanged. A few tasks rewrite it first. Remove and recall fix keys 696 and
 * -30453. MSG_SENDDICTIONARYFISH derives a count and adds a nested map. The award tasks set 739 to
 * pick a variant of command 4116. Reply classes are registered for only two tasks.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.request.MessageDetailReply;
import cn.cytanix.nemo.logic.request.OrderRecord;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;

/**
 * Maps order tasks to commands; unknown tasks get an error callback.
 */
public class MsgLogic extends BaseLogic {

    @Override
    protected void handle(int task, CytanixMap content, LogicCallback callback) {
        // A task with no writes in its case sends content exactly as the caller built it.
        switch (task) {
            case InsMsg.MSG_ON_WHICHDLG:
                sendCommandWithAccount(2060, content, callback);
                break;
            case InsMsg.MSG_SET_LETTER:
                sendCommandWithAccount(2050, content, callback);
                break;
            case InsMsg.MSG_ACKPULL:
                sendCommandWithAccount(2148, content, callback);
                break;
            case InsMsg.MSG_OPERATOR_DIALOG:
                sendCommandWithAccount(2059, content, callback);
                break;
            case InsMsg.MSG_SELECT_TARGET:
                sendCommandWithAccount(2057, content, callback);
                break;
            case InsMsg.Msg_ReSend:
                sendCommandWithAccount(2063, content, callback);
                break;
            case InsMsg.Msg_Get_Media:
                sendCommandWithAccount(2053, content, callback);
                break;
            case InsMsg.Msg_Set_Transfer:
                sendCommandWithAccount(2068, content, callback);
                break;
            // Two tasks share one path and differ only in key 696: 0 for 458765, 1 for 458766.
            case InsMsg.Msg_REMOVE:
            case InsMsg.Msg_RECALL:
                // Writing 0 first means a caller's 696 is always replaced, even for 458766, where
                // the line below turns it into 1.
                content.put(696, 0L);
                if (task == 458766) {
                    content.put(696, 1L);
                }
                // Any value of -30453 other than 1 is forced to 0, so the server only ever gets 0
                // or 1.
                if (content.getLong(-30453) != 1) {
                    // Example: -30453 = 2 is sent as 0, while 1 is kept.
                    content.put(-30453, 0L);
                }
                sendCommandWithAccount(2066, content, callback);
                break;
            case InsMsg.Msg_Get_Dummy:
                sendCommandWithAccount(2062, content, callback);
                break;
            case InsMsg.MSG_SENDDICTIONARYFISH:
                // Key 669 carries the array length only when 291 holds an array; when it is null,
                // 669 is left as the caller set it.
                long[] accountArray = content.getLongArray(291);
                if (null != accountArray) {
                    // Example: three account codes under 291 make 669 equal 3.
                    content.put(669, accountArray.length);
                }
                // 692 and 662 are fixed at 16 and 32 whatever the caller passed.
                content.put(692, 16L);
                content.put(662, 32L);
                // A nested map copies 706, 710 and 256 from content and is sent under 772, while
                // the originals stay in content too.
                CytanixMap tagertCytanixMap = new CytanixMap();
                // The nested map takes the values content holds at this moment. 706 and 710 are
                // read as longs and 256 as a string.
                tagertCytanixMap.put(706, content.getLong(706));
                tagertCytanixMap.put(710, content.getLong(710));
                tagertCytanixMap.put(256, content.getString(256));
                content.put(772, tagertCytanixMap);
                sendCommandWithAccount(4100, content, callback);
                break;
            case InsMsg.MSG_KNOCKFISH:
                sendCommandWithAccount(4101, content, callback);
                break;
            case InsMsg.MSG_Update:
                sendCommandWithAccount(2076, content, callback);
                break;
            case InsMsg.MSG_LOAD_FRIEND:
                // MessageDetailReply parses the 651 reply of command 2081.
                callback.addStructClass(651, MessageDetailReply.class);
                sendCommandWithAccount(2081, content, callback);
                break;
            case InsMsg.MSG_CLEAR_RECORD:
                sendCommandWithAccount(2080, content, callback);
                break;
            // Same command as 458768 but sent as given, without the derived count or nested map.
            case InsMsg.MSG_SEND_BROADCASTFISH:
                sendCommandWithAccount(4100, content, callback);
                break;
            case InsMsg.MSG_SEND_AWARDFISH:
                sendCommandWithAccount(4115, content, callback);
                break;
            case InsMsg.MSG_SIGNUP_AWARD:
                // On 4116, 739 picks the variant: 1 here, 3 for the download case and 6 for stop.
                content.put(739, 1L);
                sendCommandWithAccount(4116, content, callback);
                break;
            case InsMsg.MSG_DOWNLOAD_FAME_OPERATOR:
                // Only the 739 = 3 variant registers OrderRecord for reply key 697.
                callback.addStructClass(697, OrderRecord.class);
                content.put(739, 3L);
                sendCommandWithAccount(4116, content, callback);
                break;
            case InsMsg.MSG_STOP_ENTER_AWARD:
                content.put(739, 6L);
                sendCommandWithAccount(4116, content, callback);
                break;
            case InsMsg.MSG_READ:
                sendCommandWithAccount(2156, content, callback);
                break;
            default:
                // Unknown tasks send nothing and only reach the callback through notifyError.
                notifyError(callback);
                break;
        }
    }
}
