/*
 * Builds request maps for the work module and submits them through CytanixApp.getEngineLoader().
 * Each method creates a fresh CytanixMap and puts its arguments under fixed integer keys. It then
 * calls submit with a leading int, an InsWork instruction and the caller's EngineCallback, which
 * receives the reply. The class keeps no fields, so the methods share no state and can be called
 * in any order.
 */
package com.cytanix.app.circle.circlework;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWork;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.circle.circlework.icon.AttendanceInfo;

public class WorkRequests {

    /**
     * Puts the five AttendanceInfo fields under keys 48, 700, 701, 704 and 662, and w1 under 696,
     * then submits WORK_LOOKUP with leading value 0; info must not be null because its fields are
     * read directly.
     */
    public void submitWorkItem(byte w1, AttendanceInfo info, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(48, info.code);
        map.put(700, info.time);
        map.put(701, info.date);
        map.put(704, info.type);
        map.put(662, info.state);
        map.put(696, w1);

        CytanixApp.getEngineLoader().submit(0, InsWork.WORK_LOOKUP, map, callback);
    }

    /**
     * Sends the five numeric arguments under keys -30432, 739, 2577, 368 and 661 as
     * ENTITY_WORK_PLAYERDOWNLOAD with leading value 1.
     */
    public void submitRankEntry(int code, int counter, int order, long total, long startCode, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(-30432, code);
        map.put(739, counter);
        map.put(2577, order);
        map.put(368, total);
        map.put(661, startCode);

        CytanixApp.getEngineLoader().submit(1, InsWork.ENTITY_WORK_PLAYERDOWNLOAD, map, callback);
    }

    /**
     * Sends code under -30432 and type under -30439 as WORK_HAVEDCOMPANIES with leading value 1.
     */
    public void submitStatus(int code, int type, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(-30432, code);
        map.put(-30439, type);

        CytanixApp.getEngineLoader().submit(1, InsWork.WORK_HAVEDCOMPANIES, map, callback);
    }

    /**
     * The key order differs from the argument order: w3 goes to 755, w1 to 667, w2 to 368, counter
     * to -30442 and order to 696. It is submitted with leading value 2.
     */
    public void submitPraise(int w3, long w2, int w1, int counter, int order, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(755, w3);
        map.put(667, w1);
        map.put(368, w2);
        map.put(-30442, counter);
        map.put(696, order);

        CytanixApp.getEngineLoader().submit(2, InsWork.WORK_GETBRANCH_WORKER, map, callback);
    }

    /**
     * Key 739 always holds 4L whatever the arguments are. total goes under -32750, order under 662
     * and startCode under 368, and the request is submitted as ENTITY_WORK_MERIT with leading
     * value 2.
     */
    public void submitVote(int code, long total, long startCode, int counter, byte order, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(739, 4L);
        map.put(-30432, code);
        map.put(-32750, total);
        map.put(662, order);
        map.put(368, startCode);

        CytanixApp.getEngineLoader().submit(2, InsWork.ENTITY_WORK_MERIT, map, callback);
    }

    /**
     * counter chooses the fields sent. Cases 0, 2 and 3 put startCode under 5 and a fixed value of
     * 100, 101 or 106 under -32751. Case 1 sends mainCode, endCode and startCode under 368, 51 and
     * 290. Any other counter submits an empty map.
     */
    public void submitTideAction(int counter, long startCode, long mainCode, long createCode, String text, long endCode, long kindCode, int order, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        switch (counter) {
            case 0:
                // Case 0 puts mainCode under both 792 and 368, and it is the only case that sends
                // createCode and text.
                map.put(5, startCode);
                map.put(-32751, 100L);
                map.put(792, mainCode);
                map.put(368, mainCode);
                map.put(4, createCode);
                map.put(256, text);
                break;

            case 1:
                map.put(368, mainCode);
                map.put(51, endCode);
                map.put(290, startCode);
                break;

            case 2:
                map.put(5, startCode);
                map.put(-32751, 101L);
                map.put(792, mainCode);
                map.put(368, mainCode);
                break;

            case 3:
                map.put(5, startCode);
                map.put(-32751, 106L);
                map.put(792, mainCode);
                map.put(656, order);
                break;

            default:
                break;
        }

        CytanixApp.getEngineLoader().submit(0, InsWork.ENTITY_WORK_SENDMSG, map, callback);
    }

