/*
 * Turns engine result maps into message objects. buildChatData reads a full message from the map
 * nested under 651, while the other two build a bare ChatBaseData from flat top-level keys.
 */
package com.cytanix.app.chat.message;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class ChatDataBuilder {

    /**
     * Returns null when results has no map under 651, so callers must handle null; a null results
     * throws.
     */
    public static final ChatCommonData buildChatData (CytanixMap results) {
        ChatCommonData result = null;
        CytanixMap param = results.getCytanixMap(651);
        if (param != null) {
            result = new ChatCommonData();
            result.accountCode = param.getLong(-32758);
            result.itemKey = param.getLong(-32750);
            result.ownerCode = param.getLong(-32761);
            result.ownerAccountA = param.getLong(-30452);
            result.ownerAccountB = param.getLong(-30451);
            result.ownerAccountC = param.getLong(-30450);
            result.ownerAccountD = param.getLong(-30449);
            result.ownerAccountE = param.getLong(-30453);
            result.extraLongD1 = param.getLong(-30447);
            result.extraLongD2 = param.getLong(-30446);
            // Casts narrow long values to int here and for sendMode, readState, extraType and the
            // award counts, dropping the high bits of values outside int range.
            result.msgType = (int) param.getLong(-30445);
            result.extraLongD3 = param.getLong(124);
            result.extraLongD4 = param.getLong(691);
            result.extraLongD5 = param.getLong(290);
            result.seqNo = param.getLong(692);
            result.roomKey = param.getLong(662);
            result.batchId = param.getLong(712);
            result.roomId = param.getLong(135);
            result.userCode = param.getLong(48);
            result.chatTime = param.getLong(-31740);
            // Must follow the chatTime assignment, because the date text is derived from it.
            result.chatDateText = DateUtil.getChatDate(result.chatTime);
            result.sendMode = (int) param.getLong(660);
            result.createTime = param.getLong(-30462);
            result.content = param.getString(-32764);
            result.sendTime = param.getLong(-30460);
            // Stored as integer millionths and divided as doubles, so 1234567 becomes 1.234567.
            result.amountX = param.getLong(178) / Math.pow(10, 6);
            result.amountY = param.getLong(177) / Math.pow(10, 6);
            result.faceText = param.getString(658);
            result.itemName = param.getString(-31217);
            result.extraCodeA = param.getLong(100008);
            result.operatorCode = param.getLong(51);
            result.itemCode = param.getLong(100009);
            result.titleText = param.getString(266);
            result.extraStringA = param.getString(696);
            result.bannerUrl = param.getString(697);
            result.targetCode = param.getLong(54);
            result.payloadBytes = param.getByteArray(264);
            result.extraValueB = param.getLong(698);
            result.extraMap = param.getCytanixMap(772);
            result.expireTime = param.getLong(704);
            result.readState = (int) param.getLong(52);
            // Any nonzero value, negatives included, sets hasFlag.
            result.hasFlag = param.getLong(7) != 0;
            result.extraType = (int) param.getLong(1691);
            // Reads a list under the same key 651 inside the nested map.
            result.itemMaps = param.getList_CytanixMap(651);
            result.text = param.getString(718);
            result.roomName = param.getString(2307);
            result.roomCode = param.getLong(2048);
            result.peerCode = param.getLong(657);
            result.goodsCode = param.getLong(4352);
            result.fishCode = param.getLong(693);
            result.itemBytes = param.getByteArray(-31736);
            // The award fields are read only when a byte array sits under -31736; otherwise they
            // keep 0.
            if (result.itemBytes != null) {
                result.awardRecordCode = param.getLong(-31737);
                result.awardStartTime = param.getLong(-31733);
                result.awardEndTime = param.getLong(-31735);
                result.awardTypeCode = param.getLong(-31741);
                result.awardSerial = param.getLong(-32751);
                result.awardTotal = param.getLong(753);
                result.awardCost = param.getLong(710);
                result.awardCount = (int) param.getLong(744);
                result.awardLimit = (int) param.getLong(743);
            }
            // Logs the content, type, text and room code of each built message.
            DebugUtil.print("ChatCommonData", "getChatParam, content:" + result.content + ", msgType:" + result.msgType
                        + ",text:" + result.text
                        + ",roomCode:" + result.roomCode);
        }
        return result;
    }

    /**
     * Reads top-level keys, not the nested 651 map. itemKey comes from -30461 here and from -30444
     * in buildCancelData, the only difference between the two, and the other fields keep their
     * defaults.
     */
    public static final ChatBaseData buildUpdateData (CytanixMap results) {
        ChatBaseData baseData = new ChatBaseData();
        baseData.itemCode = results.getLong(707);
        baseData.roomKey = results.getLong(662);
        baseData.itemKey = results.getLong(-30461);
        return baseData;
    }

    public static final ChatBaseData buildCancelData (CytanixMap results) {
        ChatBaseData baseData = new ChatBaseData();
        baseData.itemCode = results.getLong(707);
        baseData.roomKey = results.getLong(662);
        baseData.itemKey = results.getLong(-30444);
        return baseData;
    }
}
