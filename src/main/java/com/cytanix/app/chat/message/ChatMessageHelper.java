/*
 * Decodes raw chat records, which are tag-keyed CytanixMap structures, into ChatCommonData
 * objects. It then picks a ChatLayoutType ordinal for each record and builds its display text. The
 * main path is parseChatParamToChat, which calls parseChatParam to fill the fields. It then
 * rescales the image size, runs getChatType (which sends each main type to its own get…Type
 * helper) and, for text layouts, runs linkify and buildAtText. One ChatCommonData instance is
 * passed through every step, and several type helpers also write isOwner or content into it.
 * getChatType reads fields that only parseChatParam fills, so parsing must come first. Ownership
 * checks compare record fields with the account code of the running application.
 */
package com.cytanix.app.chat.message;

import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import cn.cytanix.nemo.logic.base.BalanceRecord;
import cn.cytanix.nemo.logic.base.ConfigRecord;
import cn.cytanix.nemo.logic.base.DetailedRecord;
import cn.cytanix.nemo.logic.base.LockInfo;
import cn.cytanix.nemo.logic.base.Settings2;
import cn.cytanix.nemo.logic.base.SyncRecord;
import cn.cytanix.nemo.logic.base.TripleRecord;
import cn.cytanix.nemo.logic.request.ItemListRequest;
import cn.cytanix.nemo.logic.request.MatchPlayerRecord;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.DeviceUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.face.ExpressionUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.item.ChatLayoutType;
import com.cytanix.app.chat.trace.TraceRequestHelper;
import com.cytanix.app.mall.MallUrls;
import com.cytanix.heshan.jingwu.app.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 会话界面消息解析类，所有的消息类型解析，连接解析都在这里
 */
public class ChatMessageHelper {

    // 识别网址：
    private static final String regex = "(http://|ftp://|https://|www\\.){0,1}(([a-zA-Z0-9]{1,}[^\u4e00-\u9fa5\\s]{1,}?(\\.(com|net|cn|me|tw|fr|us|hk)){1,2})|((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?))(:|[0-9]){0,}(/[^\u4e00-\u9fa5\\s]*){0,}";