    /**
     * Sends code under -30456 and total under 50 as WORK_MANAGER_POWER with leading value 0.
     */
    public void submitRemove(int code, long total, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(-30456, code);
        map.put(50, total);

        CytanixApp.getEngineLoader().submit(0, InsWork.WORK_MANAGER_POWER, map, callback);
    }

    /**
     * code 1 sends startCode and total under 658 and 662. Codes 2 and 3 send endCode, rankCode and
     * groupCode, and code 3 adds total. Any other code sends only mainCode and code. It uses
     * ENTITY_WORK_MERIT with leading value 1, while submitVote uses the same instruction with 2.
     */
    public void submitReply(int code, long mainCode, String startCode, byte total, long endCode, long rankCode, long groupCode, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(368, mainCode);
        map.put(739, code);
        if (code == 1) {
            map.put(658, startCode);
            map.put(662, total);
        } else if (code == 2) {
            map.put(51, endCode);
            map.put(-32757, rankCode);
            map.put(654, groupCode);
        } else if (code == 3) {
            map.put(51, endCode);
            map.put(662, total);
            map.put(-32757, rankCode);
            map.put(654, groupCode);
        }

        CytanixApp.getEngineLoader().submit(1, InsWork.ENTITY_WORK_MERIT, map, callback);
    }

    /**
     * Sends total under 368 and counter under 660 as WORK_SETFLAG with leading value 0.
     */
    public void submitRead(long total, int counter, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(368, total);
        map.put(660, counter);

        CytanixApp.getEngineLoader().submit(0, InsWork.WORK_SETFLAG, map, callback);
    }

    /**
     * Sends total under 51, startCode under 48 and counter under 656 as WORK_LATE with leading
     * value 0.
     */
    public void submitFollow(long total, long startCode, int counter, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(51, total);
        map.put(48, startCode);
        map.put(656, counter);

        CytanixApp.getEngineLoader().submit(0, InsWork.WORK_LATE, map, callback);
    }

    /**
     * The three long arguments go under 48, 177 and 178 and the two Strings under -32764 and 658;
     * the request is submitted as WORK_LOCATION.
     */
    public void submitComment(long total, long startCode, long mainCode, String endCode, String kindCode, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(48, total);
        map.put(177, startCode);
        map.put(178, mainCode);
        map.put(-32764, endCode);
        map.put(658, kindCode);

        CytanixApp.getEngineLoader().submit(0, InsWork.WORK_LOCATION, map, callback);
    }

    /**
     * Sends only total under key 368, with leading value 1.
     */
    public void submitDetail(long total, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(368, total);

        CytanixApp.getEngineLoader().submit(1, InsWork.Work_Dairy_NoteManage, map, callback);
    }

    /**
     * Fixed values 0L under -30432 and 111L under -32751 are added to the caller's fields. It is
     * the only submit with leading value 3, and it shares ENTITY_WORK_SENDMSG with
     * submitTideAction.
     */
    public void submitPost(long startCode, String text, long endCode, String kindCode, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(-30432, 0L);
        map.put(-32751, 111L);
        map.put(792, startCode);
        map.put(718, text);
        map.put(4, endCode);
        map.put(256, kindCode);

        CytanixApp.getEngineLoader().submit(3, InsWork.ENTITY_WORK_SENDMSG, map, callback);
    }

    /**
     * Has the same shape as submitCollect, but code goes under -30432 and the instruction is
     * WORK_GET_AUTHORITY.
     */
    public void submitCancel(int code, long total, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(-30432, code);
        map.put(368, total);

        CytanixApp.getEngineLoader().submit(0, InsWork.WORK_GET_AUTHORITY, map, callback);
    }

    /**
     * Sends code under -30442 and total under 368 as WORK_COMPAYIES_TYPE with leading value 0.
     */
    public void submitCollect(int code, long total, EngineCallback callback) {
        CytanixMap map = new CytanixMap();
        map.put(-30442, code);
        map.put(368, total);

        CytanixApp.getEngineLoader().submit(0, InsWork.WORK_COMPAYIES_TYPE, map, callback);
    }

}
