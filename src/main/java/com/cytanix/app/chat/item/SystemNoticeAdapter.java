/*
 * Builds the list row for centered system notices in a chat and turns a message record into that
 * notice's text. createView reuses or inflates a row and fetches the message for the position from
 * the controller's top bar. It then shows or hides the time label, sets the body from
 * getNoticeText and attaches a click listener. getNoticeText picks a category builder from
 * extraLongD2, and each builder branches again on msgType and resolves account codes to display
 * names through the app's InfoLoader. Builders return null for types they do not handle, and
 * getNoticeText returns null when no category matches.
 */
package com.cytanix.app.chat.item;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cytanix.nemo.logic.base.PlayerRecord;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.DataUtil;
import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.InfoLoader;
import cn.cytanix.nemo.util.constant.AttributeConstant;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.ChatContext;
import com.cytanix.app.chat.face.fish.FishFacePanel;
import com.cytanix.app.chat.layout.AppItemLayout;
import com.cytanix.app.chat.layout.BaseItemLayout;
import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.heshan.jingwu.app.R;

/**
 * Row factory for notice items. The text builders are public static, so other code can call
 * getNoticeText without an adapter instance.
 */
public class SystemNoticeAdapter extends AppItemLayout {

	/**
	 * The holder map and mineHolder index go to the superclass unchanged.
	 */
	public SystemNoticeAdapter(ChatContext context, SparseArray<BaseItemLayout> holders, int mineHolder) {
		super(context, holders, mineHolder);
	}
	
	@Override
	public View createView(int position, View view, ViewGroup parent, int current) {
		TextHolder holder = null;
		// The holder is looked up under the layout resource id as the tag key. A recycled view
		// inflated for another row type carries no such tag, so it is replaced instead of being
		// cast to the wrong holder class.
		if(view != null && view.getTag(R.layout.listitem_chat_system_center) != null) {
			holder = (TextHolder)view.getTag(R.layout.listitem_chat_system_center);
		} else {
			holder = new TextHolder(this);
			view = View.inflate(context, R.layout.listitem_chat_system_center, null);
			holder.titleTv = (TextView)view.findViewById(R.id.chat_time_tv);
			holder.contentTv = (TextView)view.findViewById(R.id.chat_system_center_notice_tv);
			// Storing the holder under the same key lets the next bind of this view skip inflation
			// and findViewById.
			view.setTag(R.layout.listitem_chat_system_center, holder);
		}
		// The message is read by list position. bindTime reads data.enabled directly, so a message
		// must exist for every position shown.
		ChatCommonData data = chatController.getTopBar().getMessage(position);
		bindTime(data, holder);
		// The chat's msgId is the chatCode that the builders use for member-name lookups. When the
		// builder returns null, TextView shows empty text.
		holder.contentTv.setText(getNoticeText(data, chatController.getChatParam().msgId));
		// The listener is rebuilt on every bind, so a recycled row never keeps the previous
		// message's click target.
		bindClick(holder.contentTv, data);
		return view;
	}
	
	/**
	 * 绑定动作<br>
	 */
	private void bindClick(TextView textView, ChatCommonData data) {
		textView.setOnClickListener(new MessageClickListener(this, data));
	}
	
	/**
	 * When enabled is false the label is GONE, so it takes no space; otherwise it shows
	 * chatDateText.
	 */
	private void bindTime(ChatCommonData data, TextHolder holder) {
		if(data.enabled) {
			holder.titleTv.setVisibility(View.VISIBLE);
			holder.titleTv.setText(data.chatDateText);
		} else {
			holder.titleTv.setVisibility(View.GONE);
		}
	}

