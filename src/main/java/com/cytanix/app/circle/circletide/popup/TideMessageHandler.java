/*
 * Keeps the tide list for a circle screen in step with incoming broadcasts. dispatchBroadcast
 * takes a Bundle, reads its int type and its CytanixMap payload, and sends it to one handler. That
 * handler decodes the payload, may change items already in the list, and returns an android
 * Message, or null when there is nothing to apply. handleMessage then applies that Message to the
 * shared items list by its what code, re-sorts, notifies the adapter, and sends follow-up empty
 * messages through handler. The items list, pendingCount and the adapter's refreshing and
 * loadingMore flags are the state the two phases share.
 */
package com.cytanix.app.circle.circletide.popup;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cytanix.nemo.logic.base.CardDetail;
import cn.cytanix.nemo.logic.base.NestedCard;
import cn.cytanix.nemo.logic.request.MessageDetailReply;
import cn.cytanix.nemo.logic.request.MessageReply;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.data.SetArrayList;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.chat.message.ChatBaseData;
import com.cytanix.app.chat.message.ChatDataBuilder;
import com.cytanix.app.circle.circletide.BaseTideAdapter;
import com.cytanix.app.circle.circletide.TideOperation;
import com.cytanix.app.circle.circletide.model.FeedItem;
import com.cytanix.app.circle.circletide.model.PraiseState;
import com.cytanix.app.circle.circletide.model.TideComment;
import com.cytanix.app.circle.circletide.model.TideFishGrab;
import com.cytanix.app.circle.circletide.model2.OriginalShare;
import com.cytanix.app.circle.circletide.model2.TideContent;
import com.cytanix.app.circle.circletide.model2.TideItem;
import com.cytanix.app.circle.circletide.model2.TideShare;

import java.util.ArrayList;
import java.util.Collections;

public class TideMessageHandler {
	
	/**
	 * Receives the empty signal messages LAST_ITEM, NOTIFY_ERROR, SEARCH_LOCAL_BACK and LOAD_ITEM;
	 * this class only sends them and never reads them back.
	 */
	protected Handler handler;
	
	/**
	 * Working list of tide items, looked up by mainCode through findItem and re-sorted by
	 * sortItems after most changes; handleMessage guards structural changes with
	 * synchronized(items).
	 */
	private SetArrayList<TideItem> items = new SetArrayList<TideItem>();// 处理后的数据

	/**
	 * Counts marks that handleTideMark accepted as new; once it reaches 10, a card that is not yet
	 * listed is only accepted while items holds fewer than 10 entries, and a card with flagC == 1
	 * resets it to 0.
	 */
	private int pendingCount;
	/**
	 * Its refreshing and loadingMore flags choose the Message kind in handleLoadMore, and
	 * notifyDataSetChanged is called after each visible change.
	 */
	private BaseTideAdapter adapter;

	public TideMessageHandler(BaseTideAdapter adapter, Handler handler) {
		this.adapter = adapter;
		this.handler = handler;
	}

	/**
	 * Linear scan that returns the first item whose mainCode matches, or null; it takes no lock
	 * itself.
	 */
	private TideItem findItem(long maincode) {
		for (TideItem item : items) {
			if (maincode == item.mainCode) {
				return item;
			}
		}
		return null;
	}

	/** 单条娱乐圈消息处理
	 * @param source
	 * @param msg */
	private Object handleCircleMessage(int source, CytanixMap msg) {
		// A null parse result makes the whole method return null, so nothing reaches
		// handleMessage.
		TideContent tide = TideItem.parseItem(msg);
		if (tide != null) {
			tide.mainCode = msg.getLong(-32750);
			tide.accountCode = msg.getLong(-32758);
			tide.uniqueCode = msg.getLong(-30462);
			tide.blockType = (int) msg.getLong(-30460);
			tide.status = 1;
			tide.circleType = 1;
			// Turns mainCode into a time: the low 32 bits are multiplied by 1,000,000 and bits 32
			// to 51 are added, e.g. low word 5 and upper field 3 give 5,000,003, on the same scale
			// as the currentTimeMillis() * 1000 fallback below.
			if (tide.mainCode != 0) {
				tide.time = (tide.mainCode & 0xffffffffl) * 1000L * 1000L + ((tide.mainCode >> 32) & 0xfffff);
			} else {
				tide.time = System.currentTimeMillis() * 1000L;
			}
			// Three outcomes: an item not yet listed with a non-zero uniqueCode is routed by
			// source and blockType; an item already listed is replaced through what 7; an item not
			// listed with uniqueCode 0 falls through to null.
			TideItem cItem = findItem(tide.mainCode);
			if (cItem == null) {
				if (tide.uniqueCode != 0) {
					// Only for source 2, a blockType of 4096 or 8192 becomes what 5, which
					// handleMessage applies to the item with the same uniqueCode, so the parsed
					// content here is not needed.
					if (source == 2
							&& (tide.blockType == 4096 || tide.blockType == 8192)) {
						Message message = new Message();
						message.what = 5;
						message.obj = tide;
						return message;
					} else if (source == 2 && tide.blockType == 256) {
						tide.parse(msg);
						Message message = new Message();
						message.what = 8;
						message.obj = tide;
						return message;
					} else {
						// Any other combination, including every source-3 message for an unlisted
						// item, only triggers a re-sort and refresh through what 4.
						DebugUtil.printe("rank", "单条娱乐圈消息==>maincode=" + tide.mainCode + " 内容=" + tide.text + " time=" + tide.time);
						Message message = new Message();
						message.what = 4;
						return message;
					}
				}
			} else {
				// The fresh object replaces the listed one whole in case 7, so it must be fully
				// parsed first.
				tide.parse(msg);
				Message message = new Message();
				message.what = 7;
				message.obj = tide;
				return message;
			}
		}
		return null;
	}

