package com.cytanix.app.letter.text;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.face.ExpressionUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.item.SystemNoticeAdapter;
import com.cytanix.app.letter.data.LetterMessage;
import com.cytanix.heshan.jingwu.app.R;

public class LetterTextFormatter {
	
	/**
	 *  设置聊天消息内容
	 *  
	 *  @param v
	 *  @param msg
	 *  @param title 发送者的title
	 */
	public static void setMessageText(TextView v, LetterMessage msg, CytanixString title) {
		// Branch order matters: the first flag that matches wins, so a message with mediaFlag 1
		// shows as media even if atFlag or whisperFlag is also 1.
		if(msg.modelType == 100L) {													// 基础类型消息
			if(msg.basicType == 32L) {												// 聊天 
				if(msg.mediaFlag == 1L) {											// 多媒体
					StringBuffer sb = new StringBuffer();
					
					switch(msg.mediaType) {
					case 1:
						sb.append("[图片]");
						break;
					case 2:
						sb.append("[音频]");
						break;
					case 3:
						sb.append("[视频]");
						break;
					case 5:
						sb.append("[文件]");
						break;
					default:
						sb.append("[多媒体]");
						break;
					}
					
					StringBuilder builder = new StringBuilder(); 
					// Messages sent by the current account get no sender prefix, only the media
					// tag.
					if(msg.chatCode == BaseApp.getApplication().getAccountCode()) {	// 自己
						builder.append("");
					} else {														// 对方
						builder.append(title).append(":");
					}
					builder.append(sb.toString());
					
					v.setText(builder.toString());
				} else if(msg.atFlag == 1) {
					// If atFlag is 1 but the list is null or empty, setText is never called and
					// the view keeps its existing text.
					if(msg.atList != null && msg.atList.size() > 0) {
						// Slot 0 holds the sender's title and slot i+1 holds the name for atList
						// entry i, so both loops below read titles[i+1].
						CytanixString[] titles = new CytanixString[msg.atList.size()+1];
						titles[0] = title;
						boolean isIAt = false;
						long code = msg.chatCode;
						// 先生成所有涉及人员昵称组
						for(int i = 0, len = msg.atList.size(); i < len; i++) {
							CytanixMap map = msg.atList.get(i);
							
							// isIAt becomes true if any entry's key 48 equals the current account,
							// and it controls which of the two outputs is used.
							long acct = map.getLong(48);
							if(acct == BaseApp.getApplication().getAccountCode()) {
								isIAt = true;
							}
							// In a chat whose code has type 5, names come from the member lookup
							// for that chat; otherwise the plain account name is used.
							if(CodeUtil.getType(code) == 5) {
								titles[i+1] = CytanixApp.getInfoLoader().getMemberName(code, acct);
							} else {
								titles[i+1] = CytanixApp.getInfoLoader().getName(acct);
							}
							
						}
						// 根据列表生成内容
						String content = msg.content;
						
						for(int i = 0, len = msg.atList.size(); i < len; i++) {
							CytanixMap map = msg.atList.get(i);
							String opt = map.getString(718) == null ? "" : map.getString(718);
							// Each entry appends a backspace-wrapped mention plus its key-718
							// text, with null treated as empty. For example, content "hi" with
							// entries A (text "x") and B (no text) gives "hi\b@A\bx\b@B\b".
							content += "\b@" + titles[i+1] + "\b" + opt;
						}
						if(isIAt) {
							// The prefix is placed first, so the span's start offset 0 lines up
							// with it.
							SpannableString string = new SpannableString("[有人@我]" + title + "\b:\b" + content);
							int resolve = BaseApp.getApplication().getResources().getColor(R.color.common_orange_color);
							// Only the prefix is coloured: the span runs from 0 to the prefix
							// length. Exclusive-exclusive means text inserted at either edge does
							// not take the colour.
							string.setSpan(new ForegroundColorSpan(resolve), 0, "[有人@我]".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							v.setText(string);
						} else {
							v.setText(title + ":" + content);
						}
					}
				} else if(msg.whisperFlag == 1) {
					long acct = msg.whisperTarget;
					CytanixString chatTitle;
					// The name of the whisper target follows the same type-5 rule as mentions, but
					// uses whisperTarget rather than a list entry.
					if(CodeUtil.getType(msg.chatCode) == 5) {
						chatTitle = CytanixApp.getInfoLoader().getMemberName(msg.chatCode, acct);
					} else {
						chatTitle = CytanixApp.getInfoLoader().getName(acct);
					}
					
					// When the current account is the whisper target, the highlighted prefix is
					// shown. Otherwise the target's name is shown inline after the sender.
					if(acct == BaseApp.getApplication().getAccountCode()) {		// 自己
						SpannableString string = new SpannableString("[有人悄悄@我]" + title + "\b:\b" + msg.content);
						int resolve = BaseApp.getApplication().getResources().getColor(R.color.common_orange_color);
						string.setSpan(new ForegroundColorSpan(resolve), 0, "[有人悄悄@我]".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						v.setText(string);
					} else {														// 对方
						v.setText(title + ":" + "悄悄@" + chatTitle + "\b" + msg.content);
					}
				} else if(msg.plainTextFlag == 1) {
					v.setText(msg.content);
				} else {															// 普通文本
					CharSequence content = ExpressionUtil.getExpressionText(msg.content, 1.0F);
					StringBuilder builder = new StringBuilder(); 
					// The same rule applies here: the sender prefix is added only when chatCode is
					// not the current account.
					if(msg.chatCode == BaseApp.getApplication().getAccountCode()) {	// 自己
						builder.append("").append(content);
					} else {														// 对方
						builder.append(title).append(":").append(content);
					}
					
					v.setText(builder.toString());
				}
			} else if(msg.basicType == 33L) {										// 地理位置
				v.setText(title + ":" + "[位置]");
			} else if(msg.basicType == 34L) {										// 链接消息
				StringBuilder builder = new StringBuilder(); 
				// A link from the current account shows only the tag. Other basic types below
				// always prefix the title.
				if(msg.chatCode == BaseApp.getApplication().getAccountCode()) {		// 自己
					builder.append("[链接]");
				} else {															// 对方
					builder.append(title).append(":").append("[链接]");
				}
				v.setText(builder.toString());
			} else if (msg.basicType == 35L) {										// 动画表情
				v.setText(title + ":" + "[动画表情]");
			} else if(msg.basicType == 38L) {										// 名片消息
				v.setText(title + ":[名片]");
			} else if (msg.basicType == 2L) {
				if (msg.recallerCode == BaseApp.getApplication().getAccountCode()) {
					v.setText("您撤回了一条消息");
				} else {
					v.setText(String.format("%1s撤回了一条消息", CytanixApp.getInfoLoader().getName(msg.recallerCode)));
				}
			}
		} else if(msg.basicType == 0L && msg.modelType == 0L) {
			v.setText("");
		} else {
			v.setText(SystemNoticeAdapter.getNoticeText(msg.chatData, msg.chatCode));
		}
	}

    /**
     * 根据当前promark中的数据生成友情提示的String
     * @param msg
     * @return
     */
    public static String getFriendText(LetterMessage msg) {
        // An unlisted letterType returns the empty string here, and the same holds in every
        // builder below except getNoticeText.
        String text = "";
        switch (msg.displayType) {
            case 1:
                text = CytanixApp.getInfoLoader().getName(msg.chatData.accountCode) + " " + "请求添加好友";
                break;
            case 2:
                text = "好友请求反馈";
                break;
            case 4:
                text = CytanixApp.getInfoLoader().getName(msg.chatData.accountCode) + " " + "回复您的好友请求";
                break;
            case 5:
                text = "您的鱼章赠送失败";
                break;
            case 8:
                text = "您的鱼符赠送失败";
                break;
        }
        return text;
    }
    /**
     * 根据当前promark中的数据生成群众提示的String
     * @param msg
     * @return
     */
    public static String getGroupText(LetterMessage msg) {
        String text = "";
        switch (msg.displayType) {
            case 21:
            	text = CytanixApp.getInfoLoader().getName(msg.chatData.accountCode) + " " + "申请加入 "+ CytanixApp.getInfoLoader().getName(msg.chatData.groupCode);
            	break;
            case 22:
            	// An empty groupName falls back to a name lookup on sourceCode, which here stands
            	// for the group.
            	text = TextUtils.isEmpty(msg.chatData.roomName) ? (CytanixApp.getInfoLoader().getName(msg.chatData.operatorCode) + " 邀请您加入 "+ CytanixApp.getInfoLoader().getName(msg.chatData.accountCode)) : (CytanixApp.getInfoLoader().getName(msg.chatData.operatorCode) + " 邀请您加入 "+ msg.chatData.roomName);
            	break;
            case 23:
            	text = TextUtils.isEmpty(msg.chatData.roomName) ? (CytanixApp.getInfoLoader().getName(msg.chatData.accountCode) + " 已被群主解散") : (msg.chatData.roomName + " 已被群主解散");
            	break;
            case 24:
            	text = TextUtils.isEmpty(msg.chatData.roomName) ? ("您主动退出了 "+ CytanixApp.getInfoLoader().getName(msg.chatData.accountCode)) : ("您主动退出了 "+ msg.chatData.roomName);
            	break;
            case 25:
            	// This fallback looks up targetCode, unlike the neighbouring cases, which use
            	// sourceCode.
            	text = TextUtils.isEmpty(msg.chatData.roomName) ? ("您被请出了 "+ CytanixApp.getInfoLoader().getName(msg.chatData.targetCode)) : ("您被请出了 "+ msg.chatData.roomName);
            	break;
            case 26:
            	text = "加入群失败";
            	break;
        }
        return text;
    }
	
    public static String getNestText(LetterMessage msg) {
    	String text = "";
    	switch (msg.displayType) {
    	case 64:
    		text = "恭喜您，已成功领养鱼崽";
    		break;
    	case 63:
    		text = "您的鱼崽已提前下架，请查看详情";
    		break;
    	case 66:
    		text = "恭喜您，您的鱼崽已养成";
    		break;
    	case 69:
    		text = "您的鱼崽已过期，请查看详情";
    		break;
    	case 68:
    		text = "您的鱼崽快到期了，请查看详情";
    		break;
    	case 70:
    		text = CytanixApp.getInfoLoader().getName(msg.operatorCode) + " 抚摸了您的鱼崽" + msg.fishWeight + "g";
    		break;
    	case 67:
    		text = "您的订单" + msg.orderNumber + "已发货，请查看详情";
    		break;
    	}
    	return text;
    }
    
    /**
     * 根据当前promark中的数据生成游戏游鱼网的String
     * @param msg
     * @return
     */
    public static String getGameResultText(LetterMessage msg) {
        String text = "";
        switch (msg.displayType) {
            case 51:
            	text = "您有鱼网消息，请及时查看";
                break;
            case 52:
            	text = "占座成功";
                break;
            case 53:
            	text = "您打败对手，占座赢了";
                break;
            case 54:
            	text = "您被对手打败，占座输了";
                break;
            case 55:
            	text = "您跟对手实力相当，占座平手";
                break;
            case 56:
            	text = "您在座位上被挤走了";
                break;
            case 57:
            	text = "鱼儿已经上钩了，快去收鱼吧";
                break;
            case 59:
            	text = "查看您的十三水游戏结果";
            	break;
        }
        return text;
    }
    
    /**
     * 根据当前promark中的数据生成工作圈的String
     * @param msg
     * @return
     */
    public static String getWorkText(LetterMessage msg) {
        String text = "";
        
        // These values are computed before the switch for every letterType, so msg.chatData is read
        // even for cases that never use them.
        String date = DateUtil.getDetailDate(msg.chatData.punchTime);
        long company = msg.chatData.companyCode;
        CytanixString employeeName = CytanixApp.getInfoLoader().getWorkEmployeeName(company, msg.chatData.accountCode);
        String stock = CytanixApp.getInstance().getEntityIssuer().companyLabel;
        
        switch (msg.displayType) {
            case 41:
            	// A non-empty key-256 string in extraInfo takes precedence over the looked-up
            	// employee name. Cases 49 and 54 use the identical rule.
            	text = TextUtils.isEmpty(msg.extraInfo.getString(256)) ? (employeeName + "申请加入 " + CytanixApp.getInfoLoader().getWorkCompanyName(msg.chatData.companyCode)) : (msg.extraInfo.getString(256) + "申请加入 " + CytanixApp.getInfoLoader().getWorkCompanyName(msg.chatData.companyCode));
                break;
            case 42:
            	text = employeeName + " 同意您加入 " + CytanixApp.getInfoLoader().getWorkCompanyName(msg.chatData.companyCode);
                break;
            case 43:
            	// When the current account is the source, the company name is looked up by
            	// companyCode. Otherwise both the inviter and the company are looked up by
            	// sourceCode.
            	text = (BaseApp.getApplication().getAccountCode() == msg.chatData.accountCode ? "您创建了 " + CytanixApp.getInfoLoader().getWorkCompanyName(msg.chatData.companyCode) + " " + stock : (CytanixApp.getInfoLoader().getWorkEmployeeName(msg.chatData.accountCode, msg.chatData.employeeCode) + " 邀请您加入了 " + CytanixApp.getInfoLoader().getWorkCompanyName(msg.chatData.accountCode) + " " + stock) );
                break;
            case 44:
            	text = "退出了 " + CytanixApp.getInfoLoader().getWorkCompanyName(msg.chatData.accountCode) + " " + stock;
                break;
            case 45:
            	// Disbanding reads "you disbanded" only for the source account. Everyone else sees
            	// the passive form.
            	text = (BaseApp.getApplication().getAccountCode() == msg.chatData.accountCode ? "您解散了 " + CytanixApp.getInfoLoader().getWorkCompanyName(msg.chatData.accountCode) + " " + stock : (CytanixApp.getInfoLoader().getWorkCompanyName(msg.chatData.accountCode) + " " + stock + "已被解散"));
                break;
            case 46:
            	text = "您在 " + CytanixApp.getInfoLoader().getWorkCompanyName(msg.chatData.accountCode) + " 的职位有变动";
                break;
            case 47:
            	text = employeeName + " 留意了您" + date + "的打卡";
                break;
            case 48:
            	text = employeeName + " 标记您" + date + "的打卡为迟到";
                break;
            case 49:
            	text = TextUtils.isEmpty(msg.extraInfo.getString(256)) ? (employeeName + "申请加入 " + CytanixApp.getInfoLoader().getWorkCompanyName(msg.chatData.companyCode)) : (msg.extraInfo.getString(256) + "申请加入 " + CytanixApp.getInfoLoader().getWorkCompanyName(msg.chatData.companyCode));
                break;
            case 50:
            	text = CytanixApp.getInfoLoader().getWorkCompanyName(msg.chatData.accountCode) + " " + stock + "已被解散";
            	break;
            case 51:
            	text = employeeName + " 申请领取任务";
            	break;
            case 52:
            	text = "您有被提级的" + CytanixApp.getInstance().getEntityIssuer().upgradeLabel;
            	break;
            case 53:
            	text = "您被投了超级票";
            	break;
            case 54:
            	text = TextUtils.isEmpty(msg.extraInfo.getString(256)) ? (employeeName + "申请加入 " + CytanixApp.getInfoLoader().getWorkCompanyName(msg.chatData.companyCode)) : (msg.extraInfo.getString(256) + "申请加入 " + CytanixApp.getInfoLoader().getWorkCompanyName(msg.chatData.companyCode));
            	break;
            case 55:
            	text = "同意您领取任务";
            	break;
        }
        return text;
    }
    
    /**
     * 根据当前promark中的数据生成打招呼的String
     * @param msg
     * @return
     */
	public static String getGreetingText(LetterMessage msg) {
		String text = "";
		switch (msg.chatData.msgType) {
		case 33:
			text = CytanixApp.getInfoLoader().getName(msg.chatData.accountCode) + "跟您打招呼";
			break;
		case 34:
			text = CytanixApp.getInfoLoader().getName(msg.chatData.accountCode) + "已领取您送的鱼";
			break;
		case 35:
			text = "您有新的牌局结果";
			break;
		case 50:
			text = "蓝牙卡刷一刷消息";
			break;
		}
		return text;
	}
	
	/**
	 * 根据当前promark中的数据生成系统通知的String
	 * @param msg
	 * @return
	 */
	public static String getNoticeText(LetterMessage msg) {
		String text = "";
		switch (msg.displayType) {
		case 89:
			text = "回收鱼";
			break;
		case 90:
			text = "投放的鱼都被捞了";
			break;
		case 91:
			text = "商家营业执照审核结果";
			break;
		case 92:
			text = "赠送给好友的银鱼，由于对方7天未领取，已退回到您的账户";
			break;
		case 93:
			text = "您账户上的个人银鱼30天未流通，回退给商家";
			break;
		case 88:
			text = "股票抽奖提醒";
			break;
		// Unlike the other builders, unknown types show the server-supplied noticeText rather than
		// an empty string.
		default:
			text = msg.chatData.content;
			break;
		}
		return text;
	}
	
	/**
	 * 根据当前promark中的数据生成游戏的String
	 * @param msg
	 * @return
	 */
	public static String getGameInviteText(LetterMessage msg) {
		String text = "";
		// The name is resolved up front for every type, though only cases 105 and 106 use it.
		CytanixString name = CytanixApp.getInfoLoader().getName(msg.chatData.accountCode);
		switch (msg.displayType) {
		case 101:
			text = "您获得了一次参与游戏的机会";
			break;
		case 102:
			text = "您今天获得了食客奖励，快去查看";
			break;
		case 104:
			text = "您有新的保释结果，快去查看";
			break;
		case 105:
			text = name + " " + "跟您打招呼";
			break;
		case 106:
			text = name + " " + "接受了您的打招呼，快开始对话吧！";
			break;
		}
		return text;
	}
	
	
	public static String getInviteReplyText(LetterMessage msg) {
		String text = "";
		// The name comes from guestCode, not sourceCode.
		CytanixString name = CytanixApp.getInfoLoader().getName(msg.chatData.guestCode);
		switch (msg.displayType) {
		case 121:
			text = name + "跟您打招呼";
			break;
		case 122:
			text = name + "回馈您一条贵宾鱼";
			break;
		}
		return text;
	}
	
    public static String getPurchaseText(LetterMessage msg) {
        String text = "";
        switch (msg.displayType) {
        case 71:
            // Within type 71, purchaseKind picks the item name, and unknown kinds use the generic
            // label while still including the count.
            switch (msg.purchaseKind) {
            case 1:
                text += "您已成功购买贝壳" + msg.purchaseCount + "个";
                break;
            case 2:
                text += "您已成功购买海星" + msg.purchaseCount + "个";
                break;
            case 3:
                text += "您已成功购买月亮" + msg.purchaseCount + "个";
                break;
            case 4:
                text += "您已成功购买太阳" + msg.purchaseCount + "个";
                break;
            case 5:
                text += "您已成功购买星星" + msg.purchaseCount + "个";
                break;
            case 6:
                text += "您已成功购买银河" + msg.purchaseCount + "个";
                break;
            case 7:
                text += "您已成功购买鱼帝" + msg.purchaseCount + "个";
                break;
            default:
                text += "您已成功购买鱼章" + msg.purchaseCount + "个";
                break;
            }
            break;
        case 72:
            switch (msg.purchaseKind) {
            case 1:
                text += "您已成功购买鱼缘符" + msg.purchaseCount + "个";
                break;
            case 2:
                text += "您已成功购买鱼邻符" + msg.purchaseCount + "个";
                break;
            case 3:
                text += "您已成功购买鱼伴符" + msg.purchaseCount + "个";
                break;
            case 4:
                text += "您已成功购买鱼亲符" + msg.purchaseCount + "个";
                break;
            default:
            	text += "您已成功购买鱼符" + msg.purchaseCount + "个";
                break;
            }
            break;
        case 73:
        	text += "您已成功购买鱼鳞" + msg.purchaseCount + "组";
        	break;
        case 74:
            switch (msg.purchaseLevel) {
            case 1:
                text += "您已成功购买一级竿" + msg.purchaseCount + "根";
                break;
            case 2:
                text += "您已成功购买二级竿" + msg.purchaseCount + "根";
                break;
            case 3:
                text += "您已成功购买三级竿" + msg.purchaseCount + "根";
                break;
            case 4:
                text += "您已成功购买四级竿" + msg.purchaseCount + "根";
                break;
            case 5:
                text += "您已成功购买星魂竿" + msg.purchaseCount + "根";
                break;
            case 6:
                text += "您已成功购买碧落竿" + msg.purchaseCount + "根";
                break;
            case 7:
                text += "您已成功购买月璃竿" + msg.purchaseCount + "根";
                break;
            case 8:
                text += "您已成功购买日煞竿" + msg.purchaseCount + "根";
                break;
            default:
                // Unknown rod levels show the generic label without purchaseCount. Case 545 for
                // nets does the same.
                text += "您已成功购买鱼竿";
                break;
            }
            break;
        case 75:
            switch (msg.purchaseLevel) {
            case 1:
                text += "您已成功购买一级网" + msg.purchaseCount + "张";
                break;
            case 2:
                text += "您已成功购买二级网" + msg.purchaseCount + "张";
                break;
            case 3:
                text += "您已成功购买三级网" + msg.purchaseCount + "张";
                break;
            case 4:
                text += "您已成功购买四级网" + msg.purchaseCount + "张";
                break;
            case 5:
                text += "您已成功购买五级网" + msg.purchaseCount + "张";
                break;
            default:
                text += "您已成功购买鱼网";
                break;
            }
            break;
        case 76:
            // fishWeight is printed as-is with a "g" suffix, so a weight of 500 reads "500g".
            text += "您为此商户充鱼 " + msg.fishWeight + "g ,已成功到账";
            break;
        case 77:
            text += "您已成功购买金鳞鱼" + msg.fishWeight + "g";
            break;
        }
        return text;
    }
	
}