	/**
	 * Dispatches on the long extraLongD2 cast to int, which keeps only the low 32 bits; for
	 * example, 4294967312 (2^32 + 16) routes to case 16. Case 100 with a msgType other than 2
	 * breaks out of the switch and returns null.
	 */
	public static CharSequence getNoticeText(ChatCommonData data, long chatCode) {
		switch ((int)data.extraLongD2) {
		case 16:
			return getFishSendText(data, chatCode);
		case 10:
			return getHugText(data, chatCode);
		case 1:
			return getSealText(data, chatCode);
		case 2:
			return getRoundText(data, chatCode);
		case 200:
			return getGroupEventText(data, chatCode);
		case 100:
			if(data.msgType == 2) {
				// The current account sees a first-person recall text; others see the sender's
				// name. The "%1s" spec has minimum width 1, so a non-empty name prints unchanged
				// and an empty one prints as a single space.
				return (data.accountCode == BaseApp.getApplication().getAccountCode()) 
						? "您撤回了一条消息" 
						: String.format("%1s撤回了一条消息", CytanixApp.getInfoLoader().getName(data.accountCode));
			}
			break;
		case 202:
			return getTicketGiftText(data, chatCode);
		case 18:
			return getScoreText(data, chatCode);
		case 6:
			return getFishPondText(data);
		case 26: 
			return getTrackText(data, chatCode);
		case 12: 
			return getEmptyText(data, chatCode);
		case 29: 
			return getRaceText(data, chatCode);
		}
		return null;
	}
	