	/**
	 * Decodes the packed card at key 651 and either turns it into a removal event or adds or
	 * updates a single mark in the list.
	 */
	private Object handleTideMark(CytanixMap map) {
		NestedCard card = new NestedCard();
		card.setData(map.getByteArray(651));
		// levelD == 1 is rewritten as an item event with type 1 for this cardId, which
		// handleItemEvent answers with what 9, removing the item if it is listed.
		if (card.levelD == 1) {
			map = new CytanixMap();
			map.put(-30461, card.cardId);
			map.put(-32757, card.cardId);
			map.put(-30453, 1l);
			return handleItemEvent(map);
		} else {
			boolean isNewItem = false;
			// The card counts as new only if it is not listed and either fewer than 10 marks are
			// pending or the list has fewer than 10 items; e.g. with pendingCount 10 and 25 items
			// an unlisted card is not new and the method ends with null.
			if ((pendingCount < 10 && findItem(card.cardId) == null) || (items.size() < 10 && findItem(card.cardId) == null)) {
				isNewItem = true;
			}
			if (isNewItem) {
				pendingCount++;
			}
			// flagC == 1 resets the counter after the increment above, and below it also
			// suppresses saveItem and sends LAST_ITEM.
			if (card.flagC == 1) {
				pendingCount = 0;
			}
			// isBound == 1 builds a plain circle TideItem; any other value builds a TideShare wave
			// item whose time comes from valueF instead of from cardId.
			if (card.card.isBound == 1) {
				if (card.flagC == 1) {
					handler.sendEmptyMessage(LAST_ITEM);
				}
				// A new mark is appended through what 8; it is saved through TideOperation only
				// when flagC is not 1.
				if (findItem(card.cardId) == null && isNewItem) {
					TideItem mark = new TideItem();
					mark.circleType = card.card.isBound;
					mark.mainCode = card.cardId;
					mark.accountCode = card.card.startTime;
					mark.recvCode = card.timeI;
					mark.time = (card.cardId & 0xffffffffl) * 1000L * 1000L + ((card.cardId >> 32) & 0xfffff);
					mark.status = 1;
					DebugUtil.printe("rank", "handleTideMark 娱乐圈");
					Message message = new Message();
					if (card.flagC != 1) {
						saveItem(mark);
					}
					message.obj = mark;
					message.what = 8;
					return message;
				} else if (findItem(card.cardId) != null) {
					TideItem mark = findItem(card.cardId);
					mark.time = (card.cardId & 0xffffffffl) * 1000L * 1000L + ((card.cardId >> 32) & 0xfffff);
					mark.recvCode = card.timeI;
					if (card.flagC != 1) {
						saveItem(mark);
					}

					Message message = new Message();
					message.what = 4;
					return message;
				}
			} else {
				DebugUtil.printe("rank", "handleTideMark 浪潮");
				// In this branch accountCode is set equal to mainCode and the time is valueF
				// scaled by 1,000,000.
				if (findItem(card.cardId) == null && isNewItem) {
					TideShare mark = new TideShare();
					mark.objType = 1;
					mark.circleType = card.card.isBound;
					mark.mainCode = card.cardId;
					mark.accountCode = mark.mainCode;
					mark.recvCode = card.timeI;
					mark.time = card.valueF * 1000000L;
					mark.status = 1;
					// fresh is true only for isRare == 1, and enable is true only for isSealed ==
					// 0.
					mark.tideInfo = new PraiseState();
					mark.tideInfo.fresh = card.card.isRare == 1;
					mark.tideInfo.enable = card.card.isSealed == 0;
					mark.tideId = card.card.endTime;
					Message message = new Message();
					message.obj = mark;
					message.what = 8;
					return message;
				} else if (findItem(card.cardId) != null) {
					// The cast assumes that any listed item with this cardId on the wave path is a
					// TideShare.
					TideShare mark = (TideShare) findItem(card.cardId);
					mark.tideInfo = new PraiseState();
					mark.tideInfo.fresh = card.card.isRare == 1;
					mark.tideInfo.enable = card.card.isSealed == 0;
					mark.tideId = card.card.endTime;
					Message message = new Message();
					message.what = 4;
					return message;
				}
			}
			// Reached when the card is neither accepted as new nor already listed.
			return null;
		}
	}
	/**
	 * Each call builds a new TideOperation and passes the item to requestRankMsg.
	 */
	private void saveItem(TideItem item) {
		new TideOperation().requestRankMsg(item);
	}