    /**
     * 把原始的类型值换算为界面使用的类型序号，其他值原样返回
     */
    public static final int normalizeType(int type) {
        // Maps 0 to 1 and 1 to 2, then maps the single-bit values 8, 16, 256, 512 up to 16384 to
        // the indexes 3 through 11 in order. Any other value, such as 2 or 3, passes through
        // unchanged. So a raw 3 and a raw 8 both come back as 3.
        switch (type) {
            case 0:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
            case 8:
                type = 3;
                break;
            case 16:
                type = 4;
                break;
            case 256:
                type = 5;
                break;
            case 512:
                type = 6;
                break;
            case 1024:
                type = 7;
                break;
            case 2048:
                type = 8;
                break;
            case 4096:
                type = 9;
                break;
            case 8192:
                type = 10;
                break;
            case 16384:
                type = 11;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * 解析通用的chat消息结构
     **/
    public static final ChatCommonData parseChatParam(CytanixMap chatMap) {

        // The record's fixed header is the byte array under tag 651, decoded by Settings2. Its
        // signature bytes hold a second tag map, which is read below as signMap and sometimes
        // parsed again from the same bytes.
        Settings2 st = new Settings2();
        st.setData(chatMap.getByteArray(651));

        // The header fields are copied straight across. Every later type decision keys on
        // extraLongD2 (the main type) and msgType (the sub type).
        ChatCommonData tag = new ChatCommonData();
        tag.accountCode = st.timeZ;
        tag.itemKey = st.id;
        tag.ownerCode = st.flagB;
        tag.ownerAccountA = st.flagC;
        tag.ownerAccountB = st.flagD;
        tag.ownerAccountC = st.flagE;
        tag.itemCode = st.rangeJ;
        tag.ownerAccountE = st.modeG;
        tag.extraLongD1 = st.flagH;
        // Only the low 8 bits are kept, so the main type (extraLongD2) is always 0..255. The type checks below (2, 5,
        // 6, 10, 18, 26, 29, 200, 202) all fall inside that range.
        tag.extraLongD2 = st.keyW & 0xFF;
        tag.msgType = st.keyX;
        tag.extraLongD3 = st.timeY;
        tag.extraLongD4 = st.startTime;
        tag.extraLongD5 = st.endTime;
        tag.createTime = st.lastTime;
        tag.extraLongD6 = st.rangeP;
        // These four values and chatTime are computed from the header id by CodeUtil, not read
        // from tags.
        tag.seqNo = CodeUtil.getMessageClass(st.id);
        tag.roomKey = CodeUtil.getMessageType(st.id);
        tag.batchId = CodeUtil.getMessageSub(st.id);
        tag.roomId = CodeUtil.getMessageMiniTime(st.id);

        // signMap is parsed once here. Several type branches further down build their own fresh
        // CytanixMap from the same st.signature and read the tags they need from it.
        CytanixMap signMap = new CytanixMap(st.signature);
        tag.chatTime = CodeUtil.getMessageTime(st.id);
        // The chat date text is formatted from chatTime, which was itself taken from the header
        // id.
        tag.chatDateText = DateUtil.getChatDate(tag.chatTime);

        tag.sendMode = (int) signMap.getLong(660);
        tag.content = signMap.getString(-32764);
        tag.sendTime = signMap.getLong(-30460);
        // Raw amounts are fixed-point with six decimals: a raw 2500000 gives 2.5.
        tag.amountX = (double) signMap.getLong(178) / Math.pow(10, 6);
        tag.amountY = (double) signMap.getLong(177) / Math.pow(10, 6);
        tag.faceText = signMap.getString(658);
        tag.itemName = signMap.getString(-31217);
        tag.extraCodeA = signMap.getLong(48);
        tag.operatorCode = signMap.getLong(51);
        tag.extraType = st.rangeI;

        tag.titleText = signMap.getString(266);
        tag.bannerUrl = signMap.getString(697);
        tag.targetCode = signMap.getLong(54);

        // Tag 697 is read here both as the banner url string and, further down, as the config
        // bytes.
        tag.payloadBytes = signMap.getByteArray(264);
        tag.extraValueB = signMap.getLong(698);
        tag.extraMap = signMap.getCytanixMap(772);
        tag.expireTime = signMap.getLong(704);
        tag.readState = (int) signMap.getLong(52);
        // Any non-zero value under tag 7 counts as set.
        tag.hasFlag = signMap.getLong(7) != 0;
        // 扩展字段
        tag.seatCount = st.flagN;

        // Each entry of this list is one mention. buildAtText reads the mentioned account from tag
        // 48 of the entry and the text that follows it from tag 718.
        tag.itemMaps = signMap.getList_CytanixMap(651);

        tag.text = signMap.getString(718);
        tag.roomName = signMap.getString(2307);
        tag.roomCode = signMap.getLong(2048);
        tag.peerCode = signMap.getLong(657);
        tag.extraStringC = signMap.getString(256);

        tag.extraLongB3 = signMap.getLong(1303);
        tag.shareCount = signMap.getLong(778);
        tag.keyCode = signMap.getLong(691);

        tag.extraLongB6 = signMap.getLong(291);
        tag.extraLongB5 = signMap.getLong(706);
        tag.extraLongC8 = signMap.getLong(290);
        tag.joinedCount = signMap.getLong(669);
        tag.extraLongC13 = signMap.getLong(-31722);

        tag.groupKey = signMap.getLong(662);
        tag.extraLongC9 = signMap.getLong(1538);
        tag.participantCode = signMap.getLong(2050);

        tag.extraLongC11 = signMap.getLong(786);
        tag.extraLongC12 = signMap.getLong(779);
        tag.extraLongC10 = signMap.getLong(656);
        tag.extraLongC14 = signMap.getLong(788);

        tag.groupCode = signMap.getLong(50);
        tag.extraIntD = (int) signMap.getLong(-30438);

        tag.extraLongC16 = signMap.getLong(713);
        tag.extraIntF = (int) signMap.getLong(777);
        tag.extraIntB = (int) signMap.getLong(824);
        tag.extraIntG = (int) signMap.getLong(2578);
        tag.extraIntA = (int) signMap.getLong(737);
        tag.extraIntC = (int) signMap.getLong(738);
        tag.extraLongC1 = signMap.getLong(821);
        tag.byteArrayB = signMap.getByteArray(752);
        tag.byteArrayC = signMap.getByteArray(697);

        tag.quality = (int) signMap.getLong(0x02BC);

        tag.status = (int) signMap.getLong(680);
        tag.extraIntE = (int) signMap.getLong(643);
        tag.extraLongC2 = signMap.getLong(747);
        tag.extraStringF = signMap.getString(55);

        tag.extraLongC3 = signMap.getLong(0x50F);
        tag.itemBytes = signMap.getByteArray(-31736);

        // Tag -31736 holds a LockInfo block. awardCount and awardLimit keep only their low 8 bits
        // (0..255), and parseChatParamToChat later treats them as image height and width and
        // overwrites them with display sizes.
        if (tag.itemBytes != null) {
            LockInfo info = new LockInfo();
            info.setData(tag.itemBytes);

            tag.awardRecordCode = info.typeA;
            tag.awardStartTime = info.typeB;
            tag.awardEndTime = info.typeC;
            tag.awardTypeCode = info.sizeA;
            tag.awardSerial = info.sizeB;
            tag.awardTotal = info.range;
            tag.awardCost = info.cursor;
            tag.awardCount = info.flagX & 0xFF;
            tag.awardLimit = info.flagY & 0xFF;

            DebugUtil.printe("pic", "nHeight" + tag.awardCount + ",nWidth:" + tag.awardLimit);
        }

        if (tag.extraLongD2 == 2L) {
            // The same tag 651 bytes are decoded twice, once as a BalanceRecord and once as a
            // SyncRecord. isSelfInList needs styleConfig to be set.
            byte[] targetData = new CytanixMap(st.signature).getByteArray(651);
            if (targetData != null) {
                tag.balanceRecord = new BalanceRecord();
                tag.balanceRecord.setData(targetData);
            }

            byte[] synData = new CytanixMap(st.signature).getByteArray(651);
            if (synData != null) {
                tag.styleConfig = new SyncRecord();
                tag.styleConfig.setData(synData);
            }

        } else if (tag.extraLongD2 == 200L
                && (tag.msgType == 34 || tag.msgType == 38 || tag.msgType == 39)) {

            // Writes joinedCount into the num field of the CytanixString that the info loader
            // returns for extraLongD5. Nothing from this branch is stored on tag itself.
            CytanixString fisHeap = CytanixApp.getInfoLoader().getCytanixString(tag.extraLongD5);
            fisHeap.num = tag.joinedCount;

        } else if (tag.extraLongD2 == 5L) {
            // Main type 5 reads the group key again from a freshly parsed copy of the signature,
            // plus tag 692.
            CytanixMap awardMap = new CytanixMap(st.signature);
            tag.groupKey = awardMap.getLong(662);
            tag.extraLongA12 = awardMap.getLong(692);

        } else if (tag.extraLongD2 == 10L) {
            // Main type 10 fills fishCode and extraLongC5 from a fresh map.
            CytanixMap itemMap = new CytanixMap(st.signature);
            tag.fishCode = itemMap.getLong(693);
            tag.extraLongC5 = itemMap.getLong(-32758);

        } else if (tag.extraLongD2 == 18L) {
            // Main type 18 sets extraLongC6 and re-reads tag 656 into extraLongC10 from a fresh
            // map.
            CytanixMap bubbleMap = new CytanixMap(st.signature);
            tag.extraLongC6 = bubbleMap.getLong(-31731);
            tag.extraLongC10 = bubbleMap.getLong(656);

        }

        // Tag 4352 carries a DetailedRecord with task progress. If the tag is absent, the progress
        // strings stay unset.
        byte[] taskArray = signMap.getByteArray(4352);
        if (taskArray != null) {
            DetailedRecord taskRt = new DetailedRecord();
            taskRt.setData(taskArray);

            int requireVal = taskRt.detail.statA;

            tag.goodsCode = taskRt.serial;
            tag.extraLongB2 = taskRt.timestamp;
            tag.extraLongC7 = taskRt.modeB;

            // A zero requirement skips the calculation and gives the fixed texts "0%" and "0/100",
            // so the later division by requireVal never runs with a zero divisor.
            if (requireVal == 0) {
                tag.extraStringE = "0%";
                tag.extraStringD = "0/100";
            } else {

                double total = taskRt.extraA;
                double finished = taskRt.extraB;
                DecimalFormat decimalFormat = new DecimalFormat("##.#");

                // The percentage is extraB over extraA, formatted with at most one decimal. For
                // example, extraA 3 and extraB 1 give 100/3, shown as "33.3%". If either value is
                // zero, the text is "0%".
                if (taskRt.extraA != 0 && taskRt.extraB != 0) {
                    tag.extraStringE = decimalFormat.format(finished * 100 / total) + "%";
                } else {
                    tag.extraStringE = "0%";
                }

                // Shows extraA over the requirement, for example "3/10" when extraA is 3 and
                // requireVal is 10.
                tag.extraStringD = taskRt.extraA + "/" + requireVal;
                tag.extraLongB1 = taskRt.extraA / requireVal;
            }

        }

        if (tag.extraLongD2 == 6L) {
            // For pool messages this replaces the accountCode set from the header. The later own-message
            // check on 800 therefore sees the reset number.
            tag.accountCode = CodeUtil.resetSubNumber(st.timeZ);

            CytanixMap groupMap = new CytanixMap(st.signature);
            // Each pool sub type reads its own subset of tags. For a msgType with no case here,
            // extraLongA2 keeps its default value, and the expiry check below then depends on that
            // default.
            switch (tag.msgType) {
                case 32:
                    tag.extraLongB7 = groupMap.getLong(698);
                    tag.extraLongA1 = groupMap.getLong(788);
                    tag.extraLongA2 = groupMap.getLong(787);
                    tag.extraStringG = groupMap.getString(658);
                    tag.extraLongA3 = groupMap.getLong(669);
                    tag.extraLongA4 = groupMap.getLong(2052);
                    break;

                case 33:
                    tag.extraLongA5 = groupMap.getLong(706);
                    tag.extraLongA4 = groupMap.getLong(2052);
                    tag.extraLongA2 = groupMap.getLong(787);
                    break;

                case 34:
                case 35:
                case 36:
                case 37:
                    tag.extraLongA6 = groupMap.getLong(3076);
                    tag.extraLongA7 = groupMap.getLong(3077);
                    tag.extraLongA8 = groupMap.getLong(3078);
                    tag.extraLongA9 = groupMap.getLong(3079);

                    tag.extraLongA5 = groupMap.getLong(706);
                    tag.extraLongA4 = groupMap.getLong(2052);
                    tag.extraLongA2 = groupMap.getLong(787);
                    break;

                case 38:
                    tag.extraLongA10 = groupMap.getLong(3074);

                    tag.extraLongA4 = groupMap.getLong(2052);
                    tag.extraLongA2 = groupMap.getLong(787);
                    break;

                case 39:
                    tag.extraLongA4 = groupMap.getLong(2052);
                    tag.extraLongA10 = groupMap.getLong(3074);
                    tag.extraLongA11 = groupMap.getLong(749);

                    tag.extraLongA3 = groupMap.getLong(669);
                    tag.extraLongB7 = groupMap.getLong(698);

                    // 明细
                    tag.nestedMapLists = DataUtil.getArrayListList(groupMap.getByteArray(777), 6, 10, 16, 777, MatchPlayerRecord.class,
                            new LongKeyDescComparator());
                    break;

                case 40:

                    // addStructMap is called with ItemListRequest for tag 651 before the map under
                    // that tag is fetched. getPoolType reads tag 4866 from the resulting extraMapB
                    // for msgType 40.
                    groupMap.addStructMap(651, ItemListRequest.class);
                    tag.extraMapB = groupMap.getCytanixMap(651);

                    tag.extraLongA4 = groupMap.getLong(2052);
                    tag.extraLongA2 = groupMap.getLong(787);
                    break;

                case 41:
                case 42:
                    tag.extraLongA4 = groupMap.getLong(2052);
                    tag.extraLongA12 = groupMap.getLong(692);

                    tag.extraLongA2 = groupMap.getLong(787);
                    break;

                case 43:
                    tag.extraLongA13 = groupMap.getLong(51);
                    tag.extraLongA14 = groupMap.getLong(48);
                    tag.extraLongA4 = groupMap.getLong(2052);
                    tag.extraLongA2 = groupMap.getLong(787);
                    break;

                case 44:
                    tag.extraLongB7 = groupMap.getLong(698);
                    tag.extraLongA4 = groupMap.getLong(2052);
                    tag.extraLongA2 = groupMap.getLong(787);
                    break;

            }
            // extraLongA2 is in seconds and the clock is in milliseconds, hence the factor 1000. A
            // missing expire time (0) always counts as expired.
            if (tag.extraLongA2 * 1000 > System.currentTimeMillis()) {
                tag.isPinned = false;
            } else {
                tag.isPinned = true;
            }

        }
        // Main type 26 with msgType 43 decodes one TripleRecord. With msgType 44 it cuts the same
        // tag into a list of fixed-size records.
        if (tag.extraLongD2 == 26L && tag.msgType == 43) {

            byte[] targetData = new CytanixMap(st.signature).getByteArray(651);
            if (targetData != null) {
                tag.tripleRecord = new TripleRecord();
                tag.tripleRecord.setData(targetData);
            }
        } else if (tag.extraLongD2 == 26L && tag.msgType == 44) {
            // A non-zero trace code starts TraceRequestHelper.checkTraceState during parsing, so
            // parsing this message has an effect beyond filling tag.
            long traceCode = signMap.getLong(-32759);
            tag.extraLongB4 = signMap.getLong(660);

            if (traceCode != 0) {
                new TraceRequestHelper().checkTraceState(traceCode, tag.extraLongD5);
            }

            byte[] targetData = new CytanixMap(st.signature).getByteArray(651);
            if (targetData != null) {
                int length = targetData.length;
                // 每条记录占12个字节
                int count = length / 12;

                // Only whole records are taken. A 30-byte array gives 2 records, and its last 6
                // bytes are ignored.
                for (int i = 0; i < count; i++) {// 循环取出信息放到集合中去
                    byte[] data = new byte[12];
                    System.arraycopy(targetData, i * 12, data, 0, data.length);
                    TripleRecord record = new TripleRecord();
                    record.setData(data);
                    tag.pollItems.add(record);
                }
            }
        } else if (tag.extraLongD2 == 202L) {
            // Main type 202 keeps the raw tag 651 bytes. getGuestTicketType chooses its layout
            // from msgType alone.
            byte[] targetData = new CytanixMap(st.signature).getByteArray(651);
            if (targetData != null) {
                // An empty array is treated like a missing one, so byteArrayD stays unset.
                if (targetData.length > 0) {
                    tag.byteArrayD = targetData;
                }
            }
        } else if (tag.extraLongD2 == 29L && tag.msgType == 33) {

            // Main type 29 with msgType 33 decodes a non-empty tag 651 array as a ConfigRecord. An
            // empty array leaves configRecord unset.
            byte[] targetData = new CytanixMap(st.signature).getByteArray(651);
            if (targetData != null) {
                if (targetData.length > 0) {
                    tag.configRecord = new ConfigRecord();
                    tag.configRecord.setData(targetData);
                }
            }
        }

        // Tag 696 is read as bytes, as an int or as a string, depending on the type pair. For main
        // type 18 with msgType 46, extraIntF, extraIntB and extraIntG replace the values read
        // earlier from tags 777, 824 and 2578 with tags 696, 697 and 825.
        if (tag.extraLongD2 == 29L && tag.msgType == 38) {
            tag.byteArrayA = signMap.getByteArray(696);
        } else if (tag.extraLongD2 == 18L && tag.msgType == 46) {
            tag.extraIntF = (int) signMap.getLong(696);
            tag.extraIntB = (int) signMap.getLong(697);
            tag.extraIntA = (int) signMap.getLong(737);
            tag.extraIntC = (int) signMap.getLong(738);
            tag.extraIntG = (int) signMap.getLong(825);

        } else {
            tag.extraStringA = signMap.getString(696);
        }

        // parseExtraTag only runs for main type 200 with msgType 35, and it fills at most one of
        // its fields.
        if (tag.extraLongD2 == 200L && tag.msgType == 35) {
            parseExtraTag(tag, signMap);
        }

        // The arguments are passed as msgType, ownerCode, awardTypeCode, awardTotal, accountCode and
        // extraLongD6, which fill buildStakeText's msgType, mediaType, subType, costObj, roomCode and
        // flag.
        if (tag.ownerCode == 1L) {
            tag.extraStringB = buildStakeText(tag.msgType, (int) tag.ownerCode, (int) tag.awardTypeCode, tag.awardTotal, tag.accountCode, tag.extraLongD6);
        }
        DebugUtil.print("ChatCommonData", "getChatParam, content:" + tag.content + ", msgType:" + tag.msgType + ",text:" + tag.text + ",roomCode:" + tag.roomCode);
        return tag;

    }

    /**
     * 识别文本中的网址并添加链接样式和点击事件
     */
    public static ChatSpannableText linkify(CharSequence s) {
        // Null or empty input returns null rather than an empty spannable, so callers get null for
        // a message without content.
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        ChatSpannableText spannable = new ChatSpannableText(s);
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);

        Matcher matcher = pattern.matcher(spannable);

        // The pattern defines capture groups, so this check passes for any input. Which text gets
        // a span is decided by the find loop.
        if (matcher.groupCount() > 0) {// 正则匹配
            int poin = 0;
            ArrayList<String> urlList = new ArrayList<String>();
            while (matcher.find()) {// 查找符合正则的字符

                String url = matcher.group();// 获取原网址

                // Every click span gets its own index poin and a reference to the same urlList.
                // The list keeps growing as later links are found, so index poin always points at
                // this match's url.
                urlList.add(url);

                int colorId = BaseApp.getApplication().getResources().getColor(R.color.common_blue_color);

                spannable.setSpan(new ForegroundColorSpan(colorId), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new UnderlineSpan(), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                LinkClickSpan span = new LinkClickSpan(poin, urlList);

                PaperLinkSpan paperSpan = new PaperLinkSpan(poin, urlList);

                // Each match gets the colour and the underline. Only the click span differs:
                // PaperLinkSpan when parsePaperCodes recognises a paper link, LinkClickSpan
                // otherwise.
                long[] codes = parsePaperCodes(url);
                if (codes != null) {
                    spannable.setSpan(paperSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannable.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                poin++;
            }

        }

        return spannable;
    }

    /**
     * 根据时长构建带空格填充的显示文本
     */
    private static final String buildStakeText(int msgType, int mediaType, int subType, long costObj, long roomCode, long flag) {
        // Returns an empty string unless msgType is 32, mediaType is 1 and subType is 2 or 3.
        String content = "";
        if (msgType == 32 && mediaType == 1) {
            switch (subType) {
                case 2:
                    String PROVIDE_BACK = "";
                    // Pads the text with one space per unit of costObj, and a costObj of zero or
                    // less gives no padding. For costObj 3, the user's own message with flag 0
                    // gives "3s   ", and every other case gives "   3s". subType 3 gives "3s" with
                    // no padding.
                    for (int i = 0; i < costObj; i++) {
                        PROVIDE_BACK = PROVIDE_BACK + " ";
                    }
                    if (roomCode == BaseApp.getApplication().getAccountCode()) {
                        if (flag == 0) {
                            PROVIDE_BACK = costObj + "s" + PROVIDE_BACK;
                        } else {
                            PROVIDE_BACK = PROVIDE_BACK + costObj + "s";
                        }
                    } else {
                        PROVIDE_BACK = PROVIDE_BACK + costObj + "s";
                    }
                    content = PROVIDE_BACK;
                    break;

                case 3:
                    content = costObj + "s";
                    break;

            }
        }

        return content;
    }

    /**
     * 构建悄悄@的文本
     */
    public static final String buildQuoteText(ChatCommonData tag) {
        // The member name comes from the info loader, with extraLongD5 as the first argument and
        // extraLongD3 as the member account. A '\b' character separates the name from the content,
        // the same separator buildAtText puts around each mention.
        long analyse = tag.extraLongD3;
        String quoteStr = "悄悄@";
        String userName = CytanixApp.getInfoLoader().getMemberName(tag.extraLongD5, analyse).toString();
        quoteStr = quoteStr + userName + '\b' + tag.content;
        return quoteStr;
    }

    /**
     * 解析扩展字段，只取第一个存在的标签
     */
    private static void parseExtraTag(ChatCommonData tag, CytanixMap signMap) {
        // Tags are checked in the fixed order 0x901, 0x902, 0x904, 0x903, 0x905, 0x1100, 279,
        // 0x906, 0x907, 0x908, 656, 259. Only the first tag present is read, and any later ones
        // are ignored even when present.
        if (signMap.isContainTag(0x901)) {
            tag.defaultLongA = signMap.getLong(0x901);
        } else if (signMap.isContainTag(0x902)) {
            tag.defaultLongB = signMap.getLong(0x902);
        } else if (signMap.isContainTag(0x904)) {
            tag.defaultLongC = signMap.getLong(0x904);
        } else if (signMap.isContainTag(0x903)) {
            tag.cachedName = signMap.getString(0x903);
        } else if (signMap.isContainTag(0x905)) {
            tag.defaultLongD = signMap.getLong(0x905);
        } else if (signMap.isContainTag(0x1100)) {
            tag.defaultLongE = signMap.getLong(0x1100);
        } else if (signMap.isContainTag(279)) {
            tag.defaultLongF = signMap.getLong(279);
        } else if (signMap.isContainTag(0x906)) {
            tag.defaultLongG = signMap.getLong(0x906);
        } else if (signMap.isContainTag(0x907)) {
            tag.defaultLongH = signMap.getLong(0x907);
        } else if (signMap.isContainTag(0x908)) {
            tag.defaultLongI = signMap.getLong(0x908);
        } else if (signMap.isContainTag(656)) {
            tag.defaultLongJ = signMap.getLong(656);
        } else if (signMap.isContainTag(259)) {
            tag.cachedText = signMap.getString(259);
        }
    }

    /**
     * 打开商城，这里得到paperCode,elementCode然后打开
     */
    public static final void openMall(String url) {
        // Expects a url that passes isPaperUrl, because it indexes the parsed array directly. It
        // passes elementCode (index 1) before paperCode (index 0) to MallUrls.openPaper.
        long[] parse = parsePaperCodes(url);
        MallUrls.openPaper(BaseApp.getApplication().getApplicationContext(), parse[1], parse[0]);
    }

    /**
     * 解析通用的chat消息结构，并计算会话界面显示所需的数据
     **/
    public static final ChatCommonData parseChatParamToChat(CytanixMap chatMap) {

        // Returns null when parseChatParam does. Otherwise every step below works on the same tag
        // object.
        ChatCommonData tag = parseChatParam(chatMap);
        if (tag == null) {
            return null;
        }
        // A zero height or width becomes 1, so neither division can divide by zero. The longer
        // side is then set to 180dp, and the other side is scaled in whole-number long arithmetic.
        // For example, height 200 and width 100 give a width of 100*180/200 = 90 before conversion
        // to pixels.
        long imgHeight0 = (tag.awardCount ==0) ? 1: tag.awardCount;
        long imgWidth0 = (tag.awardLimit == 0) ? 1: tag.awardLimit;

        if (imgHeight0 > imgWidth0) {
            tag.awardCount = (int)DeviceUtil.dip2px(180.0F);
            tag.awardLimit = (int)DeviceUtil.dip2px(imgWidth0 * 180L / imgHeight0);
        } else {
            tag.awardCount = (int)DeviceUtil.dip2px(imgHeight0 * 180L / imgWidth0);
            tag.awardLimit = (int)DeviceUtil.dip2px(180.0F);
        }

        // awardCost is shown as a formatted file size when positive; zero or negative gives an
        // empty string.
        if (tag.awardCost > 0) {
            tag.extraStringH = FileUtil.getFileSizeString(tag.awardCost);
        } else {
            tag.extraStringH = "";
        }

        DebugUtil.printe("pic", "width:" + tag.awardLimit + ",height:" + tag.awardCount);

        // sendTime is stored raw by parseChatParam and only normalized here, so the two methods
        // give different values for this field.
        tag.sendTime = ChatMessageHelper.normalizeType((int) tag.sendTime);

        // getChatType reads extraLongD2, msgType, accountCode and extraLongD6, plus per-type
        // fields, and some of its helpers also set isOwner or replace content.
        tag.typeFlag = getChatType(tag);

        // Word and url layouts first turn the content into expression text, using the face size
        // parsed from a string resource, and then pass that text to linkify.
        if (tag.typeFlag == ChatLayoutType.wordLeft.ordinal() || tag.typeFlag == ChatLayoutType.wordRight.ordinal() || tag.typeFlag == ChatLayoutType.urlLeft.ordinal()
                || tag.typeFlag == ChatLayoutType.urlRight.ordinal()) {

            float size = Float
                    .parseFloat(BaseApp.getApplication().getResources().getString(R.string.chat_face_static_size));
            tag.spannableText = ChatMessageHelper.linkify(ExpressionUtil.getExpressionText(tag.content, size));
        }

        // 构建@MEMBER
        if ((tag.typeFlag == ChatLayoutType.wordLeft.ordinal() || tag.typeFlag == ChatLayoutType.wordRight.ordinal()) && tag.ownerAccountA == 1L) {// 文字消息并且需要解析@内容
            buildAtText(tag);
        }

        // No case in getChatType handles main type 101. Here it only sets the selected flag.
        if (tag.extraLongD2 == 101L) {
            tag.selected = true;
        }

        DebugUtil.printe("getChatParamToChat", "type" + tag.msgType + ",class:" + tag.awardTypeCode + ",media:" + tag.ownerCode);

        return tag;
    }

    /**
     * 构建@MEMBER的TEXT
     */
    public static final String buildAtText(ChatCommonData tag) {
        // Appends one "\b@name\b" plus that mention's text for each entry of itemMaps. For
        // example, content "hi" with one mention named N whose tag 718 is " ok" gives "hi\b@N\b
        // ok". isOwner becomes true if any mention's tag 48 equals the user's own account code.
        String text = tag.content;// 原来的内容

        if (tag.itemMaps != null && tag.itemMaps.size() > 0) {// 里面有@

            CytanixString[] at = new CytanixString[tag.itemMaps.size()];// 返回的@集合
            for (int i = 0; i < tag.itemMaps.size(); i++) {

                long hotel = tag.itemMaps.get(i).getLong(48);

                if (hotel == BaseApp.getApplication().getAccountCode()) {// 如果@的是自己
                    tag.isOwner = true;
                }
                CytanixString userName = CytanixApp.getInfoLoader().getMemberName(tag.extraLongD5, hotel);

                at[i] = userName;
            }

            // at[i] and itemMaps entry i line up by index. Each mention adds "\b@name\b" and then
            // the entry's own text (tag 718, or "" if missing).
            for (int i = 0; i < tag.itemMaps.size(); i++) {
                CytanixMap map = tag.itemMaps.get(i);
                String jew = map.getString(718) == null ? "" : map.getString(718);

                text = text + "\b@" + at[i] + "\b" + jew;

            }

        }

        return text;
    }

    /**
     * 根据url得到paperCode,elementCode
     */
    public static final long[] parsePaperCodes(String url) {
        // A url that contains neither of the two fixed portal paths returns null before the code
        // regex runs.
        if (!url.contains("reg.shop.example/portal/paper") && !url.contains("203.0.113.10:51010/portal/paper")) {
            return null;
        } else {
            // paperCode must come before elementCode in the URL. If either has no digits,
            // the URL is not treated as a paper link.
            String polock = "(paperCode=(\\d+)).+?(elementCode=(\\d+))";

            Pattern regex2 = Pattern.compile(polock);
            Matcher matcher = regex2.matcher(url);
            if (matcher.find()) {
                // Group 2 holds the paperCode digits and group 4 the elementCode digits. The array
                // is ordered {paperCode, elementCode}, and openMall depends on that order.
                long[] codes = {Long.parseLong(matcher.group(2)), Long.parseLong(matcher.group(4))};
                return codes;
            }
        }

        return null;
    }

    /**
     * 解析溯源扩展字段
     */
    public static final ChatCommonData parseTraceParam(CytanixMap chatMap) {
        // Reads only the nested map under tag 651, taking itemKey from tag -32750 and sendTime
        // from tag 682. Every other field keeps its ChatCommonData default.
        CytanixMap traceMap = chatMap.getCytanixMap(651);
        ChatCommonData tag = new ChatCommonData();
        tag.itemKey = traceMap.getLong(-32750);
        tag.sendTime = traceMap.getLong(682);

        return tag;
    }

    /**
     * 判断自己是否在同步记录的成员列表中
     */
    public static final boolean isSelfInList(ChatCommonData tag) {
        boolean contains = false;
        // Precondition: styleConfig is set, which parseChatParam does only for main type 2 messages
        // that carry tag 651 data.
        int length = tag.styleConfig.stamps.length;
        // A linear scan that stops at the first stamp equal to the user's account code. An empty
        // stamps array gives false.
        for (int i = 0; i < length; i++) {
            if (tag.styleConfig.stamps[i] == BaseApp.getApplication().getAccountCode()) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * 判断url是否为商城文章链接
     */
    public static final boolean isPaperUrl(String url) {
        // True exactly when parsePaperCodes finds both codes on a portal paper url.
        return parsePaperCodes(url) != null;
    }

    /**
     * Builds a light ChatCommonData from five tags read directly from a flat map, with no
     * Settings2 header and no layout type.
     */
    public static final ChatCommonData parseSimpleParam(CytanixMap chatMap) {
        ChatCommonData tag = new ChatCommonData();
        tag.itemKey = chatMap.getLong(-30461);
        tag.extraLongD5 = chatMap.getLong(290);
        tag.ownerAccountE = chatMap.getLong(-30453);
        tag.sendTime = chatMap.getLong(660);
        tag.createTime = chatMap.getLong(-30462);
        return tag;
    }

    /**
     * 补全网址的协议头
     */
    static String normalizeUrl(String url) {
        String result = url.trim();
        String lower = url.trim().toLowerCase();
        if (!lower.startsWith("http") && !lower.startsWith("ftp://")) {
            if (!lower.startsWith("www.") && !lower.matches("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)([:/].*)?")) {
                result = "http://www." + url.trim();
            } else {
                result = "http://" + url.trim();
            }
        } else if (lower.startsWith("https")) {
            result = "https" + result.substring(5);
        } else if (lower.startsWith("http")) {
            result = "http" + result.substring(4);
        }
        return result;
    }

    /**
     * 查询相应的界面类型，先根据主类型、子类型，然后根据媒体类型、附加类型得到最终类型
     *
     * @return int
     */
    private static final int getChatType(ChatCommonData tag) {

        // mainType comes from extraLongD2, which parseChatParam limits to 0..255. peer is the
        // header's accountCode, which main type 6 replaces with its reset sub number.
        int type = 0;

        int mainType = (int) tag.extraLongD2;
        long peer = tag.accountCode;

        // A main type with no case here keeps type 0, the first ordinal of ChatLayoutType.
        switch (mainType) {
            case 1:
                type = getSealType(tag);
                break;
            case 2:
                type = getPokerType(tag);
                break;
            case 6:
                type = getPoolType(tag);
                break;
            case 10:
                type = getGiftType(tag);
                break;
            case 14:
                type = getRoutesType(tag);
                break;
            case 16:
                type = getFishType(tag);
                break;
            case 26:
                type = getGroupTraceType(tag);
                break;
            case 29:
                type = getDragonboatType(tag);
                break;
            case 200:
                type = getTableType(tag);
                break;
            case 202:
                type = getGuestTicketType(tag);
                break;
            case 100:
                type = getMediaType(tag);
                break;
            default:
                break;
        }

        // For the user's own messages with extraLongD6 0, the right-hand layout is taken as the next
        // enum ordinal. ChatLayoutType must keep each right variant directly after its left one.
        // The types listed are one-sided and are not shifted.
        if (peer == BaseApp.getApplication().getAccountCode() && tag.extraLongD6 == 0) {

            if (type != ChatLayoutType.system.ordinal() && type != ChatLayoutType.GiftSystem.ordinal() && type != ChatLayoutType.CleanFish.ordinal()
                    && type != ChatLayoutType.DonateFish.ordinal() && type != ChatLayoutType.PoolSystem.ordinal()
                    && type != ChatLayoutType.poolResult.ordinal() && type != ChatLayoutType.PoolSyatemLayout2.ordinal()
                    && type != ChatLayoutType.BubbleFish.ordinal() && type != ChatLayoutType.PokerJoin.ordinal()
                    && type != ChatLayoutType.PoolSystemSeat.ordinal() && type != ChatLayoutType.DragonboatResult.ordinal()
                    && type != ChatLayoutType.DragonboatProgress.ordinal() && type != ChatLayoutType.TableWelcome.ordinal()
                    && type != ChatLayoutType.GuestTicket.ordinal() && type != ChatLayoutType.DragonboatEnter.ordinal()) {// 自己发的消息使用紧随其后的右侧布局
                type += 1;
            }

        }

        return type;
    }

    /**
     * 得到扑克类型
     */
    private static int getPokerType(ChatCommonData tag) {
        // Poker sub types with no case here, including 32 to 34, keep type 0.
        int type = 0;
        switch (tag.msgType) {
            case 35:
                type = ChatLayoutType.PokerLeft.ordinal();
                break;
            case 36:
            case 37:
            case 38:
            case 40:
            case 41:
                type = ChatLayoutType.PokerJoin.ordinal();
                break;
            case 39:
                type = ChatLayoutType.PokerTotalLeft.ordinal();
                break;

            case 42:
                type = ChatLayoutType.PokerResultLeft2.ordinal();
                break;

        }
        return type;
    }

    /**
     * 得到矿池类型
     */
    private static int getPoolType(ChatCommonData tag) {
        // Unknown pool sub types fall back to the system layout.
        int type;
        switch (tag.msgType) {
            case 32:
                type = ChatLayoutType.PoolStartLeft.ordinal();
                break;
            case 33:
            case 34:
                // For msgType 33, parseChatParam does not read extraLongA6, so this comparison
                // uses whatever value the field already holds.
                if (CytanixApp.getInstance().getAccountCode() == tag.extraLongA6) {
                    tag.isOwner = true;
                }
                type = ChatLayoutType.PoolSystemSeat.ordinal();
                break;
            case 35:
            case 36:
            case 37:
                type = ChatLayoutType.PoolSystemSeat.ordinal();
                break;
            case 38:
                // When the user's own account matches, the content is replaced with a fixed notice
                // and isOwner is set before the layout is chosen.
                if (CytanixApp.getInstance().getAccountCode() == tag.accountCode) {
                    tag.content = "[有鱼上钩]";
                    tag.isOwner = true;
                }
                type = ChatLayoutType.PoolDownLeft.ordinal();
                break;
            case 39:
                type = ChatLayoutType.poolResult.ordinal();
                break;
            case 40:
                // msgType 40 uses the extraMapB that parseChatParam filled for this case. A tag
                // 4866 value below 100 picks PoolSystem, and 100 or more picks PoolDownLeft.
                type = tag.extraMapB.getLong(4866) < 100L ? ChatLayoutType.PoolSystem.ordinal()
                        : ChatLayoutType.PoolDownLeft.ordinal();
                break;
            case 41:
            case 42:
            case 43:
                type = ChatLayoutType.PoolSystem.ordinal();
                break;
            case 44:
                type = ChatLayoutType.PoolSyatemLayout2.ordinal();
                break;
            default:
                type = ChatLayoutType.system.ordinal();
                break;
        }
        return type;
    }

    /**
     * Seal messages (main type 1) use SealSuccessLeft for msgType 37, 38 and 40, and the system
     * layout otherwise.
     */
    private static int getSealType(ChatCommonData tag) {

        int type = 0;
        switch (tag.msgType) {
            case 37:
            case 38:
            case 40:
                type = ChatLayoutType.SealSuccessLeft.ordinal();
                break;

            default:
                type = ChatLayoutType.system.ordinal();
                break;

        }

        return type;
    }

    /**
     * Gift messages (main type 10) map 33, 41 and 42 to their own layouts, and everything else to
     * the system layout.
     */
    private static int getGiftType(ChatCommonData tag) {
        int type = 0;
        switch (tag.msgType) {
            case 33:
                type = ChatLayoutType.GiftWalkLeft.ordinal();
                break;
            case 41:
                type = ChatLayoutType.GiftWalkPersonLeft.ordinal();
                break;

            case 42:
                type = ChatLayoutType.GiftSystem.ordinal();
                break;
            default:
                type = ChatLayoutType.system.ordinal();
                break;
        }
        return type;
    }


    /**
     * Main type 14 always uses RoutesLeft, whatever msgType is.
     */
    private static int getRoutesType(ChatCommonData tag) {
        return ChatLayoutType.RoutesLeft.ordinal();
    }

    /**
     * 主类型为16的时候会调用此方法<br>
     */
    private static int getFishType(ChatCommonData tag) {
        // For msgType 32, CodeUtil.getType of the conversation code extraLongD5 chooses between
        // the two dictionary layouts. In the group variant, isOwner is set when extraLongD3 equals
        // the user's account. Unlisted sub types keep type 0.
        int subType = tag.msgType;
        long peer = tag.extraLongD5;

        int type = 0;
        switch (subType) {
            case 32:
                if (CodeUtil.getType(peer) == 0) {
                    type = ChatLayoutType.fishDicLeft.ordinal();
                } else {
                    long account = tag.extraLongD3;
                    if (account == BaseApp.getApplication().getAccountCode()) {
                        tag.isOwner = true;
                    }
                    type = ChatLayoutType.GroupDicLeft.ordinal();
                }
                break;
            case 35:
                type = ChatLayoutType.BroadcastLeft.ordinal();
                break;
            case 36:
                type = ChatLayoutType.AwardStartLeft.ordinal();
                break;

            case 37:
                type = ChatLayoutType.TankFishLeft.ordinal();
                break;

            case 41:
                type = ChatLayoutType.SaltLeft.ordinal();
                break;
            case 46:
                type = ChatLayoutType.system.ordinal();
                break;
            case 45:
                type = ChatLayoutType.CupboardLeft.ordinal();
                break;
            default:
                break;
        }

        return type;
    }

    /**
     * 判断是文字、图片、语音等会话消息的界面类型
     */
    private static final int getMediaType(ChatCommonData tag) {
        // msgType 32 with ownerCode 1 is a media message, whose layout comes from awardTypeCode: 1
        // image, 2 voice, 3 video, 5 file. Other codes keep type 0. A msgType 32 message with any
        // other ownerCode is a text message.
        int type = 0;

        int mediaType = (int) tag.awardTypeCode;
        int mainType = tag.msgType;

        if (tag.msgType == 32) {

            if (tag.ownerCode == 1L) {
                switch (mediaType) {
                    case 1:
                        type = ChatLayoutType.imageLeft.ordinal();
                        break;
                    case 2:
                        type = ChatLayoutType.voiceLeft.ordinal();
                        break;
                    case 3:
                        type = ChatLayoutType.videoLeft.ordinal();
                        break;

                    case 5:
                        type = ChatLayoutType.FileAssistantLeft.ordinal();
                        break;
                }
            } else {// default word
                type = ChatLayoutType.wordLeft.ordinal();
                // A text message marks isOwner when ownerAccountB is 1 and extraLongD3 equals the
                // user's own account.
                if (tag.ownerAccountB == 1L && tag.extraLongD3 == BaseApp.getApplication().getAccountCode()) {
                    tag.isOwner = true;
                }
            }

        } else {

            // Outside msgType 32, the layout depends on msgType alone. Unlisted values fall back
            // to the system layout.
            if (mainType == 2) {
                type = ChatLayoutType.system.ordinal();
            } else if (mainType == 33) {
                type = ChatLayoutType.mapLeft.ordinal();
            } else if (mainType == 34) {
                type = ChatLayoutType.urlLeft.ordinal();
            } else if (mainType == 35) {
                type = ChatLayoutType.gifLeft.ordinal();
            } else if (mainType == 38) {
                type = ChatLayoutType.nameCardLeft.ordinal();
            } else {
                type = ChatLayoutType.system.ordinal();
            }
        }

        return type;
    }


    // ********************************************************
    // 以下为桌的聊天解析区
    // ******************************************************

    /**
     * 查询餐桌界面类型
     *
     * @return int
     */
    private static final int getTableType(ChatCommonData tag) {

        // The system layout is preset, so table sub types with no case, and the listed 34, 35, 37,
        // 39 and 40, all end up as system.
        int type = 0;
        int mainType = tag.msgType;
        int mediaType = (int) tag.ownerCode;
        int awardType = (int) tag.awardTypeCode;

        type = ChatLayoutType.system.ordinal();

        switch (mainType) {
            case 42:
                type = ChatLayoutType.DonateFish.ordinal();
                break;

            case 44:
                type = ChatLayoutType.BubbleFish.ordinal();
                break;
            case 49:
                type = ChatLayoutType.CleanFish.ordinal();
                break;
            case 34:
            case 35:
            case 37:
            case 39:
            case 40:
                type = ChatLayoutType.system.ordinal();
                break;
            case 54:
                type = ChatLayoutType.TableWelcome.ordinal();
                break;
            default:
                break;
        }

        return type;
    }

    /**
     * Main type 26 uses GroupTraceLeft for msgType 43 and 44, the two cases parseChatParam decodes
     * records for.
     */
    private static int getGroupTraceType(ChatCommonData tag) {
        int type;
        switch (tag.msgType) {
            case 43:
            case 44:
                type = ChatLayoutType.GroupTraceLeft.ordinal();
                break;
            default:
                type = ChatLayoutType.system.ordinal();
                break;
        }
        return type;
    }

    /**
     * Main type 29 maps 32 and 33 to DragonboatEnter, 37 to DragonboatProgress, 38 to
     * DragonboatResult and 60 to DragonboatShareLeft. getChatType never shifts the first three to
     * a right-hand layout.
     */
    private static int getDragonboatType(ChatCommonData tag) {
        int type;
        switch (tag.msgType) {
            case 32:
            case 33:
                type = ChatLayoutType.DragonboatEnter.ordinal();
                break;
            case 37:
                type = ChatLayoutType.DragonboatProgress.ordinal();
                break;
            case 38:
                type = ChatLayoutType.DragonboatResult.ordinal();
                break;
            case 60:
                type = ChatLayoutType.DragonboatShareLeft.ordinal();
                break;
            default:
                type = ChatLayoutType.system.ordinal();
                break;
        }
        return type;
    }

    /**
     * Main type 202 uses GuestTicket only for msgType 33. Any other msgType uses the system
     * layout.
     */
    private static int getGuestTicketType(ChatCommonData tag) {
        int type;
        switch (tag.msgType) {
            case 33:
                type = ChatLayoutType.GuestTicket.ordinal();
                break;
            default:
                type = ChatLayoutType.system.ordinal();
                break;
        }
        return type;
    }


}
