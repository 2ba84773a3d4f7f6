/*
 * Maps each group task code from InsGroup to a numeric command passed to the inherited
 * sendCommandWithAccount, usually after writing a sub-code under key 739 (and sometimes 662 or
 * 704) into the content map. Several tasks share one command and differ only in that sub-code, and
 * some first register a response struct class on the callback. Tasks not matched are reported
 * through notifyError on the same callback.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.request.FriendRequest;
import cn.cytanix.nemo.logic.request.PlayerInfoResponse;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGroup;

public class GroupLogic extends BaseLogic {

    @Override
    protected void handle(int task, CytanixMap content, LogicCallback callback) {
        // Every case ends in exactly one call, either a send or notifyError, followed by break; a
        // new case without break would fall into the next task's sub-code writes.
        switch (task) {
            case InsGroup.GROUP_CREATE_ROOM:
                // Command 2561 carries both 739 = 128 and 662 = 1; the icon setup further down
                // uses 662 = 2 with a different command.
                content.put(739, 128L);
                content.put(662, 1L);
                // The struct class is registered before the send, keyed 2048, the same key the
                // room info case uses.
                callback.addStructClass(2048, PlayerInfoResponse.class);
                sendCommandWithAccount(2561, content, callback);
                break;
            case InsGroup.GROUP_TAKE_LIST:
                // List and single fetch both use command 2568 and a struct under key 675; only the
                // 739 value, 0 versus 1, separates them.
                content.put(739, 0L);
                callback.addStructClass(675, FriendRequest.class);
                sendCommandWithAccount(2568, content, callback);
                break;
            case InsGroup.GROUP_TAKE_SINGLE:
                content.put(739, 1L);
                callback.addStructClass(675, FriendRequest.class);
                sendCommandWithAccount(2568, content, callback);
                break;
            case InsGroup.GROUP_SETUP_FREEENTER:
                // Each setup task shares command 2565 and is selected only by its 739 value (1, 2,
                // 3, 6, 8, 16 here; 7, 10, 11, 12 further down), so these values must stay
                // distinct for this command.
                content.put(739, 1L);
                sendCommandWithAccount(2565, content, callback);
                break;
            case InsGroup.GROUP_SETUP_FREELEAVE:
                content.put(739, 2L);
                sendCommandWithAccount(2565, content, callback);
                break;
            case InsGroup.GROUP_SETUP_ROOMNAME:
                content.put(739, 3L);
                sendCommandWithAccount(2565, content, callback);
                break;
            case InsGroup.GROUP_SETUP_GIFT:
                content.put(739, 6L);
                sendCommandWithAccount(2565, content, callback);
                break;
            case InsGroup.GROUP_SETUP_BUDDLE:
                content.put(739, 8L);
                sendCommandWithAccount(2565, content, callback);
                break;
            case InsGroup.GROUP_SETUP_SIGN:
                content.put(739, 16L);
                sendCommandWithAccount(2565, content, callback);
                break;
            case InsGroup.GROUP_ADD_ADMIN:
                // Adding and removing an admin send the same 739 = 131 to command 2566; key 704
                // alone tells them apart, 2 for add and 1 for delete.
                content.put(739, 131L);
                content.put(704, 2L);
                sendCommandWithAccount(2566, content, callback);
                break;
            case InsGroup.GROUP_DELETE_ADMIN:
                content.put(739, 131L);
                content.put(704, 1L);
                sendCommandWithAccount(2566, content, callback);
                break;
            case InsGroup.GROUP_FREE_ROOM:
                // Sub-code 129 appears for both freeing the room (2563) and kicking a member
                // (2562); the command code, not the sub-code, separates them.
                content.put(739, 129L);
                sendCommandWithAccount(2563, content, callback);
                break;
            case InsGroup.GROUP_KICKOUT_MEMBER:
                content.put(739, 129L);
                sendCommandWithAccount(2562, content, callback);
                break;
            case InsGroup.GROUP_INVITE_MEMBER:
                // Command 2562 is shared by invite 128, kick 129, exit 130 and apply 131.
                content.put(739, 128L);
                sendCommandWithAccount(2562, content, callback);
                break;
            case InsGroup.GROUP_INFO:
                // The 739 value picks what to fetch. Values 1 and 3 register PlayerInfoResponse;
                // 2, 4 and 8 are sent as given with no struct class; any other value is rewritten
                // to 1 and handled like 1. For example 5 becomes 1 with the struct registered,
                // while 8 is sent bare.
                long userChoose = content.getLong(739);
                if (userChoose == 1L) {
                    callback.addStructClass(2048, PlayerInfoResponse.class);
                } else if (userChoose != 2L) {
                    if (userChoose == 3L) {
                        callback.addStructClass(2048, PlayerInfoResponse.class);
                    } else if (userChoose != 4L && userChoose != 8L) {
                        //默认
                        content.put(739, 1L);
                        callback.addStructClass(2048, PlayerInfoResponse.class);
                    }
                }
                sendCommandWithAccount(2564, content, callback);
                break;
            case InsGroup.GROUP_SET_PERSONAL_NAME:
                // Sent with content untouched, unlike the message-remind case, which adds 739 = 1
                // to the same command 2567.
                sendCommandWithAccount(2567, content, callback);
                break;
            case InsGroup.GROUP_EXIT_ROOM:
                content.put(739, 130L);
                sendCommandWithAccount(2562, content, callback);
                break;
            case InsGroup.GROUP_ENTER_ROOM:
                sendCommandWithAccount(2570, content, callback);
                break;
            case InsGroup.GROUP_DONATE_FISH:
                sendCommandWithAccount(2577, content, callback);
                break;
            case InsGroup.GROUP_MEMBER_NAME:
                // Reuses command 2564 from GROUP_INFO with 739 = 4, a value for which GROUP_INFO
                // also registers no struct class.
                content.put(739, 4L);
                sendCommandWithAccount(2564, content, callback);
                break;
            case InsGroup.GROUP_SETUP_ICON:
                content.put(739, 7L);
                content.put(662, 2L);
                sendCommandWithAccount(2565, content, callback);
                break;
            case InsGroup.GROUP_SETUP_FORBIT:
                content.put(739, 10L);
                sendCommandWithAccount(2565, content, callback);
                break;
            case InsGroup.GROUP_NOTIFY_FORBIT_TIME:
                content.put(739, 11L);
                sendCommandWithAccount(2565, content, callback);
                break;
            case InsGroup.GROUP_SETUP_ASSISTOR:
                content.put(739, 12L);
                sendCommandWithAccount(2565, content, callback);
                break;
            case InsGroup.GROUP_SET_MSG_REMIND:
                content.put(739, 1L);
                sendCommandWithAccount(2567, content, callback);
                break;
            case InsGroup.GROUP_CHAT_ROOM_APPLY:
                content.put(739, 131L);
                sendCommandWithAccount(2562, content, callback);
                break;
            default:
                // Unknown task codes send nothing and are reported through notifyError.
                notifyError(callback);
                break;
        }
    }
}