	/** 娱乐圈的处理 */
	private Object handleLoadMore(CytanixMap map) {
		ArrayList<TideItem> itemList = new ArrayList<TideItem>();
		// Each element is one entry map; the loop reuses the parameter variable map for the
		// current entry.
		ArrayList<CytanixMap> circleMessageList = map.getList_CytanixMap(651);

		DebugUtil.printe("rank", "========娱乐圈加载更多,有" + circleMessageList.size() + "条数据========");
		for (int i = 0, count = circleMessageList.size(); i < count; i++) {
			DebugUtil.printe("rank", "娱乐圈消息==>");
			map = circleMessageList.get(i);

			NestedCard msg = new NestedCard();
			msg.setData(map.getByteArray(696));
			if (msg.card.isBound == 1) {
				// 处理marker的消息
				long msgCodeTime = (msg.cardId & 0xffffffffl) * 1000L * 1000L + ((msg.cardId >> 32) & 0xfffff);
				// Circle entries whose code-derived time falls below this fixed lower bound are
				// skipped without adding or saving anything.
				if (msgCodeTime < 1262275200000000L) {
					DebugUtil.printe("CircleTide", "加载娱乐圈分享数据，时间错误，有问题msgCodeTime = " + msgCodeTime);
					continue;
				}
				DebugUtil.printe("rank", "娱乐圈 mark");
				
				// With detail bytes present a full TideContent is built; without them a bare
				// placeholder TideItem with objType 0 is added.
				if(map.getByteArray(697) != null){
					// The struct class is registered for key 697 before that key is read back as a
					// map on the next line.
					map.addStructMap(697, MessageDetailReply.class);
					CytanixMap markMap = map.getCytanixMap(697);
					
					TideContent tide = TideItem.parseItem(markMap);
					if (tide == null) {
						continue;
					}
					
					tide.mainCode = markMap.getLong(-32750);
					tide.accountCode = markMap.getLong(-32758);
					tide.time = msgCodeTime;
					tide.status = 1;
					tide.recvCode = msg.timeI;
					tide.circleType = msg.card.isBound;
					tide.blockType = (int) markMap.getLong(-30460);
					tide.uniqueCode = markMap.getLong(-30462);
					tide.parse(markMap);
					
					DebugUtil.printe("rank", "娱乐圈主项==>maincode=" + tide.mainCode + " 内容=" + tide.text + " time=" + tide.time);
					
					// 加载评论
					CytanixMap commentMap = map.getCytanixMap(737);
					// Comment index entries are split by their -30453 type: 2 are sub-comments
					// that go into comments, 3 are first-level rows that go into praiseRows or
					// gifts, and other types are ignored.
					if (commentMap != null) {
						commentMap.addStructMap(651, MessageDetailReply.class);
						ArrayList<CytanixMap> comments = commentMap.getList_CytanixMap(651);
						for (int j = 0; j < comments.size(); j++) {
							CytanixMap childMap = comments.get(j);
							int type = (int) childMap.getLong(-30453);
							
							if (type == 2) {
								// 索引类型是2，二级评论
								TideComment subItem = new TideComment();
								subItem.content = childMap.getString(-32764);
								subItem.mainCode = childMap.getLong(691);
								subItem.subCode = childMap.getLong(-32750);
								subItem.time = (subItem.subCode & 0xffffffffl) * 1000L * 1000L + ((subItem.subCode >> 32) & 0xfffff);
								subItem.uniqueCode = childMap.getLong(-30462);
								subItem.extra = childMap.getLong(290);
								
								CytanixMap extMap = childMap.getCytanixMap(650);
								int keyType = (int) childMap.getLong(-30446);
								int valueType = (int) childMap.getLong(-30445);
								// The key and value type pair picks the sub-comment kind: 29 with
								// 32 gives type 9 with fixed text chosen by ext key 643, 6 with 44
								// gives type 8 with a weight taken from ext key 698, and anything
								// else gives type 7 with the sender read from ext key 51.
								if (keyType == 29
										&& valueType == 32) {
									// 二级
									subItem.senderCode = childMap.getLong(-32758);
									subItem.type = 9;
									if (extMap.getLong(643) == 0) {// 呼唤助威
										subItem.content = "呐喊助威";
									} else {
										subItem.content = "，提供了0.1米距离";
									}
								} else if (keyType == 6
										&& valueType == 44) {
									subItem.senderCode = extMap.getLong(5);
									subItem.type = 8;
									subItem.content = "给鱼塘加鱼" + (int) extMap.getLong(698) + "g";
								} else {
									subItem.senderCode = extMap.getLong(51);
									subItem.type = 7;
								}
								
								tide.comments.add(subItem);
								// 重新排序评论
								Collections.sort(tide.comments);
								
								// accountCodes collects each distinct participant other than the
								// logged-in account; the same rule is applied to every comment and
								// feed below.
								if (!tide.accountCodes.contains(subItem.senderCode) && subItem.senderCode != CytanixApp.getInstance().getAccountCode()) {
									tide.accountCodes.add(subItem.senderCode);
								}
							} else if (type == 3) {
								// 索引类型是3，一级评论
								TideComment subItem = new TideComment();
								subItem.content = childMap.getString(-32764);
								subItem.mainCode = childMap.getLong(691);
								subItem.subCode = childMap.getLong(-32750);
								subItem.time = (subItem.subCode & 0xffffffffl) * 1000L * 1000L + ((subItem.subCode >> 32) & 0xfffff);
								subItem.senderCode = childMap.getLong(-32758);
								subItem.senderText = subItem.senderCode + "";
								subItem.replyCode = childMap.getLong(124);
								subItem.replyText = subItem.replyCode + "";
								subItem.uniqueCode = childMap.getLong(-30462);
								subItem.extra = childMap.getLong(290);
								// Type starts as 1, becomes 2 when a reply target is set, and a 16
								// and 32 key and value pair overrides both with 4, a fish record
								// whose details come from ext key 772 when present.
								subItem.type = 1;

								if (subItem.replyCode != 0) {
									subItem.type = 2;
								}
								
								if (childMap.getLong(-30446) == 16L
										&& childMap.getLong(-30445) == 32L) {
									subItem.type = 4;
									CytanixMap ext = childMap.getCytanixMap(650);
									if (ext != null) {
										CytanixMap replyExt = ext.getCytanixMap(772);
										if (replyExt != null) {
											subItem.fishName = replyExt.getString(256);
											subItem.fishValue = replyExt.getLong(710);
											subItem.fishCode = CodeUtil.getRealFishCode(replyExt.getLong(706));
										}
									}
								}
								
								DebugUtil.printe("rank",
										"娱乐圈评论==>maincode=" + subItem.mainCode + " subcode=" + subItem.subCode + " 内容="
												+ subItem.content + " time=" + tide.time);

								// Fish records go to gifts except on items whose subType is 7 or
								// 8, where they are dropped; all other first-level rows go to
								// praiseRows.
								if (subItem.type == 4) {
									// 捕获别人的鱼
									if (tide.subType != 7 && tide.subType != 8) {
										tide.gifts.add(subItem);
									}
								} else {
									tide.praiseRows.add(subItem);
								}

								if (!tide.accountCodes.contains(subItem.senderCode) && subItem.senderCode != CytanixApp.getInstance().getAccountCode()) {
									tide.accountCodes.add(subItem.senderCode);
								}
							}
						}
						// 重新排序评论
						Collections.sort(tide.comments);
						Collections.sort(tide.gifts);
						Collections.sort(tide.praiseRows);
					}
					// 加载点赞和摸崽
					CytanixMap feedsMap = map.getCytanixMap(738);
					if(feedsMap != null){
						feedsMap.addStructMap(651, MessageReply.class);
						ArrayList<CytanixMap> feedsList = feedsMap.getList_CytanixMap(651);
						for (CytanixMap childMap2 : feedsList) {
							FeedItem feedItem = new FeedItem();
							feedItem.mainCode = childMap2.getLong(-32757);
							feedItem.accountCode = childMap2.getLong(-32758);
							feedItem.type = (int) childMap2.getLong(662);
							feedItem.count = (int) childMap2.getLong(669);
							feedItem.name = childMap2.getString(256);

							// recent is 1 unless recvType is 1024, 16 or 4096; e.g. 16 gives 0 and
							// 2 gives 1. The flag is passed to mergeFeedItem.
							int recent = 0;
							int recvType = (int) childMap2.getLong(682);
							if (recvType != 1024 && recvType != 16
									&& recvType != 1024 && recvType != 4096) {
								recent = 1;
							}
							// Feed type 0 merges into praises and 1 into likes; other types merge
							// nowhere, but their sender is still added to accountCodes.
							if (feedItem.type == 0) {
								// 点赞
								tide.mergeFeedItem(tide.praises, feedItem, recent);
							} else if (feedItem.type == 1) {
								tide.mergeFeedItem(tide.likes, feedItem, recent);
							}
							
							if (!tide.accountCodes.contains(feedItem.accountCode) && feedItem.accountCode != CytanixApp.getInstance().getAccountCode()) {
								tide.accountCodes.add(feedItem.accountCode);
							}
							
							DebugUtil.printe("rank", "P4部分点赞/摸崽==>maincode=" + feedItem.mainCode + ", count=" + feedItem.count
									+ ", sender=" + feedItem.accountCode + ", type = " + feedItem.type);
						}
					}
					itemList.add(tide);
				}else{// 没有详细数据时，构建空白项
					TideItem mark = new TideItem();
					mark.mainCode = msg.cardId;
					mark.accountCode = msg.card.startTime;
					mark.recvCode = msg.timeI;
					mark.time = msgCodeTime;
					mark.status = 1;
					mark.circleType = msg.card.isBound;
					mark.objType = 0;
					itemList.add(mark);
				}

				// The mark is saved when timeI is 0 or timeJ differs from it, independent of
				// whether details were present above.
				if (msg.timeI == 0 || msg.timeJ != msg.timeI) {
					TideItem mark = new TideItem();
					mark.mainCode = msg.cardId;
					mark.accountCode = msg.card.startTime;
					mark.recvCode = msg.timeI;
					mark.time = msgCodeTime;
					mark.status = 1;
					mark.circleType = msg.card.isBound;

					saveItem(mark);
					DebugUtil.printe("rank", "mark消息==>maincode=" + mark.mainCode + " recv=" + mark.recvCode);
				}

			} else {
				// Non-circle entries become TideShare wave items built from the same card fields
				// as in handleTideMark.
				TideShare mark = new TideShare();
				mark.objType = 1;
				mark.circleType = msg.card.isBound;
				mark.mainCode = msg.cardId;
				mark.accountCode = mark.mainCode;
				mark.recvCode = msg.timeI;
				mark.time = msg.valueF * 1000000L;
				mark.status = 1;
				mark.tideInfo = new PraiseState();
				mark.tideInfo.fresh = msg.card.isRare == 1;
				mark.tideInfo.enable = msg.card.isSealed == 0;
				mark.tideId = msg.card.endTime;
				
				// A wave item is kept only if its time is at or after the same lower bound and its
				// tideId is 0 or of CodeUtil type 7; otherwise it is logged and left out of the
				// batch.
				if(mark.time >= 1262275200000000L && (mark.tideId == 0 || CodeUtil.getType(mark.tideId) == 7)){
					CytanixMap cytanixMap = map.getCytanixMap(737);
					if(cytanixMap != null){
						// Each receipt under 737/651 is decoded and applied with the flag false,
						// unlike handleWave, which applies its receipts with true.
						ArrayList<byte[]> receipts = cytanixMap.getList_ByteArray(651);
						if (null != receipts) 
							for (byte[] data : receipts) {
								CardDetail cardDetail = new CardDetail();
								cardDetail.setData(data);
								mark.applyRecord(cardDetail, false);
							}
					}
					itemList.add(mark);
					// A negative timeJ marks the item so that handleMessage cases 2 and 3 request
					// its wave data after the batch is merged.
					if (msg.timeJ < 0l) {
						// 标记需要请求浪潮数据
						mark.needRequestWave = true;
					}
				}else{
					DebugUtil.printe("CircleTide", "加载娱乐圈浪潮数据出错，msgCodeTime = " + mark.time + ", papercode = " + mark.tideId);
				}
			}
		}
		
		Message msg = new Message();
		// refreshing wins over loadingMore when both are set; the chosen flag is cleared here, in
		// the dispatch phase, before handleMessage runs.
		if (adapter.refreshing) {
			msg.what = 3;
			adapter.refreshing = false;
		} else if (adapter.loadingMore) {
			msg.what = 2;
			adapter.loadingMore = false;
		} else {
			msg.what = 1;
		}
		msg.obj = itemList;
		return msg;
	}

