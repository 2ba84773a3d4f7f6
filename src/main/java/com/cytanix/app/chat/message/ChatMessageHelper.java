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
import cn.cytanix.nemo.logic.request.LoginRequest2;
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
        // Maps the power-of-two raw codes (and 0) onto consecutive indexes 1..11, e.g. 0 becomes 1
        // and 16384 becomes 11. Unlisted values are returned unchanged, so a raw 3 stays 3 and
        // then matches the index that 8 is mapped to.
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

        // Every header field below comes from the struct in tag 651 of the incoming map. The
        // optional fields all come from the embedded signature map.
        Settings2 st = new Settings2();
        st.setData(chatMap.getByteArray(651));

        ChatCommonData tag = new ChatCommonData();
        tag.senderCode = st.timeZ;
        tag.messageCode = st.code;
        tag.mediaType = st.media;
        tag.chatMode = st.mode;
        tag.whisperFlag = st.whisper;
        tag.level = st.level;
        tag.state = st.state;
        tag.subCode = st.subCode;
        tag.option = st.option;
        // Only the low 8 bits are kept, so mainType is always 0..255. The type checks below (2, 5,
        // 6, 10, 18, 26, 29, 200, 202) all fall inside that range.
        tag.mainType = st.keyW & 0xFF;
        tag.subType = st.keyX;
        tag.targetCode = st.timeY;
        tag.startTime = st.startTime;
        tag.groupCode = st.endTime;
        tag.lastTime = st.lastTime;
        tag.range = st.rangeP;
        tag.messageClass = CodeUtil.getMessageClass(st.code);
        tag.messageType = CodeUtil.getMessageType(st.code);
        tag.messageSub = CodeUtil.getMessageSub(st.code);
        tag.miniTime = CodeUtil.getMessageMiniTime(st.code);

        CytanixMap signMap = new CytanixMap(st.signature);
        tag.messageTime = CodeUtil.getMessageTime(st.code);
        tag.chatDate = DateUtil.getChatDate(tag.messageTime);

        tag.callCount = (int) signMap.getLong(660);
        tag.content = signMap.getString(-32764);
        tag.contentType = signMap.getLong(-30460);
        // Coordinates are sent as whole millionths of a degree, e.g. 120123456 becomes 120.123456.
        // A missing tag gives 0.0.
        tag.longitude = (double) signMap.getLong(178) / Math.pow(10, 6);
        tag.latitude = (double) signMap.getLong(177) / Math.pow(10, 6);
        tag.address = signMap.getString(658);
        tag.directory = signMap.getString(-31217);
        tag.peerCode = signMap.getLong(48);
        tag.publisherCode = signMap.getLong(51);
        tag.extra = st.extra;

        tag.name = signMap.getString(266);
        tag.note = signMap.getString(697);
        tag.randomValue = signMap.getLong(54);

        // Tag 697 is read here both as the note string and, further down, as the game config
        // bytes.
        tag.starData = signMap.getByteArray(264);
        tag.limitValue = signMap.getLong(698);
        tag.totalMap = signMap.getCytanixMap(772);
        tag.sizeValue = signMap.getLong(704);
        tag.kindValue = (int) signMap.getLong(52);
        tag.enabled = signMap.getLong(7) != 0;
        // 扩展字段
        tag.extension = st.extension;

        tag.atList = signMap.getList_CytanixMap(651);

        tag.text = signMap.getString(718);
        tag.subject = signMap.getString(2307);
        tag.roomCode = signMap.getLong(2048);
        tag.addressCode = signMap.getLong(657);
        tag.about = signMap.getString(256);

        tag.fishCount = signMap.getLong(1303);
        tag.chip = signMap.getLong(778);
        tag.teamCode = signMap.getLong(691);

        tag.minValue = signMap.getLong(291);
        tag.maxValue = signMap.getLong(706);
        tag.extendValue = signMap.getLong(290);
        tag.aimValue = signMap.getLong(669);
        tag.infoValue = signMap.getLong(-31722);

        tag.remark = signMap.getLong(662);
        tag.tip = signMap.getLong(1538);
        tag.objectValue = signMap.getLong(2050);

        tag.transact = signMap.getLong(786);
        tag.tradeLimit = signMap.getLong(779);
        tag.tradeAnother = signMap.getLong(656);
        tag.tradeCatch = signMap.getLong(788);

        tag.readKind = signMap.getLong(50);
        tag.score = (int) signMap.getLong(-30438);

        tag.paradiseLimit = signMap.getLong(713);
        tag.bigCount = (int) signMap.getLong(777);
        tag.middleCount = (int) signMap.getLong(824);
        tag.smallCount = (int) signMap.getLong(2578);
        tag.indexValue = (int) signMap.getLong(737);
        tag.countValue = (int) signMap.getLong(738);
        tag.worth = signMap.getLong(821);
        tag.incomeData = signMap.getByteArray(752);
        tag.gameConfig = signMap.getByteArray(697);

        tag.homeMessageType = (int) signMap.getLong(0x02BC);

        tag.receiveValue = (int) signMap.getLong(680);
        tag.tone = (int) signMap.getLong(643);
        tag.cash = signMap.getLong(747);
        tag.value = signMap.getString(55);

        tag.activityLevel = signMap.getLong(0x50F);
        tag.lockData = signMap.getByteArray(-31736);

        // The media fields are filled only when lock data is present. Otherwise they keep their
        // defaults, and parseChatParamToChat then treats the image size as 1x1.
        if (tag.lockData != null) {
            LockInfo info = new LockInfo();
            info.setData(tag.lockData);

            tag.mediaCode = info.code;
            tag.mediaFlags = info.flags;
            tag.mediaFormat = info.format;
            tag.mediaClass = info.mediaClass;
            tag.mediaExtra = info.extra;
            tag.duration = info.duration;
            tag.fileSize = info.size;
            // Masking keeps only the low byte, so each dimension is 0..255; e.g. 300 becomes 44.
            // parseChatParamToChat uses only the ratio of the two values.
            tag.imageHeight = info.height & 0xFF;
            tag.imageWidth = info.width & 0xFF;

            DebugUtil.printe("pic", "nHeight" + tag.imageHeight + ",nWidth:" + tag.imageWidth);
        }

        if (tag.mainType == 2L) {
            // The same tag 651 bytes are decoded twice, once as a BalanceRecord and once as a
            // SyncRecord. containsSelf needs syncRecord to be set.
            byte[] targetData = new CytanixMap(st.signature).getByteArray(651);
            if (targetData != null) {
                tag.balanceRecord = new BalanceRecord();
                tag.balanceRecord.setData(targetData);
            }

            byte[] synData = new CytanixMap(st.signature).getByteArray(651);
            if (synData != null) {
                tag.syncRecord = new SyncRecord();
                tag.syncRecord.setData(synData);
            }

        } else if (tag.mainType == 200L
                && (tag.subType == 34 || tag.subType == 38 || tag.subType == 39)) {

            CytanixString fisHeap = CytanixApp.getInfoLoader().getCytanixString(tag.groupCode);
            fisHeap.num = tag.aimValue;

        } else if (tag.mainType == 5L) {
            CytanixMap awardMap = new CytanixMap(st.signature);
            tag.awardPeer = awardMap.getLong(662);
            tag.awardTarget = awardMap.getLong(692);

        } else if (tag.mainType == 10L) {
            CytanixMap itemMap = new CytanixMap(st.signature);
            tag.itemPrice = itemMap.getLong(693);
            tag.itemCatch = itemMap.getLong(-32758);

        } else if (tag.mainType == 18L) {
            CytanixMap bubbleMap = new CytanixMap(st.signature);
            tag.bubbleKind = bubbleMap.getLong(-31731);
            tag.bubbleObject = bubbleMap.getLong(656);

        }

        byte[] taskArray = signMap.getByteArray(4352);
        if (taskArray != null) {
            DetailedRecord taskRt = new DetailedRecord();
            taskRt.setData(taskArray);

            int requireVal = taskRt.detail.requiredCount;

            tag.taskCode = taskRt.taskCode;
            tag.taskTime = taskRt.timestamp;
            tag.taskMode = taskRt.modeB;

            // A zero required count takes the fixed "0%" and "0/100" texts. This keeps the
            // division on 280 from ever running with a zero divisor.
            if (requireVal == 0) {
                tag.progressPercent = "0%";
                tag.progressText = "0/100";
            } else {

                double total = taskRt.extraA;
                double finished = taskRt.extraB;
                DecimalFormat decimalFormat = new DecimalFormat("##.#");

                // Both values must be non-zero. A zero total would turn the percentage into
                // infinity or NaN. Example: 3 finished of 8 gives "37.5%", and "##.#" keeps at
                // most one decimal.
                if (taskRt.extraA != 0 && taskRt.extraB != 0) {
                    tag.progressPercent = decimalFormat.format(finished * 100 / total) + "%";
                } else {
                    tag.progressPercent = "0%";
                }

                // The text shows extraA over the required count, while the percentage above
                // divides extraB by extraA.
                tag.progressText = taskRt.extraA + "/" + requireVal;
                tag.progressRatio = taskRt.extraA / requireVal;
            }

        }

        if (tag.mainType == 6L) {
            // For pool messages this replaces the senderCode set on 101. The later own-message
            // check on 800 therefore sees the reset number.
            tag.senderCode = CodeUtil.resetSubNumber(st.timeZ);

            CytanixMap groupMap = new CytanixMap(st.signature);
            switch ((int) tag.subType) {
                case 32:
                    tag.poolChip = groupMap.getLong(698);
                    tag.poolLimit = groupMap.getLong(788);
                    tag.expireTime = groupMap.getLong(787);
                    tag.poolName = groupMap.getString(658);
                    tag.poolAim = groupMap.getLong(669);
                    tag.recoverValue = groupMap.getLong(2052);
                    break;

                case 33:
                    tag.poolMax = groupMap.getLong(706);
                    tag.recoverValue = groupMap.getLong(2052);
                    tag.expireTime = groupMap.getLong(787);
                    break;

                case 34:
                case 35:
                case 36:
                case 37:
                    tag.firstSeat = groupMap.getLong(3076);
                    tag.secondSeat = groupMap.getLong(3077);
                    tag.thirdSeat = groupMap.getLong(3078);
                    tag.fourthSeat = groupMap.getLong(3079);

                    tag.poolMax = groupMap.getLong(706);
                    tag.recoverValue = groupMap.getLong(2052);
                    tag.expireTime = groupMap.getLong(787);
                    break;

                case 38:
                    tag.poolCash = groupMap.getLong(3074);

                    tag.recoverValue = groupMap.getLong(2052);
                    tag.expireTime = groupMap.getLong(787);
                    break;

                case 39:
                    tag.recoverValue = groupMap.getLong(2052);
                    tag.poolCash = groupMap.getLong(3074);
                    tag.poolRemark = groupMap.getLong(749);

                    tag.poolAim = groupMap.getLong(669);
                    tag.poolChip = groupMap.getLong(698);

                    // 明细
                    tag.resultList = DataUtil.getArrayListList(groupMap.getByteArray(777), 6, 10, 16, 777, LoginRequest2.class,
                            new LongKeyDescComparator());
                    break;

                case 40:

                    groupMap.addStructMap(651, ItemListRequest.class);
                    tag.poolDownMap = groupMap.getCytanixMap(651);

                    tag.recoverValue = groupMap.getLong(2052);
                    tag.expireTime = groupMap.getLong(787);
                    break;

                case 41:
                case 42:
                    tag.recoverValue = groupMap.getLong(2052);
                    tag.poolObject = groupMap.getLong(692);

                    tag.expireTime = groupMap.getLong(787);
                    break;

                case 43:
                    tag.poolPublisher = groupMap.getLong(51);
                    tag.poolPeer = groupMap.getLong(48);
                    tag.recoverValue = groupMap.getLong(2052);
                    tag.expireTime = groupMap.getLong(787);
                    break;

                case 44:
                    tag.poolChip = groupMap.getLong(698);
                    tag.recoverValue = groupMap.getLong(2052);
                    tag.expireTime = groupMap.getLong(787);
                    break;

            }
            // expireTime is in seconds and the clock is in milliseconds, hence the factor 1000. A
            // missing expire time (0) always counts as expired.
            if (tag.expireTime * 1000 > System.currentTimeMillis()) {
                tag.expired = false;
            } else {
                tag.expired = true;
            }

        }
        if (tag.mainType == 26L && tag.subType == 43) {

            byte[] targetData = new CytanixMap(st.signature).getByteArray(651);
            if (targetData != null) {
                tag.traceRecord = new TripleRecord();
                tag.traceRecord.setData(targetData);
            }
        } else if (tag.mainType == 26L && tag.subType == 44) {
            long traceCode = signMap.getLong(-32759);
            tag.traceCall = signMap.getLong(660);

            if (traceCode != 0) {
                // Parsing has a side effect here: a trace state check is started whenever a
                // non-zero trace code is present.
                new TraceRequestHelper().checkTraceState(traceCode, tag.groupCode);
            }

            byte[] targetData = new CytanixMap(st.signature).getByteArray(651);
            if (targetData != null) {
                int length = targetData.length;
                // 每条记录占12个字节
                int count = length / 12;

                for (int i = 0; i < count; i++) {// 循环取出信息放到集合中去
                    byte[] data = new byte[12];
                    System.arraycopy(targetData, i * 12, data, 0, data.length);
                    TripleRecord record = new TripleRecord();
                    record.setData(data);
                    tag.traceRecords.add(record);
                }
            }
        } else if (tag.mainType == 202L) {
            byte[] targetData = new CytanixMap(st.signature).getByteArray(651);
            if (targetData != null) {
                // An empty array is treated like a missing one, so productData stays unset.
                if (targetData.length > 0) {
                    tag.productData = targetData;
                }
            }
        } else if (tag.mainType == 29L && tag.subType == 33) {

            byte[] targetData = new CytanixMap(st.signature).getByteArray(651);
            if (targetData != null) {
                if (targetData.length > 0) {
                    tag.configRecord = new ConfigRecord();
                    tag.configRecord.setData(targetData);
                }
            }
        }

        // Tag 696 means different things by type: result bytes for dragonboat 38, a count for
        // bubble 46, and item text for everything else.
        if (tag.mainType == 29L && tag.subType == 38) {
            tag.dragonboatResult = signMap.getByteArray(696);
        } else if (tag.mainType == 18L && tag.subType == 46) {
            // For this type these values override the counts read on 181-185 from other tags.
            tag.bigCount = (int) signMap.getLong(696);
            tag.middleCount = (int) signMap.getLong(697);
            tag.indexValue = (int) signMap.getLong(737);
            tag.countValue = (int) signMap.getLong(738);
            tag.smallCount = (int) signMap.getLong(825);

        } else {
            tag.itemText = signMap.getString(696);
        }

        if (tag.mainType == 200L && tag.subType == 35) {
            // Only this one table sub type carries the extra award tags.
            parseExtraTag(tag, signMap);
        }

        // The arguments are passed as subType, mediaType, mediaClass, duration, senderCode and
        // range, which fill buildStakeText's msgType, mediaType, subType, costObj, roomCode and
        // flag.
        if (tag.mediaType == 1L) {
            tag.stakeText = buildStakeText(tag.subType, (int) tag.mediaType, (int) tag.mediaClass, tag.duration, tag.senderCode, tag.range);
        }
        DebugUtil.print("ChatCommonData", "getChatParam, content:" + tag.content + ", msgType:" + tag.subType + ",text:" + tag.text + ",roomCode:" + tag.roomCode);
        return tag;

    }

    /**
     * 识别文本中的网址并添加链接样式和点击事件
     */
    public static ChatSpannableText linkify(CharSequence s) {
        // Null or empty input returns null rather than an empty spannable.
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        ChatSpannableText spannable = new ChatSpannableText(s);
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);

        Matcher matcher = pattern.matcher(spannable);

        // groupCount counts capturing groups in the pattern, not matches. This regex has several,
        // so the block always runs.
        if (matcher.groupCount() > 0) {// 正则匹配
            int poin = 0;
            ArrayList<String> urlList = new ArrayList<String>();
            while (matcher.find()) {// 查找符合正则的字符

                String url = matcher.group();// 获取原网址

                urlList.add(url);

                int colorId = BaseApp.getApplication().getResources().getColor(R.color.common_blue_color);

                spannable.setSpan(new ForegroundColorSpan(colorId), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new UnderlineSpan(), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Each span keeps its index into the shared urlList. The list keeps growing as
                // matches are found, so the index must match the order the URLs were added.
                LinkClickSpan span = new LinkClickSpan(poin, urlList);

                PaperLinkSpan paperSpan = new PaperLinkSpan(poin, urlList);

                // Links to the shop paper pages get the paper span instead of the generic link
                // span. Exactly one click span is set per match.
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
        String content = "";
        // Text is produced only when msgType is 32 and mediaType is 1, and only for subType 2 or
        // 3. Otherwise the result is the empty string.
        if (msgType == 32 && mediaType == 1) {
            switch (subType) {
                case 2:
                    String PROVIDE_BACK = "";
                    // One space is added per second of duration, e.g. 3 gives "   ". The seconds
                    // label then goes before or after the padding.
                    for (int i = 0; i < costObj; i++) {
                        PROVIDE_BACK = PROVIDE_BACK + " ";
                    }
                    // For own messages with flag 0 the label leads, giving "3s   ". In every other
                    // case it trails, giving "   3s".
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
        long analyse = tag.targetCode;
        String quoteStr = "悄悄@";
        String userName = CytanixApp.getInfoLoader().getMemberName(tag.groupCode, analyse);
        // The '\b' character separates the name from the content, matching the separator used in
        // buildAtText.
        quoteStr = quoteStr + userName + '\b' + tag.content;
        return quoteStr;
    }

    /**
     * 解析扩展字段，只取第一个存在的标签
     */
    private static void parseExtraTag(ChatCommonData tag, CytanixMap signMap) {
        // Only the first tag found, in this order, is read. A map that carries several of these
        // tags fills just one field.
        if (signMap.isContainTag(0x901)) {
            tag.pileCount = signMap.getLong(0x901);
        } else if (signMap.isContainTag(0x902)) {
            tag.fishShape = signMap.getLong(0x902);
        } else if (signMap.isContainTag(0x904)) {
            tag.actualShape = signMap.getLong(0x904);
        } else if (signMap.isContainTag(0x903)) {
            tag.awardNote = signMap.getString(0x903);
        } else if (signMap.isContainTag(0x905)) {
            tag.objectCode = signMap.getLong(0x905);
        } else if (signMap.isContainTag(0x1100)) {
            tag.awardTask = signMap.getLong(0x1100);
        } else if (signMap.isContainTag(279)) {
            tag.awardKind = signMap.getLong(279);
        } else if (signMap.isContainTag(0x906)) {
            tag.awardAmount = signMap.getLong(0x906);
        } else if (signMap.isContainTag(0x907)) {
            tag.awardCount = signMap.getLong(0x907);
        } else if (signMap.isContainTag(0x908)) {
            tag.awardTotal = signMap.getLong(0x908);
        } else if (signMap.isContainTag(656)) {
            tag.awardAnother = signMap.getLong(656);
        } else if (signMap.isContainTag(259)) {
            tag.awardFirst = signMap.getString(259);
        }
    }

    /**
     * 打开商城，这里得到paperCode,elementCode然后打开
     */
    public static final void openMall(String url) {
        // parsePaperCodes returns null for a URL that is not a paper link, so callers should check
        // isPaperUrl first. Note that elementCode (index 1) is passed before paperCode (index 0).
        long[] parse = parsePaperCodes(url);
        MallUrls.openPaper(BaseApp.getApplication().getApplicationContext(), parse[1], parse[0]);
    }

    /**
     * 解析通用的chat消息结构，并计算会话界面显示所需的数据
     **/
    public static final ChatCommonData parseChatParamToChat(CytanixMap chatMap) {

        ChatCommonData tag = parseChatParam(chatMap);
        if (tag == null) {
            return null;
        }
        // A zero dimension becomes 1 so the scaling below never divides by zero.
        long imgHeight0 = (tag.imageHeight ==0) ? 1: tag.imageHeight;
        long imgWidth0 = (tag.imageWidth == 0) ? 1: tag.imageWidth;

        // The longer side is fixed at 180dp and the other side is scaled to keep the ratio.
        // Example: width 100 and height 50 give width 180dp and height 50*180/100 = 90dp. The
        // division is integer, so the scaled side is rounded down.
        if (imgHeight0 > imgWidth0) {
            tag.imageHeight = (int)DeviceUtil.dip2px(180.0F);
            tag.imageWidth = (int)DeviceUtil.dip2px(imgWidth0 * 180L / imgHeight0);
        } else {
            tag.imageHeight = (int)DeviceUtil.dip2px(imgHeight0 * 180L / imgWidth0);
            tag.imageWidth = (int)DeviceUtil.dip2px(180.0F);
        }

        if (tag.fileSize > 0) {
            tag.fileSizeText = FileUtil.getFileSizeString(tag.fileSize);
        } else {
            tag.fileSizeText = "";
        }

        DebugUtil.printe("pic", "width:" + tag.imageWidth + ",height:" + tag.imageHeight);

        // contentType is stored raw by parseChatParam and only normalized here, so the two methods
        // give different values for this field.
        tag.contentType = ChatMessageHelper.normalizeType((int) tag.contentType);

        // The layout type must be set before the text steps below, because they select on it.
        tag.layoutType = getChatType(tag);

        // Only word and URL layouts get face expressions and link spans.
        if (tag.layoutType == ChatLayoutType.wordLeft.ordinal() || tag.layoutType == ChatLayoutType.wordRight.ordinal() || tag.layoutType == ChatLayoutType.urlLeft.ordinal()
                || tag.layoutType == ChatLayoutType.urlRight.ordinal()) {

            float size = Float
                    .parseFloat(BaseApp.getApplication().getResources().getString(R.string.chat_face_static_size));
            tag.spannedText = ChatMessageHelper.linkify(ExpressionUtil.getExpressionText(tag.content, size));
        }

        // 构建@MEMBER
        if ((tag.layoutType == ChatLayoutType.wordLeft.ordinal() || tag.layoutType == ChatLayoutType.wordRight.ordinal()) && tag.chatMode == 1L) {// 文字消息并且需要解析@内容
            buildAtText(tag);
        }

        if (tag.mainType == 101L) {
            tag.isQuery = true;
        }

        DebugUtil.printe("getChatParamToChat", "type" + tag.subType + ",class:" + tag.mediaClass + ",media:" + tag.mediaType);

        return tag;
    }

    /**
     * 构建@MEMBER的TEXT
     */
    public static final String buildAtText(ChatCommonData tag) {
        String text = tag.content;// 原来的内容

        if (tag.atList != null && tag.atList.size() > 0) {// 里面有@

            CytanixString[] at = new CytanixString[tag.atList.size()];// 返回的@集合
            for (int i = 0; i < tag.atList.size(); i++) {

                long hotel = tag.atList.get(i).getLong(48);

                // Being mentioned by account code marks the message as one that mentions the
                // current user.
                if (hotel == BaseApp.getApplication().getAccountCode()) {// 如果@的是自己
                    tag.mentionsMe = true;
                }
                CytanixString userName = CytanixApp.getInfoLoader().getMemberName(tag.groupCode, hotel);

                at[i] = userName;
            }

            // at[i] and atList entry i line up by index. Each mention adds "\b@name\b" and then
            // the entry's own text (tag 718, or "" if missing).
            for (int i = 0; i < tag.atList.size(); i++) {
                CytanixMap map = tag.atList.get(i);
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
        // Only links on these two hosts count as paper links.
        if (!url.contains("reg.shop.example/portal/paper") && !url.contains("203.0.113.10:51010/portal/paper")) {
            return null;
        } else {
            // paperCode must come before elementCode in the URL. If either has no digits,
            // Long.parseLong throws NumberFormatException.
            String polock = "(paperCode=(\\d*)).+?(elementCode=(\\d*))";

            Pattern regex2 = Pattern.compile(polock);
            Matcher matcher = regex2.matcher(url);
            if (matcher.find()) {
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
        // Trace messages keep their fields in a nested map under tag 651, not in the struct bytes
        // that parseChatParam reads.
        CytanixMap traceMap = chatMap.getCytanixMap(651);
        ChatCommonData tag = new ChatCommonData();
        tag.messageCode = traceMap.getLong(-32750);
        tag.contentType = traceMap.getLong(682);

        return tag;
    }

    /**
     * 判断自己是否在同步记录的成员列表中
     */
    public static final boolean containsSelf(ChatCommonData tag) {
        boolean contains = false;
        // Precondition: syncRecord is set, which parseChatParam does only for mainType 2 messages
        // that carry tag 651 data.
        int length = tag.syncRecord.members.length;
        for (int i = 0; i < length; i++) {
            if (tag.syncRecord.members[i] == BaseApp.getApplication().getAccountCode()) {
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
        return parsePaperCodes(url) != null;
    }

    public static final ChatCommonData parseSimpleParam(CytanixMap chatMap) {
        ChatCommonData tag = new ChatCommonData();
        // This reads flat tags straight from the given map, with no struct or signature decoding.
        tag.messageCode = chatMap.getLong(-30461);
        tag.groupCode = chatMap.getLong(290);
        tag.subCode = chatMap.getLong(-30453);
        tag.contentType = chatMap.getLong(660);
        tag.lastTime = chatMap.getLong(-30462);
        return tag;
    }

    /**
     * 补全网址的协议头
     */
    static String normalizeUrl(String url) {
        // Leading and trailing spaces are removed before the prefix checks.
        String result = url.trim();
        String lower = url.trim().toLowerCase();
        if (!lower.startsWith("http")) {
            if (!lower.startsWith("www.")) {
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

        int type = 0;

        int mainType = (int) tag.mainType;
        long peer = tag.senderCode;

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

        // For the user's own messages with range 0, the right-hand layout is taken as the next
        // enum ordinal. ChatLayoutType must keep each right variant directly after its left one.
        // The types listed are one-sided and are not shifted.
        if (peer == BaseApp.getApplication().getAccountCode() && tag.range == 0) {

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
        // Unlisted sub types return 0, the first ChatLayoutType ordinal.
        int type = 0;
        switch ((int) tag.subType) {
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
        int type;
        switch (tag.subType) {
            case 32:
                type = ChatLayoutType.PoolStartLeft.ordinal();
                break;
            case 33:
            case 34:
                // The user is flagged as mentioned when holding the first seat.
                if (CytanixApp.getApp().getAccountCode() == tag.firstSeat) {
                    tag.mentionsMe = true;
                }
                type = ChatLayoutType.PoolSystemSeat.ordinal();
                break;
            case 35:
            case 36:
            case 37:
                type = ChatLayoutType.PoolSystemSeat.ordinal();
                break;
            case 38:
                // For the user's own message the content is replaced by a fixed notice.
                if (CytanixApp.getApp().getAccountCode() == tag.senderCode) {
                    tag.content = "[有鱼上钩]";
                    tag.mentionsMe = true;
                }
                type = ChatLayoutType.PoolDownLeft.ordinal();
                break;
            case 39:
                type = ChatLayoutType.poolResult.ordinal();
                break;
            case 40:
                // A value below 100 in tag 4866 of the down map shows the system layout. From 100
                // up it shows the down layout.
                type = tag.poolDownMap.getLong(4866) < 100L ? ChatLayoutType.PoolSystem.ordinal()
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

    private static int getSealType(ChatCommonData tag) {

        int type = 0;
        switch ((int) tag.subType) {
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

    private static int getGiftType(ChatCommonData tag) {
        int type = 0;
        switch ((int) tag.subType) {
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


    private static int getRoutesType(ChatCommonData tag) {
        return ChatLayoutType.RoutesLeft.ordinal();
    }

    /**
     * 主类型为16的时候会调用此方法<br>
     */
    private static int getFishType(ChatCommonData tag) {
        int subType = tag.subType;
        long peer = tag.groupCode;

        int type = 0;
        // Unlisted sub types fall through to 0, the first ChatLayoutType ordinal.
        switch (subType) {
            case 32:
                // A peer whose CodeUtil type is 0 gets the dic layout. Any other type gets the
                // group layout and may flag a mention.
                if (CodeUtil.getType(peer) == 0) {
                    type = ChatLayoutType.fishDicLeft.ordinal();
                } else {
                    long account = tag.targetCode;
                    if (account == BaseApp.getApplication().getAccountCode()) {
                        tag.mentionsMe = true;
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
        int type = 0;

        int mediaType = (int) tag.mediaClass;
        int mainType = tag.subType;

        // Sub type 32 is a chat message: with mediaType 1 the media class picks the layout, and
        // any other media type is a word message. Unlisted media classes leave type at 0.
        if (tag.subType == 32) {

            if (tag.mediaType == 1L) {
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
                // A whisper addressed to the current user counts as a mention.
                if (tag.whisperFlag == 1L && tag.targetCode == BaseApp.getApplication().getAccountCode()) {
                    tag.mentionsMe = true;
                }
            }

        } else {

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

        int type = 0;
        int mainType = tag.subType;
        int mediaType = (int) tag.mediaType;
        int awardType = (int) tag.mediaClass;

        // The default is the system layout, so unlisted sub types never return 0.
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

    private static int getGroupTraceType(ChatCommonData tag) {
        int type;
        switch (tag.subType) {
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

    private static int getDragonboatType(ChatCommonData tag) {
        int type;
        switch (tag.subType) {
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

    private static int getGuestTicketType(ChatCommonData tag) {
        int type;
        switch (tag.subType) {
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
