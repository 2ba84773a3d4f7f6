/*
 * Turns chat actions into nested CytanixMap packets and submits them to the engine loader of
 * CytanixApp or BaseApp, mostly under MSG_SET_LETTER. Send packets carry the agent under 290, the
 * destination under -30446, an operation type under -30445 and, where timed, a microsecond stamp
 * under -30462, with the body nested under -30456. The MSG_Update packets instead name an existing
 * ChatCommonData and list the changed field key under -30457. The class has no fields; each
 * callback gets this sender, and the text and mention sends also broadcast a local copy through
 * showDelayed before submitting.
 */
package com.cytanix.app.chat.message;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.cytanix.nemo.util.BitmapUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.FileUtil;
import cn.cytanix.nemo.util.MD5Util;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.broadcast.BroadCastSender;
import cn.cytanix.nemo.util.broadcast.factory.BroadCastConstants;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.face.ExpressionUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsMsg;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.item.ChatLayoutType;
import com.cytanix.app.widgets.photoalbum.data.AlbumLabels;
import com.cytanix.app.widgets.video.VideoPlayActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Builds chat requests as CytanixMap key/value packets and submits them to the engine loader; each
 * request gets its own callback that decides whether the result code is shown or acted on.
 */
public class MessageSender {

	/** 发送文字消息和额外数据 */
	public void sendTextWithExtra(long agentCode, long destAcct, long identify, String content, String extras){
	
		// Operation type 38 with the identify value and content in the nested body; unlike
		// sendTextMessage nothing is broadcast locally.
		CytanixMap inMap = new CytanixMap();

		inMap.put(290, agentCode);
		inMap.put(-30446, destAcct);
		inMap.put(-30445, 38L);

		CytanixMap dataMap = new CytanixMap();
		dataMap.put(48, identify);
		dataMap.put(658, content);
		// Key 718 is added only when DataUtil.isNotEmpty(extras) holds; otherwise it is absent
		// rather than empty.
		if(DataUtil.isNotEmpty(extras)){
			dataMap.put(718, extras);		
		}
		inMap.put(-30456, dataMap);

		
		CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_SET_LETTER, inMap, new FailureToastCallback(this));	
	}
	
	/** 发送文字信息
	 * @param accountAgent 代理帐号
	 * @param accountDest 目标帐号
	 * @param content 文字内容
	 */
	public void sendTextMessage(long accountAgent, long accountDest, String content) {
		
		// Millisecond clock times 1000 gives microseconds; the same value goes into the packet and
		// the local record, whose time and key showDelayed derives from it.
		final long timeStampMillis = System.currentTimeMillis() * 1000;
		CytanixMap map = new CytanixMap();
		// 响应会话id
		map.put(290, accountAgent);
		// 目标帐号标识
		map.put(-30446, accountDest);
		// 操作类型
		map.put(-30445, 32L);
		// 消息时间戳
		map.put(-30462, timeStampMillis);

		// 消息内容
		CytanixMap cMap = new CytanixMap();
		cMap.put(-30463, 2L);
		
		// 消息内容部分
		cMap.put(-32764, content);
		// 消息内容设置
		map.put(-30456, cMap);

		// The local record is shown in the open chat at once, as a delayed message (type 4).
		ChatCommonData commonData = new ChatCommonData();
		commonData.typeFlag = ChatLayoutType.wordLeft.ordinal();
		commonData.accountCode = BaseApp.getApplication().getAccountCode();
		commonData.content = content;
		commonData.createTime = timeStampMillis;
		commonData.sendTime = 2L;
		// Broadcasting before submit means the message appears even if the engine later returns an
		// error, which TextSendCallback only passes to ToastUtil.toast.
		showDelayed(commonData);

		//发送
		CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_SET_LETTER, map, new TextSendCallback(this));
	}
	
	public void sendFileMessage(long accountAgent, long accountDest, String path, long flagStatus) {
		
	
		// The whole file is read into one byte array and sent under 264, so memory use grows with
		// file size.
		byte[] data = FileUtil.getBytes(path);
		
		// The MD5 string is both the checksum under -31217 and the cache file name
		// FileSaveCallback copies the source to after a zero result.
		String md5 = MD5Util.getFileMD5(new File(path));
		CytanixMap inMap = new CytanixMap();

		inMap.put(290, accountAgent);
		// 操作类型
		inMap.put(-30445, 32L);
		inMap.put(-30446, accountDest);
		// 时间戳长度为16位
		inMap.put(-30462, System.currentTimeMillis() * 1000);
		inMap.put(-30464, 2L);
		inMap.put(-30463, 2L);

		inMap.put(-31217, md5);
		inMap.put(264, data);
		inMap.put(753, flagStatus);
		
			
		CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_SET_LETTER, inMap, new FileSaveCallback(this, md5, path));		

	}
	

	/**
	 * 请求录像
	 */
	public void sendRecordRequest(long accountAgent, long accountDest, String content, long beginTime, long endTime) {
	
		// Operation type 33 with no timestamp; AckCallback reports only non-zero codes.
		CytanixMap map = new CytanixMap();
		map.put(662, 2L);
		// 目标帐号标识
		map.put(-30446, accountDest);
		// 操作类型
		map.put(-30445, 33L);
		// 响应会话id
		map.put(290, accountAgent);

		// 自定义数据
		CytanixMap cMap = new CytanixMap();
		// The requested range goes in the body, endTime under 178 and beginTime under 177, with
		// the text under 658.
		cMap.put(178, endTime);
		cMap.put(177, beginTime);
		cMap.put(658, content);
		map.put(-30456, cMap);

		CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_SET_LETTER, map, new AckCallback(this));
	}	
	
	/** 发送带链接的富媒体信息
	 * @param agentCode 发送方会话id
	 * @param destAcct 接收人的account
	 * @param content 信息头部内容
	 * @param title 标题
	 * @param img 网络图片
	 * @param linkUrl 链接地址
	 * @param linkData 链接数据
	 */
	public void sendRichMessage(long agentCode, long destAcct, String content, String title, String img, String linkUrl, byte [] linkData){
		
		// Operation type 34 with no timestamp; content, title, image and link are put into the
		// body as given.
		CytanixMap inMap = new CytanixMap();

		inMap.put(-30463, 2L);

		inMap.put(290, agentCode);

		inMap.put(-30446, destAcct);

		inMap.put(-30445, 34L);
		
		CytanixMap dataMap = new CytanixMap();

		dataMap.put(266, content);
		
		dataMap.put(696, title);
		dataMap.put(697, img);
		dataMap.put(718, linkUrl);
		
		// A null or zero-length linkData leaves key 264 out instead of sending an empty payload.
		if((linkData != null) && (linkData.length > 0)) {
			dataMap.put(264, linkData);
		}
		inMap.put(-30456, dataMap);

		CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_SET_LETTER, inMap, new RichSendCallback(this));		

	}

	  /**
     * 发送@消息或回复消息
     * @param accountAgent
     * @param accountDest
     * @param content
     * @param dynamicCytanixMaps 被@的人
     * @param forwardsCytanixMaps 被回复的消息
     */
	 public void sendMentionMessage(long accountAgent, long accountDest, String content,
	            ArrayList<CytanixMap> dynamicCytanixMaps, CytanixMap forwardsCytanixMaps) {
	        // 消息时间戳
	        final long timeStampMillis = System.currentTimeMillis() * 1000;
	        // The packet takes one of three shapes: mention when a listed name is found after an @
	        // in content, reply when the replied message's name appears in content, plain text
	        // otherwise.
	        CytanixMap map = new CytanixMap();
	        // 响应会话id
	        map.put(290, accountAgent);
	        // 目标帐号标识
	        map.put(-30446, accountDest);
	        // 操作类型
	        map.put(-30445, 32L);
	        // 消息时间戳
	        map.put(-30462, timeStampMillis);

	        // 消息内容
	        CytanixMap dataMap = new CytanixMap();
	        dataMap.put(-30463, 2L);
	        // Text before the first matched @name; it stays empty when content starts with that
	        // mention.
	        String newContent = "";
	        // 消息内容部分，@模式
	        ArrayList<CytanixMap> targetCytanixMaps = new ArrayList<CytanixMap>();
	        // Text not yet consumed after the latest matched mention; it ends up under 718 of the
	        // last target.
	        String content_extras;
	        long dynamicForwardCode;
	        // 判断是否是@模式
	        if (dynamicCytanixMaps != null && dynamicCytanixMaps.size() > 0) {
	            //是@模式
	            content_extras = content;
	            // Names are searched in list order within the remaining text. Example with one
	            // name Ann and content "hi @Ann\b ok": index is 3, newContent becomes "hi ", the
	            // \b after "@Ann" is skipped and " ok" remains.
	            for (int j = 0; j < dynamicCytanixMaps.size(); j++) {
	                CytanixMap cytanixMap = dynamicCytanixMaps.get(j);
	                String PREFIX_AT = "@";
	                String name = cytanixMap.getString(256);
	              
	                // An entry is skipped when its name is empty or the remaining text is no
	                // longer than the name, so unmatched names never become targets.
	                if (DataUtil.isNotEmpty(content_extras) && DataUtil.isNotEmpty(name) && content_extras.length()>name.length()) {
	                    // 当选取@某某人是targetCytanixMaps的大小为0时
	                    if (targetCytanixMaps.size() < 1) {
	                        if (content_extras.contains(PREFIX_AT + name)) {
	                            int index = content_extras.indexOf(PREFIX_AT + name);
	                            //@某某人前还有描述
	                            if (index > 0) {
	                                // The character just before @ is checked; a \b there is
	                                // treated as a separator and left out of newContent.
	                                String str = content_extras.substring(index - 1, index);
	                                if (str != null) {
	                                    if (str.equals("\b")) {
	                                        newContent = content_extras.substring(0, index - 1);
	                                    } else {
	                                        newContent = content_extras.substring(0, index);
	                                    }
	                                }
	                            }
	                            //在@某某人后面还有描述
	                            if ((index + name.length() + 2) < content_extras.length()) {
	                                // The single character right after "@" plus the name is
	                                // checked; a \b there is skipped too, and the remainder starts
	                                // after it.
	                                String str = content_extras.substring(index + name.length() + 1,
	                                        index + name.length() + 2);
	                                if (str != null && str.equals("\b")) {
	                                    content_extras = content_extras.substring(index
	                                            + name.length() + 2, content_extras.length());
	                                } else {
	                                    content_extras = content_extras.substring(index
	                                            + name.length() + 1, content_extras.length());
	                                }
	                            } else {
	                                content_extras = content_extras.substring(index + name.length() + 1, content_extras.length());
	                            }
	                            targetCytanixMaps.add(cytanixMap);
	                            // 只有一个@人时
	                            if (dynamicCytanixMaps.size() == 1 && targetCytanixMaps.size() == 1) {
	                                // With exactly one listed name, its text is stored now and the
	                                // loop stops.
	                                CytanixMap targetCytanixMap = targetCytanixMaps.get(0);
	                                content_extras = content_extras.replaceAll("\b", "");
	                                targetCytanixMap.put(718, content_extras);
	                                break;
	                            }
	                        }

	                    } else {
	                        if (j > 0) {
	                            if (content_extras.contains(PREFIX_AT + name)) {
	                                // @人的位置
	                                int index = content_extras.indexOf(PREFIX_AT + name);
	                                // 两个@人之间的描述
	                                String liststr = content_extras.substring(0, index);
	                                // The text between the previous mention and this one, minus
	                                // \b, becomes the previous target's 718; e.g. remainder " hi
	                                // @Bo x" gives " hi " to the earlier target.
	                                CytanixMap targetCytanixMap = targetCytanixMaps.get(targetCytanixMaps.size() - 1);
	                                liststr = liststr.replaceAll("\b", "");
	                                targetCytanixMap.put(718, liststr);
	                                // 将@人加入数组
	                                targetCytanixMaps.add(cytanixMap);
	                                // @人后的描述
	                                if ((index + name.length() + 2) < content_extras.length()) {
	                                    // Same cut as for the first match: one \b after the name
	                                    // is skipped.
	                                    String str = content_extras.substring(index + name.length() + 1, index + name.length() + 2);
	                                    if (str != null && str.equals("\b")) {
	                                        content_extras = content_extras.substring(index + name.length() + 2, content_extras.length());
	                                    } else {
	                                        content_extras = content_extras.substring(index + name.length() + 1, content_extras.length());
	                                    }
	                                } else {
	                                    content_extras = content_extras.substring(index + name.length() + 1, content_extras.length());
	                                }                        
	                            }
	                        }
	                    }
	                }
	            }
	            // A non-empty mention list never yields a reply code, so forwardsCytanixMaps is
	            // ignored even if no name matched.
	            dynamicForwardCode = 0;

	        } else {
	            // Reply mode needs a non-zero code under key 48 of the replied message; a null map
	            // counts as zero.
	            if (forwardsCytanixMaps != null) {
	                dynamicForwardCode = forwardsCytanixMaps.getLong(48);
	            } else {
	                dynamicForwardCode = 0;
	            }

	            // 回复模式
	            if (dynamicForwardCode != 0) {
	                String name = forwardsCytanixMaps.getString(256);
	            	
	                // Reply mode holds only when the name is non-empty, shorter than content and
	                // present in it; otherwise the code is reset to 0 and content goes out as
	                // plain text.
	                if (DataUtil.isNotEmpty(content) &&DataUtil.isNotEmpty(name) && content.length()>name.length()) {
	                    // 描述里已经含有了被回复人名
	                    if (content.contains(name)) {
	                        // 去掉被回复人名
	                        int index = content.indexOf(name);
	                        // Only the first occurrence of the name is cut out; e.g. "Bob thanks"
	                        // with name Bob gives " thanks".
	                        String head = content.substring(0, index);
	                        if (DataUtil.isNotEmpty(head)) {
	                            // 新生成的字符串
	                        	content_extras = head + content.substring(index + name.length(), content.length());
	                        } else {
	                            content_extras = content.substring(index + name.length(), content.length());
	                        }
	                    } else {
	                        dynamicForwardCode = 0;
	                        content_extras = content;
	                    }
	                } else {
	                    dynamicForwardCode = 0;
	                    content_extras = content;
	                }
	            } else {
	                // 因为没有@人，所以直接显示描述
	                content_extras = content;
	            }
	        }
	        // 等于1的时候是@模式
	        if (targetCytanixMaps.size() == 1) {
	            // A mention packet sets -30452 to 1 and puts the text before the first mention as
	            // body, the sender under 2048 and the targets under 651.
	            map.put(-30452, 1L);
	            dataMap.put(-32764, newContent.replaceAll("\b", ""));
	            dataMap.put(2048, accountAgent);
	            // 去掉"\b"这个字符
	            CytanixMap targetCytanixMap_sub = targetCytanixMaps.get(targetCytanixMaps.size() - 1);
	            // The last target gets the text after the final mention.
	            targetCytanixMap_sub.put(718, content_extras.replaceAll("\b", ""));
	            dataMap.putList_CytanixMap(651, targetCytanixMaps);

	        } else if (targetCytanixMaps.size() > 1) { // 大于1的时候是@多个模式
	            // 消息类型为多人@模式
	            map.put(-30452, 1L);
	            // Several matches use the same layout; earlier targets already got their
	            // in-between text inside the loop.
	            dataMap.put(-32764, newContent.replaceAll("\b", ""));
	            dataMap.put(2048, accountAgent);
	            // 去掉"\b"这个字符
	            CytanixMap targetCytanixMap_mm = targetCytanixMaps.get(targetCytanixMaps.size() - 1);
	            targetCytanixMap_mm.put(718, content_extras.replaceAll("\b", ""));
	            dataMap.putList_CytanixMap(651, targetCytanixMaps);

	        } else {
	            // A reply packet sets -30451 to 1 and sends the replied code under 124 and the
	            // content with the name cut out.
	            if (dynamicForwardCode != 0) {
	                // 消息类型为回复
	                map.put(-30451, 1L);
	                // 回复的消息code
	                map.put(124, dynamicForwardCode);
	                // 去掉"\b"这个字符
	                dataMap.put(-32764, content_extras.replaceAll("\b", ""));
	            } else {
	                // 因为没有@人，也不是回复消息，所以直接发送描述_默认消息类型为文字
	                content = content.replaceAll("\b", "");
	                // content itself was reassigned to its stripped form just above, and that
	                // variable also feeds the local record below.
	                dataMap.put(-32764, content);
	            }
	        }

	        // 将消息内容添加到主报文中
	        map.put(-30456, dataMap);

	        // The local record is shown in the open chat at once; it holds the content that was
	        // passed in, not the stripped text.
	        ChatCommonData commonData = new ChatCommonData();
	        commonData.typeFlag = ChatLayoutType.wordLeft.ordinal();
	        commonData.accountCode = BaseApp.getApplication().getAccountCode();
	        commonData.content = content;
	        commonData.createTime = timeStampMillis;
	        commonData.sendTime = 2L;
	        showDelayed(commonData);

	        //发送
	        CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_SET_LETTER, map, new ForwardCallback(this));
	    }

	/**
	 * Hands a local record to the chat's history manager as a delayed message (type 4). Its time in
	 * seconds and its key come from its create time as in a pushed record's code: the sub-second
	 * part above bit 32.
	 */
	private void showDelayed(ChatCommonData commonData) {
		// createTime is in microseconds: 5,123,456 gives chatTime 5, roomId 123,456 and itemKey
		// 123,456 shifted left 32 bits OR 5.
		commonData.chatTime = commonData.createTime / 1000000;
		commonData.roomId = commonData.createTime % 1000000;
		commonData.itemKey = commonData.roomId << 32 | commonData.chatTime;
		// The face size comes from a string resource; Float.parseFloat throws if it is not a
		// number.
		float size = Float.parseFloat(BaseApp.getApplication().getResources().getString(R.string.chat_face_static_size));
		// Expression codes become images at that size first, and that result passes through
		// ChatMessageHelper.linkify into the display text.
		commonData.spannableText = ChatMessageHelper.linkify(ExpressionUtil.getExpressionText(commonData.content, size));
		Intent intent = new Intent();
		intent.putExtra("chat_msg_data", commonData);
		intent.putExtra("chat_reveice_type", 4);
		BroadCastSender.getInstance().sendCytanixBroadCast(BroadCastConstants.gActionChatUpdateCommand, intent);
	}

    /**
     * 发起目标选通
     */
    public void sendSelectTargetQuery(long selectCode, boolean flag, long accountCode, long belongCode, int left) {
        // Goes out under MSG_SELECT_TARGET rather than as a letter; SelectTargetCallback shows
        // only failures.
        CytanixMap map = new CytanixMap();

        map.put(17, selectCode);

        // flag 为 true 时不设置 accountCode 和 belongCode
        if (flag == false) {
            map.put(656, accountCode);
            map.put(136, belongCode);
        }

        map.put(669, left);
        map.put(660, 0L);

        CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_SELECT_TARGET, map, new SelectTargetCallback(this));
    }

    /**
     * @param data
     * @param thumbBytes
     * @param agentCode
     */
    public void sendImage(Bitmap data, byte[] thumbBytes, long agentCode) {
        // The destination under -30446 is the constant 100, not a parameter.
        CytanixMap inMap = new CytanixMap();

        inMap.put(-30446, 100L);
        inMap.put(-30445, 32L);
        inMap.put(290, agentCode);
        inMap.put(-30462, System.currentTimeMillis() * 1000);

        // The bitmap is encoded once and the same array is the MD5 input, the body under -32761
        // and 286, and the size under 710.
        byte[] sourceBytes = BitmapUtil.Bitmap2Bytes(data);
        byte[] zoomBytes;

        inMap.put(-30464, 1L);
        inMap.put(-30463, 1L);

        // The checksum covers the full bitmap; a null or empty thumbBytes makes the full bytes the
        // thumbnail under 264 too.
        inMap.put(-31217, MD5Util.getByteArrayMd5(sourceBytes));
        // 判断是否有缩略图
        if (thumbBytes != null && thumbBytes.length >= 1) {
            // 有缩略图
            zoomBytes = thumbBytes;

        } else {
            // 无缩略图，是原图
            zoomBytes = sourceBytes;

        }
        // 缩略图
        inMap.put(264, zoomBytes);

        inMap.put(-32761, sourceBytes);

        // Sizes are divided by ten, e.g. 1080 by 1920 becomes 108 and 192; unlike sendPhoto there
        // is no 255 check here.
        inMap.put(743, data.getWidth() / 10);
        inMap.put(744, data.getHeight() / 10);
        inMap.put(286, sourceBytes);
        inMap.put(710, sourceBytes.length);

        CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_SET_LETTER, inMap, new DeleteErrorCallback(this));
    }

    /**
     * Submits Msg_Get_Dummy naming one message by itemKey, extraLongD3 and extraLongD4 under 670
     * and 671, and extraLongD5 under 17.
     */
    public void syncMessageStatus(ChatCommonData message) {
        CytanixMap inMap = new CytanixMap();

        inMap.put(-32750, message.itemKey);
        inMap.put(670, message.extraLongD3);
        inMap.put(671, message.extraLongD4);
        inMap.put(17, message.extraLongD5);

        CytanixApp.getEngineLoader().submit(0, InsMsg.Msg_Get_Dummy, inMap, new ErrorToastCallback(this));
    }

    /**
     * One of four MSG_Update builders sharing this layout: the message is named by owner, itemKey,
     * extraLongD5 and extraType, and one changed field goes in the body.
     */
    public void sendMessageAttribute(ChatCommonData message, int attribute) {
        CytanixMap inMap = new CytanixMap();

        inMap.put(777, message.ownerAccountE);
        inMap.put(-32750, message.itemKey);
        inMap.put(17, message.extraLongD5);
        inMap.put(660, message.extraType);

        CytanixMap cytanixMap = new CytanixMap();
        cytanixMap.put(52, attribute);
        inMap.put(-30456, cytanixMap);
        // The short array names the body's field keys, so it must match the put above, here 52.
        inMap.put(-30457, new short[] { 52 });

        CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_Update, inMap, new ChatUpdateCallback(this, message));
    }

    /**
     * 上传完整照片
     *
     * @param labels
     * @param agentCode
     * @param destCode
     */
    public void sendPhoto(AlbumLabels labels, long agentCode, long destCode) {
        CytanixMap inMap = new CytanixMap();

        inMap.put(-30446, destCode);
        inMap.put(-30445, 32L);
        inMap.put(290, agentCode);
        inMap.put(-30462, System.currentTimeMillis() * 1000);

        byte[] originalPic = FileUtil.getBytes(labels.thumbPath);
        // inJustDecodeBounds makes the decode read only the image size into the options, without
        // allocating pixels; dopts gives the sizes used below.
        BitmapFactory.Options dopts = new BitmapFactory.Options();
        dopts.inJustDecodeBounds = true;
        BitmapUtil.getBitmap(labels.thumbPath, dopts);

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapUtil.getBitmap(labels.thumbPath, opts);

        byte[] middlePic = FileUtil.getBytes(labels.screenPath);

        inMap.put(-30464, 1L);
        inMap.put(-30463, 1L);
        inMap.put(-31217, labels.md5);
        inMap.put(264, originalPic);
        inMap.put(-32761, middlePic);

        // A tenth of the size over 255 is replaced by 30, not clamped: width 4000 gives 400 and is
        // sent as 30, while 2000 gives 200 and is kept.
        int width = dopts.outWidth / 10;
        int height = dopts.outHeight / 10;
        if (width > 255) {
            width = 30;
        }
        if (height > 255) {
            height = 30;
        }

        inMap.put(743, width);
        inMap.put(744, height);
        DebugUtil.printe("send", "width:" + dopts.outWidth / 10 + ", height:" + dopts.outHeight / 10);

        // With a null or empty filePath, keys 286 and 710 are left out and only the thumbPath and
        // screenPath images are sent.
        if (!TextUtils.isEmpty(labels.filePath)) {
            // 原图
            byte[] file = FileUtil.getBytes(labels.filePath);
            inMap.put(286, file);
            inMap.put(710, file.length);
            DebugUtil.print("executePic", "原图size：" + FileUtil.getFileSizeString(file.length));
        }

        DebugUtil.print("executePic", "缩略图size：" + FileUtil.getFileSizeString(originalPic.length) + ",中图：" + FileUtil.getFileSizeString(middlePic.length));

        CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_SET_LETTER, inMap, new SendErrorCallback(this));
    }

    /**
     * 发送公告
     *
     * @param accAgent
     * @param accDest
     * @param content
     */
    public void sendNotice(long accAgent, long accDest, String content) {
        CytanixMap inMap = new CytanixMap();
        inMap.put(-30446, accDest);// 目标接收者（accountCode）
        // Notices use operation type 35 with 4 under -30464 and 3 under -30463; TextToastCallback
        // toasts every result code.
        inMap.put(-30445, 35L);
        inMap.put(290, accAgent);
        inMap.put(-30462, System.currentTimeMillis() * 1000);

        inMap.put(-30464, 4L);
        inMap.put(-30463, 3L);

        // 消息内容部分
        CytanixMap dataPackage = new CytanixMap();
        dataPackage.put(-32764, content);
        // 消息内容设置
        inMap.put(-30456, dataPackage);

        CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_SET_LETTER, inMap, new TextToastCallback(this));
    }

    /**
     * 撤回消息
     *
     * @param message
     */
    public void sendRecall(ChatCommonData message) {
        // Recall goes out as Msg_ReSend with itemKey under -30461 rather than -32750;
        // RecallCallback toasts every result code.
        CytanixMap inMap = new CytanixMap();
        // 撤回消息，消息itemKey
        inMap.put(-30461, message.itemKey);
        // 撤回消息，消息的归属会话ID
        inMap.put(290, message.extraLongD5);
        // 撤回消息，消息所归属的帐号
        inMap.put(-30453, message.ownerAccountE);

        CytanixApp.getEngineLoader().submit(0, InsMsg.Msg_ReSend, inMap, new RecallCallback(this));
    }

    /**
     * 更新消息
     *
     * @param message
     * @param flags
     */
    public void sendMessageFlag(ChatCommonData message, int flags) {
        // Same layout as sendMessageAttribute, setting field 7 to flags.
        CytanixMap inMap = new CytanixMap();

        inMap.put(777, message.ownerAccountE);
        inMap.put(-32750, message.itemKey);
        inMap.put(17, message.extraLongD5);
        inMap.put(660, message.extraType);

        CytanixMap cytanixMap = new CytanixMap();
        cytanixMap.put(7, flags);
        inMap.put(-30456, cytanixMap); 
        inMap.put(-30457, new short[] { 7 });

        CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_Update, inMap, new ChatUpdateCallbackAlt(this, message));
    }

    /**
     * 上传完整录像
     *
     * @param labels
     * @param agentCode
     * @param destCode
     */
    public void sendVideo(AlbumLabels labels, long agentCode, long destCode) {

        // Only the thumbnail is loaded; the bounds-only decode gives opts the size used below.
        byte[] originalPic = FileUtil.getBytes(labels.thumbPath);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapUtil.getBitmap(labels.thumbPath, opts);
        
        // The duration is stored below divided by 1000 with integer division, e.g. 12,345 becomes
        // 12.
        int videoLenth = VideoPlayActivity.getVideoDuration(labels.filePath);

        CytanixMap inMap = new CytanixMap();
        inMap.put(290, agentCode);
        inMap.put(-30446, destCode);
        inMap.put(-30445, 32L);
        inMap.put(-30462, System.currentTimeMillis() * 1000);

        inMap.put(-30464, 3L);
        inMap.put(-30463, 3L);

        inMap.put(264, originalPic);

        inMap.put(-31217, labels.md5);

        int width = opts.outWidth / 10;
        int height = opts.outHeight / 10;
        if (width > 255) {
            width = 30;
        }
        if (height > 255) {
            height = 30;
        }

        inMap.put(743, width);
        inMap.put(744, height);

        // 视频时长/1000
        inMap.put(753, videoLenth/1000);
        inMap.put(710, FileUtil.getFileSize(labels.filePath));

        CytanixApp.getEngineLoader().submit(0, InsMsg.MSG_SET_LETTER, inMap, new NonZeroErrorCallback(this));

    }

    /**
     * Sets field 52 to grade via BaseApp's loader; on a zero result MessageGradeCallback copies
     * grade into readState and broadcasts.
     */
    public void sendMessageCount(ChatCommonData message, int grade) {
        CytanixMap inMap = new CytanixMap();

        inMap.put(777, message.ownerAccountE);
        inMap.put(-32750, message.itemKey);
        inMap.put(17, message.extraLongD5);
        inMap.put(660, message.extraType);

        CytanixMap cytanixMap = new CytanixMap();
        cytanixMap.put(52, grade);
        inMap.put(-30456, cytanixMap);
        inMap.put(-30457, new short[] { 52 });

        BaseApp.getEngineLoader().submit(0, InsMsg.MSG_Update, inMap, new MessageGradeCallback(this, message, grade));
    }

    /**
     * Sets field -30438, which fits a short, to state; on a zero result MessageStateCallback
     * copies it into status and broadcasts.
     */
    public void sendMessageState(ChatCommonData message, int state) {
        CytanixMap inMap = new CytanixMap();

        inMap.put(777, message.ownerAccountE);
        inMap.put(-32750, message.itemKey);
        inMap.put(17, message.extraLongD5);
        inMap.put(660, message.extraType);

        CytanixMap cytanixMap = new CytanixMap();
        cytanixMap.put(-30438, state);
        inMap.put(-30456, cytanixMap);
        inMap.put(-30457, new short[] { -30438 });

        BaseApp.getEngineLoader().submit(0, InsMsg.MSG_Update, inMap, new MessageStateCallback(this, message, state));
    }

}