	/** 处理单条鱼榜消息
	 * 
	 * @param msg
	 */
	private Object handleRankMessage(CytanixMap msg) {
		if (msg.getLong(-30445) == 2L) {
			CytanixMap map = new CytanixMap();
			map.put(-30461, msg.getLong(-32750));
			map.put(-32757, msg.getLong(691));
			map.put(-30453, msg.getLong(-30453));
			return handleItemEvent(map);
		} else {
			int indexType = (int) msg.getLong(-30453);
			int replyType = (int) msg.getLong(-30460);
			DebugUtil.printe("rank", "单条鱼榜消息==>状态：" + replyType);
	
			if (indexType == 1) {
				// Index type 1 with reply type 4096, 256 or 8192 is handled as source 2, 16 as
				// source 3, and any other reply type yields null.
				if (replyType == 4096 || replyType == 256
						|| replyType == 8192) {
					return handleCircleMessage(2, msg);
				} else if (replyType == 16) {
					return handleCircleMessage(3, msg);
				}
			} else if (indexType == 3) {
				DebugUtil.printe("rank", "单条评论消息==>");
				return handleComment(msg);
			} else if (indexType == 2) {
				// 二级评论
				return handleSubComment(msg);
			}
			return null;
		}
	}
	
	/**
	 * 投票消息处理
	 * 
	 * @param msg
	 * @return
	 */
	private Object handleVoteUpdate(CytanixMap msg){
		Message message;
		
		ChatBaseData baseData = ChatDataBuilder.buildUpdateData(msg);
		if(baseData.roomKey != 0)
			return null;
		
		for (TideItem tItem : items) {
			if(tItem instanceof OriginalShare){
				OriginalShare tShare = (OriginalShare) tItem;
				if(baseData.itemKey == tShare.mainCode){
					// The selected option index comes from key 706 of the nested map at -30456.
					int voteIndex = (int) msg.getCytanixMap(-30456).getLong(706);
					if(tShare.originals.size() > voteIndex){
						tShare.originals.get(voteIndex).selected = true;
					}
				}
			}
		}

		message = new Message();
		message.what = 6;
		return message;
	}