	/**
	 * The pond owner is extraLongA4. The "is this me" test compares the current account with
	 * extraLongA6 for types 33–36, with extraLongA7 for 37 and with accountCode for 38. Unknown
	 * types fall to the generic bracketed label.
	 */
	private static CharSequence getFishPondText(ChatCommonData data) {
		CytanixString name = CytanixApp.getInfoLoader().getName(data.extraLongA4);
		CharSequence msg;
		switch (data.msgType) {
		// Types 33 and 34 share the success text, and 35 and 36 share the failure text that
		// follows.
		case 33:
		case 34:
			if (CytanixApp.getInstance().getAccountCode() == data.extraLongA6) {
				msg = "我在" + name + "的鱼塘抢座成功";
			} else {
				msg = CytanixApp.getInfoLoader().getName(data.accountCode) + "在" + name + "的鱼塘抢座成功";
			}
			break;
		case 35:
		case 36:
			if (CytanixApp.getInstance().getAccountCode() == data.extraLongA6) {
				msg = "我在" + name + "的鱼塘抢座失败";
			} else {
				msg = CytanixApp.getInfoLoader().getName(data.accountCode) + "在" + name + "的鱼塘抢座失败";
			}
			break;
		case 37:
			if (CytanixApp.getInstance().getAccountCode() == data.extraLongA7) {
				String panTing =  "[" + "座位被占" +"]";
				SpannableString string = new SpannableString(panTing);
				int color = BaseApp.getApplication().getResources().getColor(R.color.common_orange_color);
				// The orange span covers the whole label, from 0 to its length.
				// EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored.
				string.setSpan(new ForegroundColorSpan(color), 0, panTing.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				msg = string;
			} else {
				msg = CytanixApp.getInfoLoader().getName(data.extraLongA7) + "在" + name + "的鱼塘被挤走了";
			}
			break;

		case 38:
			if (CytanixApp.getInstance().getAccountCode() == data.accountCode) {
				String panTing = "[" + "有鱼上钩" + "]";
				SpannableString string = new SpannableString(panTing);
				int color = BaseApp.getApplication().getResources().getColor(R.color.common_orange_color);
				string.setSpan(new ForegroundColorSpan(color), 0, panTing.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				msg = string;
			} else {
				// A non-self 38 shows the same generic label as the default case.
				msg = "[" + "钓鱼消息" + "]";
			}
			break;

		default:
			msg = "[" + "钓鱼消息" + "]";
			break;
		}
		return msg;
	}
	
	/**
	 * Types 36 and 41 treat balanceRecord.expireTime and balanceRecord.ownerId as two member codes
	 * and resolve both within this chat. Types 35 and 40 produce identical text. Any other msgType
	 * returns null.
	 */
	public static String getRoundText(ChatCommonData data, long chatCode) {
		String text = null;
		InfoLoader loader = CytanixApp.getInfoLoader();
		if(data.msgType == 36) {//加入牌局
			CytanixString name1 = loader.getMemberName(chatCode, data.balanceRecord.expireTime);
			CytanixString name2 = loader.getMemberName(chatCode, data.balanceRecord.ownerId);
			text = name1 + "加入" + name2 + "的牌局";
		} else if(data.msgType == 41) {//结束牌局
			CytanixString name1 = loader.getMemberName(chatCode, data.balanceRecord.expireTime);
			CytanixString name2 = loader.getMemberName(chatCode, data.balanceRecord.ownerId);
			// When both codes are equal, a single-name phrasing is used. For example, with
			// expireTime and ownerId both 7, only name1 appears.
			if(data.balanceRecord.ownerId == data.balanceRecord.expireTime) {
				text = name1 + "结束牌局";
			} else {
				text = name1 + "结束了" + name2 + "的牌局";
			}
		} else if(data.msgType == 35) {//开始新牌局
			// The rank is concatenated as a number; for example, rank 3 gives "…的第3局牌开始".
			text = loader.getMemberName(chatCode, data.accountCode) + "的第" + data.balanceRecord.rank + "局牌开始";
		} else if(data.msgType == 40) {//开始新牌局
			text = loader.getMemberName(chatCode, data.accountCode) + "的第" + data.balanceRecord.rank + "局牌开始";
		}  else if(data.msgType == 39) {//牌局结束
			text = loader.getMemberName(chatCode, data.accountCode) + "的牌局结束";
		}  else if(data.msgType == 42) {//牌局结束
			// This branch uses styleConfig.total, not balanceRecord.rank as 35 and 40
			// do.
			text = loader.getMemberName(chatCode, data.accountCode) + "的第" + data.styleConfig.total + "局牌已结束";
		} 
		return text;
	}
	
	/**
	 * Always returns the same fixed label; neither argument is read.
	 */
	public static String getTrackText(ChatCommonData data, long chatCode) {
		return "[轨迹]";
	}
	
	/**
	 * Types 65 and 66 yield an empty string, and every other type yields null. Both render as
	 * empty text in createView, but a caller can tell them apart.
	 */
	public static String getEmptyText(ChatCommonData data, long chatCode) {
		if(data.msgType == 65 || data.msgType == 66) {
			return "";
		}
		return null;
	}
	
	public static String getRaceText(ChatCommonData data, long chatCode) {
		return "[龙舟比赛]";
	}
	
	/**
	 * Only type 33 with a non-empty byte payload is handled. The payload is loaded into a
	 * PlayerRecord, and its time field is passed to getName as the account code of the giver.
	 */
	public static String getTicketGiftText(ChatCommonData data, long chatCode) {
		if(data.msgType == 33 && data.byteArrayD != null && data.byteArrayD.length > 0) {
			PlayerRecord record = new PlayerRecord();
			record.setData(data.byteArrayD);
			return CytanixApp.getInfoLoader().getName(record.time) + "赠送鱼票到群";
		}
		return null;
	}
	
	/**
	 * Type 46 branches on groupKey: 1 is a completion reward, 2 is a list of failed checks, and
	 * anything else is a plain reward. Type 47 is a plain gain with an optional extraStringF
	 * before the points. Other types return null.
	 */
	public static String getScoreText(ChatCommonData data, long chatCode) {
		if(data.msgType == 46) {
			CytanixString member = CytanixApp.getInfoLoader().getMemberName(chatCode, data.extraCodeA);
			if(data.groupKey == 1) {
				if(DataUtil.isEmpty(data.extraStringF)) {
					// Strings here embed literal backspace (\b) characters around separators, the
					// same way as elsewhere in this file.
					return member + "完成轨迹\b,\b奖励" + data.joinedCount + "分";
				} else {
					return member + "完成轨迹\b,\b奖励" + data.extraStringF + data.joinedCount + "分";
				}
			} else if(data.groupKey == 2) {
				String text = member + "的任务轨迹";
				// Despite its name, complete only records whether a failure part has already been
				// appended, so later parts are prefixed with "\b/\b". For example, extraIntF=0,
				// extraIntB=1, extraIntA=1 and extraIntG=0 give "…任务轨迹未经过起点\b/\b时间未达标\b,\b任务失败".
				boolean complete = false;
				if(data.extraIntF != 1) {//未过起点
					text += "未经过起点";
					complete = true;
				}
				if(data.extraIntB != 1) {//未过终点
					if(complete) {
						text += "\b/\b未经过终点";
					} else {
						text += "未经过终点";
					}
					complete = true;
				}
				// extraIntA not equal to 1 reports speed. If extraIntG and extraIntC are both 1,
				// speed alone is reported; otherwise speed and time are reported together.
				if(data.extraIntA != 1) {
					if(data.extraIntG == 1 && data.extraIntC == 1) {
						if(complete) {
							text += "\b/\b行驶速度未达标";
						} else {
							text += "行驶速度未达标";
						}
					} else {
						if(complete) {
							text += "\b/\b行驶速度\b/\b时间未达标";
						} else {
							text += "行驶速度\b/\b时间未达标";
						}
					}
				} else {
					// When speed passed, time is reported only if extraIntG or extraIntC differs
					// from 1. If every flag is 1, the text is just the prefix plus the failure
					// suffix.
					if(data.extraIntG != 1 || data.extraIntC != 1) {
						if(complete) {
							text += "\b/\b时间未达标";
						} else {
							text += "时间未达标";
						}
					}
				}
				text += "\b,\b任务失败";
				return text;
			} else {
				return member + "获得奖励分数" + data.joinedCount + "分";
			}
		} else if(data.msgType == 47) {
			CytanixString member = CytanixApp.getInfoLoader().getMemberName(chatCode, data.extraCodeA);
			if(DataUtil.isEmpty(data.extraStringF)) {
				return member + "获得" + data.joinedCount + "分";
			} else {
				return member + "获得" + data.extraStringF + "\b+" + data.joinedCount + "分";
			}
		}
		return null;
	}
	
	/**
	 * Type 33 needs no name lookup. Types 37, 38 and 40 word the text from the sender's or the
	 * receiver's side by comparing accountCode with the current account. Any other type returns
	 * null.
	 */
	private static String getSealText(ChatCommonData data, long chatCode) {
		String text = null;
		if(data.msgType == 33) {
			text = "你们已经是好友关系了，赶紧聊天吧";
		} else {
			InfoLoader loader = CytanixApp.getInfoLoader();
			if(data.msgType == 37) {//盖印
				String name1 = "\"" + AttributeConstant.getSealName((int)data.groupKey) + "\"";
				// extraLongC9 and extraLongC10 both zero means no earlier seal was covered.
				// Otherwise the receiver also sees who placed the covered seal (C10) and that
				// seal's name (C9); the sender's text is the same either way.
				if(data.extraLongC9 == 0 && data.extraLongC10 == 0) {
					text = data.accountCode == BaseApp.getApplication().getAccountCode() ? ("贴给对方一个\b" + name1) : ("贴您一个\b" + name1);
				} else {
					if(data.accountCode == BaseApp.getApplication().getAccountCode()) {
						text = "贴给对方一个\b" + name1;
					} else {
						CytanixString refereeName = loader.getName(data.extraLongC10);
						String targetName = AttributeConstant.getSealName((int)data.extraLongC9);
						text = "贴给您一个\b" + name1 + ",覆盖了"+ refereeName + "的\"" + targetName + "\"";
					}
				}
			} else if(data.msgType == 38) {//印被覆盖
				CytanixString sealer = null;
				// CodeUtil.getType(chatCode) == 5 selects the chat-scoped member name; any other
				// type uses the account's global name. The same choice repeats throughout the
				// builders below.
				if(CodeUtil.getType(chatCode) == 5) {
					sealer = loader.getMemberName(chatCode, data.peerCode);
				} else {
					sealer = loader.getName(data.peerCode);
				}
				String name1 = "\"" + AttributeConstant.getSealName((int)data.extraLongC9) + "\"";
				text = data.accountCode == BaseApp.getApplication().getAccountCode() ? "对方的\b" + name1 + "\b被" + sealer + "覆盖": "您的\b" + name1 + "\b被" + sealer + "覆盖";
			} else if(data.msgType == 40) {//赠送印
				String name1 = AttributeConstant.getSymbolLabelWithSpecies((int)data.extraLongC11);
				// An empty label from AttributeConstant falls back to a fixed name before the "符"
				// suffix is appended.
				if(DataUtil.isEmpty(name1)) {
					name1 = "鱼符";
				}
				text = data.accountCode == BaseApp.getApplication().getAccountCode() ? ("赠给对方一个\b\"" + name1 + "符\"") : ("赠您一个\b\"" + name1 + "符\"");
			} 
		}
		return text;
	}

	/**
	 * Two separate if-chains run in sequence. Types 34 and 35 set text in the first chain and
	 * match nothing in the second. Type 36 returns early only for expireTime 1 or 2; otherwise it
	 * falls through with text null.
	 */
	private static String getGroupEventText(ChatCommonData data, long chatCode) {
		InfoLoader loader = CytanixApp.getInfoLoader();
		String text = null;
		if(data.msgType == 34) {//有人邀请加群
			CytanixString name1 = null, name2 = null;
			if(CodeUtil.getType(chatCode) == 5) {
				name1 = loader.getMemberName(chatCode, data.accountCode);
				name2 = loader.getMemberName(chatCode, data.operatorCode);
			} else {
				name1 = loader.getName(data.accountCode);
				name2 = loader.getName(data.operatorCode);
			}
			text = name1 + "邀请" + name2 + "加入本群";
		} else if(data.msgType == 35) {
			CytanixString name1 = null;
			if(CodeUtil.getType(chatCode) == 5) {
				name1 = loader.getMemberName(chatCode, data.accountCode);
			} else {
				name1 = loader.getName(data.accountCode);
			}
			// The first setting field that differs from -1 wins, in the order A, B, C, then
			// cachedName, D, E, F, G, H, I, J. defaultLongF is tested against 1 instead of -1. A
			// and C map opposite ways: A == 1 means everyone may invite, but C == 1 means only the
			// owner or admins may. For example, A=-1, B=-1 and C=0 give the "everyone may invite"
			// text.
			if(data.defaultLongA != -1) {
				text = data.defaultLongA == 1 ? (name1 + "将本群设为所有人均可邀请新成员") : (name1 + "将本群设为仅群主管理员邀请新成员");
			} else if(data.defaultLongB != -1) {
				text = name1 + "设置聊天室参数";
			} else if(data.defaultLongC != -1) {
				text = data.defaultLongC == 1 ? (name1 + "将本群设为仅群主管理员邀请新成员") : (name1 + "将本群设为所有人均可邀请新成员");
			} else if(DataUtil.isNotEmpty(data.cachedName)) {
				text = name1 + "修改群名称为\b" + data.cachedName;
			} else if(data.defaultLongD != -1) {
				text = name1 + "设置聊天室参数";
			} else if(data.defaultLongE != -1) {
				text = data.defaultLongE == 1 ? (name1 + "将本群设为禁止遛嵬") : (name1 + "将本群设为允许遛嵬");
			} else if(data.defaultLongF == 1) {
				text = name1 + "设置聊天室参数";
			} else if(data.defaultLongG != -1) {
				// This text reports only the new weight and omits the member's name; for example,
				// defaultLongG=50 gives "冒泡鱼克数修改为50g".
				text = "冒泡鱼克数修改为" + data.defaultLongG + "g";
			} else if(data.defaultLongH != -1) {
				text = name1 + "设置聊天室参数";
			} else if(data.defaultLongI != -1) {
				text = name1 + "设置聊天室参数";
			} else if(data.defaultLongJ != -1) {
				text = name1 + "设置聊天室参数";
			} else {
				text = name1 + "设置聊天室参数";
			}
		} else if(data.msgType == 36) {
			if(data.expireTime == 1) {
				CytanixString name2 = null;
				if(CodeUtil.getType(chatCode) == 5) {
					name2 = loader.getMemberName(chatCode, data.operatorCode);
				} else {
					name2 = loader.getName(data.operatorCode);
				}
				// Returns at once, so the second chain is never checked for this case.
				return name2 + "被取消群管理员身份"; //被取消了管理员
			} else if(data.expireTime == 2) {
				CytanixString name2 = null;
				if(CodeUtil.getType(chatCode) == 5) {
					name2 = loader.getMemberName(chatCode, data.operatorCode);
				} else {
					name2 = loader.getName(data.operatorCode);
				}
				return name2 + "被设为群管理员"; //被设为管理员
			}
		} 
		if(data.msgType == 37) {//解散聊天室
			CytanixString name1 = null;
			if(CodeUtil.getType(chatCode) == 5) {
				name1 = loader.getMemberName(chatCode, data.accountCode);
			} else {
				name1 = loader.getName(data.accountCode);
			}
			text = name1 + "解散聊天室";
		} else if(data.msgType == 38) {//离开群
			CytanixString name2 = null;
			if(CodeUtil.getType(chatCode) == 5) {
				name2 = loader.getMemberName(chatCode, data.operatorCode);
			} else {
				name2 = loader.getName(data.operatorCode);
			}
			text = name2 + "已离开群";
		} else if(data.msgType == 39) {//离开群
			CytanixString name2 = null;
			if(CodeUtil.getType(chatCode) == 5) {
				name2 = loader.getMemberName(chatCode, data.accountCode);
			} else {
				name2 = loader.getName(data.accountCode);
			}
			text = name2 + "已离开群";
		}  else if(data.msgType == 40) {//设置自己的聊天室中个人信息
			CytanixString name2 = null;
			if(CodeUtil.getType(chatCode) == 5) {
				name2 = loader.getMemberName(chatCode, data.accountCode);
			} else {
				name2 = loader.getName(data.accountCode);
			}
			text = name2 + "设置自己在聊天室里的个性信息";
		} else if(data.msgType == 44) {//获得冒泡鱼
			CytanixString name2 = null;
			if(CodeUtil.getType(chatCode) == 5) {
				name2 = loader.getMemberName(chatCode, data.accountCode);
			} else {
				name2 = loader.getName(data.accountCode);
			}
			text = name2 + "获得一条冒泡鱼";
		} else if(data.msgType == 52) {//有进入群时
			CytanixString name2 = null;
			if(CodeUtil.getType(chatCode) == 5) {
				name2 = loader.getMemberName(chatCode, data.accountCode);
			} else {
				name2 = loader.getName(data.accountCode);
			}
			text = name2 + "进入群";
		} else if(data.msgType == 42) {
			CytanixString name2 = null;
			if(CodeUtil.getType(chatCode) == 5) {
				name2 = loader.getMemberName(chatCode, data.accountCode);
			} else {
				name2 = loader.getName(data.accountCode);
			}
			// The second clause appears only when extraLongB3 is positive; for example,
			// extraValueB=500 and extraLongB3=2 give "捐了500克鱼,获得2份炸药".
			if(data.extraLongB3 > 0) {
				text =  name2 + "捐了" +  data.extraValueB + "克鱼,获得" + data.extraLongB3 + "份炸药";
			} else {
				text = name2 + "捐了" +  data.extraValueB + "克鱼";
			}
			
		} else if(data.msgType == 49) {//有人获得一条清洁鱼,一方土
			CytanixString name2 = null;
			if(CodeUtil.getType(chatCode) == 5) {
				name2 = loader.getMemberName(chatCode, data.accountCode);
			} else {
				name2 = loader.getName(data.accountCode);
			}
			text = name2 + "获得一条清洁鱼,一方土";
		} else if(data.msgType == 54) {
			// Returns directly: extraStringC when it is non-empty, otherwise the global name of
			// extraCodeA.
			if(DataUtil.isNotEmpty(data.extraStringC)) {
				return data.extraStringC + "欢迎您的光临";
			} else {
				return loader.getName(data.extraCodeA) + "欢迎您的光临";
			}
		} 
		return text;
	}
	
	/**
	 * sendName (the sender, resolved per chat type) is shared by every branch. Some branches
	 * return directly; the others set content, which stays null for unhandled types.
	 */
	private static CharSequence getFishSendText(ChatCommonData data, long chatCode) {
		CytanixString sendName = null;
		if(CodeUtil.getType(chatCode) == 5) {
			sendName = CytanixApp.getInfoLoader().getMemberName(chatCode, data.accountCode);
		} else {
			sendName = CytanixApp.getInfoLoader().getName(data.accountCode);
		}
		CharSequence content = null;
		if(data.msgType == 32) {
			CytanixString rollerName = null;
			if(CodeUtil.getType(chatCode) == 5) {
				rollerName = CytanixApp.getInfoLoader().getMemberName(chatCode, data.extraLongD3);
			} else {
				rollerName = CytanixApp.getInfoLoader().getName(data.extraLongD3);
			}
			// Type 32 reads extraMap directly, so the map must be non-null here, unlike in the
			// null-checked branches for 35 and 36. Key 706 holds the code that getRealFishCode
			// maps to a fish whose name is looked up.
			long fishCode = CodeUtil.getRealFishCode(data.extraMap.getLong(706));
			CytanixString associateName = CytanixApp.getInfoLoader().getName(fishCode);
			if(CodeUtil.getType(chatCode) == 5) {
				// In a group chat, a recipient (extraLongD3) who is the current account sees only
				// an orange label. In a private chat the text is worded from the sender's or the
				// recipient's side.
				if(data.extraLongD3 == BaseApp.getApplication().getAccountCode()) {
					String panTing =  "[" + "有人送我鱼" +"]";
					SpannableString string = new SpannableString(panTing);
					int color = BaseApp.getApplication().getResources().getColor(R.color.common_orange_color);
					string.setSpan(new ForegroundColorSpan(color), 0, panTing.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					content = string;
				} else {
					content = sendName + ":"  + "送给" + rollerName + "一条" + associateName;
				}
			} else {
				if(data.accountCode == CytanixApp.getInstance().getAccountCode()) {
					content = "我:" + "送给" + rollerName + "一条" + associateName;
				} else {
					content = sendName + ":" + "送给我一条" + associateName;
				}
			}
		} else if(data.msgType == 35) {
			// A missing map or an unrecognized key-706 value falls through to the generic fish
			// label.
			if(data.extraMap != null) {
				long extraType = data.extraMap.getLong(706);
				if(extraType == FishFacePanel.TYPE_BROADCAST) {
					return sendName + ":[" + "广播鱼" + "]";
				}else if(extraType == FishFacePanel.TYPE_RICH) {
					return sendName + ":[" + "土豪鱼" + "]";
				}
			}
			
			content = sendName + ":[" + "鱼" + "]";
		} else if(data.msgType == 34) {
			CytanixString rollerName = null;
			CytanixString sealerName = null;
			if(CodeUtil.getType(chatCode) == 5) {
				rollerName = CytanixApp.getInfoLoader().getMemberName(chatCode, data.extraLongB6);
				sealerName = CytanixApp.getInfoLoader().getMemberName(chatCode, data.participantCode);
			} else {
				rollerName = CytanixApp.getInfoLoader().getName(data.extraLongB6);
				sealerName = CytanixApp.getInfoLoader().getMemberName(chatCode, data.participantCode);
			}
			// extraLongB5 selects which kind of fish is named as grabbed.
			if(data.extraLongB5 == FishFacePanel.TYPE_BROADCAST) {
				return sealerName + "抢到了" + rollerName + "的广播鱼";
			} else if(data.extraLongB5 == FishFacePanel.TYPE_RICH) {
				return sealerName + "抢到了" + rollerName + "的土豪鱼";
			} else {
				return sealerName + "抢到了" + rollerName + "的鱼";
			}
		} else if(data.msgType == 39) {
			CytanixString initiatorName = CytanixApp.getInfoLoader().getMemberName(chatCode, data.extraCodeA);
			// Only TYPE_AWARD names the initiator (extraCodeA); any other kind shows a generic
			// group message.
			if(data.extraLongB5 == FishFacePanel.TYPE_AWARD) {
				content = sendName + "报名了" + initiatorName + "的颁奖活动,点击可报名";
			} else {
				content = "群内成员报名了活动";
			}
		} else if(data.msgType == 36) {
			if(data.extraMap != null && data.extraMap.getLong(706) == FishFacePanel.TYPE_AWARD) {
				content = sendName + ":[" + "颁奖鱼" + "]";
			} else {
				content = sendName + ":[" + "鱼" + "]";
			}
		} else if(data.msgType == 37) {
			String signName;
			// Integer division truncates; for example, extraValueB=2500 gives value 2, so the text
			// ends with "2克".
			long value = data.extraValueB / 1000;
			if(data.extraLongC11 != 0) {
				long realCode = CodeUtil.getRealFishCode(data.extraLongC11);
				signName = CytanixApp.getInfoLoader().getName(realCode).toString();
				// A missing fish name falls back to a default label, as does a zero extraLongC11.
				if(DataUtil.isEmpty(signName)) {
					signName = "串门鱼";
				}
			} else {
				signName = "串门鱼";
			}
			if(data.accountCode == CytanixApp.getInstance().getAccountCode()) {
				return "送给他" + signName + value+ "克";
			} else {
				return "送给我" + signName + value + "克";
			}
		} else if(data.msgType == 41) {
			CytanixString targetName = null;
			if(CodeUtil.getType(chatCode) == 5) {
				targetName = CytanixApp.getInfoLoader().getMemberName(chatCode, data.extraLongD3);
			} else {
				targetName = CytanixApp.getInfoLoader().getName(data.extraLongD3);
			}
			if(data.accountCode == BaseApp.getApplication().getAccountCode()) {
				return "您赠送给" + targetName + "一条银鱼";
			} else {
				return sendName + "赠送给您一条银鱼";
			}
		} else if(data.msgType == 45) {
			return sendName + ":[" + "吃货鱼" + "]";
		} else if(data.msgType == 46) {
			CytanixString friendName = null;
			if(CodeUtil.getType(chatCode) == 5) {
				friendName = CytanixApp.getInfoLoader().getMemberName(chatCode, data.extraCodeA);
			} else {
				friendName = CytanixApp.getInfoLoader().getName(data.extraCodeA);
			}
			// groupKey holds the fish code here. The name is converted with toString without an
			// emptiness check.
			long realCode = CodeUtil.getRealFishCode(data.groupKey);
			String fishName = CytanixApp.getInfoLoader().getName(realCode).toString();
			return friendName + "\b和\b" + sendName + "\b一起享用了\b" + fishName;
		} 
		return content;
	}

	/**
	 * name, the actor (accountCode), is resolved once. Types 33, 41 and 42 are handled, and any
	 * other type returns null.
	 */
	private static String getHugText(ChatCommonData data, long chatCode) {
		CytanixString name = null;
		if(CodeUtil.getType(chatCode) == 5) {
			name = CytanixApp.getInfoLoader().getMemberName(chatCode, data.accountCode);
		} else {
			name = CytanixApp.getInfoLoader().getName(data.accountCode);
		}
		String text = null;
		if(data.msgType == 33) {
			text = data.accountCode == CytanixApp.getInstance().getAccountCode() ? "我发起了遛嵬" : name + "发起了遛嵬";
		} else if(data.msgType == 42) {
			StringBuffer buffer = new StringBuffer();
			// The parity of itemKey picks the verb: even gives 亲了 and odd gives 抱了.
			if(data.itemKey % 2 == 0) {
				buffer.append("亲了");
			} else {
				buffer.append("抱了");
			}
			
			CytanixString huggedName = null;
			if(CodeUtil.getType(chatCode) == 5) {
				huggedName = CytanixApp.getInfoLoader().getMemberName(chatCode, data.operatorCode);
			} else {
				huggedName = CytanixApp.getInfoLoader().getName(data.operatorCode);
			}
			// The count is extraValueB / 10 and is shown only above 1. For example, 35 gives
			// "x3次", while anything from 0 to 19 shows no count.
			long times = data.extraValueB / 10;
			if(times > 1) {
				text = name + buffer.toString() + huggedName + "的鱼嵬x" + times + "次";
			} else {
				text = name + buffer.toString() + huggedName + "的鱼嵬";
			}
		} else if(data.msgType == 41) {
			CytanixString zeroName = null;
			if(CodeUtil.getType(chatCode) == 5) {
				zeroName = CytanixApp.getInfoLoader().getMemberName(chatCode, data.extraLongD5);
			} else {
				zeroName = CytanixApp.getInfoLoader().getName(data.extraLongD5);
			}
			// Unlike the /10 count above, extraValueB is printed raw with a "g" suffix, from the
			// current account's or the other party's side.
			if(data.accountCode == BaseApp.getApplication().getAccountCode()) {
				text = "我抚摸了" + zeroName + "的鱼嵬" + data.extraValueB +"g";
			} else {
				text = zeroName + "抚摸了我的鱼嵬" + data.extraValueB +"g";
			}
		}
		
		return text;
	}


}