	/**
	 * Codes sent only as empty messages through handler; they are separate from the what codes
	 * that handleMessage switches on.
	 */
	private final static int LAST_ITEM = 13;
	private final static int NOTIFY_ERROR = 12;
	private final static int SEARCH_LOCAL_BACK = 11;
	private final static int LOAD_ITEM = 10;

	/** 对列表排序 */
	private void sortItems() {
		synchronized (items) {
			Collections.sort(items);
		}
	}

	/**
	 * 处理浪潮数据
	 * 
	 * @param map
	 */
	private Object handleWave(CytanixMap map) {
		// Applies wave receipts to listed TideShare items with the flag true. It returns null when
		// the map or its 651 reply is missing, and what 4 otherwise, even when no receipts came.
		Message msg = null;

		if (map != null) {
			CytanixMap reply = map.getCytanixMap(651);
			if (reply != null) {
				ArrayList<byte[]> waves = reply.getList_ByteArray(688);
				DebugUtil.printe("rank", "handleWave waves");
				if (waves != null) {
					DebugUtil.printe("rank", "handleWave size = " + waves.size());
					for (byte[] wave : waves) {
						CardDetail receipt = new CardDetail();
						receipt.setData(wave);

						// Receipts for items that are not listed are dropped; a listed item is
						// cast to TideShare.
						TideItem item = findItem(receipt.cardId);
						if (item != null) {
							TideShare s = (TideShare) item;
							s.applyRecord(receipt, true);
						}
					}
				}
				msg = new Message();
				msg.what = 4;
			}
		}

		return msg;
	}

	/**
	 * grab the fish
	 * 
	 * @param amap
	 */
	private Object handleWaveFish(CytanixMap amap) {
		Message msg = null;

		if (amap == null)
			return msg;

		long papercode = amap.getLong(-32750);
		long senderCode = amap.getLong(673);
		int fishVarity = (int) amap.getLong(698);
		boolean recent = amap.getBoolean(682);
		int recvType = (int) amap.getLong(775);

		DebugUtil.printe("rank", "handleWaveFish grap fish");
		TideItem item = findItem(papercode);
		if (item != null) {
			TideShare s = (TideShare) item;
			// false means it is not active now.
			if (s.tideInfo != null)
				s.tideInfo.fresh = false;

			if (recent)
				s.records.add(new TideFishGrab(senderCode, fishVarity, recvType == 0));
			msg = new Message();
			msg.what = 4;
		}

		return msg;
	}

	/** 点赞的处理
	 * 
	 * @param map
	 */
	private Object handlePraise(CytanixMap map) {
		FeedItem feedItem = new FeedItem();
		feedItem.mainCode = map.getLong(-32757);
		feedItem.accountCode = map.getLong(-32758);
		feedItem.type = (int) map.getLong(662);
		feedItem.count = (int) map.getLong(669);
		feedItem.name = map.getString(256);
		
		TideItem item = findItem(feedItem.mainCode);
		if (item == null) {
			return null;
		}
		
		int recent = 0;
		int recvType = (int) map.getLong(682);
		if (recvType != 1024 && recvType != 16 && recvType != 1024 && recvType != 4096) {
			recent = 1;
		}
		TideContent tide = (TideContent) item;// 不会是别的类型的
		if (feedItem.type == 0) {
			// 点赞
			tide.mergeFeedItem(tide.praises, feedItem, recent);
		} else if (feedItem.type == 1) {
			tide.mergeFeedItem(tide.likes, feedItem, recent);
		}
		
		if (!tide.accountCodes.contains(feedItem.accountCode) && feedItem.accountCode != CytanixApp.getInstance().getAccountCode()) {
			tide.accountCodes.add(feedItem.accountCode);
		}
		
		DebugUtil.printe("rank", "娱乐圈点赞/摸崽==>maincode=" + feedItem.mainCode + ", count=" + feedItem.count
				+ ", sender=" + feedItem.accountCode + ", type = " + feedItem.type);
		
		Message msg = new Message();
		msg.what = 4;
		return msg;
	}

	/** 一级评论
	 * 
	 * @param map
	 */
	private Object handleComment(CytanixMap map) {
		TideComment subItem = new TideComment();
		subItem.content = map.getString(-32764);
		subItem.mainCode = map.getLong(691);
		subItem.subCode = map.getLong(-32750);
		subItem.time = (subItem.subCode & 0xffffffffl) * 1000L * 1000L + ((subItem.subCode >> 32) & 0xfffff);
		subItem.senderCode = map.getLong(-32758);
		subItem.senderText = subItem.senderCode + "";
		subItem.replyCode = map.getLong(124);
		subItem.replyText = subItem.replyCode + "";	
		subItem.extra = map.getLong(290);
		subItem.uniqueCode = map.getLong(-30462);
		subItem.type = 1;
		TideItem item = findItem(subItem.mainCode);
		if (item == null) {
			return null;
		}
		
		if (subItem.replyCode != 0) {
			subItem.type = 2;
		}
		if (map.getLong(-30446) == 16L
				&& map.getLong(-30445) == 32L) {
			subItem.type = 4;
			CytanixMap ext = map.getCytanixMap(650);
			if (ext != null) {
				CytanixMap replyExt = ext.getCytanixMap(772);
				if (replyExt != null) {
					subItem.fishName = replyExt.getString(256);
					subItem.fishValue = replyExt.getLong(710);
					subItem.fishCode = CodeUtil.getRealFishCode(replyExt.getLong(706));
				}
			}
		}
		
		DebugUtil.printd("DataLoader", "handleComment, subItem.type:" + subItem.type + ", subItem.replyCode:" + subItem.replyCode
				+ ", subItem.from:" + subItem.extra);
		TideContent tide = (TideContent) item;
		boolean exist = false;
		if (subItem.uniqueCode != 0) {
			// The duplicate search runs only in the list the row would join: gifts for type 4,
			// praiseRows for all other types.
			if (subItem.type == 4) {
				for (TideComment comment : tide.gifts) {
					if (comment.uniqueCode == subItem.uniqueCode) {
						comment.subCode = subItem.subCode;
						comment.time = subItem.time;
						exist = true;
						break;
					}
				}
			} else {
				for (TideComment comment : tide.praiseRows) {
					if (comment.uniqueCode == subItem.uniqueCode) {
						comment.subCode = subItem.subCode;
						comment.time = subItem.time;
						exist = true;
						break;
					}
				}
			}
		}
		if (!exist) {
			if (subItem.type == 4) {
				// 捕获别人的鱼
				if (tide.subType != 7 && tide.subType != 8) {
					tide.gifts.add(subItem);
					Collections.sort(tide.gifts);// 排序
				}
				
			} else {
				tide.praiseRows.add(subItem);
				Collections.sort(tide.praiseRows);// 排序
			}
		}
				
		if (!tide.accountCodes.contains(subItem.senderCode) && subItem.senderCode != CytanixApp.getInstance().getAccountCode()) {
			tide.accountCodes.add(subItem.senderCode);
		}
		
		DebugUtil.printe("rank",
				"娱乐圈评论==>maincode=" + subItem.mainCode + " subcode=" + subItem.subCode + " 内容=" + subItem.content
						+ " time=" + subItem.time);

		Message msg = new Message();
		msg.what = 4;
		return msg;
	}

	/** 二级评论
	 * 
	 * @param map
	 */
	private Object handleSubComment(CytanixMap map) {
		TideComment subItem = new TideComment();
		subItem.content = map.getString(-32764);
		subItem.mainCode = map.getLong(691);
		subItem.subCode = map.getLong(-32750);
		subItem.time = (subItem.subCode & 0xffffffffl) * 1000L * 1000L + ((subItem.subCode >> 32) & 0xfffff);
		subItem.uniqueCode = map.getLong(-30462);
		subItem.extra = map.getLong(290);
		
		CytanixMap ext = map.getCytanixMap(650);
		int keyType = (int) map.getLong(-30446);
		int valueType = (int) map.getLong(-30445);

		if (keyType == 29
				&& valueType == 32) {
			// 二级
			subItem.senderCode = map.getLong(-32758);
			subItem.type = 9;
			if (ext.getLong(643) == 0) {// 呼唤助威
				subItem.content = "呐喊助威";
			} else {
				subItem.content = "，提供了0.1米距离";
			}
		} else if (keyType == 6
				&& valueType == 44) {
			subItem.senderCode = ext.getLong(5);
			subItem.type = 8;
			subItem.content = "给鱼塘加鱼" + (int) ext.getLong(698) + "g";
		} else {
			subItem.senderCode = ext.getLong(51);
			subItem.type = 7;
		}

		TideItem item = findItem(subItem.mainCode);
		if (item == null) {
			return null;
		}
		TideContent tide = (TideContent) item;
		boolean exist = false;
		if (subItem.uniqueCode != 0) {
			for (TideComment comment : tide.comments) {
				if (comment.uniqueCode == subItem.uniqueCode) {
					comment.subCode = subItem.subCode;
					comment.time = subItem.time;
					exist = true;
					break;
				}
			}
		}
		if (!exist) {
			tide.comments.add(subItem);

			// 重新排序评论
			Collections.sort(tide.comments);
		}
		
		if (!tide.accountCodes.contains(subItem.senderCode) && subItem.senderCode != CytanixApp.getInstance().getAccountCode()) {
			tide.accountCodes.add(subItem.senderCode);
		}
		
		DebugUtil.printe("rank",
				"娱乐圈评论==>maincode=" + subItem.mainCode + " subcode=" + subItem.subCode + " 内容=" + subItem.content
						+ " time=" + subItem.time);

		Message msg = new Message();
		msg.what = 4;
		return msg;
	}

	/**
	 * Event type 1 asks for removal of the whole listed item (what 9). Type 3 asks for removal of
	 * the first-level row whose sub code matches, searched in praiseRows only (what 10). Other
	 * types, an unlisted item or a missing row give null.
	 */
	private Object handleItemEvent(CytanixMap map) {
		int mtype = (int) map.getLong(-30453);
		long maincode = map.getLong(-32757);
		long subcode = map.getLong(-30461);
		Message msg = null;

		TideItem item = findItem(maincode);
		if (item == null) {
			return null;
		}
		msg = new Message();

		if (mtype == 1) {
			msg.what = 9;
			msg.obj = item;
		} else if (mtype == 3) {
			// 在一级评论中查找要删除的评论
			TideContent tide = (TideContent) item;// 不会是别的类型的
			TideComment comment = tide.findComment(tide.praiseRows, subcode);
			if (comment == null) {
				return null;
			}
			msg.what = 10;
			msg.obj = comment;
		} else {
			return null;
		}
		return msg;
	}

	/**
	 * Returns the live list itself, so callers see every later change and share the same lock.
	 */
	public SetArrayList<TideItem> getItems() {
		return items;
	}

	/**
	 * Second phase: applies a Message produced by dispatchBroadcast; null and non-Message input
	 * are ignored.
	 */
	public void handleMessage(Object obj) {
		if (!(obj instanceof Message)) {
			return;
		}
		Message msg = (Message) obj;

		ArrayList<TideItem> pendingItems;
		switch (msg.what) {
		case 1:
			// what 1 means neither a refresh nor a load-more was pending, so the batch is not
			// merged and only LOAD_ITEM is sent.
			handler.sendEmptyMessage(LOAD_ITEM);
			break;
		case 2:
			// Load-more: appends the batch through addSetAll, re-sorts, signals LOAD_ITEM, then
			// requests wave data for each flagged TideShare in the batch.
			pendingItems = (ArrayList<TideItem>) msg.obj;
			synchronized (items) {
				if (pendingItems.size() > 0)
					items.addSetAll(pendingItems);
			}
			sortItems();
			handler.sendEmptyMessage(LOAD_ITEM);
			
			// 请求列表中的浪潮
			for (TideItem tItem : pendingItems) {
				if(tItem.objType == 1){
					TideShare tShare = (TideShare) tItem;
					if(tShare.needRequestWave){
						new TideOperation().requestWavaMsg(tShare);
					}
				}
			}

			break;

		case 3:
			// Refresh: the list is cleared and replaced by the batch under one lock; the rest
			// matches case 2.
			pendingItems = (ArrayList<TideItem>) msg.obj;

			synchronized (items) {
				items.clear();
				if (pendingItems.size() > 0)
					items.addSetAll(pendingItems);
			}
			sortItems();
			handler.sendEmptyMessage(LOAD_ITEM);
			
			// 请求列表中的浪潮
			for (TideItem tItem : pendingItems) {
				if(tItem.objType == 1){
					TideShare tShare = (TideShare) tItem;
					if(tShare.needRequestWave){
						new TideOperation().requestWavaMsg(tShare);
					}
				}
			}
			break;

		case 4:
			// 更新数据，刷新
			sortItems();
			adapter.notifyDataSetChanged();
			break;

		case 5:
			// Matched by uniqueCode because the incoming mainCode may differ from the listed one;
			// blockType, mainCode and time are copied, with no re-sort.
			TideItem newItem = (TideItem) msg.obj;
			for (TideItem tideItem : items) {
				if (tideItem.uniqueCode == newItem.uniqueCode) {
					tideItem.blockType = newItem.blockType;
					tideItem.mainCode = newItem.mainCode;
					tideItem.time = newItem.time;
					break;
				}
			}

			adapter.notifyDataSetChanged();
			break;
		case 6:
			adapter.notifyDataSetChanged();
			break;
		case 7:
			// 娱乐圈更新数据，刷新
			newItem = (TideItem) msg.obj;
			synchronized (items) {
				TideItem existItem = findItem(newItem.mainCode);
				if(existItem != null){
					items.remove(existItem);
					items.add(newItem);
				}			
			}

			sortItems();
			adapter.notifyDataSetChanged();
			handler.sendEmptyMessage(SEARCH_LOCAL_BACK);
			break;

		case 8:
			// 更新数据，刷新
			newItem = (TideItem) msg.obj;
			synchronized (items) {
				items.add(newItem);
			}

			sortItems();
			adapter.notifyDataSetChanged();

			if (newItem.circleType == 0 && newItem.recvCode == 0) {
				new TideOperation().requestWavaMsg((TideShare) newItem);
			}
			
			handler.sendEmptyMessage(SEARCH_LOCAL_BACK);
			break;

		case 9:
			// 删除数据，刷新
			newItem = (TideItem) msg.obj;
			synchronized (items) {
				TideItem toDeleteTmpItem = findItem(newItem.mainCode);
				items.remove(toDeleteTmpItem);
			}

			adapter.notifyDataSetChanged();
			handler.sendEmptyMessage(SEARCH_LOCAL_BACK);
			break;

		case 10:
			// Removes the row from praiseRows. Its sender stays in accountCodes when it is the
			// logged-in account or when containsAccount still finds it on the item.
			TideComment comment = (TideComment) msg.obj;
			synchronized (items) {
				TideContent ct = (TideContent) findItem(comment.mainCode);
				if (ct != null) {
					TideComment ct2 = ct.findComment(ct.praiseRows, comment.subCode);
					ct.praiseRows.remove(ct2);
					if (ct2.senderCode != CytanixApp.getInstance().getAccountCode() && !ct.containsAccount(ct2.senderCode)) {
						ct.accountCodes.remove(ct2.senderCode);
					}
				}
			}

			adapter.notifyDataSetChanged();
			break;
		}

	}

	/**
	 * Reads the "rank_broadcast" type and the "rank_msg" map. Types 1, 4, 8, 10, 14, 15, 16 and 17
	 * each go to one handler. Types 11 and 12 only send NOTIFY_ERROR. Any other type, including a
	 * missing key read as 0, returns null.
	 */
	public Object dispatchBroadcast(Object obj) {
		Object data = null;
		if (!(obj instanceof Bundle)) {
			return data;
		}
		Bundle bundle = (Bundle) obj;
		int type = ((Bundle) obj).getInt("rank_broadcast");
		CytanixMap method = (CytanixMap) bundle.getSerializable("rank_msg");

		if (type == 1) {
			return handleTideMark(method);
		} else if (type == 4) {
			return handleLoadMore(method);
		} else if (type == 15) {
			// NOTIFY_ERROR is sent before the payload is handled, for types 10, 11, 12, 14 and 15
			// alike.
			handler.sendEmptyMessage(NOTIFY_ERROR);
			return handleRankMessage(method);
		} else if (type == 14) {
			handler.sendEmptyMessage(NOTIFY_ERROR);
			return handlePraise(method);
		} else if (type == 16) {
			// 浪潮消息
			return handleWave(method);
		} else if (type == 10) {
			handler.sendEmptyMessage(NOTIFY_ERROR);
			return handleItemEvent(method);
		} else if (type == 17) {
			// 浪潮鱼的消息
			return handleWaveFish(method);
		} else if (type == 12 || type == 11) {
			handler.sendEmptyMessage(NOTIFY_ERROR);
		} else if (type == 8) {// 投票更新
			return handleVoteUpdate(method);
		}
		return data;
	}

	/**
	 * Clears the list and drops the reference.
	 */
	public void release() {
		if (items != null) {
			items.clear();
			items = null;
		}
	}
	
	/**
	 * Returns the time of the last item in sort order, or 0 when the list is empty.
	 */
	public long getLastTime(){
		int count = items.size();
		return count > 0 ? items.get(count - 1).time : 0;
	}
}
